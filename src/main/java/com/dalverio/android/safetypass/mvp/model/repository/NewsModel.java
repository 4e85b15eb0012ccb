/*
 * Fetches list data through ApiService and composes each call with RxResponseTransformer, so
 * callers get an Observable of entity lists instead of the raw call result.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.common.rx2.RxResponseTransformer;
import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.NewsListEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemListEntity;

import io.reactivex.Observable;

import java.util.List;

public class NewsModel extends CommonRepository implements ProblemNewsContract.ProblemNewsPresenter{

    public NewsModel(ApiService api){super(api);}

    public Observable<List<NewsListEntity>> loadProjects(){
        // Takes no parameters, so no ApiRequestParams is built.
        return api.getNewsList().compose(new RxResponseTransformer<>());
    }

    public Observable<List<ProblemListEntity>> getProblemList(int id) {
        ApiRequestParams requestParams = new ApiRequestParams();
        // The project id goes into the id field, not projectId; all other parameters stay unset.
        requestParams.setId(id);

        return api.getProjectAllProblems(requestParams)
            .compose(new RxResponseTransformer<>());
    }

}
