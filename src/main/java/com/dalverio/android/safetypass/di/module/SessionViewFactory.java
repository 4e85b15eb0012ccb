/*
 * Supplies the session view from a ViewModule through get, provide and provideChecked.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SessionViewFactory implements Factory<UserContract.SessionView> {
  private final ViewModule module;

  public SessionViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public UserContract.SessionView get() {
    return provide(module);
  }

  public static UserContract.SessionView provide(ViewModule instance) {
    return provideChecked(instance);
  }

  public static SessionViewFactory create(ViewModule module) {
    return new SessionViewFactory(module);
  }

  public static UserContract.SessionView provideChecked(ViewModule instance) {
    // Only ViewModule's SessionView constructor sets the session view; a module built with a
    // UserView or LoginView leaves it null, and this check then throws a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.getSessionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
