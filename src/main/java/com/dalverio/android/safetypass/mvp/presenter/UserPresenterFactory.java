/*
 * Dagger factory for UserPresenter. get() forwards to provideInstance, which takes a
 * UserContract.UserPresenter model and a LoginView from their providers on each call, so every
 * get() creates a new presenter. newInstance builds one from values already at hand, and both
 * static methods reach the package-private constructor from within this package.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.UserContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
    private Provider<UserContract.UserPresenter> modelProvider;

    private Provider<UserContract.LoginView> viewProvider;

    public UserPresenterFactory(
            Provider<UserContract.UserPresenter> modelProvider, Provider<UserContract.LoginView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserPresenter get() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static UserPresenter provideInstance(
            Provider<UserContract.UserPresenter> modelProvider, Provider<UserContract.LoginView> viewProvider) {
        return new UserPresenter(modelProvider.get(), viewProvider.get());
    }

    /** Proxies {@link UserPresenter#UserPresenter(UserContract.UserPresenter, UserContract.LoginView)} */
    public static UserPresenter newInstance(UserContract.UserPresenter model, UserContract.LoginView view) {
        return new UserPresenter(model, view);
    }
}
