/*
 * Declares plan screen callbacks, each with an empty default body, so a view overrides only what
 * it uses. Any callback a presenter calls that is not overridden does nothing. The presenter
 * declares nothing beyond the base marker.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import java.util.List;

public interface PlanContract {
    interface PlanPresenter extends BaseContract.BasePresenter {

    }

    interface PlanView extends BaseContract.BaseView{
        default void showPlanList(ListResponse<PlanEntity> entityListResponse){

        }

        default void showPlan(PlanEntity entity){

        }

        default void showPlanProject(ProjectInfo projectInfo){

        }

        /**
         * showMessage and showWarning both take only a string, so how they differ is decided by
         * the implementing view.
         */
        default void showMessage(String message){

        }

        default void showCommonList(List<CommonEntity> entityList) {

        }

        default void showCheckItems(List<CheckItemsGroup> groupList){

        }

        default void showTitle(String title){

        }

        default void showWarning(String message){

        }

        default void showProjects(List<ProjectInfo> data){

        }

        /**
         * showLoading and hideLoading both default to nothing, so a view that overrides only
         * showLoading never clears its indicator.
         */
        default void showLoading(){

        }

        default void hideLoading(){

        }

        /**
         * Only showFailure carries a message; showNoData and showRetry take no arguments, so the
         * view supplies its own text for them.
         */
        default void showFailure(String message){

        }

        default void showNoData(){

        }

        default void showRetry(){

        }

        default void showComplete(){

        }
    }
}
