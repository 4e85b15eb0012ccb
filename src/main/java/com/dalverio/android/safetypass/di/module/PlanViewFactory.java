/*
 * Supplies the Plan view from a PlanModule: get forwards to provide, which forwards to
 * provideChecked. There, a null view held by the module makes checkNotNull throw a
 * NullPointerException with the given message.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.PlanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlanViewFactory implements Factory<PlanContract.PlanView> {
  private final PlanModule module;

  public PlanViewFactory(PlanModule module) {
    this.module = module;
  }

  @Override
  public PlanContract.PlanView get() {
    return provide(module);
  }

  public static PlanContract.PlanView provide(PlanModule instance) {
    return provideChecked(instance);
  }

  public static PlanViewFactory create(PlanModule module) {
    return new PlanViewFactory(module);
  }

  public static PlanContract.PlanView provideChecked(PlanModule instance) {
    return Preconditions.checkNotNull(instance.getPlanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
