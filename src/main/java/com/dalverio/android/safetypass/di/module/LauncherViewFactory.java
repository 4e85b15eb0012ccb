package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LauncherViewFactory implements Factory<PlaceholderContract.PlaceholderView> {
  private final LauncherModule module;

  public LauncherViewFactory(LauncherModule module) {
    this.module = module;
  }

  @Override
  public PlaceholderContract.PlaceholderView get() {
    return provide(module);
  }

  public static PlaceholderContract.PlaceholderView provide(LauncherModule instance) {
    return provideChecked(instance);
  }

  public static LauncherViewFactory create(LauncherModule module) {
    return new LauncherViewFactory(module);
  }

  public static PlaceholderContract.PlaceholderView provideChecked(LauncherModule instance) {
    return Preconditions.checkNotNull(instance.getPlaceholderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
