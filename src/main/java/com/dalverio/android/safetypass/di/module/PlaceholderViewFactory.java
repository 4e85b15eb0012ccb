package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlaceholderViewFactory implements Factory<PlaceholderContract.PlaceholderView> {
  private final PlaceholderModule module;

  public PlaceholderViewFactory(PlaceholderModule module) {
    this.module = module;
  }

  @Override
  public PlaceholderContract.PlaceholderView get() {
    return provide(module);
  }

  public static PlaceholderContract.PlaceholderView provide(PlaceholderModule instance) {
    return provideChecked(instance);
  }

  public static PlaceholderViewFactory create(PlaceholderModule module) {
    return new PlaceholderViewFactory(module);
  }

  public static PlaceholderContract.PlaceholderView provideChecked(PlaceholderModule instance) {
    return Preconditions.checkNotNull(instance.getPlaceholderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
