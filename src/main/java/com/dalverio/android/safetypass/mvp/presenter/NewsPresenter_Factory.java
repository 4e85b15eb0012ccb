/*
 * Supplies NewsPresenter instances to Dagger from a NewsModel provider and a ProblemNewsView
 * provider. It reaches the package-private presenter constructor because both share a package.
 * Unlike CheckPlanPresenter_Factory it has no static create, so it is built through its public
 * constructor.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;
import com.dalverio.android.safetypass.mvp.model.repository.NewsModel;

/**
 * get() delegates to provideInstance, so every call builds a new NewsPresenter and reads both
 * providers again. newInstance bypasses the providers.
 */
public final class NewsPresenter_Factory implements dagger.internal.Factory<NewsPresenter> {
  /**
   * Set only by the constructor, and read on every get().
   */
  private javax.inject.Provider<NewsModel> modelProvider;

  private javax.inject.Provider<ProblemNewsContract.ProblemNewsView> viewProvider;

  public NewsPresenter_Factory(
      javax.inject.Provider<NewsModel> modelProvider,
      javax.inject.Provider<ProblemNewsContract.ProblemNewsView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public static NewsPresenter newInstance(NewsModel model, ProblemNewsContract.ProblemNewsView view) {
    return new NewsPresenter(model, view);
  }

  public static NewsPresenter provideInstance(
      javax.inject.Provider<NewsModel> modelProvider,
      javax.inject.Provider<ProblemNewsContract.ProblemNewsView> viewProvider) {
    return new NewsPresenter(modelProvider.get(), viewProvider.get());
  }

  @Override
  public NewsPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }
}
