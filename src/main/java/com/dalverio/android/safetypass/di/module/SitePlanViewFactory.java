package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.SitePlanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SitePlanViewFactory implements Factory<SitePlanContract.SitePlanView> {
  private final SitePlanModule module;

  public SitePlanViewFactory(SitePlanModule module) {
    this.module = module;
  }

  @Override
  public SitePlanContract.SitePlanView get() {
    return provide(module);
  }

  public static SitePlanContract.SitePlanView provide(SitePlanModule instance) {
    return provideChecked(instance);
  }

  public static SitePlanViewFactory create(SitePlanModule module) {
    return new SitePlanViewFactory(module);
  }

  public static SitePlanContract.SitePlanView provideChecked(SitePlanModule instance) {
    return Preconditions.checkNotNull(instance.getSitePlanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
