/*
 * Requests for problem lists and details, countersign opinions, rectification, review,
 * confirmation, supplementary clock records and department reports. Each method copies its
 * arguments into a fresh ApiRequestParams, calls one ApiService endpoint, and composes it with
 * RxResponseTransformer for typed data or with RxSchedulerTransformer for a raw BaseResponse
 * submission. Several submit methods treat a noticeId of -10 as no notice and leave that field
 * unset. Some arguments go into fields with other names, such as reason into url, type into status
 * and tenant into deptId, so the field and not the argument name decides what is sent.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.common.rx2.RxResponseTransformer;
import com.dalverio.android.safetypass.common.rx2.RxSchedulerTransformer;
import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.BaseCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.BaseProblemCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordTrack;
import com.dalverio.android.safetypass.mvp.model.entity.CheckingEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DailyEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DeptInfoGroup;
import com.dalverio.android.safetypass.mvp.model.entity.DeptOverview;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemConfirmDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemDetailOnReview;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemSignDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemTypeAnalysis;

import io.reactivex.Observable;

import java.util.List;

public class ProblemRepository extends CommonRepository implements ReportContract.ReportPresenter {


    public ProblemRepository(ApiService api) {
        super(api);
    }

    /**
     * 查询隐患类型分析
     */
    public Observable<ProblemTypeAnalysis> fetchProblemTypeAnalysis() {
        // Sends no parameters of its own.
        return api.getProblemTypeAnalysis().compose(new RxResponseTransformer<>());
    }

    /**
     * 查询会签列表
     */
    public Observable<ListResponse<CheckingEntity>> fetchCheckingList(int projectId,
                                                                      int checkType,
                                                                      int status,
                                                                      int pageNumber,
                                                                      int pageSize) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setPage(pageNumber);
        apiParams.setPageSize(pageSize);
        apiParams.setStatus(status);
        apiParams.setProjectId(projectId);
        // Unlike the plan list, no dateSort is set here.
        apiParams.setCheckTypeId(checkType);

        // Results come back as a ListResponse page of CheckingEntity.
        return api.getCountersignerList(apiParams)
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 查询问题列表
     */
    public Observable<ListResponse<ProblemEntity>> fetchProblemList(int projectId,
                                                                    int checkType,
                                                                    int problemLevel,
                                                                    int status,
                                                                    int pageNumber,
                                                                    int pageSize,
                                                                    Boolean showTimeOutProblems) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setPage(pageNumber);
        apiParams.setPageSize(pageSize);
        apiParams.setStatus(status);
        apiParams.setProblemLevel(problemLevel);
        apiParams.setProjectId(projectId);
        apiParams.setCheckTypeId(checkType);
        // The overdue filter comes from showTimeOutProblems, the only flag among these filters.
        apiParams.setOverdue(showTimeOutProblems);

        // Results come back as a ListResponse page of ProblemEntity.
        return api.getProblemList(apiParams)
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 提交会签意见
     */
    public Observable<BaseResponse> submitProblemOpinion(int Id,
                                                         int noticeId,
                                                         String opinion) {
        ApiRequestParams apiParams = new ApiRequestParams();
        // The Id argument names the record being countersigned and goes into id.
        apiParams.setId(Id);
        apiParams.setOpinion(opinion);
        // A value of -10 means no notice, so noticeId stays unset; any other value is sent.
        if (noticeId != -10)
            apiParams.setNoticeId(noticeId);
        // A countersign opinion always goes out with status 1; the caller cannot choose another
        // value.
        apiParams.setStatus(1);

        return api.saveCountersigner(apiParams)
                .compose(new RxSchedulerTransformer<>());

    }

    /**
     * 提交整改信息
     */
    public Observable<BaseResponse> submitRectification(int Id, int noticeId,
                                                        List<String> pictures,
                                                        String rectifyDes,
                                                        String rectifyOpinion) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(Id);
        // The picture list is sent as given; nothing here checks it for null or empty.
        apiParams.setPictures(pictures);
        if (noticeId != -10)
            apiParams.setNoticeId(noticeId);
        apiParams.setRectifyDes(rectifyDes);
        apiParams.setRectifyOpinion(rectifyOpinion);

        return api.rectify(apiParams)
                .compose(new RxSchedulerTransformer<>());

    }

    /**
     * 提交复查信息
     */
    public Observable<BaseResponse> submitReview(int Id, int noticeId,
                                                 boolean status,
                                                 List<String> pictures,
                                                 String reviewOpinion) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(Id);
        // The boolean is inverted into a number: true sends status 0 and false sends status 1.
        apiParams.setStatus(status ? 0 : 1);
        if (noticeId != -10)
            apiParams.setNoticeId(noticeId);
        apiParams.setPictures(pictures);
        // Review pictures and opinion use the shared pictures field and reviewOpinion.
        apiParams.setReviewOpinion(reviewOpinion);

        return api.recheck(apiParams)
                .compose(new RxSchedulerTransformer<>());

    }

    /**
     * 查看检查记录追踪
     */
    public Observable<CheckRecordTrack> fetchCheckRecordTrack(int projectId, String time, int userId) {
        ApiRequestParams mApiParams = new ApiRequestParams();
        mApiParams.setProjectId(projectId);
        mApiParams.setTime(time);
        // The user id, project and time together select one person's check record track.
        mApiParams.setUserId( userId);


        return api.getCheckRecordByUser(mApiParams)
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 确认隐患详情
     */
    public Observable<BaseResponse> submitOtherSure(int ID, String opinion, int status,
                                                    int otherSure, String otherSurePicture) {
        ApiRequestParams apiParams = new ApiRequestParams();

        apiParams.setId(ID);
        apiParams.setOpinion(opinion);
        // Here status is taken from the caller as a number, unlike submitReview, which derives it
        // from a boolean.
        apiParams.setStatus(status);
        apiParams.setOtherSure(otherSure);
        // The confirmation fields are forwarded unchanged; otherSurePicture is a single string,
        // not a list.
        apiParams.setOtherSurePicture(otherSurePicture);

        return api.confirmProblem(apiParams)
                .compose(new RxSchedulerTransformer<>());

    }


    /**
     * 补录打卡信息
     */
    public Observable<BaseResponse> submitClockRecord(Integer projectId,
                                                      String clockTime,
                                                      String reason) {
        ApiRequestParams apiParams = new ApiRequestParams();
        // projectId is an Integer object here, unlike the int used by the other methods.
        apiParams.setProjectId(projectId);
        // clockTime is the time being filled in, sent as the caller's string.
        apiParams.setClockTime(clockTime);
        // The reason text travels in the url field, so the server reads it from url.
        apiParams.setUrl(reason);

        return api.clockAgain(apiParams)
                .compose(new RxSchedulerTransformer<>());
    }

    /**
     * 补录打卡审批页
     */
    public Observable<List<ReplenishSignItem>> fetchApprovalGroups(String type) {

        ApiRequestParams apiParams = new ApiRequestParams();
        // The type string filters records through the isApproval field.
        apiParams.setIsApproval(type);

        return api.getClockAgainRecords(apiParams).compose(new RxResponseTransformer<>());

    }

    /**
     * 部门总览
     */
    public Observable<List<DeptOverview>> fetchDeptOverview(String startTime, String endTime) {


        ApiRequestParams apiParams = new ApiRequestParams();
        // Both dates are strings passed unchanged, so the caller sets their format.
        apiParams.setStartDate(startTime);
        apiParams.setEndDate(endTime);

        return api.getDeptSituation(apiParams).compose(new RxResponseTransformer<>());

    }

    /**
     * 部门详情
     */
    public Observable<List<DeptInfoGroup>> fetchDeptInfo(String startTime, String endTime, int projectId, int type, int tenant) {

        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setStartDate(startTime);
        apiParams.setEndDate(endTime);
        apiParams.setProjectId(projectId);
        // type goes into status and tenant goes into deptId, so argument and field names differ.
        apiParams.setStatus(type);
        apiParams.setDeptId(tenant);


        // The detail arrives grouped as a list of DeptInfoGroup.
        return api.getDeptSituationDetail(apiParams).compose(new RxResponseTransformer<>());

    }

    /**
     * 补录打卡审批提交
     */
    public Observable<BaseResponse> submitAgainApproval(String status, List<String> mSignInErrorIds) {
        ApiRequestParams apiParams = new ApiRequestParams();
        // isApproval carries the decision here, and againIds lists all the records decided in one
        // request.
        apiParams.setIsApproval(status);
        apiParams.setAgainIds(mSignInErrorIds);


        return api.approveClock(apiParams)
                .compose(new RxSchedulerTransformer<>());

    }


    /**
     * 会签详情界面
     */
    public Observable<ProblemSignDetail> fetchProblemSignDetail(int id) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);


        // Only the id is sent, and one ProblemSignDetail comes back.
        return api.getProblemSignDetail(apiParams)
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 日常巡检
     */
    public Observable<List<DailyEntity>> fetchDailyList() {

        // The daily list comes from getClockRecords with no parameters.
        return api.getClockRecords()
                .compose(new RxResponseTransformer<>());

    }


    /**
     * 确认隐患详情界面
     */
    public Observable<ProblemConfirmDetail> fetchProblemConfirmDetail(int id) {

        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);


        return api.getProblemConfirmDetail(apiParams)
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 工程概况
     */
    public Observable<List<DailyEntity>> fetchDailyEntries() {

        // Returns DailyEntity items like fetchDailyList, but from getProjectCheckNum.
        return api.getProjectCheckNum()
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 复查详情界面
     */
    public Observable<ProblemDetailOnReview> fetchReviewDetail(int id) {

        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);

        // Only the id is sent to getRecheckInfo.
        return api.getRecheckInfo(apiParams)
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 检查记录界面
     */
    public Observable<List<Object>> fetchObjectList() {

        // Elements arrive as plain Objects, so callers must cast or convert them.
        return api.getProjectInfoUntyped()
                .compose(new RxResponseTransformer<>());
    }

    /**
     * 检查记录详情
     */

    public Observable<BaseCheckRecord> fetchCheckRecord(int id) {

        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);

        // Only the id is sent, and one BaseCheckRecord comes back.
        return api.getCheckRecord(apiParams)
                .compose(new RxResponseTransformer<>());

    }

    /**
     * 问题详情信息
     */

    public Observable<BaseProblemCheckRecord> fetchProblemCheckRecord(int id) {

        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);

        // Only the id is sent, and one BaseProblemCheckRecord comes back.
        return api.getProblemRecord(apiParams)
                .compose(new RxResponseTransformer<>());


    }
}
