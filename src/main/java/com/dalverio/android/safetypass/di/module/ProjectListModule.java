package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectListModule {

    private ProjectListContract.ProjectListView view;

    public ProjectListModule(ProjectListContract.ProjectListView view) {
        this.view = view;
    }

    @Provides
    public ProjectListContract.ProjectListView getProjectListView() {
        return view;
    }

}
