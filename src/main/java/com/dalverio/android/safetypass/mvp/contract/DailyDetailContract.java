/*
 * Pairs a presenter that returns RxJava Observables for the project list and one day's detail with
 * a view that shows those results or an empty state. The presenter only produces streams, and the
 * view receives the values.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.mvp.model.entity.DailyDetailEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import io.reactivex.Observable;

import java.util.List;

public interface DailyDetailContract {
    interface DailyDetailPresenter extends BaseContract.BasePresenter {
        Observable<List<ProjectInfo>> loadProjects();
        /**
         * workDate is a plain string, so its format is set by the caller and the implementation.
         */
        Observable<DailyDetailEntity> loadDailyDetail(int projectId,String workDate);
    }

    interface DailyDetailView extends BaseContract.BaseView{
        void showProjectList(List<ProjectInfo> projectInfoList);

        void showDailyDetail(DailyDetailEntity entity);

        void showEmpty();

    }
}
