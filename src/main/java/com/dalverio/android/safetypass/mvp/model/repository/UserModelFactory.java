/*
 * Supplies UserModel to Dagger: each get call goes through newInstance, which asks the Provider
 * for an ApiService and wraps it in a new UserModel, so no instance is cached here.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.model.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
    private final Provider<ApiService> provider;

    public UserModelFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    @Override
    public UserModel get() {
        return newInstance(provider);
    }

    public static UserModel newInstance(Provider<ApiService> provider) {
        return new UserModel(provider.get());
    }

    public static UserModelFactory create(Provider<ApiService> provider) {
        return new UserModelFactory(provider);
    }
}
