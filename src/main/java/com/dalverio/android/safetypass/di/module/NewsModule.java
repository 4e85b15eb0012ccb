package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsModule {

    private ProblemNewsContract.ProblemNewsView view;

    public NewsModule(ProblemNewsContract.ProblemNewsView view) {
        this.view = view;
    }

    @Provides
    public ProblemNewsContract.ProblemNewsView getProblemNewsView() {
        return view;
    }

}
