/*
 * Declares a view that receives problem lists, news lists and text messages. None of the three has
 * a default, so every implementer must provide all of them, and the presenter adds nothing to the
 * base marker.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.mvp.model.entity.NewsListEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemListEntity;

import java.util.List;

public interface ProblemNewsContract {
    interface ProblemNewsPresenter extends BaseContract.BasePresenter {

    }

    interface ProblemNewsView extends BaseContract.BaseView{
        void showProblemList(List<ProblemListEntity> list);

        void showNewsList(List<NewsListEntity> list);

        void showMessage(String message);
    }
}
