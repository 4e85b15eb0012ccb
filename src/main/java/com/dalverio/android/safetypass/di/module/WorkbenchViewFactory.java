package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class WorkbenchViewFactory implements Factory<HomeContract.HomeView> {
  private final WorkbenchModule module;

  public WorkbenchViewFactory(WorkbenchModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    return provide(module);
  }

  public static HomeContract.HomeView provide(WorkbenchModule instance) {
    return provideChecked(instance);
  }

  public static WorkbenchViewFactory create(WorkbenchModule module) {
    return new WorkbenchViewFactory(module);
  }

  public static HomeContract.HomeView provideChecked(WorkbenchModule instance) {
    return Preconditions.checkNotNull(instance.getHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
