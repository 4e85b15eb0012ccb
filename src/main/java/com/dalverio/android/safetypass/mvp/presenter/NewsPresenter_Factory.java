package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;
import com.dalverio.android.safetypass.mvp.model.repository.NewsModel;

/**
 * b() delegates to provideInstance, so every call builds a new NewsPresenter and reads both
 * providers again. newInstance bypasses the providers.
 */
public final class NewsPresenter_Factory implements a.a.b_2<NewsPresenter> {
  private javax.a.a_2<NewsModel> modelProvider;

  private javax.a.a_2<ProblemNewsContract.ProblemNewsView> viewProvider;

  public static NewsPresenter newInstance(NewsModel model, ProblemNewsContract.ProblemNewsView view) {
    return new NewsPresenter(model, view);
  }

  public static NewsPresenter provideInstance(
      javax.a.a_2<NewsModel> modelProvider,
      javax.a.a_2<ProblemNewsContract.ProblemNewsView> viewProvider) {
    return new NewsPresenter(modelProvider.b(), viewProvider.b());
  }

  @Override
  public NewsPresenter b() {
    return provideInstance(modelProvider, viewProvider);
  }
}
