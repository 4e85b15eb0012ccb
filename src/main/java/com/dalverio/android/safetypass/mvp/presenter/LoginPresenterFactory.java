/*
 * Dagger factory for LoginPresenter. get() forwards to provideInstance, which pulls a
 * UserContract.UserPresenter model and a SessionView from their providers on each call, so every
 * get() returns a new presenter. newInstance builds one from values already at hand, and both
 * static paths reach the package-private constructor from this package.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.UserContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private Provider<UserContract.UserPresenter> modelProvider;

    private Provider<UserContract.SessionView> viewProvider;

    public LoginPresenterFactory(
            Provider<UserContract.UserPresenter> modelProvider, Provider<UserContract.SessionView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static LoginPresenter provideInstance(
            Provider<UserContract.UserPresenter> modelProvider, Provider<UserContract.SessionView> viewProvider) {
        return new LoginPresenter(modelProvider.get(), viewProvider.get());
    }

    /** Proxies {@link LoginPresenter#LoginPresenter(UserContract.UserPresenter, UserContract.SessionView)} */
    public static LoginPresenter newInstance(UserContract.UserPresenter model, UserContract.SessionView view) {
        return new LoginPresenter(model, view);
    }
}
