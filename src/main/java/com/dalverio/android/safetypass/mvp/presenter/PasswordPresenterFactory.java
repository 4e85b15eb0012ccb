/*
 * Dagger factory for PasswordPresenter that holds a UserContract.UserPresenter provider and a
 * UserView provider. get() goes through provideInstance, which asks each provider once per call,
 * so every get() makes a fresh presenter. create wraps the two providers in a new factory, and
 * newInstance builds a presenter from values already at hand; both reach the package-private
 * constructor from this package.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.UserContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
    private Provider<UserContract.UserPresenter> modelProvider;

    private Provider<UserContract.UserView> viewProvider;

    public PasswordPresenterFactory(
            Provider<UserContract.UserPresenter> modelProvider, Provider<UserContract.UserView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static PasswordPresenterFactory create(
            Provider<UserContract.UserPresenter> modelProvider, Provider<UserContract.UserView> viewProvider) {
        return new PasswordPresenterFactory(modelProvider, viewProvider);
    }

    @Override
    public PasswordPresenter get() {
        // There is no scoping here: repeated get() calls never share a presenter.
        return provideInstance(modelProvider, viewProvider);
    }

    public static PasswordPresenter provideInstance(
            Provider<UserContract.UserPresenter> modelProvider, Provider<UserContract.UserView> viewProvider) {
        return new PasswordPresenter(modelProvider.get(), viewProvider.get());
    }

    /** Proxies {@link PasswordPresenter#PasswordPresenter(UserContract.UserPresenter, UserContract.UserView)} */
    public static PasswordPresenter newInstance(UserContract.UserPresenter model, UserContract.UserView view) {
        return new PasswordPresenter(model, view);
    }
}
