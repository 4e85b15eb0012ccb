package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportViewFactory implements Factory<ReportContract.ReportView> {
  private final ReportModule module;

  public ReportViewFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.ReportView get() {
    return provide(module);
  }

  public static ReportContract.ReportView provide(ReportModule instance) {
    return provideChecked(instance);
  }

  public static ReportViewFactory create(ReportModule module) {
    return new ReportViewFactory(module);
  }

  public static ReportContract.ReportView provideChecked(ReportModule instance) {
    return Preconditions.checkNotNull(instance.getReportView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
