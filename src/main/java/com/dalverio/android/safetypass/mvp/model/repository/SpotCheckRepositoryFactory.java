/*
 * Dagger factory for SpotCheckRepository. create wraps a provider, and get calls newInstance,
 * which reads an ApiService from the provider and builds a new repository on each call, so this
 * factory never hands out a shared instance.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotCheckRepositoryFactory implements Factory<SpotCheckRepository> {
    private final Provider<ApiService> provider;

    public SpotCheckRepositoryFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static SpotCheckRepository newInstance(Provider<ApiService> provider) {
        return new SpotCheckRepository(provider.get());
    }

    public static SpotCheckRepositoryFactory create(Provider<ApiService> provider) {
        return new SpotCheckRepositoryFactory(provider);
    }

    @Override
    public SpotCheckRepository get() {
        return newInstance(provider);
    }
}
