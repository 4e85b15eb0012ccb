package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PlaceholderModule {

    private PlaceholderContract.PlaceholderView view;

    public PlaceholderModule(PlaceholderContract.PlaceholderView view) {
        this.view = view;
    }

    @Provides
    public PlaceholderContract.PlaceholderView getPlaceholderView() {
        return view;
    }

}
