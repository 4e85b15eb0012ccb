/*
 * Loads news and problem lists from NewsModel for ProblemNewsContract.ProblemNewsView. Both
 * methods subscribe an observer that adds itself to the inherited disposables in onStart. Each
 * observer tests view for null before every view call, so results that arrive with no view
 * attached are dropped.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.rx.ProgressObserver;
import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;
import com.dalverio.android.safetypass.mvp.model.entity.NewsListEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemListEntity;
import com.dalverio.android.safetypass.mvp.model.repository.NewsModel;

import java.util.List;

public class NewsPresenter extends BasePresenter<NewsModel,
        ProblemNewsContract.ProblemNewsView> {

    /**
     * Package-private, so code outside this package gets instances through NewsPresenter_Factory.
     */
    NewsPresenter(NewsModel newsModel, ProblemNewsContract.ProblemNewsView newsView) {
        super(newsModel, newsView);
    }

    public void bindContext() {
        // The repository's loadProjects stream yields NewsListEntity items, and they go to
        // showNewsList.
        model.loadProjects().subscribe(new DialogObserver<List<NewsListEntity>>() {
            @Override
            public void onNext(List<NewsListEntity> entities) {
                if (view == null) {
                    return;
                }
                view.showNewsList(entities);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                // After the base handler no view method runs, so a failure here adds nothing to
                // what DialogObserver itself does.
                super.onError(e);
                if (view == null) {
                    return;
                }
            }
        });
    }

    public void loadProblems(int checkPlanId) {
        // Problems are fetched for one check plan id, passed through unchecked. The list goes to
        // showProblemList and an error message goes to showMessage.
        model.getProblemList(checkPlanId)
                .subscribe(new ProgressObserver<List<ProblemListEntity>>() {
                    @Override
                    public void onNext(List<ProblemListEntity> entities) {
                        if (view == null){
                            return;
                        }
                        view.showProblemList(entities);
                    }

                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) {
                            return;
                        }
                        view.showMessage(e.getMessage());
                    }
                });
    }
}
