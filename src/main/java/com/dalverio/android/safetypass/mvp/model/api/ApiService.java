/*
 * Declares the Retrofit endpoints the app calls; every one is an HTTP POST to a path resolved
 * against the Retrofit base URL. Each method returns an RxJava Observable that performs the
 * request when subscribed and emits the server's BaseResponse envelope. Calls that need input pass
 * a single ApiRequestParams as the request body, while lookups such as check types, check items,
 * problem items, notices and news send no body at all. Typed results sit in the BaseResponse type
 * argument, and methods declared with a raw BaseResponse expose no typed payload. Image upload is
 * the only multipart call.
 */
package com.dalverio.android.safetypass.mvp.model.api;

import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.BaseCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.BaseProblemCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordTrack;
import com.dalverio.android.safetypass.mvp.model.entity.CheckingEntity;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DailyDetailEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DailyEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DeptInfoGroup;
import com.dalverio.android.safetypass.mvp.model.entity.DeptOverview;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.MessageBean;
import com.dalverio.android.safetypass.mvp.model.entity.NewsListEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PrintData;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemConfirmDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemDetailOnReview;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemListEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemSignDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemTypeAnalysis;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.SiteCheckPlanDetail;
import com.dalverio.android.safetypass.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Methods group by path prefix: api/workbench, api/personalCenter, api/commom, api/scopercheckplan
 * and api/check, plus the separate upload and new prefixes. Plans, problems and countersigner
 * entries arrive wrapped in ListResponse inside the envelope, while other collections arrive as a
 * plain List, so a caller has to unwrap the shape its method declares. In uploadImage, the
 * RequestBody goes out as the part named data, and each key of the HashMap becomes the name of one
 * further part. The response is a list of strings.
 */
public interface ApiService {
	/**
	 * Unlike getRecheckInfo, which returns a ProblemDetailOnReview, this call declares no payload
	 * type. Only the BaseResponse envelope fields reach the caller, so success has to be read from
	 * that envelope.
	 */
	@POST("api/check/recheck")
	Observable<BaseResponse> recheck(@Body ApiRequestParams params);

	/**
	 * 部门情况
	 */
	@POST("api/workbench/deptSituationByIos")
	Observable<BaseResponse<List<DeptOverview>>> getDeptSituation(@Body ApiRequestParams params);

	/**
	 * 检查记录
	 */
	@POST("api/workbench/checkRecord")
	Observable<BaseResponse<BaseCheckRecord>> getCheckRecord(@Body ApiRequestParams params);

	/**
	 * 问题记录
	 */
	@POST("api/workbench/problemRecord")
	Observable<BaseResponse<BaseProblemCheckRecord>> getProblemRecord(@Body ApiRequestParams params);

	/**
	 * 更改公告状态
	 */
	@POST("api/workbench/updateNotice")
	Observable<BaseResponse> updateNotice(@Body ApiRequestParams params);

	/**
	 * 催办
	 */
	@POST("api/commom/urge")
	Observable<BaseResponse> urge(@Body ApiRequestParams params);

	/**
	 * 项目全部问题列表
	 */
	@POST("api/workbench/projectAllProblem")
	Observable<BaseResponse<List<ProblemListEntity>>> getProjectAllProblems(@Body ApiRequestParams params);

	/**
	 * 打卡记录--明细
	 */
	@POST("api/workbench/clockRecordDetail")
	Observable<BaseResponse<DailyDetailEntity>> getClockRecordDetail(@Body ApiRequestParams params);

	/**
	 * 检查记录--检查人明细
	 */
	@POST("api/workbench/checkRecordByUser")
	Observable<BaseResponse<CheckRecordTrack>> getCheckRecordByUser(@Body ApiRequestParams params);

	/**
	 * 部门情况明细
	 */
	@POST("api/workbench/deptSituationDetailByIos")
	Observable<BaseResponse<List<DeptInfoGroup>>> getDeptSituationDetail(@Body ApiRequestParams params);

	/**
	 * 补签
	 */
	@POST("api/personalCenter/clockAgain")
	Observable<BaseResponse> clockAgain(@Body ApiRequestParams params);

