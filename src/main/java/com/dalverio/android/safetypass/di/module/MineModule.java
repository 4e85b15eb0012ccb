package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private ProjectListContract.ProjectListView view;

    public MineModule(ProjectListContract.ProjectListView view) {
        this.view = view;
    }

    @Provides
    public ProjectListContract.ProjectListView getProjectListView() {
        return view;
    }

}
