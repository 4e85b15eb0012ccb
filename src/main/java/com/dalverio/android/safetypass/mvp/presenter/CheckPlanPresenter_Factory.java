/*
 * Supplies CheckPlanPresenter instances to Dagger from one provider of the repository and one
 * provider of the view. The static create builds the factory itself. The static helpers let
 * callers construct a presenter either from providers or from objects already resolved. The
 * package-private presenter constructor is reachable here because both classes share a package.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.repository.PlanRepository;

/**
 * get() delegates to provideInstance, so every call builds a new CheckPlanPresenter and reads both
 * providers again. newInstance bypasses the providers.
 */
public final class CheckPlanPresenter_Factory implements dagger.internal.Factory<CheckPlanPresenter> {
  /**
   * Set only in the constructor, and read again on every get().
   */
  private javax.inject.Provider<PlanRepository> modelProvider;

  private javax.inject.Provider<PlanContract.PlanView> viewProvider;

  public CheckPlanPresenter_Factory(
      javax.inject.Provider<PlanRepository> modelProvider, javax.inject.Provider<PlanContract.PlanView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Returns a new factory wrapping the two providers. Nothing is resolved until get() or
   * provideInstance is called.
   */
  public static CheckPlanPresenter_Factory create(
      javax.inject.Provider<PlanRepository> modelProvider, javax.inject.Provider<PlanContract.PlanView> viewProvider) {
    return new CheckPlanPresenter_Factory(modelProvider, viewProvider);
  }

  public static CheckPlanPresenter newInstance(PlanRepository model, PlanContract.PlanView view) {
    return new CheckPlanPresenter(model, view);
  }

  public static CheckPlanPresenter provideInstance(
      javax.inject.Provider<PlanRepository> modelProvider, javax.inject.Provider<PlanContract.PlanView> viewProvider) {
    return new CheckPlanPresenter(modelProvider.get(), viewProvider.get());
  }

  @Override
  public CheckPlanPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }
}