	/**
	 * 补签记录
	 */
	@POST("api/personalCenter/clockAgainRecord")
	Observable<BaseResponse<List<ReplenishSignItem>>> getClockAgainRecords(@Body ApiRequestParams params);

	/**
	 * 补签审批
	 */
	@POST("api/personalCenter/clockApproval")
	Observable<BaseResponse> approveClock(@Body ApiRequestParams params);

	/**
	 * 注销
	 */
	@POST("api/personalCenter/logout")
	Observable<BaseResponse> logout();

	/**
	 * 登录
	 */
	@POST("api/personalCenter/login")
	Observable<BaseResponse<UserInfo>> login(@Body ApiRequestParams params);

	/**
	 * 上传图片
	 */
	@Multipart
	@POST("upload/imageUploadForIOS")
	Observable<BaseResponse<List<String>>> uploadImage(
			@Part("data") RequestBody userSendBean,
			@PartMap HashMap<String, RequestBody> stringStringHashMap);

	/**
	 * 打卡距离
	 */
	@POST("api/commom/distance")
	Observable<BaseResponse<Float>> getDistance();

	/**
	 * 更新个人信息
	 */
	@POST("api/personalCenter/update")
	Observable<BaseResponse> updateProfile(@Body ApiRequestParams params);

	/**
	 * 检查类型
	 */
	@POST("api/commom/checkType")
	Observable<BaseResponse<List<CommonEntity>>> getCheckTypes();

	/**
	 * 重置密码
	 */
	@POST("api/personalCenter/forgotPassword")
	Observable<BaseResponse> forgotPassword(@Body ApiRequestParams params);

	/**
	 * 检查项
	 */
	@POST("api/commom/checkItem")
	Observable<BaseResponse<List<CheckItemsGroup>>> getCheckItems();

	/**
	 * 修改密码
	 */
	@POST("api/personalCenter/updatePassword")
	Observable<BaseResponse> updatePassword(@Body ApiRequestParams params);

	/**
	 * 问题项
	 */
	@POST("api/commom/problemItem")
	Observable<BaseResponse<List<ProblemItemsGroup>>> getProblemItems();

	//发送短信

	@POST("api/commom/sendMsg")
	Observable<BaseResponse> sendMsg(@Body ApiRequestParams params);

	/**
	 * getProjectInfo and getProjectInfoUntyped post with no body to the same
	 * api/commom/projectInfo path. They differ only in the element type the list is read into:
	 * ProjectInfo here, and Object in the later declaration. Changing this path in one declaration
	 * alone would point the two methods at different endpoints.
	 */
	@POST("api/commom/projectInfo")
	Observable<BaseResponse<List<ProjectInfo>>> getProjectInfo();

	/**
	 * 打卡接口
	 */

	@POST("api/personalCenter/clock")
	Observable<BaseResponse> clock(@Body ApiRequestParams params);

	/**
	 * 问题类型分析
	 */
	@POST("api/workbench/problemTypeAnalysis")
	Observable<BaseResponse<ProblemTypeAnalysis>> getProblemTypeAnalysis();

	/**
	 * isClock is the only call here whose envelope carries an Integer, and unlike getDistance, the
	 * only call carrying a Float, it sends an ApiRequestParams body. Callers compare the number
	 * themselves, since no entity wraps it.
	 */
	@POST("api/personalCenter/isClock")
	Observable<BaseResponse<Integer>> isClock(@Body ApiRequestParams params);

	/**
	 * 公告 消息列表
	 */
	@POST("api/workbench/noticeList")
	Observable<BaseResponse<List<MessageBean>>> getNoticeList();

	/**
	 * 获取导出数据
	 */
	@POST("api/commom/getExportData")
	Observable<BaseResponse<PrintData>> getExportData(@Body ApiRequestParams params);

	/**
	 * 新闻列表
	 */
	@POST("new/newList")
	Observable<BaseResponse<List<NewsListEntity>>> getNewsList();


