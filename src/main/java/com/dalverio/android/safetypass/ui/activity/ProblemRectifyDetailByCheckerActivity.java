/*
 * Shows one problem awaiting rectification to the person who checked it, with an extra-information
 * popup, photo previews and an urge button. initViews reads the ProblemEntity passed under
 * "entity", fills the page from it and asks the presenter for the confirm detail by problem id.
 * showProblemConfirmDetail receives that detail and sends users who are neither its checker nor
 * its recheck person to ProblemRectifyDetailByTenantActivity. It also stores the detail for the
 * popup. The popup is built on first open, and fillMoreInfo fills it only once both the popup view
 * and the detail exist, so they may arrive in either order.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemConfirmDetail;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.List;

/**
 *    问题整改详情
 */
public class ProblemRectifyDetailByCheckerActivity extends BasePresenterActivity<ProblemPresenter>
        implements ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar) TextView tvTitle;
    @BindView(R.id.tv_problem_state_activity_problem_rectify_by_checker) TextView tvProblemState;//状态
    @BindView(R.id.tv_project_name_activity_problem_rectify_by_checker) TextView tvProjectName;//项目
    @BindView(R.id.tv_problem_des_item_sign_problem) TextView tvProblemDes;//描述
    @BindView(R.id.tv_problem_items_item_sign_problem) TextView tvProblemItem;//问題條目
    @BindView(R.id.tv_problem_category_item_sign_problem) TextView tvProblemLevel;//紧急重要
    @BindView(R.id.tv_rectify_period_item_sign_problem) TextView tvRectifyPeriod;
    @BindView(R.id.iv_site_photo_01_item_sign_problem) ImageView ivSitePhoto01;
    @BindView(R.id.iv_site_photo_02_item_sign_problem) ImageView ivSitePhoto02;
    @BindView(R.id.iv_site_photo_03_item_sign_problem) ImageView ivSitePhoto03;
    @BindView(R.id.divider_horizontal_01) View divider01;//参考 定位
    @BindView(R.id.btn_urge_activity_problem_rectify_by_checker) Button btnUrge;//催促整改

    /**
     * moreInfoView and the six TextViews below stay null until showMoreInfoPopup first runs;
     * fillMoreInfo checks moreInfoView before touching them.
     */
    private View moreInfoView;
    private MyPopupWindow moreInfoPopup;
    private TextView tvProjectManager;
    private TextView tvRectifyManager;
    private TextView tvChecker;
    private TextView tvCheckType;
    private TextView tvCheckDepartment;
    private TextView tvPlanName;

    /**
     * confirmDetail stays null until the presenter callback arrives. problem is read from the
     * intent in initViews and is null when the extra was not passed.
     */
    private ProblemConfirmDetail confirmDetail;
    private ProblemEntity problem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_rectify_by_checker;
    }

    @Override
    protected void preInitialize() {
        ProblemComponent.builder()
                .appComponent((MyApp.AppComponentHolder.getAppComponent()))
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
    }

    /**
     * If the current user is neither the checker nor the recheck person, the tenant detail page
     * opens with the same entity and this page finishes. finish() does not end this method, so the detail
     * below is still stored.
     */
    @Override
    public void showProblemConfirmDetail(ProblemConfirmDetail detail) {//当前用户不是检查者或复检者时转到租户方的详情
        // The user is matched by name string against both people, and a null name on the detail
        // never matches.
        String userName = UserPrefs.getUserPrefs().getString("userName","");
        String checker = detail.getChecker();//检查者
        String recheckPersonName = detail.getRecheckPersonName();//复检者
        if(!((checker != null && userName.equals(checker)) || (recheckPersonName != null && userName.equals(recheckPersonName)))){
            Bundle bundle = new Bundle();
            // The tenant page receives the same entity this page got, under the same key.
            bundle.putSerializable("entity",problem);
            ActivityUtils.a(bundle, ProblemRectifyDetailByTenantActivity.class);
            finish();
        }

        this.confirmDetail = detail;//存下来点击更多信息刷新数据
        fillMoreInfo();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.problem_rectify);
        problem = (ProblemEntity) getIntent().getSerializableExtra("entity");
        // Without an entity nothing is filled and no detail is requested, so the more-info popup
        // opens with empty fields.
        if(problem == null){
            return;
        }
        // State 6 shows the return-to-review label; any other state shows the
        // waiting-for-rectification label.
        tvProblemState.setText(problem.getState() == 6?R.string.return_to_review:R.string.wait_rectify_);
        tvProjectName.setText(problem.getProjectName());

        //填充问题信息
        fillProblemViews();
        // The reply arrives through showProblemConfirmDetail, which may also redirect and finish
        // this page.
        presenter.getProblemConfirmDetail(problem.getId());//获取详情加载更多信息
    }

    /**
     * A level outside 1 to 3 matches no case and leaves the level view as the layout defines it.
     */
    private void fillProblemViews() {
        tvProblemItem.setText(problem.getProblemItemName());
        tvProblemDes.setText(problem.getProblemDes());
        // 整改期限
        if (problem.getOverdueDays() > 0) {
            // A positive overdue count is appended in red after the period; for example, 3 days
            // gives the period followed by （超期3天）.
            SpanUtils.a(tvRectifyPeriod).a(problem.getRectifyPeriod()).a("（超期"+problem.getOverdueDays()+"天）").a(ContextCompat.getColor(this,R.color.text_color_ff3b42)).a();
        } else {
            tvRectifyPeriod.setText(problem.getRectifyPeriod());
        }

        switch (problem.getProblemLevel()){
            case 1://普通
                tvProblemLevel.setText(R.string.ordinary);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this,R.color.text_color_4770f0));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_3dp_corners_bg_light_blue));
                break;
            case 2://重要
                tvProblemLevel.setText(R.string.important);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this,R.color.text_color_e0b50b));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_3dp_corners_bg_light_yellow));
                break;
            case 3://紧急
                tvProblemLevel.setText(R.string.urgent);
                tvProblemLevel.setTextColor(ContextCompat.getColor(this,R.color.text_color_ff3b42));
                tvProblemLevel.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_3dp_corners_bg_pink));
                break;
        }


        //实地拍照
        List<String> pictures = problem.getPictures();
        // Only the first three pictures fill the three image views. Later ones are skipped here,
        // but the preview still receives the whole list.
        if(pictures !=null && !pictures.isEmpty()){
            for (int i = 0; i < pictures.size(); i++) {
                String s = pictures.get(i);
                switch (i){
                    case 0:
                        loadPhoto(s,ivSitePhoto01);
                        break;
                    case 1:
                        loadPhoto(s,ivSitePhoto02);
                        break;
                    case 2:
                        loadPhoto(s,ivSitePhoto03);
                        break;
                }
            }
        }
    }

    /**
     * The button stays disabled after the request; nothing in this class enables it again.
     */
    private void urgeRectify() {
        btnUrge.setEnabled(false);//禁用避免多次点击
        presenter.remindProblem(problem.getId(),1);
    }

    @OnClick({R.id.tv_go_back_def_title_bar,
            R.id.btn_more_info_activity_problem_rectify_by_checker,
            R.id.btn_urge_activity_problem_rectify_by_checker,
            R.id.iv_site_photo_01_item_sign_problem,
            R.id.iv_site_photo_02_item_sign_problem,
            R.id.iv_site_photo_03_item_sign_problem
    })
    public void onViewClicked(View view) {
        // Each photo view maps to its index in the picture list. openPhotoPreview ignores an index
        // past the end, so tapping an empty slot does nothing.
        int showPosition;
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                onBackPressed();
                break;
            case R.id.btn_more_info_activity_problem_rectify_by_checker://详情、其他信息
                showMoreInfoPopup();
                break;
            case R.id.btn_urge_activity_problem_rectify_by_checker://催促按钮，通知接受者
                urgeRectify();
                break;
            case R.id.iv_site_photo_01_item_sign_problem://浏览实地拍照
                showPosition = 0;
                openPhotoPreview(showPosition);
                break;
            case R.id.iv_site_photo_02_item_sign_problem:
                showPosition = 1;
                openPhotoPreview(showPosition);
                break;
            case R.id.iv_site_photo_03_item_sign_problem:
                showPosition = 2;
                openPhotoPreview(showPosition);
                break;
            default:
                break;
        }
    }

    /**
     * On the first call the view, the field lookups and the popup are created, and fillMoreInfo
     * runs in case the detail has already arrived. Later calls only show the same popup again
     * below divider01.
     */
    private void showMoreInfoPopup() {
        if(moreInfoView == null){
            moreInfoView = View.inflate(this, R.layout.window_more_check_info_on_sign_detail, null);

            tvProjectManager = (TextView) moreInfoView.findViewById(R.id.tv_project_manager_window_sign_detail);
            tvPlanName = (TextView) moreInfoView.findViewById(R.id.tv_plan_name_window_sign_detail);
            tvChecker = (TextView) moreInfoView.findViewById(R.id.tv_checker_window_sign_detail);
            tvCheckType = (TextView) moreInfoView.findViewById(R.id.tv_check_type_window_sign_detail);
            tvCheckDepartment = (TextView) moreInfoView.findViewById(R.id.tv_check_department_window_sign_detail);
            tvRectifyManager = (TextView) moreInfoView.findViewById(R.id.tv_rectify_manager_window_sign_detail);
            moreInfoView.findViewById(R.id.btn_pull_up_window_sign_detail).setOnClickListener(this::dismissMoreInfoPopupOnPullUp);
            moreInfoView.findViewById(R.id.view_mask_window).setOnClickListener(this::dismissMoreInfoPopup);

            fillMoreInfo();

            moreInfoPopup = new MyPopupWindow(moreInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            moreInfoPopup.setOutsideTouchable(true);
            moreInfoPopup.setBackgroundDrawable(new ColorDrawable());
        }

        moreInfoPopup.showAsDropDown(divider01);
    }

    /**
     * Called from both showMoreInfoPopup and showProblemConfirmDetail; whichever of the two runs
     * second finds both parts present and fills the fields.
     */
    private void fillMoreInfo() {
        if(moreInfoView != null && confirmDetail != null){
            tvProjectManager.setText(confirmDetail.getTenantName());
            tvRectifyManager.setText(confirmDetail.getRectificationPersonName());
            tvChecker.setText(confirmDetail.getChecker());
            tvCheckDepartment.setText(confirmDetail.getDeptName());
            tvCheckType.setText(confirmDetail.getCheckTypeName());
            tvPlanName.setText(confirmDetail.getPlanName());
        }
    }

    /**
     * The pull-up button and the mask behind the content both close the same popup.
     */
    private void dismissMoreInfoPopupOnPullUp(View view) {
        moreInfoPopup.dismiss();
    }

    private void dismissMoreInfoPopup(View view) {
        moreInfoPopup.dismiss();
    }

    @Override
    public void onBackPressed() {
        // A back press while the popup shows only closes it, and the next press leaves the page.
        if(moreInfoPopup != null && moreInfoPopup.isShowing()){
            moreInfoPopup.dismiss();
            return;
        }
        super.onBackPressed();
    }

    private void openPhotoPreview(int position) {

        // Guards against a null picture list and an index past its end.
        if (problem.getPictures()!= null && position < problem.getPictures().size()) {

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("photoList", problem.getPictures());
            bundle.putInt("showPosition", position);
            ActivityUtils.a(bundle, PhotoActivity.class);//打开相应图片
        }
    }

    private void loadPhoto(String photoUrl, ImageView ivPhoto) {

        // Glide loads the URL asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this)
                .load(photoUrl)
                .into(ivPhoto);

    }
}
