/*
 * Declares one broad view for report screens, with show callbacks for personnel, projects, check
 * records, problems, dailies and departments, plus state and event hooks. Each method has an empty
 * default, so one interface serves many screens, each overriding only what it shows. A presenter
 * call to anything a view has not overridden does nothing. The presenter adds nothing to the base
 * marker.
 */
package com.dalverio.android.safetypass.mvp.contract;

import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.mvp.model.entity.BaseCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.BaseProblemCheckRecord;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.CheckRecordTrack;
import com.dalverio.android.safetypass.mvp.model.entity.CheckingEntity;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DailyEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DeptInfoGroup;
import com.dalverio.android.safetypass.mvp.model.entity.DeptOverview;
import com.dalverio.android.safetypass.mvp.model.entity.ListResponse;
import com.dalverio.android.safetypass.mvp.model.entity.MessageBean;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemConfirmDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemDetailOnReview;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemSignDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemTypeAnalysis;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

import java.util.List;
import java.util.Map;

public interface ReportContract {
    interface ReportPresenter extends BaseContract.BasePresenter {

    }

    /**
     * Because no method is abstract, the compiler flags no missed override, so a view that skips
     * showProblemList just shows nothing when problems arrive.
     */
    interface ReportView extends BaseContract.BaseView {
        default void showPersonnelList(List<PersonelEntity> personelEntityList){

        }

        /**
         * The map's keys and their meaning are set by the presenter and the screen, not by this
         * contract.
         */
        default void showParams(Map<String,String> strMap){

        }

        default void showCommonList(List<CommonEntity> list){

        }

        default void showProjectList(List<ProjectInfo> projectInfoList){

        }

        default void showStringList(List<String> strList){

        }

        /**
         * Takes a list of plain Object, so the view must cast each element itself.
         */
        default void showObjectList(List<Object> strList){

        }

        default void showMessages(List<MessageBean> messageBeanList){

        }

        default void showProjectInfo(ProjectInfo projectInfo){

        }

        default void showRecordList(List<ReplenishSignItem> dataList){

        }

        /**
         * Takes the ListResponse wrapper rather than a bare list, as showProblemList does.
         */
        default void showCheckingList(ListResponse<CheckingEntity> entityListResponse){

        }

        /**
         * Both result callbacks take a BaseResponse and leave reading its outcome to the view.
         */
        default void showDeleteResult(BaseResponse response){

        }

        default void showSubmitResult(BaseResponse response){

        }

        default void showProblemList(ListResponse<ProblemEntity> response){

        }

        default void showRecordTrack(CheckRecordTrack checkRecordTrack){

        }

        default void showCheckRecord(BaseCheckRecord baseCheckRecord){

        }

        default void showProblemCheckRecord(BaseProblemCheckRecord problemCheckRecord){

        }

        default void showProblemItems(List<ProblemItemsGroup> itemsGroupList){

        }

        default void showProblemSignDetail(ProblemSignDetail signDetail){

        }

        default void showProblemAnalysis(ProblemTypeAnalysis analysis){

        }

        default void showProblemReview(ProblemDetailOnReview detailOnReview){

        }

        default void showProblemConfirmDetail(ProblemConfirmDetail confirmDetail){

        }

        /**
         * showDailyList and showDailyDetails take the same list type, so which one the presenter
         * calls decides how the view treats the data.
         */
        default void showDailyList(List<DailyEntity> dailyEntityList){

        }

        default void showDailyDetails(List<DailyEntity> dailyEntityList){

        }

        default void showDeptOverview(List<DeptOverview> personelEntityList){

        }

        default void showDeptInfo(List<DeptInfoGroup> personelEntityList){

        }

        default void showLoading(){

        }
        default void hideLoading(){

        }

        /**
         * The on hooks take no arguments, so any state they act on must already be held by the
         * view.
         */
        default void onBack(){

        }
        default void onSelect(){

        }

        default void onRetry(){

        }

        default void onCancel(){

        }

        default void onConfirm(){

        }

        default void onEmpty(){

        }

        default void onReset(){

        }

        default void onFinish(){

        }

        default void onSkip(){

        }

        /**
         * Neither done hook carries data, so the refreshed or added items must come through a show
         * callback.
         */
        default void onRefreshDone(){

        }

        default void onLoadMoreDone(){

        }

        default void onRefresh(){

        }

        default void onSubmitDone(){

        }

        default void onSaveDone(){

        }

        default void onUploadDone(){

        }

        /**
         * Kept separate from showDeleteResult, which is the callback that carries the response.
         */
        default void onDeleteDone(){

        }

        default void onExpand(){

        }

        default void onCollapse(){

        }

        default void onComplete(){

        }

        /**
         * showEmpty and onEmpty both exist with empty defaults, so which one the presenter calls
         * decides which override runs.
         */
        default void showEmpty(){

        }
    }
}
