/*
 * Dagger factory that builds DistanceThresholdPresenter from an InspectionRepository provider and
 * a PlaceholderView provider. get() delegates to provideInstance, which asks both providers on
 * each call, so each get() returns a new presenter. The static create and newInstance let callers
 * build a factory or a presenter without an existing factory instance, and both reach the
 * package-private presenter constructor from this package.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;
import com.dalverio.android.safetypass.mvp.model.repository.InspectionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DistanceThresholdPresenterFactory implements Factory<DistanceThresholdPresenter> {
    private Provider<InspectionRepository> modelProvider;

    private Provider<PlaceholderContract.PlaceholderView> viewProvider;

    public DistanceThresholdPresenterFactory(
            Provider<InspectionRepository> modelProvider, Provider<PlaceholderContract.PlaceholderView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static DistanceThresholdPresenterFactory create(
            Provider<InspectionRepository> modelProvider, Provider<PlaceholderContract.PlaceholderView> viewProvider) {
        return new DistanceThresholdPresenterFactory(modelProvider, viewProvider);
    }

    @Override
    public DistanceThresholdPresenter get() {
        // Nothing is cached here: calling get() twice yields two presenters, each built from
        // whatever the providers return at that moment.
        return provideInstance(modelProvider, viewProvider);
    }

    public static DistanceThresholdPresenter provideInstance(
            Provider<InspectionRepository> modelProvider, Provider<PlaceholderContract.PlaceholderView> viewProvider) {
        return new DistanceThresholdPresenter(modelProvider.get(), viewProvider.get());
    }

    /** Proxies {@link DistanceThresholdPresenter#DistanceThresholdPresenter} */
    public static DistanceThresholdPresenter newInstance(InspectionRepository model, PlaceholderContract.PlaceholderView view) {
        return new DistanceThresholdPresenter(model, view);
    }
}
