/*
 * Builds ProblemModel instances for Dagger. get delegates to newInstance, which reads an
 * ApiService from the held Provider each time, so every call yields a new ProblemModel and only
 * the Provider decides whether the service is shared.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.model.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProblemModelFactory implements Factory<ProblemModel> {
    private final Provider<ApiService> provider;

    public ProblemModelFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    @Override
    public ProblemModel get() {
        return newInstance(provider);
    }

    public static ProblemModel newInstance(Provider<ApiService> provider) {
        return new ProblemModel(provider.get());
    }

    public static ProblemModelFactory create(Provider<ApiService> provider) {
        return new ProblemModelFactory(provider);
    }
}
