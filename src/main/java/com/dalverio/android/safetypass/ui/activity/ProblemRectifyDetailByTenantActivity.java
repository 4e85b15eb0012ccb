/*
 * Shows one rectification task to the party doing the fix and collects their rectification: a
 * description, an opinion and up to three photos, with a date picker beside them. Data arrives one
 * of two ways. From a message, only a message id is passed and everything else comes from the
 * confirm detail that the presenter returns. From a list, a ProblemEntity fills the problem fields
 * at once and the detail follows. Submitting validates the inputs, then passes the photo list to
 * presenter.uploadImages; the returned list goes to postOtherSure, and onReset posts true on
 * EventBus and closes the screen.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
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
import com.dalverio.android.safetypass.mvp.model.entity.ReviewRecord;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.widget.MyDialog;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.joda.time.LocalDate;

/**
 * Serves as the ReportView for ProblemPresenter. Its callbacks showProblemConfirmDetail,
 * showStringList, onReset, showLoading and onFinish drive the load and submit flows that initViews
 * and submitRectify start.
 */
public class ProblemRectifyDetailByTenantActivity extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_project_name_activity_problem_rectify_by_tenant)
    TextView tvProjectName;
    @BindView(R.id.tv_problem_state_activity_problem_rectify_by_tenant)
    TextView tvProblemState;
    @BindView(R.id.tv_problem_items_item_sign_problem)
    TextView tvProblemItem;
    @BindView(R.id.tv_problem_des_item_sign_problem)
    TextView tvProblemDes;
    @BindView(R.id.tv_problem_category_item_sign_problem)
    TextView tvProblemLevel;
    @BindView(R.id.tv_rectify_period_item_sign_problem)
    TextView tvRectifyPeriod;
    @BindView(R.id.iv_site_photo_01_item_sign_problem)
    ImageView ivSitePhoto01;
    @BindView(R.id.iv_site_photo_02_item_sign_problem)
    ImageView ivSitePhoto02;
    @BindView(R.id.iv_site_photo_03_item_sign_problem)
    ImageView ivSitePhoto03;
    @BindView(R.id.et_rectify_des)
    TextInputEditText etRectifyDes;
    @BindView(R.id.recycler_view_rectify_problem)
    RecyclerView photoRecyclerView;
    @BindView(R.id.et_rectify_opinion)
    TextInputEditText etRectifyOpinion;
    @BindView(R.id.btn_submit_activity_problem_rectify_by_tenant)
    Button btnSubmit;
    @BindView(R.id.divider_horizontal_01)
    View divider01;
    /**
     * These popup views stay null until showMoreInfoWindow first inflates moreInfoView, so
     * fillMoreInfoWindow checks moreInfoView before touching them.
     */
    private TextView tvProjectManager;
    private TextView tvPlanName;
    private TextView tvChecker;
    private TextView tvCheckType;
    private TextView tvCheckDepartment;
    private TextView tvRectifyManager;
    private View moreInfoView;
    private MyPopupWindow popupWindow;
    @BindView(R.id.tv_rectify_date)
    TextView tvRectifyDate;
    @BindView(R.id.tv_rectify_layout_rectify_problem)
    TextView tvRectifyTitle;
    @BindView(R.id.iv_review_photo_01_laytou_review_record)
    ImageView ivReviewPhoto01;
    @BindView(R.id.iv_review_photo_02_laytou_review_record)
    ImageView ivReviewPhoto02;
    @BindView(R.id.iv_review_photo_03_laytou_review_record)
    ImageView ivReviewPhoto03;
    @BindView(R.id.layout_rectify)
    View rectifyLayout;
    @BindView(R.id.layout_review_record)
    View reviewRecordView;
    @BindView(R.id.tv_reviewer_name)
    TextView tvReviewerName;
    @BindView(R.id.tv_review_time)
    TextView tvReviewTime;
    @BindView(R.id.tv_review_opinion_layout_review_record)
    TextView tvReviewOpinion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_rectify_by_tenant;
    }

    /**
     * Kept in a field so that the rationale dialog's retry button can hand the same callback back
     * to PermissionHelper.
     */
    private PermissionHelper.PermissionCallback permissionCallback;
    /**
     * Ties the picker opened in onAllGranted to the result check in onActivityResult; any other
     * request code is ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE = 0X00a1;
    /**
     * Footer of the photo list that acts as the add button. It is removed at three photos and
     * re-added when a deletion brings the count back to two.
     */
    private View addPhotoView;
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;
    private ProblemEntity problemEntity;
    private ProblemConfirmDetail confirmDetail;
    /**
     * Holds -10 when no "messageId" extra was passed; that sentinel selects the list path in
     * initViews, showProblemConfirmDetail and showStringList.
     */
    private int messageId;
    /**
     * Starts at -10 and is not reassigned anywhere in this class, so postOtherSure always receives
     * -10 for it.
     */
    private int sourceId = -10;

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.problem_rectify);
        initPhotoList();
        // A message id other than -10 means the screen was opened from a message. In that case no
        // ProblemEntity is read, and the problem fields wait for the confirm detail.
        messageId = getIntent().getIntExtra("messageId", -10);
        if (messageId != -10) {
            int messageState = getIntent().getIntExtra("messageState", -10);
            updateProblemState(messageState);
            String projectName = getIntent().getStringExtra("projectName");
            tvProjectName.setText(projectName);
            // The id is the message id here but the problem id on the list path, so both paths end
            // in showProblemConfirmDetail with the same kind of detail.
            presenter.getProblemConfirmDetail(messageId);
        } else {
            problemEntity = (ProblemEntity) getIntent().getSerializableExtra("entity");
            // With no entity and no message id, nothing is filled or requested, and the return
            // also skips setting today's date below.
            if (problemEntity == null) {
                return;
            }
            updateProblemState(problemEntity.getState());
            tvProjectName.setText(problemEntity.getProjectName());
            fillProblemInfo();
            presenter.getProblemConfirmDetail(problemEntity.getId());
        }
        // The date shows as ISO text; for example, 7 March of 2025 would read 2025-03-07. It
        // defaults to today until onDateSelected replaces it.
        tvRectifyDate.setText(LocalDate.now().toString());
    }

    @Override
    protected void preInitialize() {
        // Builds the Dagger component from the app component and a ProblemModule for this view,
        // then injects the presenter. The presenter must exist before initViews calls it.
        ProblemComponent
                .builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    /**
     * Receives the confirm detail that initViews requests. The user name is read from UserPrefs
     * with an empty default, so a missing name matches neither role unless the detail's checker or
     * recheck name is also empty.
     */
    @Override
    public void showProblemConfirmDetail(ProblemConfirmDetail detail) {
        String name = UserPrefs.getUserPrefs().getString("userName", "");
        // 当前用户是检查人或复检人时，跳转到检查人整改详情界面
        // That screen reads only the problem that a list passes. A message carries none and goes
        // to the rectifier, so from a message this screen stays.
        if (problemEntity != null && (name.equals(detail.getChecker()) || name.equals(detail.getRecheckPersonName()))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", problemEntity);
            com.blankj.utilcode.util.ActivityUtils.a(bundle, ProblemRectifyDetailByCheckerActivity.class);
            finish();
            return;
        }
        // The detail is stored before anything else reads it. showStringList, fillMoreInfoWindow
        // and the review-photo preview all depend on confirmDetail being set.
        confirmDetail = detail;
        fillMoreInfoWindow();
        tvProblemItem.setText(detail.getProblemItemName());
        tvProblemDes.setText(detail.getProblemDescription());
        tvRectifyPeriod.setText(detail.getRectificationPeriod());
        // The three problemType strings map to the same text, color and background as levels 1, 2
        // and 3 in fillProblemInfo. Any other value leaves the level view as it was.
        String problemType = detail.getProblemType();
        switch (problemType) {
            case "普通":
                tvProblemLevel.setText(R.string.ordinary);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_4770f0));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_light_blue));
                break;
            case "重要":
                tvProblemLevel.setText(R.string.important);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_e0b50b));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_light_yellow));
                break;
            case "紧急":
                tvProblemLevel.setText(R.string.urgent);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_ff3b42));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_pink));
                break;
        }
        // 从消息进入时，现场照片取自详情数据
        if (messageId != -10) {
            // Only the message path loads site photos from the detail, since the list path has
            // already loaded them from problemEntity in fillProblemInfo.
            List<String> picture = detail.getPicture();
            if (picture != null && !picture.isEmpty()) {
                for (int i = 0; i < picture.size(); i++) {
                    String url = picture.get(i);
                    ImageView imageView = null;
                    switch (i) {
                        case 0:
                            imageView = ivSitePhoto01;
                            break;
                        case 1:
                            imageView = ivSitePhoto02;
                            break;
                        case 2:
                            imageView = ivSitePhoto03;
                            break;
                    }
                    // Indexes above 2 have no view, so for a list of five URLs only the first
                    // three are loaded and the rest are skipped.
                    if (imageView == null) {
                        continue;
                    }
                    loadImage(url, imageView);
                }
            }
        }
        // A review record means an earlier rectification was returned. The review block is shown,
        // and the section title switches to the re-rectify text.
        if (detail.getReviewRecord() != null) {
            reviewRecordView.setVisibility(View.VISIBLE);
            tvRectifyTitle.setText(R.string.re_rectify);
            showReviewRecord();
        }
    }

    /**
     * The adapter holds the chosen photo URIs or paths as strings. Its data is what submitRectify
     * validates and uploads, and what deletePhoto and onActivityResult change.
     */
    private void initPhotoList() {
        addPhotoView = View.inflate(this, R.layout.view_add_photo, null);
        addPhotoView.setOnClickListener(this::onAddPhotoClick);
        photoAdapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImageView imageView = helper.getView(R.id.iv_photo_item_photo_view);
                        Glide.with(ProblemRectifyDetailByTenantActivity.this).load(item)
                                .into(imageView);
                    }
                };
        photoAdapter.setOnItemLongClickListener(this::onPhotoLongClick);
        photoAdapter.bindToRecyclerView(photoRecyclerView);
        // With flow mode set, the add-photo footer sits in line after the last photo instead of on
        // a separate row.
        photoAdapter.setFooterViewAsFlow(true);
        photoAdapter.addFooterView(addPhotoView);
    }

    @OnClick({R.id.btn_more_info_activity_problem_rectify_by_tenant, R.id.btn_submit_activity_problem_rectify_by_tenant,
            R.id.iv_site_photo_01_item_sign_problem, R.id.iv_site_photo_02_item_sign_problem,
            R.id.iv_site_photo_03_item_sign_problem, R.id.tv_rectify_date,
            R.id.iv_review_photo_01_laytou_review_record, R.id.iv_review_photo_02_laytou_review_record,
            R.id.iv_review_photo_03_laytou_review_record, R.id.tv_go_back_def_title_bar})
    public void onViewClicked(View view) {
        // The three site-photo and three review-photo views pass their index 0 to 2 as the start
        // position of the preview.
        switch (view.getId()) {
            case R.id.btn_more_info_activity_problem_rectify_by_tenant:
                showMoreInfoWindow();
                break;
            case R.id.iv_site_photo_01_item_sign_problem:
                previewSitePhoto(0);
                break;
            case R.id.iv_site_photo_02_item_sign_problem:
                previewSitePhoto(1);
                break;
            case R.id.iv_site_photo_03_item_sign_problem:
                previewSitePhoto(2);
                break;
            case R.id.btn_submit_activity_problem_rectify_by_tenant:
                submitRectify();
                break;
            case R.id.tv_rectify_date:
                showDatePicker();
                break;
            case R.id.iv_review_photo_01_laytou_review_record:
                previewReviewPhoto(0);
                break;
            case R.id.iv_review_photo_02_laytou_review_record:
                previewReviewPhoto(1);
                break;
            case R.id.iv_review_photo_03_laytou_review_record:
                previewReviewPhoto(2);
                break;
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure returns with its own message: the description,
     * then at least one photo, then the opinion.
     */
    private void submitRectify() {
        if (TextUtils.isEmpty(etRectifyDes.getText())) {
            ToastUtils.b("请输入整改描述");
            return;
        }
        if (photoAdapter.getData().isEmpty()) {
            ToastUtils.b("请添加整改图片");
            return;
        }
        if (TextUtils.isEmpty(etRectifyOpinion.getText())) {
            ToastUtils.b("请输入整改意见");
            return;
        }
        // The button is disabled so that a second tap cannot start another upload; onFinish and
        // showLoading turn it back on.
        btnSubmit.setEnabled(false);
        presenter.uploadImages(photoAdapter.getData());
    }

    @Override
    public void showStringList(List<String> list) {
        // On the message path the id comes from confirmDetail, because problemEntity was never
        // read. On the list path the problem id is used.
        int id = messageId != -10 ? confirmDetail.getId() : problemEntity.getId();
        // The list received here is passed on unchanged with the two texts. The rectify date shown
        // on screen is not part of this call.
        presenter.postOtherSure(id, sourceId, list,
                etRectifyDes.getText().toString(),
                etRectifyOpinion.getText().toString());
    }

    @Override
    public void onReset() {
        ToastUtils.b("整改提交成功");
        // Posts a Boolean true on the default EventBus, for any subscriber to Boolean events,
        // before this screen closes.
        EventBus.getDefault().post(Boolean.valueOf(true));
        finish();
    }

    /**
     * Like onFinish, this re-enables the submit button that submitRectify disabled.
     */
    @Override
    public void showLoading() {
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onFinish() {
        btnSubmit.setEnabled(true);
    }

    public void showDatePicker() {
        DatePickerDialog alertDialog =
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this::onDateSelected);
        alertDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        alertDialog.show(getFragmentManager(), "periodDateDialog");
    }

    private void onDateSelected(DatePickerDialog datePickerDialog,
                                int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based while LocalDate's is one-based. For example, picking
        // the 5th of the third month gives monthOfYear 2, which becomes LocalDate(year, 3, 5).
        LocalDate date = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        // 判断从日期选择器选出的日期是否已经过了今天
        if (LocalDate.now().isBefore(date)) {
            // isBefore is strict, so today is accepted and only a date after today is rejected,
            // leaving the earlier date on screen.
            ToastUtils.b("您选择的整改日期还没到呢~");
            return;
        }
        tvRectifyDate.setText(date.toString());
    }

    private void showMoreInfoWindow() {
        // The popup is inflated and wired once and then reused, so its listeners and text views
        // are set up only on the first call.
        if (moreInfoView == null) {
            moreInfoView = View.inflate(this, R.layout.window_more_check_info_on_sign_detail, null);
            tvProjectManager = moreInfoView.findViewById(R.id.tv_project_manager_window_sign_detail);
            tvPlanName = moreInfoView.findViewById(R.id.tv_plan_name_window_sign_detail);
            tvChecker = moreInfoView.findViewById(R.id.tv_checker_window_sign_detail);
            tvCheckType = moreInfoView.findViewById(R.id.tv_check_type_window_sign_detail);
            tvCheckDepartment = moreInfoView.findViewById(R.id.tv_check_department_window_sign_detail);
            tvRectifyManager = moreInfoView.findViewById(R.id.tv_rectify_manager_window_sign_detail);
            moreInfoView.findViewById(R.id.btn_pull_up_window_sign_detail).setOnClickListener(this::onPullUpClick);
            moreInfoView.findViewById(R.id.view_mask_window).setOnClickListener(this::dismissMoreInfoWindow);
            // If the detail has already arrived, this fills the new popup. Otherwise the fields
            // stay blank until showProblemConfirmDetail calls fillMoreInfoWindow again.
            fillMoreInfoWindow();
            popupWindow = new MyPopupWindow(moreInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The outside-touchable flag together with a background drawable lets a touch outside
            // the window dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        // Anchored below divider01, so the full-size window opens under the header area.
        popupWindow.showAsDropDown(divider01);
    }

    /**
     * Runs from two places, and does nothing unless both the popup and the detail exist. Whichever
     * of those arrives second is the call that fills the fields.
     */
    private void fillMoreInfoWindow() {
        if (moreInfoView != null && confirmDetail != null) {
            tvProjectManager.setText(confirmDetail.getTenantName());
            tvRectifyManager.setText(confirmDetail.getRectificationPersonName());
            tvChecker.setText(confirmDetail.getChecker());
            tvCheckDepartment.setText(confirmDetail.getDeptName());
            tvCheckType.setText(confirmDetail.getCheckTypeName());
            tvPlanName.setText(confirmDetail.getPlanName());
        }
    }

    private void requestPhotoPermission() {
        permissionCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onShowRationale(List<String> permissions) {
                // Cancels AutoSize adaptation for this activity before the dialog is built.
                AutoSize.cancelAdapt(ProblemRectifyDetailByTenantActivity.this);
                new AlertDialog.Builder(ProblemRectifyDetailByTenantActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog, which) -> {
                            // Retrying with the stored callback means a second refusal comes back
                            // to onShowRationale or onPermanentlyDenied.
                            PermissionHelper.requestStorageAndCamera(new RxPermissions(ProblemRectifyDetailByTenantActivity.this), permissionCallback);
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            ToastUtils.b("权限未授予，不能添加图片！");
                        })
                        .show();
            }

            @Override
            public void onAllGranted() {
                // Asks only for the slots left out of three; with one photo already added, the
                // picker gets a limit of 2.
                ImagePicker.openPicker(ProblemRectifyDetailByTenantActivity.this, 3 - photoAdapter.getData().size(), REQUEST_CODE_CHOOSE);
            }

            @Override
            public void onPermanentlyDenied(List<String> permanentlyDeniedPermissions) {
                new AlertDialog.Builder(ProblemRectifyDetailByTenantActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            // The "package" URI points the settings screen at this app's own
                            // details page, where the user can enable the permissions by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        };

        // A new RxPermissions is made on each request, so each tap on the add footer starts a
        // fresh permission check.
        PermissionHelper.requestStorageAndCamera(new RxPermissions(this), permissionCallback);
    }

    private void dismissMoreInfoWindow(View v) {
        popupWindow.dismiss();
    }

    private void onPullUpClick(View v) {
        popupWindow.dismiss();
    }

    private boolean onPhotoLongClick(BaseQuickAdapter adapter, View view, int position) {
        confirmDeletePhoto(position);
        // Returning true consumes the long click, so no other handler also acts on it.
        return true;
    }

    private void onAddPhotoClick(View view) {
        requestPhotoPermission();
    }

    /**
     * Reads only problemEntity's pictures. On the message path problemEntity stays null, so a tap
     * on a site photo opens nothing there.
     */
    private void previewSitePhoto(int position) {
        if (problemEntity != null && problemEntity.getPictures() != null && !problemEntity.getPictures().isEmpty()) {
            openPhotoPreview(position, problemEntity.getPictures());
        }
    }

    private void previewReviewPhoto(int position) {
        // Every link from the detail down to a non-empty picture list must exist; a missing
        // detail, record or list makes the tap do nothing.
        if (confirmDetail != null && confirmDetail.getReviewRecord() != null && confirmDetail.getReviewRecord().getPictures() != null && !confirmDetail.getReviewRecord().getPictures().isEmpty()) {
            openPhotoPreview(position, confirmDetail.getReviewRecord().getPictures());
        }
    }

    private static void dismissDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The position is captured when the dialog opens, and the right button removes that index.
     */
    private void confirmDeletePhoto(final int position) {
        final MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "删除照片")
                .content(R.id.tv_content_dialog_two_btn, "确定删除该照片吗？")
                .button(R.id.btn_left_dialog_two_bt, view -> dismissDialog(dialog, view))
                .button(R.id.btn_right_dialog_two_bt, view -> deletePhoto(position, dialog, view))
                .showDialog(getSupportFragmentManager(), "deletePhotoDialog");
    }

    private void deletePhoto(int position, MyDialog dialog, View view) {
        photoAdapter.remove(position);
        // The footer is re-added only when removal leaves two photos, which means it had been
        // removed at three. For example, 3 photos minus 1 leaves 2 and the footer returns; 2 minus
        // 1 leaves 1, and the footer is already present.
        if (photoAdapter.getData().size() == 2) {
            photoAdapter.addFooterView(addPhotoView);
        }
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; a cancelled pick or a result for another request changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE && data != null) {
            photoAdapter.addData(com.zhihu.matisse.a_2.a(data));
            // At three or more photos the add footer is removed, so the user can add no more until
            // one is deleted.
            if (photoAdapter.getData().size() >= 3) {
                photoAdapter.removeFooterView(addPhotoView);
            }
        }
    }

    /**
     * Glide loads the URL with this activity's lifecycle. The site-photo and review-photo slots
     * share this helper.
     */
    private void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    private void fillProblemInfo() {
        tvProblemItem.setText(problemEntity.getProblemItemName());
        tvProblemDes.setText(problemEntity.getProblemDes());
        // A positive overdue count appends a suffix with the day count to the period text in the
        // red color; with 4 days the suffix built is "（超期4天）". Zero or a negative count shows the
        // period alone.
        if (problemEntity.getOverdueDays() > 0) {
            SpanUtils
                    .a(tvRectifyPeriod)
                    .a(problemEntity.getRectifyPeriod())
                    .a("（超期" + problemEntity.getOverdueDays() + "天）")
                    .a(ContextCompat.getColor(this, R.color.text_color_ff3b42))
                    .a();
        } else {
            tvRectifyPeriod.setText(problemEntity.getRectifyPeriod());
        }
        // Levels 1, 2 and 3 pick the same three styles that showProblemConfirmDetail picks from
        // its type strings. Other values leave the view untouched.
        int problemLevel = problemEntity.getProblemLevel();
        switch (problemLevel) {
            case 1:
                tvProblemLevel.setText(R.string.ordinary);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_4770f0));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_light_blue));
                break;
            case 2:
                tvProblemLevel.setText(R.string.important);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_e0b50b));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_light_yellow));
                break;
            case 3:
                tvProblemLevel.setText(R.string.urgent);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_ff3b42));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_pink));
                break;
        }
        // Same three-slot rule as the message path: URLs past index 2 are skipped, and a null or
        // empty list loads nothing.
        List<String> pictures = problemEntity.getPictures();
        if (pictures != null && !pictures.isEmpty()) {
            for (int i = 0; i < pictures.size(); i++) {
                String url = pictures.get(i);
                ImageView imageView = null;
                switch (i) {
                    case 0:
                        imageView = ivSitePhoto01;
                        break;
                    case 1:
                        imageView = ivSitePhoto02;
                        break;
                    case 2:
                        imageView = ivSitePhoto03;
                        break;
                }
                if (imageView == null) {
                    continue;
                }
                loadImage(url, imageView);
            }
        }
    }

    /**
     * Only states 3, 5 and 6 change the label. State 5 also hides the rectify inputs and the
     * submit button, so a finished task cannot be resubmitted from here.
     */
    private void updateProblemState(int state) {
        switch (state) {
            case 3:
                tvProblemState.setText(R.string.wait_rectify_);
                break;
            case 5:
                tvProblemState.setText("整改完成");
                rectifyLayout.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                break;
            case 6:
                tvProblemState.setText(R.string.return_to_review);
                break;
        }
    }

    /**
     * The whole list and the start index go in the bundle under "photoList" and "showPosition" for
     * PhotoActivity.
     */
    private void openPhotoPreview(int position, ArrayList<String> list) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList", list);
        bundle.putInt("showPosition", position);
        com.blankj.utilcode.util.ActivityUtils.a(bundle, PhotoActivity.class);
    }

    /**
     * Called only after showProblemConfirmDetail has stored a detail with a non-null review
     * record, so neither confirmDetail nor reviewRecord is null here.
     */
    private void showReviewRecord() {
        ReviewRecord reviewRecord = confirmDetail.getReviewRecord();
        tvReviewerName.setText(reviewRecord.getReviewerName());
        tvReviewTime.setText(reviewRecord.getReviewTime());
        tvReviewOpinion.setText(reviewRecord.getReviewOpinion());
        List<String> pictures = reviewRecord.getPictures();
        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                String url = pictures.get(i);
                ImageView imageView = null;
                switch (i) {
                    case 0:
                        imageView = ivReviewPhoto01;
                        break;
                    case 1:
                        imageView = ivReviewPhoto02;
                        break;
                    case 2:
                        imageView = ivReviewPhoto03;
                        break;
                }
                if (imageView == null) {
                    continue;
                }
                loadImage(url, imageView);
            }
        } else {
            // Reached when the review record has a null or empty picture list; the three review
            // text fields are still filled above.
            ToastUtils.b("整改图片为空");
        }
    }
}
