/*
 * Shows a project board: name, address, coordinates, two areas, contract dates and tenant. The
 * data either arrives ready-made in the "entity" extra or, when that is absent, is loaded by
 * presenter.getProjectInfo using the "projectId" extra, with the result delivered to
 * showProjectInfo. Both paths store the info and end in fillProjectInfo. The navigation button
 * passes the stored coordinates to the first of three map apps found installed.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.MapNavigator;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;

import java.util.Locale;

/**
 * 项目看板页面
 *
 */
public class ProjectBoardActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar) TextView tvTitle;
    @BindView(R.id.tv_project_name_activity_board) TextView tvProjectName;
    @BindView(R.id.tv_project_address_activity_board) TextView tvProjectAddress;
    @BindView(R.id.tv_project_coordinate_activity_board) TextView tvCoordinate;
    @BindView(R.id.tv_floor_area_activity_board) TextView tvFloorArea;
    @BindView(R.id.tv_acres_activity_board) TextView tvRentalArea;
    @BindView(R.id.tv_contract_start_time_activity_board) TextView tvContractStartTime;
    @BindView(R.id.tv_contract_end_time_activity_board) TextView tvContractEndTime;
    @BindView(R.id.tv_tenant_name_activity_board) TextView tvTenantName;
    @BindView(R.id.iv_chart_activity_board) ImageView ivChart;

    /**
     * 项目信息实体类
     */
    private ProjectInfo projectInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_board;
    }

    /**
     * The entity extra takes priority; the id is read only when no entity was passed.
     */
    @Override
    protected void initViews() {
        tvTitle.setText(R.string.project_board);

        // 从前一个界面获取intent中的值
        projectInfo = (ProjectInfo) getIntent().getSerializableExtra("entity");
        if (projectInfo != null) {
            // 填充项目信息
            fillProjectInfo();
        } else {
            // -1 is the default for a missing extra; with neither extra nothing loads, and the
            // views keep their layout text.
            int projectId = getIntent().getIntExtra("projectId", -1);
            if (projectId != -1) {
                presenter.getProjectInfo(projectId);
            }
        }
    }

    /**
     * Presenter callback; the stored info is replaced before the views are refilled, so navigation
     * uses the new coordinates.
     */
    @Override
    public void showProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;

        // 填充项目信息
        fillProjectInfo();
    }

    /**
     * Builds ProblemComponent with this activity wrapped in ProblemModule and injects into it,
     * which sets presenter.
     */
    @Override
    protected void preInitialize() {
        ProblemComponent.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build().inject(this);
    }

    /**
     * 填充项目信息相关视图
     */
    private void fillProjectInfo() {
        tvProjectName.setText(projectInfo.getName());
        tvProjectAddress.setText(projectInfo.getProjectAddress());
        // Shows latitude first, then longitude, each with six decimals from %f, joined by a
        // full-width comma. For example, 30.5 and 114.3 show as "30.500000，114.300000", with the
        // decimal mark following the default locale.
        tvCoordinate.setText(String.format(Locale.getDefault(), "%f，%f", projectInfo.getLatitude(), projectInfo.getLongitude()));
        // Both areas are shown in mu (亩), with the number appended as the getter returns it.
        tvFloorArea.setText(projectInfo.getAreaCovered()+  "亩");
        tvRentalArea.setText(projectInfo.getRentalArea() + "亩");
        tvContractStartTime.setText(projectInfo.getContractStartTime());
        tvContractEndTime.setText(projectInfo.getContractEndTime());
        tvTenantName.setText(projectInfo.getTenantName());
    }

    /**
     * Handles the title back button, the navigation button and the contract text.
     */
    @OnClick({R.id.tv_go_back_def_title_bar, R.id.btn_navigation_activity_login, R.id.tv_contract_text_activity_board})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.btn_navigation_activity_login:
                // Taps are ignored until project info is present.
                if (projectInfo == null) {
                    break;
                }
                // Tries three map apps in a fixed order and navigates with the first one
                // installed; if none is installed, the install prompt text is passed to
                // ToastUtils.b.
                if (MapNavigator.isAmapInstalled()) {
                    MapNavigator.navigateAmap(projectInfo.getLatitude(), projectInfo.getLongitude());
                } else if (MapNavigator.isBaiduMapInstalled()) {
                    MapNavigator.navigateBaidu(projectInfo.getLatitude(), projectInfo.getLongitude());
                } else if (MapNavigator.isTencentMapInstalled()) {
                    MapNavigator.navigateTencent(projectInfo.getLatitude(), projectInfo.getLongitude());
                } else {
                    ToastUtils.b("请先安装高德地图、百度地图或者腾讯地图");
                }
                break;
            case R.id.tv_go_back_def_title_bar:
                // Back closes the screen directly.
                finish();
                break;
            case R.id.tv_contract_text_activity_board:
                com.blankj.utilcode.util.ActivityUtils.a(ProjectContractActivity.class);
                break;
        }
    }
}
