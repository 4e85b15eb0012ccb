package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LauncherModule {

    private PlaceholderContract.PlaceholderView view;

    public LauncherModule(PlaceholderContract.PlaceholderView view) {
        this.view = view;
    }

    @Provides
    public PlaceholderContract.PlaceholderView getPlaceholderView() {
        return view;
    }

}
