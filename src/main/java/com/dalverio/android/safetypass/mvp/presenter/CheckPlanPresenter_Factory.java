package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.repository.PlanRepository;

/**
 * b() delegates to provideInstance, so every call builds a new CheckPlanPresenter and reads both
 * providers again. newInstance bypasses the providers.
 */
public final class CheckPlanPresenter_Factory implements a.a.b_2<CheckPlanPresenter> {
  private javax.a.a_2<PlanRepository> modelProvider;

  private javax.a.a_2<PlanContract.PlanView> viewProvider;

  public static CheckPlanPresenter newInstance(PlanRepository model, PlanContract.PlanView view) {
    return new CheckPlanPresenter(model, view);
  }

  public static CheckPlanPresenter provideInstance(
      javax.a.a_2<PlanRepository> modelProvider, javax.a.a_2<PlanContract.PlanView> viewProvider) {
    return new CheckPlanPresenter(modelProvider.b(), viewProvider.b());
  }

  @Override
  public CheckPlanPresenter b() {
    return provideInstance(modelProvider, viewProvider);
  }
}
