package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewsViewFactory implements Factory<ProblemNewsContract.ProblemNewsView> {
  private final NewsModule module;

  public NewsViewFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public ProblemNewsContract.ProblemNewsView get() {
    return provide(module);
  }

  public static ProblemNewsContract.ProblemNewsView provide(NewsModule instance) {
    return provideChecked(instance);
  }

  public static NewsViewFactory create(NewsModule module) {
    return new NewsViewFactory(module);
  }

  public static ProblemNewsContract.ProblemNewsView provideChecked(NewsModule instance) {
    return Preconditions.checkNotNull(instance.getProblemNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
