/*
 * Runs the on-site check screen. It loads plan details, check items, projects and common entities
 * for SitePlanContract.SitePlanView, picks the project nearest a map location, and validates and
 * submits a check. Picture upload is a chain: uploadPictures rejects an empty list,
 * compressPictures hands the paths to a compression callback, and that callback's onAllCompressed
 * passes the files to uploadFiles, whose reply reaches the view as showStringList. Every request
 * observer joins the inherited disposables, in onStart or, for the upload, through subscribeWith's
 * return value.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.common.Constants;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.rx.ProgressObserver;
import com.dalverio.android.safetypass.common.callback.ImageCompressCallback;
import com.dalverio.android.safetypass.mvp.contract.SitePlanContract;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemRequestEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.entity.SiteCheckPlanDetail;
import com.dalverio.android.safetypass.mvp.model.repository.ProblemModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SiteCheckPresenter extends BasePresenter<ProblemModel,
        SitePlanContract.SitePlanView> {

    /**
     * Public, unlike the constructors of the other presenters.
     */
    public SiteCheckPresenter(ProblemModel problemModel, SitePlanContract.SitePlanView sitePlanView) {
        super(problemModel, sitePlanView);
    }

    public void bindContext() {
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

    /*
    获取现场检查计划详情
     */
    public void loadPlanDetail(int id){
        // The plan id is passed through unchecked and the detail goes to showPlanDetail. Errors
        // are left to DialogObserver.
        model.fetchSiteCheckPlan(id)
                .subscribe(new DialogObserver<SiteCheckPlanDetail>() {
            @Override
            public void onNext(SiteCheckPlanDetail planDetail) {
                view.showPlanDetail(planDetail);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    /*
    获取检查项
     */
    public void loadCheckItemGroups(){
        model.fetchCheckItemGroups()
                .subscribe(new ProgressObserver<List<CheckItemsGroup>>() {
            @Override
            public void onNext(List<CheckItemsGroup> groups) {
                view.showCheckItems(groups);
            }

            @Override
            protected void onStart() {
                disposables.add(this);
                super.onStart();
            }
        });
    }

    /*
    获取所有项目列表
     */
    public void loadProjects(){
        model.fetchProjects().subscribe(new DialogObserver<List<ProjectInfo>>() {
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

    /*
    查找自己最近的项目
     */
    public void findNearestProject(AMapLocation location, List<ProjectInfo> data) {
        // When the location or the list is missing or empty, the method returns without calling
        // showProject at all.
        if (location == null || data == null || data.isEmpty()) {
            return;
        }
        LatLng self = new LatLng(location.getLatitude(), location.getLongitude());
        // min starts at the default radius, so only projects at or within that distance can be
        // chosen. If none is, info stays null and showProject receives null.
        float min = Constants.defaultRadius;
        ProjectInfo info = null;
        for (ProjectInfo datum : data) {
            float dis = AMapUtils.calculateLineDistance(self, datum.getAMapLatLng());
            // Because the test is <=, a later project at exactly the current minimum replaces an
            // earlier one. For example, with distances 300, 200 and 200, all within the radius,
            // the third project is shown.
            if (dis <= min) {
                min = dis;
                info = datum;
            }
        }
        view.showProject(info);
    }

    /*
    发起现场检查
     */
    public void submitCheck(int id, ProjectInfo info, CommonEntity type, SiteCheckPlanDetail plan,
                            PersonelEntity checker, String copyPeople, PersonelEntity rectificationPerson,
                            PersonelEntity confirmingPerson, PersonelEntity recheckPerson, String checkItemIds,
                            String countersignerIds, List<ProblemRequestEntity> problemList, List<String> pictures) {
        // Each check returns after a single showWarning. The order is project, check type, check
        // item ids, recheck person, countersigners, then confirming person. checker, copyPeople,
        // rectificationPerson and plan may be null, and pictures is not checked.
        if (info == null) {
            view.showWarning("请先选择项目");
            return;
        }

        if (type == null) {
            view.showWarning("请在下拉窗口中选择检查类型");
            return;
        }

        if (TextUtils.isEmpty(checkItemIds)) {
            view.showWarning("请选择确认检查项");
            return;
        }

        // A null recheckPerson is accepted only when problemList is empty. problemList itself must
        // be non-null once this line is reached, because isEmpty is called on it.
        if (recheckPerson == null && !problemList.isEmpty()) {
            view.showWarning("请选择复检人");
            return;
        }

        if (TextUtils.isEmpty(countersignerIds)) {
            view.showWarning("请选择会签人");
            return;
        }

        if (confirmingPerson == null) {
            view.showWarning("请选择问题确认人");
            return;
        }

        ApiRequestParams params = new ApiRequestParams();
        params.setId(id);
        params.setProjectId(info.getId());
        params.setPictures(pictures);
        //设置整改人
        if (rectificationPerson == null) {
            //设置整改人ID为默认企业ID
            params.setRectificationPersonId(info.getTenantId());
            //设置整改人姓名为默认企业名称
            params.setRectificationPersonName(info.getTenantName());
        } else {
            // A chosen rectification person replaces the tenant id and name that the other branch
            // takes from the project.
            params.setRectificationPersonId(rectificationPerson.getId());
            params.setRectificationPersonName(rectificationPerson.getName());
        }
        //检查人
        if (checker == null) {
            // The checker comes first from the explicit checker, then from the plan's project
            // checker, then from the project's own checker. For example, with no checker and no
            // plan, both checker fields come from info.
            if (plan != null) {
                params.setCheckerName(plan.getProjectCheckName());
                params.setCheckerId(plan.getProjectCheckId());
            } else {
                params.setCheckerName(info.getCheckerName());
                params.setCheckerId(info.getCheckerId());
            }
        } else {
            params.setCheckerName(checker.getName());
            params.setCheckerId(checker.getId());
        }
        //检查类型
        params.setCheckTypeId(type.getId());
        params.setCheckTypeName(type.getName());
        //抄送人
        params.setCopyPersonId(copyPeople);
        //问题确认人
        params.setConfirmingPersonId(confirmingPerson.getId());
        params.setConfirmingPersonName(confirmingPerson.getName());
        //复检人，无问题时可不选
        if (recheckPerson != null) {
            // The recheck fields stay unset when no recheck person was chosen. Validation allows
            // that only when the problem list is empty.
            params.setRecheckPersonId(recheckPerson.getId());
            params.setRecheckPersonName(recheckPerson.getName());
        }
        //确认检查项IDs
        params.setCheckItemIds(checkItemIds);
        //会签人
        params.setCountersignerIds(countersignerIds);
        //问题列表
        params.setProblemList(problemList);
        //关联计划
        if (plan != null) {
            // The plan link fields are set only when a plan is given. Otherwise the submission
            // carries no checkPlanId or planName.
            params.setCheckPlanId(plan.getCheckPlanId());
            params.setPlanName(plan.getPlanName());
        }
        // On success only hideLoading runs. On failure the warning is shown before the base
        // onError, the reverse of the order used by the other callbacks in this class.
        model.fetchWithParams(params)
                .subscribe(new DialogObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.hideLoading();
                    }

                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showWarning(e.getMessage());
                        super.onError(e);
                    }
                });
    }

    /*
    上传图片列表
     */
    public void uploadPictures(List<String> paths) {
        // A null or empty list stops with a toast and showError instead of starting compression.
        if (paths != null && !paths.isEmpty()) {
            compressPictures(paths);
        } else {
            ToastUtils.b("未选择图片");
            view.showError("未选择图片");
        }
    }

    /*
    图片压缩与上传
     */
    private void compressPictures(List<String> paths) {
        // The compression callback is built with the number of input paths. Its onAllCompressed
        // passes the files it receives on to uploadFiles.
        top.zibin.luban.Luban.a(com.blankj.utilcode.util.ActivityUtils.a())
                .a(paths)
                .a(100)
                .b(com.blankj.utilcode.util.PathUtils.a())
                .a(new ImageCompressCallback(paths.size()) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError(e) runs first, and then the error text goes to the view.
                        super.onError(e);
                        view.showError(e.toString());
                    }

                    @Override
                    public void onAllCompressed(List<File> list) {
                        uploadFiles(list);
                    }
                })
                .a();
    }

    /*
    上传文件
     */
    private void uploadFiles(List<File> files) {
        // One map entry is made per file. Its key starts with pictures and embeds the file name
        // between quote characters. Two files with the same name share a key, so the later one
        // replaces the earlier one in the map.
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        for (File file : files) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            String param = "pictures\";filename=\"" + file.getName();
            hashMap.put(param, requestFile);
        }
        // Here the observer joins disposables through subscribeWith's return value rather than in
        // onStart. On success the returned list of strings goes to showStringList.
        disposables.add(model.uploadImages(hashMap).subscribeWith(new DialogObserver<List<String>>() {
            @Override
            public void onNext(List<String> entities) {
                view.showStringList(entities);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.toString());
            }
        }));
    }

}
