package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProjectListViewFactory implements Factory<ProjectListContract.ProjectListView> {
  private final ProjectListModule module;

  public ProjectListViewFactory(ProjectListModule module) {
    this.module = module;
  }

  @Override
  public ProjectListContract.ProjectListView get() {
    return provide(module);
  }

  public static ProjectListContract.ProjectListView provide(ProjectListModule instance) {
    return provideChecked(instance);
  }

  public static ProjectListViewFactory create(ProjectListModule module) {
    return new ProjectListViewFactory(module);
  }

  public static ProjectListContract.ProjectListView provideChecked(ProjectListModule instance) {
    return Preconditions.checkNotNull(instance.getProjectListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
