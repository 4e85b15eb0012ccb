/*
 * Dagger module that holds the DailyDetail view given to its constructor and provides that same
 * object, unchanged, wherever the view is injected.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.DailyDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DailyDetailModule {

    private DailyDetailContract.DailyDetailView view;

    public DailyDetailModule(DailyDetailContract.DailyDetailView view) {
        this.view = view;
    }

    @Provides
    public DailyDetailContract.DailyDetailView getDailyDetailView() {
        return view;
    }

}
