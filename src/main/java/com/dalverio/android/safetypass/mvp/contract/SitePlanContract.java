/*
 * Declares a site plan view with five abstract callbacks that must be implemented: projects, one
 * project, plan detail, common list and check items. String lists, errors, warnings and hiding the
 * loader default to nothing. The presenter adds nothing to the base marker.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.SiteCheckPlanDetail;

import java.util.List;

public interface SitePlanContract {
    interface SitePlanPresenter extends BaseContract.BasePresenter {

    }

    interface SitePlanView extends BaseContract.BaseView{
        void showProjects(List<ProjectInfo> projectInfoList);

        void showProject(ProjectInfo projectInfo);

        void showPlanDetail(SiteCheckPlanDetail planDetail);

        void showCommonList(List<CommonEntity> entityList);

        void showCheckItems(List<CheckItemsGroup> groupList);

        default void showStringList(List<String> infoList){

        }

        /**
         * showError and showWarning both take only a message, so how they differ is left to the
         * view.
         */
        default void showError(String message) {

        }
        default void showWarning(String message) {

        }
        default void hideLoading() {

        }
    }
}
