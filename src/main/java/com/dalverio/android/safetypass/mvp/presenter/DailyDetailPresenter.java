/*
 * Drives the daily safety report screen: loadDailyDetail asks the model for one project's report
 * at a given time and hands it to the view, while bindContext fetches the project list for the
 * view. Both requests subscribe with a DialogObserver that adds itself to the inherited
 * disposables collection when it starts, and both report to the model and view passed to the
 * constructor.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.mvp.contract.DailyDetailContract;
import com.dalverio.android.safetypass.mvp.model.entity.DailyDetailEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import java.util.List;

public class DailyDetailPresenter extends BasePresenter<DailyDetailContract.DailyDetailPresenter, DailyDetailContract.DailyDetailView> {
    public DailyDetailPresenter(DailyDetailContract.DailyDetailPresenter model, DailyDetailContract.DailyDetailView view) {
        super(model, view);
    }

    /**
     * 加载每日安全日报
     * @param projectId    项目ID
     * @param time   时间
     */
    public void loadDailyDetail(int projectId, String time) {
        // A failed request reaches onError, which runs the base DialogObserver handling first and
        // then calls view.showEmpty, so the view still gets a callback on failure.
        this.model.loadDailyDetail(projectId, time)
                .subscribe(new DialogObserver<DailyDetailEntity>() {
                    @Override
                    protected void onStart() {
                        // The observer is added before super.onStart() runs, so the presenter
                        // holds it before the base start logic executes.
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(DailyDetailEntity data) {
                        view.showDailyDetail(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showEmpty();
                    }
                });
    }

    /**
     * There is no onError override here, so a failed project load gets only DialogObserver's own
     * handling and the view receives no list.
     */
    public void bindContext() {
        this.model.loadProjects()
                .subscribe(new DialogObserver<List<ProjectInfo>>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(List<ProjectInfo> data) {
                        view.showProjectList(data);
                    }
                });
    }
}
