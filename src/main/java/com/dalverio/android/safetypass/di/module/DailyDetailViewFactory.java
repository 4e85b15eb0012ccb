/*
 * Supplies the DailyDetail view by reading it from a DailyDetailModule; get forwards to provide,
 * which forwards to provideChecked, so every path ends in the same null check.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.DailyDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DailyDetailViewFactory implements Factory<DailyDetailContract.DailyDetailView> {
  private final DailyDetailModule module;

  public DailyDetailViewFactory(DailyDetailModule module) {
    this.module = module;
  }

  @Override
  public DailyDetailContract.DailyDetailView get() {
    return provide(module);
  }

  public static DailyDetailContract.DailyDetailView provide(DailyDetailModule instance) {
    return provideChecked(instance);
  }

  public static DailyDetailViewFactory create(DailyDetailModule module) {
    return new DailyDetailViewFactory(module);
  }

  public static DailyDetailContract.DailyDetailView provideChecked(DailyDetailModule instance) {
    // If the module was built with a null view, checkNotNull throws a NullPointerException
    // carrying this message rather than letting null be injected.
    return Preconditions.checkNotNull(instance.getDailyDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
