package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.ReportContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ProblemModule {

    private ReportContract.ReportView view;

    public ProblemModule(ReportContract.ReportView view) {
        this.view = view;
    }

    @Provides
    public ReportContract.ReportView getReportView() {
        return view;
    }

}
