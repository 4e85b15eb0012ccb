package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.SitePlanContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SiteCheckModule {

    private SitePlanContract.SitePlanView view;

    public SiteCheckModule(SitePlanContract.SitePlanView view) {
        this.view = view;
    }

    @Provides
    public SitePlanContract.SitePlanView getSitePlanView() {
        return view;
    }

}
