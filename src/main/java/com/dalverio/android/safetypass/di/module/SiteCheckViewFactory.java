package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.SitePlanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SiteCheckViewFactory implements Factory<SitePlanContract.SitePlanView> {
  private final SiteCheckModule module;

  public SiteCheckViewFactory(SiteCheckModule module) {
    this.module = module;
  }

  @Override
  public SitePlanContract.SitePlanView get() {
    return provide(module);
  }

  public static SitePlanContract.SitePlanView provide(SiteCheckModule instance) {
    return provideChecked(instance);
  }

  public static SiteCheckViewFactory create(SiteCheckModule module) {
    return new SiteCheckViewFactory(module);
  }

  public static SitePlanContract.SitePlanView provideChecked(SiteCheckModule instance) {
    return Preconditions.checkNotNull(instance.getSitePlanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
