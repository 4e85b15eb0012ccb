/*
 * Holds the ApiService requests that several screens share and that the repository subclasses
 * inherit. Each method copies its arguments into a fresh ApiRequestParams where needed and calls
 * one ApiService method. It composes the result with RxResponseTransformer when a typed value is
 * returned, or with RxSchedulerTransformer when the raw BaseResponse is returned. Only
 * uploadImages builds signature fields itself, in the same format ApiSignInterceptor uses but with
 * no data part, and it sends them as a form part beside the images.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import android.os.Build;

import com.dalverio.android.safetypass.common.rx2.RxResponseTransformer;
import com.dalverio.android.safetypass.common.rx2.RxSchedulerTransformer;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.mvp.contract.BaseContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.MessageBean;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PrintData;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.SiteCheckPlanDetail;
import com.dalverio.android.safetypass.mvp.model.entity.UploadParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonRepository implements BaseContract.BasePresenter {


    /**
     * Set once by the constructor and used directly by subclasses; nothing here checks it for
     * null.
     */
    public ApiService api;

    public CommonRepository(ApiService api) {
        this.api = api;
    }


    //获取App版本，用于OkHttp发送请求时签名
    private String getAppVersion() {
        // Returns the same text as ApiSignInterceptor.getClientVersion, for example
        // android_10_2.06.04_2. It is used both as the sent version and inside the signed text.
        return "android_" + Build.VERSION.RELEASE + "_2.06.04_2";
    }

    public Observable<Integer> fetchById(int id) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(id);

        // Only the id is sent to isClock, and the answer arrives as an Integer.
        return api.isClock(apiParams).compose(new RxResponseTransformer<>());
    }


    /**
     * 催办
     */
    public Observable<BaseResponse> fetchByTypeAndId(int noticeId, int editNoticeStatus) {
        ApiRequestParams apiParamsEditMsg = new ApiRequestParams();
        apiParamsEditMsg.setId(noticeId);
        // The status number is sent as decimal text, so 2 becomes "2".
        apiParamsEditMsg.setType(String.valueOf(editNoticeStatus));

        return api.urge(apiParamsEditMsg).compose(new RxSchedulerTransformer<>());

    }


    /**
     * 提交打卡信息
     */
    public Observable<BaseResponse> submitLocation(int projectId, String currentAddress,
                                                   double currentLat, double currentLon) {

        ApiRequestParams apiParams = new ApiRequestParams();

        apiParams.setProjectId(projectId);
        apiParams.setLatitude(currentLat);
        apiParams.setLongitude(currentLon);
        // Coordinates and address are passed as given; no range or empty check is done.
        apiParams.setAddress(currentAddress);


        return api.clock(apiParams).compose(new RxSchedulerTransformer<>());
    }

    /**
     * 提交数据
     */
    public Observable<BaseResponse> fetchWithParams(ApiRequestParams apiRequestParams) {

        // The caller's object is sent unchanged, so the caller must fill every field that
        // saveCheck needs.
        return api.saveCheck(apiRequestParams).compose(new RxSchedulerTransformer<>());

    }

    /**
     * 上传图片
     */
    public Observable<List<String>> uploadImages(HashMap<String, RequestBody> uploadImage) {

        UploadParams uploadParams = new UploadParams();
        // With no stored token, the empty string is both sent and signed.
        String token = UserPrefs.getUserPrefs().getString("token", "");
        // Unlike the interceptor's signed text, this one ends after the token and has no data
        // part.
        String signKey = "signKey=SIGN_KEY_PLACEHOLDER;version=" + getAppVersion() + ";token=" + token;
        // Only the result of EncryptUtils.a is sent as signKey; the plain text stays local.
        uploadParams.setSignKey(com.blankj.utilcode.util.EncryptUtils.a(signKey));
        uploadParams.setToken(token);
        uploadParams.setVersion(getAppVersion());
        String objStr = com.blankj.utilcode.util.GsonUtils.a(uploadParams);
        // The serialized sign fields travel as one form-typed part next to the image map.
        RequestBody body = RequestBody.create(MultipartBody.FORM, objStr);

        return api.uploadImage(body, uploadImage).compose(new RxResponseTransformer<>());

    }

    public Observable<Float> hideLoading() {
        // Only fetches a distance through getDistance and emits it as a Float; no loading view is
        // touched.
        return api.getDistance()
                .compose(new RxResponseTransformer<>());
    }

    public Observable<PrintData> fetchPrintData(int id) {
        ApiRequestParams apiRequestParams = new ApiRequestParams();
        apiRequestParams.setId(id);
        return api.getExportData(apiRequestParams).compose(new RxResponseTransformer<>());
    }

    public Observable<List<PersonelEntity>> fetchPersonnelByType(String type) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setType(type);
        // The type string is forwarded unchanged to getUsers.
        return api.getUsers(apiParams).compose(new RxResponseTransformer<>());
    }

    public Observable<List<CommonEntity>> fetchCommonEntities() {
        return api.getCheckTypes().compose(new RxResponseTransformer<>());
    }

    public Observable<ProjectInfo> fetchProjectById(int projectId) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(projectId);
        return api.getProjectDetail(apiParams).compose(new RxResponseTransformer<>());
    }

    public Observable<List<CheckItemsGroup>> fetchCheckItemGroups() {
        return api.getCheckItems().compose(new RxResponseTransformer<>());
    }

    public Observable<SiteCheckPlanDetail> fetchSiteCheckPlan(int planId) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(planId);
        return api.getSiteCheckPlanDetail(apiParams).compose(new RxResponseTransformer<>());
    }

    public Observable<List<ProblemItemsGroup>> fetchProblemItemGroups() {
        return api.getProblemItems().compose(new RxResponseTransformer<>());
    }

    public Observable<List<PersonelEntity>> fetchPersonnelById(int projectId) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(projectId);

        // The project id goes into the id field, not projectId, for getCheckers.
        return api.getCheckers(apiParams)
                .compose(new RxResponseTransformer<>());
    }

    public Observable<List<ProjectInfo>> fetchProjects() {
        return api.getProjectInfo().compose(new RxResponseTransformer<>());
    }

    public Observable<BaseResponse> deleteById(int msgId) {
        ApiRequestParams apiParams = new ApiRequestParams();
        apiParams.setId(msgId);
        // Sends the message id to updateNotice and hands back the raw BaseResponse.
        return api.updateNotice(apiParams).compose(new RxSchedulerTransformer<>());
    }

    /**
     * 通知列表
     */
    public Observable<List<MessageBean>> fetchMessages() {
        return api.getNoticeList().compose(new RxResponseTransformer<>());

    }
}
