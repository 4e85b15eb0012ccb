/*
 * Shows one safety problem awaiting re-inspection and lets the reviewer pass it or send it back
 * with an opinion and up to three photos. The screen opens either with a messageId extra or with a
 * serialized ProblemEntity. In both cases the injected ProblemPresenter is asked for review
 * detail, and showProblemReview fills the description, the rectification record and the lazily
 * built more-info popup. The opinion text and picked photo paths are kept in a ReviewCacheEntity
 * draft that is serialized to JSON after each change, and on start a stored draft for the same
 * problem and user can be restored through a dialog. Pass and Return both send the photo list to
 * the presenter first; showStringList then posts the approval, onSkip and onSelect finish the
 * screen, and onBack, onExpand and showLoading re-enable the two buttons.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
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
import com.dalverio.android.safetypass.mvp.model.entity.ProblemDetailOnReview;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ReviewCacheEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.widget.MyDialog;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.joda.time.LocalDate;

/**
 * Implements ReportContract.ReportView, so the presenter reports back through showProblemReview,
 * showStringList and the onSkip, onSelect, onBack and onExpand callbacks.
 */
public class ProblemReviewDetailActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.layout_review)
    View reviewLayout;
    @BindView(R.id.et_review_opinion)
    TextInputEditText etReviewOpinion;
    @BindView(R.id.recycler_view_review_problem)
    RecyclerView photoRecyclerView;

    /**
     * Holds the picked local photo paths for the review. Its footer is the add tile, and the list
     * size drives both the picker limit and whether the footer is shown.
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;
    /**
     * Footer tile that opens the picker; it is removed at three photos and added back when a
     * removal leaves two.
     */
    private View addPhotoView;
    /**
     * Kept in a field so the rationale dialog's retry can pass the same callback to
     * PermissionHelper again.
     */
    private PermissionHelper.PermissionCallback permissionCallback;
    /**
     * Draft of opinion, photo paths, user and problem id; it is filled from stored JSON in
     * initViews or created on first write by getReviewCache.
     */
    private ReviewCacheEntity reviewCache;
    /**
     * -1 means the screen was opened from the problem list. Any other value is the message id sent
     * to the presenter, and it makes problemDetail the id source at submit time.
     */
    private int reviewMessageId;
    /**
     * Null on the message path, so draft matching, site photo preview and the problem id in the
     * draft only apply when the screen was opened from the list.
     */
    private ProblemEntity problemEntity;
    /**
     * Null until the presenter calls showProblemReview; the message path depends on it for the
     * problem id at submit time.
     */
    private ProblemDetailOnReview problemDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_review_detail;
    }

    @Override
    public void showProblemReview(ProblemDetailOnReview problemDetail) {
        // Stores the detail before filling so fillMoreInfo and later previews can read it. The
        // texts set below replace what fillProblemDetail wrote on the list path, including any
        // overdue span on the rectify period.
        this.problemDetail = problemDetail;

        //填充问题描述信息
        tvProblemItem.setText(problemDetail.getProblemItemName());
        tvProblemDes.setText(problemDetail.getProblemDes());
        tvRectifyPeriod.setText(problemDetail.getRectifyPeriod());
        // The level arrives here as a label: 紧急 (urgent) shows red on pink, 重要 (important) yellow,
        // 普通 (ordinary) blue. Any other label leaves the level view as it was.
        switch (problemDetail.getProblemType()) {
            case "紧急":
                tvProblemLevel.setText(R.string.urgent);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_ff3b42));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_pink));
                break;
            case "重要":
                tvProblemLevel.setText(R.string.important);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_e0b50b));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_light_yellow));
                break;
            case "普通":
                tvProblemLevel.setText(R.string.ordinary);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this, R.color.text_color_4770f0));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_3dp_corners_bg_light_blue));
                break;
            default:
                break;
        }

        // Fills the popup only if it already exists; otherwise showMoreInfo fills it when first
        // opened, so the data appears in either order.
        fillMoreInfo();
        fillReviewInfo();
    }

    /**
     * Sets up the editable photo list. Each item is a path loaded by Glide, a long press asks for
     * deletion, and the add tile is a footer.
     */
    private void initPhotoAdapter() {
        addPhotoView = View.inflate(this, R.layout.view_add_photo, null);
        addPhotoView.setOnClickListener(this::onAddPhotoClick);
        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivPhoto = helper.getView(R.id.iv_photo_item_photo_view);
                Glide.with(ProblemReviewDetailActivity.this).load(item).into(ivPhoto);
            }
        };
        photoAdapter.setOnItemLongClickListener(this::onPhotoLongClick);
        photoAdapter.bindToRecyclerView(photoRecyclerView);
        // Flow mode lays out the add tile like one more item after the photos instead of on a row
        // of its own.
        photoAdapter.setFooterViewAsFlow(true);
        photoAdapter.addFooterView(addPhotoView);
    }

    /**
     * Returns true so the long press is consumed.
     */
    private boolean onPhotoLongClick(BaseQuickAdapter adapter, View view, int position) {
        confirmDeletePhoto(position);
        return true;
    }

    private void onAddPhotoClick(View view) {
        requestPhotoPermissions();
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.btn_more_info_activity_problem_review_detail,
             R.id.iv_site_photo_01_item_sign_problem, R.id.iv_site_photo_02_item_sign_problem,
             R.id.iv_site_photo_03_item_sign_problem, R.id.iv_rectify_photo_01_laytou_rectify_record, R.id.iv_rectify_photo_02_laytou_rectify_record,
             R.id.iv_rectify_photo_03_laytou_rectify_record, R.id.btn_pass_activity_plan_detail, R.id.btn_return_activity_plan_detail})
    public void onViewClicked(View view) {
        // Pass and Return share submitReviewRequest and differ only in isPassAction. The six image
        // ids map to indexes 0 to 2 of the site or rectification picture lists.
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                onBackPressed();
                break;
            case R.id.btn_more_info_activity_problem_review_detail:
                showMoreInfo();
                break;
            case R.id.btn_pass_activity_plan_detail:
                passReview();
                break;
            case R.id.btn_return_activity_plan_detail:
                returnReview();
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
            case R.id.iv_rectify_photo_01_laytou_rectify_record:
                previewRectifyPhoto(0);
                break;
            case R.id.iv_rectify_photo_02_laytou_rectify_record:
                previewRectifyPhoto(1);
                break;
            case R.id.iv_rectify_photo_03_laytou_rectify_record:
                previewRectifyPhoto(2);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until the detail has arrived with at least one rectification picture; the
     * tapped index is passed to the preview as is.
     */
    private void previewRectifyPhoto(int position) {
        if (problemDetail != null && problemDetail.getRectifyPicture() != null && !problemDetail.getRectifyPicture().isEmpty()) {
            openPhotoPreview(position, problemDetail.getRectifyPicture());
        }
    }

    /**
     * Reads site pictures from problemEntity only. On the message path the entity is null, so
     * tapping a site photo opens nothing even though fillReviewInfo shows those photos.
     */
    private void previewSitePhoto(int position) {
        if (problemEntity != null && problemEntity.getPictures() != null && !problemEntity.getPictures().isEmpty()) {
            openPhotoPreview(position, problemEntity.getPictures());
        }
    }

    /**
     * Asks before deleting. The right button removes the photo at the long-pressed adapter
     * position; the left one only closes the dialog.
     */
    private void confirmDeletePhoto(int position) {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "删除照片")
                .content(R.id.tv_content_dialog_two_btn, "确定删除该照片吗？")
                .button(R.id.btn_left_dialog_two_bt, view -> dismissAlert(dialog, view))
                .button(R.id.btn_right_dialog_two_bt, view -> removePhoto(position, dialog, view))
                .showDialog(getSupportFragmentManager(), "deletePhotoDialog");
    }

    /**
     * Going from three photos to two is the point where the add tile was hidden, so it is added
     * back. Going from two to one needs nothing, because the footer is already there.
     */
    private void removePhoto(int index, MyDialog dialog, View view) {
        photoAdapter.remove(index);
        if (photoAdapter.getData().size() == 2) {
            photoAdapter.addFooterView(addPhotoView);
        }
        dialog.dismiss();
    }

    private static void dismissAlert(MyDialog dialog, View view) {
        dialog.dismiss();
    }


    @Override
    protected void initViews() {
        // Listeners are attached before any text is restored, so a restored opinion also passes
        // through afterTextChanged and is serialized again.
        tvTitle.setText(R.string.problem_review);
        initListeners();
        // The messageId extra chooses the entry path; -1, the default when it is absent, means the
        // list path.
        reviewMessageId = getIntent().getIntExtra("messageId", -1);
        if (reviewMessageId != -1) {//从消息详情进来的
            // -10 matches no case in updateProblemState, so a missing state extra leaves the state
            // label untouched.
            int messageState = getIntent().getIntExtra("messageState", -10);
            updateProblemState(messageState);
            String projectName = getIntent().getStringExtra("projectName");
            tvProjectName.setText(projectName);
            presenter.getProblemReviewDetail(reviewMessageId);
        } else {// 从问题列表进来
            // Without the entity extra the method returns here, before the photo adapter and the
            // draft check are set up.
            problemEntity = ((ProblemEntity) getIntent().getSerializableExtra("entity"));
            if (problemEntity == null) {
                return;
            }
            updateProblemState(problemEntity.getState());
            tvProjectName.setText(problemEntity.getProjectName());
            // Shows the list entity at once; the presenter request below overwrites these fields
            // when its detail arrives.
            fillProblemDetail();
            presenter.getProblemReviewDetail(problemEntity.getId());
        }
        initPhotoAdapter();

        // Shows today's date until fillReviewInfo replaces it with the rectification time from the
        // detail.
        tvRectifyTime.setText(LocalDate.now().toString());

        // Both branches parse the same stored JSON. Recovery is offered only when the draft's
        // problem id and user value match this problem and the current user, and the branches
        // differ only in dialog wording: flag 1 selects the exception wording, otherwise a stored
        // draft must be present.
        if (UserPrefs.getExceptionFlag() == 1) {// flag为1，表示发生复检异常
            String reviewException = UserPrefs.getReviewCheckException();
            if (reviewException != null) {
                reviewCache = new Gson().fromJson(reviewException, ReviewCacheEntity.class);
            }
            // Called with hasException and 0 before the match test, so it runs whether or not a
            // dialog follows.
            UserPrefs.getAppPrefs().b("hasException", 0);
            // problemEntity must be non-null, so a draft is never offered on the message path.
            if (reviewCache != null && problemEntity != null && reviewCache.getProblemId() == problemEntity.getId() && reviewCache.getUserId() == UserPrefs.getUserPrefs().c("userID")) {//在同一用户也在同一问题下才给如下提示
                showExceptionRecoveryDialog();
            }
        } else {
            if (UserPrefs.getReviewCheckException() != null) {// flag不为1，但有暂存数据
                String reviewException = UserPrefs.getReviewCheckException();
                if (reviewException != null) {
                    reviewCache = new Gson().fromJson(reviewException, ReviewCacheEntity.class);
                }
                UserPrefs.getAppPrefs().b("hasException", 0);
                if (reviewCache != null && problemEntity != null && reviewCache.getProblemId() == problemEntity.getId() && reviewCache.getUserId() == UserPrefs.getUserPrefs().c("userID")) {//在同一用户也在同一问题下才给如下提示
                    showDraftRecoveryDialog();
                }
            }
        }
    }

    /**
     * The text says an exception was detected and the data was backed up, and asks whether to
     * restore it. The right button restores the draft; the left one only closes.
     */
    private void showExceptionRecoveryDialog() {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
                .content(R.id.tv_content_dialog_two_btn, "系统检测到发生异常，已为你自动备份数据，是否需要恢复？")
                .button(R.id.btn_left_dialog_two_bt, (v -> closeDialog(dialog, v)))
                .button(R.id.btn_right_dialog_two_bt, (v -> confirmRestoreException(dialog, v)))
                .showDialog(getSupportFragmentManager(), "logoutDialog");
    }

    /**
     * The text says unsubmitted review data was found and backed up, and asks whether to restore
     * it. The buttons behave as in the exception dialog.
     */
    private void showDraftRecoveryDialog() {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
                .content(R.id.tv_content_dialog_two_btn, "检测到您有未提交复检数据，已为你自动备份，是否需要恢复？")
                .button(R.id.btn_left_dialog_two_bt, (v -> dismissDialog(dialog, v)))
                .button(R.id.btn_right_dialog_two_bt, (v -> confirmRestore(dialog, v)))
                .showDialog(getSupportFragmentManager(), "logoutDialog");
    }

    private void confirmRestoreException(MyDialog dialog, View view) {
        dialog.dismiss();
        restoreReviewCache(reviewCache);
    }

    private void confirmRestore(MyDialog dialog, View view) {
        dialog.dismiss();
        restoreReviewCache(reviewCache);
    }

    private static void closeDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Puts the opinion and paths back. setText fires the text watcher, which serializes the draft
     * again, and the photo list replaces any photos already in the adapter.
     */
    private void restoreReviewCache(ReviewCacheEntity reviewCache) {
        etReviewOpinion.setText(reviewCache.getReviewOpinion());
        photoAdapter.setNewData(reviewCache.getmPhotoPaths());
    }

    /**
     * State codes: 4 is waiting for review, 6 is sent back for review, 5 is passed. Only 5 hides
     * the review form and both buttons, leaving the screen read-only; other codes change nothing
     * else.
     */
    private void updateProblemState(int messageState) {
        switch (messageState) {
            case 4:
                tvProblemState.setText(R.string.wait_review_);
                break;
            case 6:
                tvProblemState.setText(R.string.return_to_review);
                break;
            case 5:
                tvProblemState.setText("复检通过");
                reviewLayout.setVisibility(View.GONE);
                btnPass.setVisibility(View.GONE);
                btnReturn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Each edit of the opinion records the user value and the full text in the draft and
     * serializes it again, so the draft follows each keystroke. On the list path the problem id
     * comes from getReviewCache when the draft is created.
     */
    private void initListeners() {
        etReviewOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getReviewCache().setUserId(UserPrefs.getUserPrefs().c("userID"));
                getReviewCache().setReviewOpinion(etReviewOpinion.getText().toString());
                saveReviewCache();
            }
        });
    }

    @Override
    protected void preInitialize() {
        // Builds the problem component on top of the app component, with a ProblemModule made from
        // this activity, and injects this activity's fields.
        ProblemComponent.builder().appComponent(MyApp.AppComponentHolder.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    private void requestPhotoPermissions() {
        permissionCallback = new PermissionHelper.PermissionCallback() {
            // The picker limit is three minus the current count; for example, one photo already
            // added allows two more. 161 is the request code that onActivityResult checks.
            @Override
            public void onAllGranted() {
                // 最多三张照片，只选剩余的数量
                ImagePicker.openPicker(ProblemReviewDetailActivity.this, 3 - photoAdapter.getData().size(), 161);
            }

            @Override
            public void onShowRationale(List<String> permissions) {
                // Cancels AutoSize's density adaptation for this activity before the dialog is
                // built.
                AutoSize.cancelAdapt(ProblemReviewDetailActivity.this);
                new AlertDialog.Builder(ProblemReviewDetailActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", this::requestPermissionAgain)
                        .setNegativeButton("取消", this::showPermissionDenied)
                        .show();
            }

            @Override
            public void onPermanentlyDenied(List<String> deniedPermissions) {
                new AlertDialog.Builder(ProblemReviewDetailActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, this::openAppSettings)
                        .setNegativeButton(R.string.cancel, this::dismissRationale)
                        .show();
            }

            private void requestPermissionAgain(DialogInterface dialog, int which) {
                // Retries with the stored callback, so a second refusal leads to the same
                // rationale or settings flow.
                PermissionHelper.requestStorageAndCamera(new RxPermissions(ProblemReviewDetailActivity.this), permissionCallback);
            }

            private void showPermissionDenied(DialogInterface dialog, int which) {
                ToastUtils.b("权限未授予，不能添加图片！");
            }

            private void dismissRationale(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            private void openAppSettings(DialogInterface dialog, int which) {
                // Opens the system app-details page for this package, where permissions can be
                // switched on by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        };

        PermissionHelper.requestStorageAndCamera(new RxPermissions(this), permissionCallback);
    }

    @Override
    public void showLoading() {
        // Only re-enables Pass and Return, by reusing onBack.
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 161 and non-null data is used; a cancelled picker
        // changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 161) {
                if (data != null) {
                    // Appends the picked paths. With the limit set in onAllGranted the total
                    // reaches at most three, and at three the add tile is removed.
                    photoAdapter.addData(Matisse.obtainPathResult(data));
                    if (photoAdapter.getData().size() >= 3) {
                        photoAdapter.removeFooterView(addPhotoView);
                    }
                    // The draft then gets the adapter's full list, the user value and, on the list
                    // path, the problem id before it is serialized.
                    getReviewCache().setmPhotoPaths(photoAdapter.getData());
                    getReviewCache().setUserId(UserPrefs.getUserPrefs().c("userID"));
                    if (problemEntity != null) {
                        getReviewCache().setProblemId(problemEntity.getId());
                    }
                    saveReviewCache();
                }
            }
        }
    }

    @BindView(R.id.tv_problem_state_activity_problem_review_detail)
    TextView tvProblemState;
    @BindView(R.id.tv_project_name_activity_problem_review_detail)
    TextView tvProjectName;
    @BindView(R.id.tv_reviewer_name)
    TextView tvReviewerName;
    @BindView(R.id.tv_rectify_date)
    TextView tvRectifyTime;
    @BindView(R.id.tv_rectify_des)
    TextView tvRectifyDes;
    @BindView(R.id.tv_rectify_opinion)
    TextView tvRectifyOpinion;

    private void fillReviewInfo() {
        // Rectification record from the detail; the time replaces the date set in initViews.
        tvReviewerName.setText(problemDetail.getReviewerName());
        tvRectifyTime.setText(problemDetail.getRectifyTime());
        tvRectifyDes.setText(problemDetail.getRectifyDes());
        tvRectifyOpinion.setText(problemDetail.getRectifyOpinion());

        // 消息进来的回显问题照片
        if (reviewMessageId != -1) {
            // Site photos come from the detail only on the message path, because the list path
            // already loaded them from the entity. Only indexes 0 to 2 have views; a fourth
            // picture matches no case and is skipped.
            List<String> pictures = problemDetail.getSitePicture();
            if (pictures != null && !pictures.isEmpty()) {
                for (int i = 0; i < pictures.size(); i++) {
                    String photoUrl = pictures.get(i);
                    switch (i) {
                        case 0:
                            loadPhoto(photoUrl, ivSitePhoto01);
                            break;
                        case 1:
                            loadPhoto(photoUrl, ivSitePhoto02);
                            break;
                        case 2:
                            loadPhoto(photoUrl, ivSitePhoto03);
                            break;
                    }
                }
            }
        }

        // Rectification photos are shown on both paths, again only the first three.
        List<String> pictures = problemDetail.getRectifyPicture();
        if (pictures != null && !pictures.isEmpty()) {
            for (int i = 0; i < pictures.size(); i++) {
                String photoUrl = pictures.get(i);
                switch (i) {
                    case 0:
                        loadPhoto(photoUrl, ivRectifyPhoto01);
                        break;
                    case 1:
                        loadPhoto(photoUrl, ivRectifyPhoto02);
                        break;
                    case 2:
                        loadPhoto(photoUrl, ivRectifyPhoto03);
                        break;
                }
            }
        }

    }

    private void loadPhoto(String url, ImageView imageView) {
        // Glide binds the load to this activity's lifecycle.
        Glide.with(this).load(url).into(imageView);
    }

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;

    @BindView(R.id.divider_horizontal_0)
    View dividerHorizontal0;
    @BindView(R.id.tv_problem_category_item_sign_problem)
    TextView tvProblemLevel;
    @BindView(R.id.tv_problem_items_item_sign_problem)
    TextView tvProblemItem;
    @BindView(R.id.tv_problem_des_item_sign_problem)
    TextView tvProblemDes;
    @BindView(R.id.tv_rectify_period_item_sign_problem)
    TextView tvRectifyPeriod;

    @BindView(R.id.iv_site_photo_01_item_sign_problem)
    ImageView ivSitePhoto01;
    @BindView(R.id.iv_site_photo_02_item_sign_problem)
    ImageView ivSitePhoto02;
    @BindView(R.id.iv_site_photo_03_item_sign_problem)
    ImageView ivSitePhoto03;
    @BindView(R.id.iv_rectify_photo_01_laytou_rectify_record)
    ImageView ivRectifyPhoto01;
    @BindView(R.id.iv_rectify_photo_02_laytou_rectify_record)
    ImageView ivRectifyPhoto02;
    @BindView(R.id.iv_rectify_photo_03_laytou_rectify_record)
    ImageView ivRectifyPhoto03;

    /**
     * Fills the description block from the list entity before the server detail arrives.
     */
    private void fillProblemDetail() {
        tvProblemItem.setText(problemEntity.getProblemItemName());
        tvProblemDes.setText(problemEntity.getProblemDes());
        // With a positive overdue count the period is followed by （超期N天）, overdue N days, passed
        // through SpanUtils with the red colour value. For example, 3 overdue days gives the
        // suffix （超期3天）.
        if (problemEntity.getOverdueDays() > 0) {
            SpanUtils.a(tvRectifyPeriod)
                    .a(problemEntity.getRectifyPeriod())
                    .a("（超期" + problemEntity.getOverdueDays() + "天）")
                    .a(ContextCompat.getColor(this, R.color.text_color_ff3b42))
                    .a();
        } else {
            tvRectifyPeriod.setText(problemEntity.getRectifyPeriod());
        }
        // Here the level is numeric: 1 ordinary, 2 important, 3 urgent, with the same colours
        // showProblemReview uses for the text labels. Other values leave the view unchanged.
        switch (problemEntity.getProblemLevel()) {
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
        // Only the first three site pictures get an image view, but previewSitePhoto still passes
        // the whole list to the preview.
        List<String> pictures = problemEntity.getPictures();
        if (pictures != null && !pictures.isEmpty()) {
            for (int i = 0; i < pictures.size(); i++) {
                String url = pictures.get(i);
                switch (i) {
                    case 0:
                        loadPhoto(url, ivSitePhoto01);
                        break;
                    case 1:
                        loadPhoto(url, ivSitePhoto02);
                        break;
                    case 2:
                        loadPhoto(url, ivSitePhoto03);
                        break;
                }
            }
        }
    }

    @BindView(R.id.divider_horizontal_01)
    View divider01;
    @BindView(R.id.btn_pass_activity_plan_detail)
    Button btnPass;
    @BindView(R.id.btn_return_activity_plan_detail)
    Button btnReturn;

    /**
     * Views of the more-info popup, found once when it is inflated; they stay null until
     * showMoreInfo first runs.
     */
    private TextView tvProjectManager;
    private TextView tvPlanName;
    private TextView tvChecker;
    private TextView tvCheckType;
    private TextView tvCheckDepartment;
    private TextView tvRectifyManager;
    private View moreInfoView;
    private MyPopupWindow morePopupWindow;

    /**
     * Builds the popup only on first use and reuses it afterwards. The fillMoreInfo call covers
     * the case where the detail arrived before the popup existed.
     */
    private void showMoreInfo() {
        if (moreInfoView == null) {
            moreInfoView = View.inflate(this, R.layout.window_more_check_info_on_sign_detail, null);
            tvProjectManager = moreInfoView.findViewById(R.id.tv_project_manager_window_sign_detail);
            tvPlanName = moreInfoView.findViewById(R.id.tv_plan_name_window_sign_detail);
            tvChecker = moreInfoView.findViewById(R.id.tv_checker_window_sign_detail);
            tvCheckType = moreInfoView.findViewById(R.id.tv_check_type_window_sign_detail);
            tvCheckDepartment = moreInfoView.findViewById(R.id.tv_check_department_window_sign_detail);
            tvRectifyManager = moreInfoView.findViewById(R.id.tv_rectify_manager_window_sign_detail);
            moreInfoView.findViewById(R.id.btn_pull_up_window_sign_detail).setOnClickListener(this::onPullUpClick);
            moreInfoView.findViewById(R.id.view_mask_window).setOnClickListener(this::onMaskClick);
            fillMoreInfo();
            // Full-screen popup shown below divider01; the mask view and the pull-up button both
            // dismiss it.
            morePopupWindow = new MyPopupWindow(moreInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            morePopupWindow.setOutsideTouchable(true);
            morePopupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        morePopupWindow.showAsDropDown(divider01);
    }

    private void fillMoreInfo() {
        // Needs both the popup views and the detail; whichever of showMoreInfo and
        // showProblemReview runs second does the filling.
        if (moreInfoView != null && problemDetail != null) {
            tvProjectManager.setText(problemDetail.getTenantName());
            tvRectifyManager.setText(problemDetail.getRectifyName());
            tvChecker.setText(problemDetail.getChecker());
            tvCheckDepartment.setText(problemDetail.getDeptName());
            tvCheckType.setText(problemDetail.getCheckTypeName());
            tvPlanName.setText(problemDetail.getPlanName());
        }
    }

    private void onMaskClick(View view) {
        morePopupWindow.dismiss();
    }

    private void onPullUpClick(View view) {
        morePopupWindow.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup; only a second press leaves the screen.
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSkip() {
        // The text 复检成功 means the review succeeded. A Boolean true is then posted on the default
        // EventBus, the screen finishes, and the draft key reviewcheckexception is passed to the
        // app preferences.
        ToastUtils.b("复检成功");
        EventBus.getDefault().post(true);
        finish();
        UserPrefs.getAppPrefs().e("reviewcheckexception");
    }

    @Override
    public void onBack() {
        // Undoes the disabling done in submitReviewRequest so the user can submit again; onExpand
        // and showLoading also end up here.
        btnPass.setEnabled(true);
        btnReturn.setEnabled(true);
    }

    @Override
    public void onSelect() {
        // The text 退回成功 means the problem was sent back; the remaining steps match onSkip.
        ToastUtils.b("退回成功");
        EventBus.getDefault().post(true);
        finish();
        UserPrefs.getAppPrefs().e("reviewcheckexception");
    }

    @Override
    public void onExpand() {
        onBack();
    }

    private void saveReviewCache() {
        // Passes the whole draft as JSON with the key reviewcheckexception, the same key handed
        // over in onSkip and onSelect.
        String reviewJson = new Gson().toJson(getReviewCache());
        UserPrefs.getAppPrefs().a("reviewcheckexception", reviewJson);
    }

    /**
     * The draft is created on first use, so callers can set fields without a null check. initViews
     * may already have filled it from the stored JSON; a draft of another problem is replaced by a
     * new one for this problem.
     */
    private ReviewCacheEntity getReviewCache() {
        // On the message path problemEntity is null, so an existing draft is kept as is and a new
        // draft gets no problem id.
        if (reviewCache == null
                || (problemEntity != null && reviewCache.getProblemId() != problemEntity.getId())) {
            reviewCache = new ReviewCacheEntity();
            if (problemEntity != null) {
                reviewCache.setProblemId(problemEntity.getId());
            }
        }
        return reviewCache;
    }

    private void submitReviewRequest() {
        // Both buttons stay disabled until a presenter callback such as onBack re-enables them, so
        // one tap cannot start a second submission.
        btnReturn.setEnabled(false);
        btnPass.setEnabled(false);
        // Sends the adapter's current paths; the opinion text is read later, in showStringList.
        presenter.uploadImages(photoAdapter.getData());
    }

    /**
     * Sent as the state argument of both approval calls; nothing in this class assigns a value
     * other than -10.
     */
    private int reviewStateCode = -10;
    /**
     * Set just before submitting so showStringList knows which approval call to make.
     */
    private boolean isPassAction;

    private void passReview() {
        isPassAction = true;
        submitReviewRequest();
    }

    private void returnReview() {
        isPassAction = false;
        submitReviewRequest();
    }

    @Override
    public void showStringList(List<String> stringList) {
        // The received list is sent with the problem id, the state code and the current opinion
        // text. On the message path the id comes from problemDetail, so the detail must already
        // have arrived; on the list path it comes from problemEntity.
        if (isPassAction) {
            presenter.postRectifyApproval(reviewMessageId != -1 ? problemDetail.getProblemId() : problemEntity.getId(),
                    reviewStateCode, etReviewOpinion.getText().toString(), stringList);
        } else {
            presenter.postAgainApproval(reviewMessageId != -1 ? problemDetail.getProblemId() : problemEntity.getId(),
                    reviewStateCode, etReviewOpinion.getText().toString(), stringList);
        }
    }

    private void openPhotoPreview(int position, ArrayList<String> photoPaths) {
        // PhotoActivity receives the whole list and the index to open first.
        Bundle extras = new Bundle();
        extras.putStringArrayList("photoList", photoPaths);
        extras.putInt("showPosition", position);
        ActivityUtils.startActivity(extras, PhotoActivity.class);
    }

}
