/*
 * Plan requests for the plan contract: listing plans by page, fetching and cancelling one plan,
 * saving a plan, and submitting an approval. Each method fills an ApiRequestParams, calls one
 * ApiService method, and composes it with RxResponseTransformer for typed results or with
 * RxSchedulerTransformer for a raw BaseResponse. The four overrides repeat the inherited requests
 * for check types, project detail, check items and projects.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.common.rx2.RxResponseTransformer;
import com.dalverio.android.safetypass.common.rx2.RxSchedulerTransformer;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import io.reactivex.Observable;

import java.util.List;

public class PlanRepository extends CommonRepository implements PlanContract.PlanPresenter {
    public PlanRepository(ApiService api) {
        super(api);
    }

    /**
     * 查看计划列表
     */
    public Observable<ListResponse<PlanEntity>> fetchPlanList(int projectId,
                                                              int checkType,
                                                              int status,
                                                              int pageNumber,
                                                              int pageSize) {
        ApiRequestParams apiParams = new ApiRequestParams();
        // Page number and size are passed unchecked from the caller.
        apiParams.setPage(pageNumber);
        apiParams.setPageSize(pageSize);
        apiParams.setStatus(status);
        apiParams.setProjectId(projectId);
        apiParams.setCheckTypeId(checkType);
        // dateSort is always sent as 1, whatever the arguments.
        apiParams.setDateSort(1);

        return api.getPlanList(apiParams)
                .compose(new RxResponseTransformer<>());

    }


    /**
     * 提交计划审批
     */
    public Observable<BaseResponse> submitApproval(int id, int type, int noticeId, String approvalName) {

        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);
        // The type argument is stored in the status field.
        apiParams.setStatus(type);
        // A value of -10 marks no notice and leaves noticeId unset; any other value, including 0,
        // is sent.
        if (noticeId != -10)
            apiParams.setNoticeId(noticeId);
        // approvalName is sent as the approval opinion text, not as a name.
        apiParams.setApprovalOpinion(approvalName);

        return api.approvePlan(apiParams)
                .compose(new RxSchedulerTransformer<>());

    }

    /**
     * 生成计划
     */
    public Observable<BaseResponse> createPlan(int planId, String planName,
                                               ProjectInfo project,
                                               PersonelEntity checker,
                                               CommonEntity checkType,
                                               String startTime,
                                               String endTime,
                                               PersonelEntity approval,
                                               String checkItemIds) {
        ApiRequestParams apiParams = new ApiRequestParams();
        // planId is sent as id together with every other plan field, so the whole plan goes out in
        // one request.
        apiParams.setId(planId);
        apiParams.setPlanName(planName);
        // project, checkType and approval are dereferenced without checks, so passing null for any
        // of them throws NullPointerException.
        apiParams.setProjectId(project.getId());
        apiParams.setProjectName(project.getName());
        apiParams.setDeptId(project.getDeptId());
        apiParams.setDeptName(project.getDeptName());
        apiParams.setTenantId(project.getTenantId());
        apiParams.setTenantName(project.getTenantName());
        String checkerName;
        // With no checker chosen, the project's own checker is used. For example, checker null and
        // a project checker id of 7 sends checkerId 7 with the project's checker name.
        if (checker == null) {
            apiParams.setCheckerId(project.getCheckerId());
            checkerName = project.getCheckerName();
        } else {
            apiParams.setCheckerId(checker.getId());
            checkerName = checker.getName();
        }
        apiParams.setCheckerName(checkerName);
        apiParams.setCheckTypeId(checkType.getId());
        apiParams.setCheckTypeName(checkType.getName());
        apiParams.setPlanStartTime(startTime);
        apiParams.setPlanEndTime(endTime);
        apiParams.setApprovalId(approval.getId());
        apiParams.setApprovalName(approval.getName());
        // The id string is sent as given; it is not split or validated here.
        apiParams.setCheckItemIds(checkItemIds);

        return api.savePlan(apiParams)
                .compose(new RxSchedulerTransformer<>());

    }

    @Override
    public Observable<List<CommonEntity>> fetchCommonEntities() {
        // Same request as the inherited method of the same name.
        return api.getCheckTypes().compose(new RxResponseTransformer<>());
    }

    @Override
    public Observable<ProjectInfo> fetchProjectById(int id) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);
        return api.getProjectDetail(apiParams).compose(new RxResponseTransformer<>());
    }

    @Override
    public Observable<List<CheckItemsGroup>> fetchCheckItemGroups() {
        return api.getCheckItems().compose(new RxResponseTransformer<>());
    }

    @Override
    public Observable<List<ProjectInfo>> fetchProjects() {
        return api.getProjectInfo().compose(new RxResponseTransformer<>());
    }


    /**
     * 查询计划信息
     */
    public Observable<PlanEntity> fetchPlanById(int id) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);

        // Only the id is sent, and one PlanEntity comes back.
        return api.getPlanInfo(apiParams)
                .compose(new RxResponseTransformer<>());
    }

    /**
     * 取消计划
     */
    public Observable<BaseResponse> cancelPlan(int id) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);

        // Cancelling sends only the id to deletePlan and returns the raw BaseResponse.
        return api.deletePlan(apiParams)
                .compose(new RxSchedulerTransformer<>());
    }
}
