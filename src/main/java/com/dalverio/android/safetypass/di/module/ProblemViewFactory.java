package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProblemViewFactory implements Factory<ReportContract.ReportView> {
  private final ProblemModule module;

  public ProblemViewFactory(ProblemModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.ReportView get() {
    return provide(module);
  }

  public static ReportContract.ReportView provide(ProblemModule instance) {
    return provideChecked(instance);
  }

  public static ProblemViewFactory create(ProblemModule module) {
    return new ProblemViewFactory(module);
  }

  public static ReportContract.ReportView provideChecked(ProblemModule instance) {
    return Preconditions.checkNotNull(instance.getReportView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
