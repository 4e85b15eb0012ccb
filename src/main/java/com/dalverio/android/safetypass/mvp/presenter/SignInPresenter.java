/*
 * Supports signing in to an event. bindContext loads the project list for the view, and
 * findNearestProject picks the closest project from a device fix, within the shared
 * Constants.defaultRadius. checkSignStatus asks whether an event is already signed, and signIn
 * submits the converted position. Each request reports back through DialogObserver callbacks on
 * the view.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.common.Constants;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.util.CoordinateConverter;
import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.repository.SpotCheckRepository;

import java.util.List;

public class SignInPresenter extends BasePresenter<SpotCheckRepository, ProjectListContract.ProjectListView> {
    public SignInPresenter(SpotCheckRepository model, ProjectListContract.ProjectListView view) {
        super(model, view);
    }

    /**
     * 检验是否签到
     */
    public void checkSignStatus(int eventId) {
        this.model.fetchById(eventId)
                .subscribe(new DialogObserver<Integer>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(Integer data) {
                        // Any non-zero status counts as signed: 0 gives showRefreshing(false),
                        // while 1 or 2 give true.
                        view.showRefreshing(data != 0);
                    }
                });
    }

    /**
     * 签到
     */
    public void signIn(int eventId, String humanCode, double lat, double lng) {
        // Both converter calls receive the full lat/lng pair, and the model receives the converted
        // values rather than the raw ones.
        this.model.submitLocation(eventId, humanCode,
                CoordinateConverter.toWgs84Lat(lat, lng),
                CoordinateConverter.toWgs84Lng(lat, lng))
                .subscribe(new DialogObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse data) {
                        // On success this shows a sign-in confirmation toast and marks the view as
                        // signed, the same way a non-zero status does.
                        ToastUtils.b("签到成功");
                        view.showRefreshing(true);
                    }
                });
    }

    /**
     * 根据坐标系计算哪个项目离得最近
     *
     * @param location    经纬度坐标
     * @param projectList 项目清单
     */
    public void findNearestProject(AMapLocation location, List<ProjectInfo> projectList) {
        // Null or empty input returns early and showProject is never called; only a completed
        // search can end in showProject(null).
        if (null == location || null == projectList || projectList.isEmpty())
            return;

        LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());

        ProjectInfo selected = null;
        // Starting from the radius rather than from infinity limits the choice to projects within
        // it. With a radius of 500 and distances of 600, 300 and 300, the first project is
        // skipped, and because the test is <= the third project wins the tie.
        float minDistance = Constants.defaultRadius;
        for (ProjectInfo projectInfo : projectList) {
            LatLng p2 = projectInfo.getAMapLatLng();
            float distance = AMapUtils.calculateLineDistance(p1, p2);
            if (distance <= minDistance) {
                minDistance = distance;
                selected = projectInfo;
            }
        }
        // selected is still null when no project lies within the radius, and the view receives
        // that null.
        view.showProject(selected);
    }

    /**
     * 加载项目清单
     */
    public void bindContext() {
        this.model.fetchProjects()
                .subscribe(new DialogObserver<List<ProjectInfo>>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(List<ProjectInfo> data) {
                        view.showProjects(data);
                    }
                });
    }
}
