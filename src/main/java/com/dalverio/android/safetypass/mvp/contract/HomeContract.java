/*
 * Declares the home screen's view callbacks, while the presenter adds nothing to the base marker.
 * Only showMessages has a default, which is empty, so every other callback must be implemented.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.mvp.model.entity.MessageBean;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import java.util.List;

public interface HomeContract {
    interface HomePresenter extends BaseContract.BasePresenter {

    }

    interface HomeView extends BaseContract.BaseView{
        /**
         * Declared on the view, so the view itself starts a project load rather than only
         * receiving one.
         */
        void loadProjects();

        void showProjects(List<ProjectInfo> projectInfoList);

        default void showMessages(List<MessageBean> data){

        }

        void showProject(ProjectInfo projectInfo);

        void showRefreshing(boolean enable);

        void hideLoading();
    }
}
