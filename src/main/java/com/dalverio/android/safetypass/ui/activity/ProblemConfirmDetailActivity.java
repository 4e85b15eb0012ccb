/*
 * Shows one pending problem so that the user can confirm it, reject it, urge it, or confirm it on
 * someone's behalf with an uploaded signature picture. initViews reads the serialized problem from
 * the intent extra "entity", fills the header and the recycler list with it, and asks the
 * presenter for the confirmation details. showProblemConfirmDetail then stores those details,
 * copies the confirming person's name onto the problem, and refreshes both the list and the lazily
 * built more-info popup. Each action disables its buttons before calling the presenter, and the
 * view callbacks enable them again; onSaveDone and onRefreshDone post true on the EventBus and
 * close the screen. The proxy path needs a picture picked under request code 161, which is then
 * uploaded, and the first returned URL is posted as the signature.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.ImagePicker;
import com.dalverio.android.safetypass.common.util.PermissionHelper;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemConfirmDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.ProblemSignAdapter;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题确认界面
 */
public class ProblemConfirmDetailActivity extends BasePresenterActivity<ProblemPresenter> implements
        ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_problem_state_activity_problem_confirm_detail)
    TextView tvProblemState;
    @BindView(R.id.tv_project_name_activity_problem_confirm_detail)
    TextView tvProjectName;
    @BindView(R.id.divider_horizontal_01)
    View divider01;
    @BindView(R.id.recycler_view_activity_problem_confirm_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_urge_activity_problem_confirm_detail)
    Button btnUrge;
    @BindView(R.id.et_problem_opinion_activity_plan_detail)
    TextInputEditText etOpinion;
    @BindView(R.id.btn_denied_activity_plan_detail)
    Button btnDenied;
    @BindView(R.id.btn_confirm_activity_plan_detail)
    Button btnConfirm;

    @BindView(R.id.layout_personally_confirmed)
    ConstraintLayout layoutPersonallyConfirmed;

    //region 更多信息的界面
    private View moreInfoWindowView;
    /**
     * Built lazily on the first showMoreInfo together with moreInfoWindowView and null before
     * that, which is why onBackPressed and fillMoreInfo check it.
     */
    private MyPopupWindow moreInfoPopup;

    /**
     * These six TextViews belong to the popup layout, not the activity layout, so ButterKnife does
     * not bind them; they are looked up by hand and stay null until the popup is first built.
     */
    private TextView tvPlanName;
    private TextView tvChecker;
    private TextView tvCheckType;
    private TextView tvCheckDepartment;
    private TextView tvRectifyManager;
    private TextView tvProjectManager;
    //endregion

    @BindView(R.id.tv_represent_sign_activity_problem_confirm)
    TextView tvRepresentSign;
    @BindView(R.id.iv_represent_picture_activity_problem_confirm)
    ImageView ivRepresentPicture;
    @BindView(R.id.btn_represent_confirm_activity_problem_confirm)
    Button btnRepresentConfirm;
    @BindView(R.id.layout_represent_confirm)
    ConstraintLayout layoutRepresentConfirm;

    @BindView(R.id.layout_confirm_problem)
    LinearLayout layoutConfirmProblem;

    /**
     * Read from the intent; if it is missing, initViews stops early and every action method
     * returns without calling the presenter.
     */
    private ProblemEntity problem;
    /**
     * Null until the presenter delivers it; fillMoreInfo does nothing until both this and the
     * popup view exist.
     */
    private ProblemConfirmDetail confirmDetail;

    private ProblemSignAdapter signAdapter;

    /**
     * Paths returned by the picker; only the first is previewed, and the field stays null until a
     * pick succeeds.
     */
    private List<String> pictures;

    /**
     * Kept as a field so the rationale dialog's retry can hand the same callback back to
     * PermissionHelper; cleared in onDestroy.
     */
    private PermissionHelper.PermissionCallback permissionCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_confirm_detail;
    }

    @Override
    public void showProblemConfirmDetail(ProblemConfirmDetail detail) {
        // The problem is wrapped in a fresh single-item list so the adapter rebinds it with the
        // sign person name just copied onto it.
        confirmDetail = detail;
        problem.setSignPerson(detail.getConfirmingPersonName());
        List<ProblemEntity> problemEntityList = new ArrayList<>();
        problemEntityList.add(problem);
        signAdapter.setNewData(problemEntityList);

        // If the popup has never been opened this does nothing, and showMoreInfo applies the
        // details when it builds the popup.
        fillMoreInfo();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.problem_confirm);
        // Tenants get the confirm/reject panel; everyone else gets the urge button.
        if (UserPrefs.isTenant()) {
            layoutConfirmProblem.setVisibility(View.VISIBLE);
        } else {
            btnUrge.setVisibility(View.VISIBLE);
        }

        // If the extra is absent, the screen keeps only its title and role controls, and no detail
        // request is made.
        problem = (ProblemEntity) getIntent().getSerializableExtra("entity");
        if (problem == null) {
            return;
        }
        tvProblemState.setText(R.string.wait_confirm);
        tvProjectName.setText(problem.getProjectName());

        // Must run after problem is set, because initRecycler adds it to the adapter and creates
        // signAdapter, which showProblemConfirmDetail later uses.
        initRecycler();

        //加载内容
        presenter.getProblemConfirmDetail(problem.getId());
    }

    @Override
    protected void preInitialize() {
        // Builds the problem DI graph from the app-wide component with this activity as the view
        // and injects it, so the presenter is ready before initViews uses it.
        ProblemComponent.builder()
                .appComponent(MyApp.AppComponentHolder.getComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Only enables the proxy-confirm button again, exactly as onRetry does.
        onRetry();
    }

    @Override
    public void onSaveDone() {
        ToastUtils.b("问题确认成功");
        // Posts Boolean true on the default EventBus so subscribers can react to the finished
        // confirmation, then closes; onEmpty also ends up here.
        EventBus.getDefault().post(true);
        finish();
    }

    @Override
    public void onUploadDone() {
        // Delegates to onLoadMoreDone, which enables the confirm and reject buttons again.
        onLoadMoreDone();
    }

    @Override
    public void onRefreshDone() {
        ToastUtils.b("问题已拒绝");
        EventBus.getDefault().post(true);
        finish();
    }

    /**
     * Undoes the disabling done by confirmProblem and denyProblem so the user can retry.
     */
    @Override
    public void onLoadMoreDone() {
        btnConfirm.setEnabled(true);
        btnDenied.setEnabled(true);
    }

    @Override
    public void onEmpty() {
        onSaveDone();
    }

    @Override
    public void onRetry() {
        btnRepresentConfirm.setEnabled(true);
    }

    @Override
    public void onCancel() {
    }

    /**
     * The binding class routes clicks on all seven ids here, and each id dispatches to exactly one
     * action.
     */
    @OnClick({R.id.tv_go_back_def_title_bar, R.id.btn_more_info_activity_problem_confirm_detail,
            R.id.btn_urge_activity_problem_confirm_detail, R.id.btn_denied_activity_plan_detail,
            R.id.btn_confirm_activity_plan_detail, R.id.iv_represent_picture_activity_problem_confirm,
            R.id.btn_represent_confirm_activity_problem_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                onBackPressed();
                break;
            case R.id.btn_more_info_activity_problem_confirm_detail:
                showMoreInfo();
                break;
            case R.id.btn_urge_activity_problem_confirm_detail:
                urgeProblem();
                break;
            case R.id.btn_denied_activity_plan_detail:
                denyProblem();
                break;
            case R.id.btn_confirm_activity_plan_detail:
                confirmProblem();
                break;
            case R.id.iv_represent_picture_activity_problem_confirm:
                requestPicturePermission();
                break;
            case R.id.btn_represent_confirm_activity_problem_confirm:
                submitRepresentConfirm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 161 is the request code passed to ImagePicker.openPicker below; cancelled picks and null
        // data are ignored.
        if (resultCode == RESULT_OK && requestCode == 161 && data !=
                null) {
            pictures = Matisse.obtainPathResult(data);
            Glide.with(this).load(pictures.get(0)).into(ivRepresentPicture);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open more-info popup and leaves the activity only when none is
        // showing.
        if (moreInfoPopup != null && moreInfoPopup.isShowing()) {
            moreInfoPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The anonymous callback holds a reference to this activity, so the field is cleared when
        // the activity is destroyed.
        permissionCallback = null;
        super.onDestroy();
    }

    private void showMoreInfo() {
        // The view, its lookups and the popup are created once, and later calls only show the
        // existing popup again.
        if (moreInfoWindowView == null) {
            moreInfoWindowView = View.inflate(this, R.layout
                    .window_more_check_info_on_sign_detail, null);
            tvProjectManager = moreInfoWindowView.findViewById(R.id
                    .tv_project_manager_window_sign_detail);
            tvPlanName = moreInfoWindowView.findViewById(R.id
                    .tv_plan_name_window_sign_detail);
            tvChecker = moreInfoWindowView.findViewById(R.id
                    .tv_checker_window_sign_detail);
            tvCheckType = moreInfoWindowView.findViewById(R.id
                    .tv_check_type_window_sign_detail);
            tvCheckDepartment = moreInfoWindowView.findViewById(R.id
                    .tv_check_department_window_sign_detail);
            tvRectifyManager = moreInfoWindowView.findViewById(R.id
                    .tv_rectify_manager_window_sign_detail);

            moreInfoWindowView.findViewById(R.id.btn_pull_up_window_sign_detail)
                    .setOnClickListener(this::onPullUpClicked);
            moreInfoWindowView.findViewById(R.id.view_mask_window)
                    .setOnClickListener(this::onMaskClicked);

            // Details may have arrived before the popup existed, so they are filled in as soon as
            // it is built.
            fillMoreInfo();

            moreInfoPopup = new MyPopupWindow(moreInfoWindowView, ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            moreInfoPopup.setOutsideTouchable(true);
            // A background drawable is set along with outside-touchable so that touches outside
            // the popup can dismiss it.
            moreInfoPopup.setBackgroundDrawable(new ColorDrawable());
        }
        // Anchored below divider01, so the popup opens under the header area.
        moreInfoPopup.showAsDropDown(divider01);
    }

    /**
     * 填充更多信息窗口中的详细信息
     */
    private void fillMoreInfo() {
        // Both guards are needed: showProblemConfirmDetail may call this before the popup exists,
        // and showMoreInfo may call it before the details arrive.
        if (moreInfoWindowView != null && confirmDetail != null) {
            tvProjectManager.setText(confirmDetail.getTenantName());
            tvRectifyManager.setText(confirmDetail.getRectificationPersonName());
            tvChecker.setText(confirmDetail.getChecker());
            tvCheckDepartment.setText(confirmDetail.getDeptName());
            tvCheckType.setText(confirmDetail.getCheckTypeName());
            tvPlanName.setText(confirmDetail.getPlanName());
        }
    }

    /**
     * 点击事件————点击收起
     */
    private void onPullUpClicked(View view) {
        moreInfoPopup.dismiss();
    }

    /**
     * 点击事件————点击遮罩
     */
    private void onMaskClicked(View view) {
        moreInfoPopup.dismiss();
    }

    /**
     * 点击事件————适配器的点击事件，查看大图
     * @param adapter BaseQuickAdapter
     * @param view View
     * @param position int
     */
    private void onPhotoItemChildClick(BaseQuickAdapter adapter, View
            view, int position) {
        // Maps the tapped photo view to an index; for example, tapping the third photo opens
        // PhotoActivity at index 2, and any other id falls back to 0.
        int showPosition = 0;
        switch (view.getId()) {
            case R.id.iv_site_photo_01_item_sign_problem:
                showPosition = 0;
                break;
            case R.id.iv_site_photo_02_item_sign_problem:
                showPosition = 1;
                break;
            case R.id.iv_site_photo_03_item_sign_problem:
                showPosition = 2;
                break;
        }
        Bundle bundle = new Bundle();
        // The whole picture list of the single problem is passed, so the viewer can page through
        // all of them.
        bundle.putStringArrayList("photoList", problem.getPictures());
        bundle.putInt("showPosition", showPosition);
        ActivityUtils.startActivity(bundle, PhotoActivity.class);
    }

    /**
     * 初始化列表，再加显示
     */
    private void initRecycler() {
        //为列表增加分割线，透明，宽10dp
        DividerItemDecoration decoration = new DividerItemDecoration
                (ContextCompat.getDrawable(this, R.drawable.shape_divider_transparent_10dp),
                        1);
        // Spaces the items with a transparent 10dp drawable.
        mRecyclerView.addItemDecoration(decoration);

        //绑定适配器，把问题数据设置进去
        signAdapter = new ProblemSignAdapter(this, R.layout.item_sign_problem);
        signAdapter.bindToRecyclerView(mRecyclerView);
        // The list starts with the problem as received, and showProblemConfirmDetail later
        // replaces it.
        signAdapter.addData(problem);
        //签字部分的点击事件
        signAdapter.setOnItemChildClickListener(this::onPhotoItemChildClick);
    }

    /**
     * 问题催促
     */
    private void urgeProblem() {
        if (problem == null) {
            return;
        }
        // Stays disabled until onConfirm enables it again.
        btnUrge.setEnabled(false);
        presenter.remindProblem(problem.getId(), 0);
    }

    /**
     * 问题确认完成
     */
    private void confirmProblem() {
        if (problem == null) {
            return;
        }
        btnConfirm.setEnabled(false);
        btnDenied.setEnabled(false);
        // The opinion text is sent exactly as typed, including when it is empty.
        presenter.postAgreeReview(problem.getId(), etOpinion.getText().toString());
    }

    @Override
    public void onConfirm() {
        // Enables the urge button again after urgeProblem disabled it.
        btnUrge.setEnabled(true);
    }

    /**
     * 问题被拒绝
     */
    private void denyProblem() {
        if (problem == null) {
            return;
        }
        btnConfirm.setEnabled(false);
        btnDenied.setEnabled(false);
        // Reject sends the same opinion field that confirm uses, through a different presenter
        // call.
        presenter.postSuperviseOpinion(problem.getId(), etOpinion.getText().toString());
    }

    /**
     * 请求照片权限
     */
    private void requestPicturePermission() {
        // Flow: all granted opens the picker; a plain denial shows a rationale dialog that can
        // retry; a permanent denial offers the app settings page.
        permissionCallback = new PermissionHelper.PermissionCallback() {
            /**
             * 全部权限都已经被授予
             */
            @Override
            public void onAllGranted() {
                // Request code 161 must match the check in onActivityResult, or the picked image
                // is never previewed.
                ImagePicker.openPicker(ProblemConfirmDetailActivity.this, 1, 161);
            }

            /**
             * 显示拒绝授权的理由
             * @param permissions List<String>
             */
            @Override
            public void onShowRationale(List<String> permissions) {
                AutoSize.cancelAdapt(ProblemConfirmDetailActivity.this);
                new AlertDialog.Builder(ProblemConfirmDetailActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", this::requestAgain)
                        .setNegativeButton("取消", this::showPermissionDeniedToast)
                        .show();
            }

            private void requestAgain(DialogInterface dialog, int which) {
                // Passes the field rather than this, so the retry's outcome comes back through the
                // same callback object.
                PermissionHelper.requestStorageAndCamera(new RxPermissions
                        (ProblemConfirmDetailActivity.this), permissionCallback);
            }

            private void showPermissionDeniedToast(DialogInterface dialog, int
                    which) {
                ToastUtils.b("权限未授予，不能添加图片！");
            }

            /**
             * 权限被拒绝，询问是否前往设置手动打开
             * @param permissions List<String>
             */
            @Override
            public void onPermanentlyDenied(List<String> permissions) {
                new AlertDialog.Builder(ProblemConfirmDetailActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, this::openAppSettings)
                        .setNegativeButton(R.string.cancel, this::dismiss)
                        .show();
            }

            private void openAppSettings(DialogInterface dialog, int which) {
                // Opens this app's system details page, where the user can grant the permission by
                // hand.
                Intent intent = new Intent(Settings
                        .ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts
                        ("package", getPackageName(), null));
                startActivity(intent);
            }

            private void dismiss(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        PermissionHelper.requestStorageAndCamera(new RxPermissions(this), permissionCallback);
    }

    /**
     * 代为确认，上传签字图片
     */
    private void submitRepresentConfirm() {
        // Stays disabled until showLoading or onRetry enables it again.
        btnRepresentConfirm.setEnabled(false);
        presenter.uploadImages(pictures);
    }

    @Override
    public void showStringList(List<String> signUrlList) {
        // Only the first returned URL is posted as the proxy signature for this problem.
        presenter.postProxySign(problem.getId(), signUrlList.get(0));
    }
}
