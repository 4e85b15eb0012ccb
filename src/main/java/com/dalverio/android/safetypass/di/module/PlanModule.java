/*
 * Dagger module that keeps the Plan view passed to its constructor and provides that same object
 * whenever a PlanView is injected.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.PlanContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PlanModule {

    private PlanContract.PlanView view;

    public PlanModule(PlanContract.PlanView view) {
        this.view = view;
    }

    @Provides
    public PlanContract.PlanView getPlanView() {
        return view;
    }

}