	/**
	 * 检查计划 列表
	 */
	@POST("api/scopercheckplan/list")
	Observable<BaseResponse<ListResponse<PlanEntity>>> getPlanList(@Body ApiRequestParams requestParams);

	/**
	 * 打卡记录
	 */
	@POST("api/workbench/clockRecord")
	Observable<BaseResponse<List<DailyEntity>>> getClockRecords();

	/**
	 * 检查计划 详情
	 */
	@POST("api/scopercheckplan/info")
	Observable<BaseResponse<PlanEntity>> getPlanInfo(@Body ApiRequestParams requestParams);

	/**
	 * 工程检查数量
	 */
	@POST("api/workbench/projectCheckNum")
	Observable<BaseResponse<List<DailyEntity>>> getProjectCheckNum();

	/**
	 * 检查计划 提交
	 */
	@POST("api/scopercheckplan/save")
	Observable<BaseResponse> savePlan(@Body ApiRequestParams requestParams);

	/**
	 * 项目信息
	 */
	@POST("api/commom/projectInfo")
	Observable<BaseResponse<List<Object>>> getProjectInfoUntyped();

	/**
	 * 检查计划 删除
	 */
	@POST("api/scopercheckplan/delete")
	Observable<BaseResponse> deletePlan(@Body ApiRequestParams requestParams);

	/**
	 * 检查计划 审批
	 */
	@POST("api/scopercheckplan/approval")
	Observable<BaseResponse> approvePlan(@Body ApiRequestParams requestParams);

	/**
	 * 用户列表
	 */
	@POST("api/commom/user")
	Observable<BaseResponse<List<PersonelEntity>>> getUsers(@Body ApiRequestParams requestParams);

	/**
	 * 检查人列表
	 */
	@POST("api/commom/getChecker")
	Observable<BaseResponse<List<PersonelEntity>>> getCheckers(@Body ApiRequestParams requestParams);

	/**
	 * 项目详情
	 */
	@POST("api/scopercheckplan/projectDetialInfo")
	Observable<BaseResponse<ProjectInfo>> getProjectDetail(@Body ApiRequestParams requestParams);

	/**
	 * 检查-计划详情
	 */
	@POST("api/check/planInfo")
	Observable<BaseResponse<SiteCheckPlanDetail>> getSiteCheckPlanDetail(@Body ApiRequestParams requestParams);

	/**
	 * 检查-提交
	 */
	@POST("api/check/save")
	Observable<BaseResponse> saveCheck(@Body ApiRequestParams requestParams);

	/**
	 * 问题列表
	 */
	@POST("api/check/list")
	Observable<BaseResponse<ListResponse<ProblemEntity>>> getProblemList(@Body ApiRequestParams requestParams);

	/**
	 * 问题签署-列表
	 */
	@POST("api/check/countersignerList")
	Observable<BaseResponse<ListResponse<CheckingEntity>>> getCountersignerList(@Body ApiRequestParams requestParams);

	/**
	 * 问题签署-详情
	 */
	@POST("api/check/info")
	Observable<BaseResponse<ProblemSignDetail>> getProblemSignDetail(@Body ApiRequestParams requestParams);

	/**
	 * 问题签署-保存
	 */
	@POST("api/check/saveCountersigner")
	Observable<BaseResponse> saveCountersigner(@Body ApiRequestParams requestParams);

	/**
	 * 确认及整改详情
	 */
	@POST("api/check/conAndRecInfo")
	Observable<BaseResponse<ProblemConfirmDetail>> getProblemConfirmDetail(@Body ApiRequestParams requestParams);

	/**
	 * 问题确认-保存
	 */
	@POST("api/check/confirmationProblem")
	Observable<BaseResponse> confirmProblem(@Body ApiRequestParams requestParams);

	/**
	 * 整改
	 */
	@POST("api/check/rectification")
	Observable<BaseResponse> rectify(@Body ApiRequestParams requestParams);

	/**
	 * 复查详情
	 */
	@POST("api/check/recheckInfo")
	Observable<BaseResponse<ProblemDetailOnReview>> getRecheckInfo(@Body ApiRequestParams requestParams);


}
