/*
 * Dagger factory for InspectionRepository. create wraps a provider, and get calls newInstance,
 * which reads an ApiService from the provider and builds a new repository on each call, so this
 * factory never hands out a shared instance.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionRepositoryFactory implements Factory<InspectionRepository> {
    private final Provider<ApiService> provider;

    public InspectionRepositoryFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static InspectionRepository newInstance(Provider<ApiService> provider) {
        return new InspectionRepository(provider.get());
    }

    public static InspectionRepositoryFactory create(Provider<ApiService> provider) {
        return new InspectionRepositoryFactory(provider);
    }

    @Override
    public InspectionRepository get() {
        return newInstance(provider);
    }
}
