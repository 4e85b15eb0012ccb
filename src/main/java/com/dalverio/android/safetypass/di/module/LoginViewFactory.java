/*
 * Supplies the login view from a ViewModule; get, provide and provideChecked form one chain that
 * ends in a null check.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginViewFactory implements Factory<UserContract.LoginView> {
  private final ViewModule module;

  public LoginViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public UserContract.LoginView get() {
    return provide(module);
  }

  public static UserContract.LoginView provide(ViewModule instance) {
    return provideChecked(instance);
  }

  public static LoginViewFactory create(ViewModule module) {
    return new LoginViewFactory(module);
  }

  public static UserContract.LoginView provideChecked(ViewModule instance) {
    // Only a ViewModule made with its LoginView constructor has a login view; with the other
    // constructors the field stays null and this call throws.
    return Preconditions.checkNotNull(instance.getLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
