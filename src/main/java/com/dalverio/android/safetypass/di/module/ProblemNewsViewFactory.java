package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProblemNewsViewFactory implements Factory<ProblemNewsContract.ProblemNewsView> {
  private final ProblemNewsModule module;

  public ProblemNewsViewFactory(ProblemNewsModule module) {
    this.module = module;
  }

  @Override
  public ProblemNewsContract.ProblemNewsView get() {
    return provide(module);
  }

  public static ProblemNewsContract.ProblemNewsView provide(ProblemNewsModule instance) {
    return provideChecked(instance);
  }

  public static ProblemNewsViewFactory create(ProblemNewsModule module) {
    return new ProblemNewsViewFactory(module);
  }

  public static ProblemNewsContract.ProblemNewsView provideChecked(ProblemNewsModule instance) {
    return Preconditions.checkNotNull(instance.getProblemNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
