/*
 * Connects ProblemRepository requests to a ReportContract.ReportView. Most public methods call one
 * repository method, subscribe with a DialogObserver or ProgressObserver, and pass the emitted
 * value, or a plain completion signal, to one view method. Almost every observer adds itself to
 * the inherited disposables container in onStart, so the presenter holds its subscriptions next to
 * the shared model and view fields. Submit methods send success and failure to different view
 * callbacks, and three methods check their input first and call the view without any request when
 * it is empty. Image upload runs from uploadImages to compressPictures, whose callback hands the
 * compressed files to postPictureFiles for one multipart request whose result reaches
 * showStringList.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.common.callback.ImageCompressCallback;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.rx.ProgressObserver;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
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
import com.dalverio.android.safetypass.mvp.model.entity.PrintData;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemConfirmDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemDetailOnReview;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemSignDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemTypeAnalysis;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.repository.ProblemRepository;


import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The type arguments fix what the inherited fields hold: model is a ProblemRepository and view a
 * ReportView, and every method here reaches its collaborators only through those two fields.
 */
public class ProblemPresenter extends BasePresenter<ProblemRepository, ReportContract.ReportView> {

    /**
     * Hands both collaborators to BasePresenter; nothing else is set up here, so the presenter
     * keeps no state of its own beyond what it inherits.
     */
    public ProblemPresenter(ProblemRepository model, ReportContract.ReportView view) {
        super(model, view);
    }

