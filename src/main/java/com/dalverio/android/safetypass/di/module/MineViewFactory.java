package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MineViewFactory implements Factory<ProjectListContract.ProjectListView> {
  private final MineModule module;

  public MineViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public ProjectListContract.ProjectListView get() {
    return provide(module);
  }

  public static ProjectListContract.ProjectListView provide(MineModule instance) {
    return provideChecked(instance);
  }

  public static MineViewFactory create(MineModule module) {
    return new MineViewFactory(module);
  }

  public static ProjectListContract.ProjectListView provideChecked(MineModule instance) {
    return Preconditions.checkNotNull(instance.getProjectListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
