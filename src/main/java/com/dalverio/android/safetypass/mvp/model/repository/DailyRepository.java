/*
 * Serves the daily detail contract with two requests: a list of projects, and the clock record
 * detail of one project, optionally narrowed to one time.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.common.rx2.RxResponseTransformer;
import com.dalverio.android.safetypass.mvp.contract.DailyDetailContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.DailyDetailEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import io.reactivex.Observable;

import java.util.List;

public class DailyRepository extends CommonRepository implements DailyDetailContract.DailyDetailPresenter {

    public DailyRepository(ApiService api) {
        super(api);
    }

    @Override
    public Observable<List<ProjectInfo>> loadProjects() {
        // Same request as the inherited fetchProjects, under the contract's method name.
        return api.getProjectInfo()
                .compose(new RxResponseTransformer<>());
    }

    @Override
    public Observable<DailyDetailEntity> loadDailyDetail(int projectId, String clockTime) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setProjectId(projectId);
        // A null clockTime leaves time unset, so only the project id is sent.
        if (clockTime != null)
            apiParams.setTime(clockTime);
        // The detail comes back as a single DailyDetailEntity.
        return api.getClockRecordDetail(apiParams)
                .compose(new RxResponseTransformer<>());
    }

}