    /**
     * The ProgressObserver's onNext is empty, so the view is never told of the result. Because
     * onStart is not overridden, this observer is not added to disposables, unlike the others.
     */
    public void deleteReview(int id) {
        model.deleteById(id).subscribe(new ProgressObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
            }
        });
    }

    /**
     * Fetches an untyped List<Object> and passes it unchanged to showObjectList.
     */
    public void getPendingList() {
        model.fetchObjectList().subscribe(new DialogObserver<List<Object>>() {
            @Override
            protected void onStart() {
                // Registering in onStart tracks the subscription from when it starts rather than
                // after an item arrives. The same two steps, add then super.onStart, recur in
                // every observer below except the one in postPictureFiles.
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<Object> data) {
                view.showObjectList(data);
            }
        });
    }

    /**
     * Loads one problem check record by id for showProblemCheckRecord. getCheckRecordById is the
     * counterpart for the plain BaseCheckRecord type and goes to showCheckRecord.
     */
    public void getCheckRecord(int id) {
        model.fetchProblemCheckRecord(id).subscribe(new DialogObserver<BaseProblemCheckRecord>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseProblemCheckRecord data) {
                view.showProblemCheckRecord(data);
            }
        });
    }

    public void getCheckRecordById(int id) {
        model.fetchCheckRecord(id).subscribe(new DialogObserver<BaseCheckRecord>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseCheckRecord data) {
                view.showCheckRecord(data);
            }
        });
    }

    /**
     * Daily entries load behind a DialogObserver and go to showDailyDetails. getDailyList fetches
     * the same element type through a ProgressObserver and sends it to showDailyList instead.
     */
    public void getDailyEntities() {
        // This observer is added to disposables in onStart.
        model.fetchDailyEntries().subscribe(new DialogObserver<List<DailyEntity>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<DailyEntity> data) {
                view.showDailyDetails(data);
            }
        });
    }

    public void getDailyList() {
        // This observer is added to disposables in onStart.
        model.fetchDailyList().subscribe(new ProgressObserver<List<DailyEntity>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<DailyEntity> data) {
                view.showDailyList(data);
            }
        });
    }

    /**
     * The messages list flows unchanged into showMessages; errors get only the superclass
     * handling.
     */
    public void getMessages() {
        model.fetchMessages().subscribe(new DialogObserver<List<MessageBean>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<MessageBean> data) {
                view.showMessages(data);
            }
        });
    }

    public void getProjectList() {
        model.fetchProjects().subscribe(new DialogObserver<List<ProjectInfo>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<ProjectInfo> data) {
                // Logs the received list's string form at error level under StorageUtils.logTag
                // before the view sees it.
                Log.e(StorageUtils.logTag, "getProjectList:" + data);
                view.showProjectList(data);
            }
        });
    }

    /**
     * 获取项目明细
     *
     * @param projectId 项目id
     */
    public void getProjectInfo(int projectId) {
        // Fetches a single ProjectInfo for the given id. getProjectList delivers the same type as
        // a list to a different view method.
        model.fetchProjectById(projectId).subscribe(new DialogObserver<ProjectInfo>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(ProjectInfo data) {
                view.showProjectInfo(data);
            }
        });
    }

    /**
     * All five arguments go to fetchDeptInfo in the same order, so paging and the keyword and flag
     * filters are applied by the repository, not here. The groups reach showDeptInfo as received.
     */
    public void getDeptInfoGroups(String deptCode, String keyword, int flag, int page, int pageSize) {
        model.fetchDeptInfo(deptCode, keyword, flag, page, pageSize).subscribe(new DialogObserver<List<DeptInfoGroup>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<DeptInfoGroup> data) {
                view.showDeptInfo(data);
            }
        });
    }

    /**
     * Like getDeptInfoGroups without flag or paging, ending in showDeptOverview.
     */
    public void getDeptOverview(String deptCode, String keyword) {
        model.fetchDeptOverview(deptCode, keyword).subscribe(new DialogObserver<List<DeptOverview>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<DeptOverview> data) {
                view.showDeptOverview(data);
            }
        });
    }

    /**
     * getPersonnelById and getPersonnelByType both end in showPersonnelList, so the view cannot
     * tell from the callback which lookup produced the list.
     */
    public void getPersonnelById(int deptId) {
        model.fetchPersonnelById(deptId).subscribe(new DialogObserver<List<PersonelEntity>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<PersonelEntity> data) {
                view.showPersonnelList(data);
            }
        });
    }

    public void getPersonnelByType(String type) {
        model.fetchPersonnelByType(type).subscribe(new DialogObserver<List<PersonelEntity>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<PersonelEntity> data) {
                view.showPersonnelList(data);
            }
        });
    }

    /**
     * Paged checking list under a ProgressObserver. Both callbacks return early when view is null,
     * so a result or error arriving with no view does nothing past the superclass handling.
     */
    public void getCheckingList(int type, int deptId, int tabFlag, int page, int listFlag) {
        model.fetchCheckingList(type, deptId, tabFlag, page, listFlag).subscribe(new ProgressObserver<ListResponse<CheckingEntity>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the null check, so its handling happens even when no
                // view remains; only hideLoading depends on the view.
                super.onError(e);
                if (view == null) return;
                view.hideLoading();
            }

            @Override
            public void onNext(ListResponse<CheckingEntity> data) {
                if (view == null) return;
                view.showCheckingList(data);
            }
        });
    }

    /**
     * id, firstFloorId and acc go through unchanged to fetchCheckRecordTrack, and the single track
     * object reaches showRecordTrack.
     */
    public void getCheckRecordTrack(int id, String firstFloorId, int acc) {
        model.fetchCheckRecordTrack(id, firstFloorId, acc).subscribe(new DialogObserver<CheckRecordTrack>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(CheckRecordTrack data) {
                view.showRecordTrack(data);
            }
        });
    }

    /**
     * Uses a ProgressObserver rather than a DialogObserver; the entities go to showCommonList.
     */
    public void getCommonList() {
        model.fetchCommonEntities().subscribe(new ProgressObserver<List<CommonEntity>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<CommonEntity> data) {
                view.showCommonList(data);
            }
        });
    }

    /**
     * myTestBool is a boxed Boolean, so null is accepted and treated like false by the check
     * below.
     */
    public void getProblemList(int type, int deptId, int tabFlag, int page, int listFlag, int userId, Boolean myTestBool) {
        // 标记为 true 时不按 tab 过滤
        if (myTestBool != null && myTestBool) {
            // For example, getProblemList(1, 5, 2, 1, 0, 7, true) sends tabFlag -1 instead of 2
            // and still passes true on to fetchProblemList. With null or false the caller's
            // tabFlag is kept.
            tabFlag = -1;
        }
        model.fetchProblemList(type, deptId, tabFlag, page, listFlag, userId, myTestBool).subscribe(new ProgressObserver<ListResponse<ProblemEntity>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view == null) return;
                // A failed load reaches the view as onDeleteDone, and only when a view is still
                // present.
                view.onDeleteDone();
            }

            @Override
            public void onNext(ListResponse<ProblemEntity> data) {
                if (view == null) return;
                view.showProblemList(data);
            }
        });
    }

    /**
     * Review detail for one problem id, shown through showProblemReview.
     */
    public void getProblemReviewDetail(int id) {
        model.fetchReviewDetail(id).subscribe(new DialogObserver<ProblemDetailOnReview>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(ProblemDetailOnReview data) {
                view.showProblemReview(data);
            }
        });
    }

    /**
     * Sign detail and the confirm detail below follow the same single-fetch pattern, keyed by id
     * and itemId respectively.
     */
    public void getProblemSignDetail(int id) {
        model.fetchProblemSignDetail(id).subscribe(new DialogObserver<ProblemSignDetail>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(ProblemSignDetail data) {
                view.showProblemSignDetail(data);
            }
        });
    }

    public void getProblemConfirmDetail(int itemId) {
        model.fetchProblemConfirmDetail(itemId).subscribe(new DialogObserver<ProblemConfirmDetail>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(ProblemConfirmDetail data) {
                view.showProblemConfirmDetail(data);
            }
        });
    }

    /**
     * The type string is passed to fetchApprovalGroups, and the resulting ReplenishSignItem list
     * goes to showRecordList.
     */
    public void getReplenishList(String type) {
        model.fetchApprovalGroups(type).subscribe(new DialogObserver<List<ReplenishSignItem>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<ReplenishSignItem> data) {
                view.showRecordList(data);
            }
        });
    }

    /**
     * Problem item groups load under a ProgressObserver and go to showProblemItems.
     */
    public void getProblemItems() {
        model.fetchProblemItemGroups().subscribe(new ProgressObserver<List<ProblemItemsGroup>>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(List<ProblemItemsGroup> data) {
                view.showProblemItems(data);
            }
        });
    }

    /**
     * Takes no arguments; the analysis object reaches showProblemAnalysis as emitted.
     */
    public void getProblemAnalysisInfo() {
        model.fetchProblemTypeAnalysis().subscribe(new DialogObserver<ProblemTypeAnalysis>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(ProblemTypeAnalysis data) {
                view.showProblemAnalysis(data);
            }
        });
    }

    /**
     * Sends content and the value list through submitAgainApproval. Success hands the BaseResponse
     * to showDeleteResult.
     */
    public void postRectifyProof(String content, List<String> value) {
        model.submitAgainApproval(content, value).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike getCheckingList, this error path calls the view without a null check,
                // after the superclass handling.
                view.onRetry();
            }

            @Override
            public void onNext(BaseResponse data) {
                view.showDeleteResult(data);
            }
        });
    }

    public void postAgreeReview(int itemId, String opinion) {
        // 未填写意见时默认提交“同意整改”
        String content = TextUtils.isEmpty(opinion) ? "同意整改" : opinion;
        // Of the three callers of submitOtherSure, this one passes 0, 0 and an empty URL.
        // postSuperviseOpinion passes 1, 0 and "", and postProxySign passes 0, 1 and the signature
        // URL, so those two numbers and the URL are what distinguish the three requests.
        model.submitOtherSure(itemId, content, 0, 0, "").subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure surfaces as onLoadMoreDone and success as onSaveDone; the response body
                // is not read.
                view.onLoadMoreDone();
            }

            @Override
            public void onNext(BaseResponse data) {
                view.onSaveDone();
            }
        });
    }

    /**
     * exceptionId is a boxed Integer and is forwarded as is, null included, together with the
     * signature image path and time string.
     */
    public void postCheckRecord(Integer exceptionId, String signImagePath, String time) {
        model.submitClockRecord(exceptionId, signImagePath, time).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onCollapse();
            }

            @Override
            public void onNext(BaseResponse data) {
                // The whole BaseResponse is handed to showSubmitResult; failure instead calls
                // onCollapse.
                view.showSubmitResult(data);
            }
        });
    }

    /**
     * Takes content before imgUrls, while submitReview receives imgUrls before content; the true
     * flag sits between rectifyId and the list.
     */
    public void postRectifyApproval(int exceptionId, int rectifyId, String content, List<String> imgUrls) {
        model.submitReview(exceptionId, rectifyId, true, imgUrls, content).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onBack();
            }

            @Override
            public void onNext(BaseResponse data) {
                // Success reaches the view as onSkip and failure as onBack, neither carrying the
                // response.
                view.onSkip();
            }
        });
    }

    public void postAgainApproval(int exceptionId, int rectifyId, String content, List<String> imgUrls) {
        // Same endpoint as postRectifyApproval, with the flag set to false. Failure goes to
        // onExpand.
        model.submitReview(exceptionId, rectifyId, false, imgUrls, content).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onExpand();
            }

            @Override
            public void onNext(BaseResponse data) {
                // Success is reported through onSelect; the response is not read.
                view.onSelect();
            }
        });
    }

    /**
     * All five values go to submitRectification in the order received.
     */
    public void postOtherSure(int exceptionId, int signType, List<String> imgUrls, String signImageUrl, String rectifyProof) {
        // Failure is reported through onFinish and success through onReset.
        model.submitRectification(exceptionId, signType, imgUrls, signImageUrl, rectifyProof).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onFinish();
            }

            @Override
            public void onNext(BaseResponse data) {
                view.onReset();
            }
        });
    }

    public void printProblemItem(int itemId) {
        // This observer is added to disposables in onStart.
        model.fetchPrintData(itemId).subscribe(new DialogObserver<PrintData>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onNext(PrintData data) {
                // The Gson instance is fetched from the application component on each emission, so
                // the map follows that instance's settings.
                Gson gson = MyApp.instance.getAppComponent().gson();
                // 通过 json 转换为字符串键值对
                HashMap<String, String> map = gson.fromJson(gson.toJson(data), new TypeToken<HashMap<String, String>>() {
                }.getType());
                // The view receives the map keyed by PrintData's serialized field names, not the
                // PrintData object itself.
                view.showParams(map);
            }
        });
    }

    public void postSuperviseOpinion(int exceptionId, String supervisorOpinion) {
        // An empty opinion sends no request. The view gets onUploadDone on this early exit and on
        // request failure alike.
        if (TextUtils.isEmpty(supervisorOpinion)) {
            com.blankj.utilcode.util.ToastUtils.b("选择拒绝确认需要输入问题意见");
            view.onUploadDone();
            return;
        }
        // Reached only with a non-empty opinion. Success calls onRefreshDone, a different callback
        // from the early exit and failure path.
        model.submitOtherSure(exceptionId, supervisorOpinion, 1, 0, "").subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onUploadDone();
            }

            @Override
            public void onNext(BaseResponse data) {
                view.onRefreshDone();
            }
        });
    }

    public void postProxySign(int exceptionId, String signImageUrl) {
        // A missing signature URL sends no request. The view gets onRetry here and on
        // request failure alike.
        if (TextUtils.isEmpty(signImageUrl)) {
            com.blankj.utilcode.util.ToastUtils.b("未选择代确认签名图片");
            view.onRetry();
            return;
        }
        // Content is empty here and the signature URL fills the last argument; success ends in
        // onEmpty.
        model.submitOtherSure(exceptionId, "", 0, 1, signImageUrl).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onRetry();
            }

            @Override
            public void onNext(BaseResponse data) {
                view.onEmpty();
            }
        });
    }

    /**
     * exceptionId, type and content go to submitProblemOpinion unchanged. Failure calls
     * onSubmitDone and success showEmpty.
     */
    public void postProblemRemark(int exceptionId, int type, String content) {
        model.submitProblemOpinion(exceptionId, type, content).subscribe(new DialogObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSubmitDone();
            }

            @Override
            public void onNext(BaseResponse data) {
                view.showEmpty();
            }
        });
    }

    /**
     * A null or empty list ends in showLoading with no compression and no request. Otherwise the
     * upload happens only from the compression callback.
     */
    public void uploadImages(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            com.blankj.utilcode.util.ToastUtils.b("未选择图片");
            view.showLoading();
            return;
        }
        compressPictures(paths);
    }

    /**
     * Uses a ProgressObserver. Success gets onCancel, failure onConfirm after the superclass
     * handling.
     */
    public void remindProblem(int type, int exceptionId) {
        model.fetchByTypeAndId(type, exceptionId).subscribe(new ProgressObserver<BaseResponse>() {
            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onConfirm();
            }

            @Override
            public void onNext(BaseResponse data) {
                com.blankj.utilcode.util.ToastUtils.b("催办通知已发送成功");
                view.onCancel();
            }
        });
    }

    /**
     * Runs only with a non-empty list, because uploadImages is its sole caller and filters empty
     * input. The callback is built with the count of input paths.
     */
    private void compressPictures(List<String> paths) {
        top.zibin.luban.Luban.a(com.blankj.utilcode.util.ActivityUtils.a())
                .a(paths)
                .a(100)
                .b(com.blankj.utilcode.util.PathUtils.a())
                .a(new ImageCompressCallback(paths.size()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A compression failure reports showLoading, the same view call used for
                        // empty input and for upload failure.
                        view.showLoading();
                    }

                    @Override
                    public void onAllCompressed(List<File> files) {
                        // No request is made until this callback hands over the compressed files.
                        postPictureFiles(files);
                    }
                }).a();
    }

    private void postPictureFiles(List<File> files) {
        HashMap<String, RequestBody> paramsMap = new HashMap<>();
        // For a file named a.jpg the key becomes pictures";filename="a.jpg. Files sharing a name
        // produce the same key, so the later one replaces the earlier in the map.
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // 文件名拼入表单字段名，作为 multipart 的 filename
            paramsMap.put("pictures\";filename=\"" + file.getName(), requestBody);
        }
        // This observer is tracked through the return value of subscribeWith instead of in
        // onStart.
        disposables.add(model.uploadImages(paramsMap).subscribeWith(new DialogObserver<List<String>>() {
            // The List<String> emitted by the upload goes to showStringList unchanged.
            @Override
            public void onNext(List<String> data) {
                view.showStringList(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Upload failure also ends in showLoading after the superclass error handling.
                view.showLoading();
            }
        }));
    }
}
