/*
 * Supplies the user view from a ViewModule through get, provide and provideChecked, which ends in
 * a null check.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserViewFactory implements Factory<UserContract.UserView> {
  private final ViewModule module;

  public UserViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public UserContract.UserView get() {
    return provide(module);
  }

  public static UserContract.UserView provide(ViewModule instance) {
    return provideChecked(instance);
  }

  public static UserViewFactory create(ViewModule module) {
    return new UserViewFactory(module);
  }

  public static UserContract.UserView provideChecked(ViewModule instance) {
    // The user view is set only by ViewModule's UserView constructor; a module made with another
    // constructor has null here and the check throws.
    return Preconditions.checkNotNull(instance.getUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
