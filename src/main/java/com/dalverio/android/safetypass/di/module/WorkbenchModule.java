package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.HomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkbenchModule {

    private HomeContract.HomeView view;

    public WorkbenchModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @Provides
    public HomeContract.HomeView getHomeView() {
        return view;
    }

}
