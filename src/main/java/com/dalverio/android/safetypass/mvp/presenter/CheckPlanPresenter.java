/*
 * Drives the check-plan screens by turning view requests into calls on PlanRepository and sending
 * each result back to PlanContract.PlanView. Each public method subscribes one observer to a
 * repository stream. Each of those observers adds itself to the inherited disposables in onStart,
 * before the base onStart runs, so all in-flight requests share that one collection. Only
 * createPlan validates its inputs locally before any request. approvePlan and rejectPlan share one
 * repository call and differ in a fixed argument and in their callbacks.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.rx.ProgressObserver;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.repository.PlanRepository;

import java.util.List;

/**
 * model and view are inherited from BasePresenter. loadPlans is the one method here whose
 * callbacks test view for null before using it.
 */
public class CheckPlanPresenter extends BasePresenter<PlanRepository,
        PlanContract.PlanView> {


    /**
     * Package-private, so code outside this package gets instances through
     * CheckPlanPresenter_Factory.
     */
    CheckPlanPresenter(PlanRepository model, PlanContract.PlanView view) {
        super(model, view);
    }

    public void bindContext() {
        // The common entity list goes unchanged to showCommonList. With no onError override here,
        // failures are handled only by ProgressObserver.
        model.fetchCommonEntities().subscribe(new ProgressObserver<List<CommonEntity>>() {
            @Override
            public void onNext(List<CommonEntity> entities) {
                view.showCommonList(entities);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    public void loadProjects(){
        // Same pattern as bindContext, for the project list shown through showProjects.
        model.fetchProjects().subscribe(new ProgressObserver<List<ProjectInfo>>() {
            @Override
            public void onNext(List<ProjectInfo> infos) {
                view.showProjects(infos);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    public void loadProjectInfo(int projectId){
        // Loads one project by id through a DialogObserver rather than a ProgressObserver, and
        // shows it through showPlanProject.
        model.fetchProjectById(projectId).subscribe(new DialogObserver<ProjectInfo>() {
            @Override
            public void onNext(ProjectInfo projectInfo) {
                view.showPlanProject(projectInfo);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    public void loadPlans(int category,int status,int offset,int size,int projectId) {
        // Category, status, offset, size and projectId pass straight through. Nothing here checks
        // their ranges, so paging limits are decided by the repository.
        model.fetchPlanList(category,status,offset,size,projectId)
                .subscribe(new ProgressObserver<ListResponse<PlanEntity>>() {
            @Override
            public void onNext(ListResponse<PlanEntity> response) {
                // A null view makes the response be dropped without error.
                if(view == null){
                    return;
                }
                view.showPlanList(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. hideLoading then ends the list's loading
                // state, but only while a view is still attached.
                super.onError(e);
                if(view == null){
                    return;
                }
                view.hideLoading();
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    public void loadPlan(int planId){
        // Loads one plan by id for showPlan. Errors are left to DialogObserver.
        model.fetchPlanById(planId).subscribe(new DialogObserver<PlanEntity>() {
            @Override
            public void onNext(PlanEntity planEntity) {
                view.showPlan(planEntity);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    public void loadCheckItemGroups(){
        // The check item groups go unchanged to showCheckItems. There is no onError override here.
        model.fetchCheckItemGroups()
                .subscribe(new ProgressObserver<List<CheckItemsGroup>>() {
            @Override
            public void onNext(List<CheckItemsGroup> checkItemsGroups) {
                view.showCheckItems(checkItemsGroups);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    /*
    创建计划
     */
    public void createPlan(int id, String projectName, ProjectInfo projectInfo,
                           PersonelEntity checkLeader, CommonEntity checkType,
                           String startTime, String endTime,
                           PersonelEntity responsiblePerson, String checkItem) {
        //计划名称
        if (TextUtils.isEmpty(projectName)){
            // Fields are checked in this order: name, project, check type, start time, end time,
            // approver, check items. Only the first missing one is reported, through ToastUtils.b
            // and showMessage(null), and the method returns before any request. For example, with
            // a name and project but a null checkType, only the check-type prompt appears and
            // startTime is never examined. id and checkLeader are not checked, so a null
            // checkLeader reaches the repository.
            ToastUtils.b("请输入计划名称");
            view.showMessage(null);
            return;
        }
        //项目
        if (projectInfo == null){
            ToastUtils.b("请选择关联项目");
            view.showMessage(null);
            return;
        }
        //检查类型
        if (checkType == null){
            ToastUtils.b("请选择检查类型");
            view.showMessage(null);
            return;
        }
        //开始时间
        if (TextUtils.isEmpty(startTime)){
            ToastUtils.b("请选择开始日期");
            view.showMessage(null);
            return;
        }
        //结束时间
        if (TextUtils.isEmpty(endTime)){
            ToastUtils.b("请选择结束日期");
            view.showMessage(null);
            return;
        }
        //审批人
        if (responsiblePerson == null){
            ToastUtils.b("请选择审批人");
            view.showMessage(null);
            return;
        }
        //检查项
        if (TextUtils.isEmpty(checkItem)){
            ToastUtils.b("请选择检查项");
            view.showMessage(null);
            return;
        }

        // All nine arguments go through unchanged. On success onNext calls showLoading. On failure
        // the base handler runs before the exception message goes to showMessage.
        model.createPlan(id, projectName, projectInfo, checkLeader,
                checkType, startTime,endTime, responsiblePerson, checkItem)
                .subscribe(new DialogObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                view.showLoading();
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showMessage(e.getMessage());
            }
        });
    }

    public void deletePlan(int id){
        // Calls cancelPlan on the repository. Success is reported through showNoData. Failure goes
        // to showWarning with the exception message, after the base handler.
        model.cancelPlan(id).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                view.showNoData();
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showWarning(e.getMessage());
            }
        });
    }

    public void approvePlan(int id, int status, String reason) {
        // Passes 1 as the second argument to submitApproval, where rejectPlan passes 0 with the
        // same other arguments, so that value is the only difference in the request. Success goes
        // to showComplete, and an error message goes to showTitle.
        model.submitApproval(id, 1, status, reason)
                .subscribe(new DialogObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                view.showComplete();
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showTitle(e.getMessage());
            }
        });
    }

    public void rejectPlan(int id, int status, String reason) {
        // Success goes to showRetry and failure to showFailure, in place of approvePlan's
        // showComplete and showTitle.
        model.submitApproval(id, 0, status, reason)
                .subscribe(new DialogObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                view.showRetry();
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showFailure(e.getMessage());
            }
        });
    }
}
