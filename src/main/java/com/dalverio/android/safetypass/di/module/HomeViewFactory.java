package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomeViewFactory implements Factory<HomeContract.HomeView> {
  private final HomeModule module;

  public HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    return provide(module);
  }

  public static HomeContract.HomeView provide(HomeModule instance) {
    return provideChecked(instance);
  }

  public static HomeViewFactory create(HomeModule module) {
    return new HomeViewFactory(module);
  }

  public static HomeContract.HomeView provideChecked(HomeModule instance) {
    return Preconditions.checkNotNull(instance.getHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
