/*
 * Dagger factory for RecordModel: create wraps a Provider, and both get and the static newInstance
 * build a fresh RecordModel around whatever ApiService that Provider returns at the moment of the
 * call.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.model.api.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecordModelFactory implements Factory<RecordModel> {
    private final Provider<ApiService> provider;

    public RecordModelFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    @Override
    public RecordModel get() {
        return newInstance(provider);
    }

    public static RecordModel newInstance(Provider<ApiService> provider) {
        return new RecordModel(provider.get());
    }

    public static RecordModelFactory create(Provider<ApiService> provider) {
        return new RecordModelFactory(provider);
    }
}
