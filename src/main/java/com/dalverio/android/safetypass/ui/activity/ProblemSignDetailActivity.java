/*
 * Shows one countersign record (会签) and lets the user pass it, or switch to editing it when they
 * are its checker. The screen opens in one of two ways. From a message, the intent carries
 * messageId, messageState and projectName. From a check item, it carries a CheckingEntity under
 * "entity". Either way the presenter is asked for the detail, and showProblemSignDetail fills the
 * opinion box and three lists: problems, sign people and site photos. The more-info popup is built
 * on first open and filled from the cached problemSignDetail, and fillMoreInfoWindow also runs
 * when the detail arrives, so whichever comes second fills the popup.
 */
package com.dalverio.android.safetypass.ui.activity;

import org.greenrobot.eventbus.EventBus;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.PdfFormFiller;
import com.dalverio.android.safetypass.common.util.PrintPluginDialogs;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.CheckingEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemSignDetail;
import com.dalverio.android.safetypass.mvp.model.entity.SignPeople;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.ProblemSignAdapter;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.Map;

/**
 * 问题会签详情界面
 *
 */
public class ProblemSignDetailActivity extends BasePresenterActivity<ProblemPresenter> implements ReportContract.ReportView {

    @BindView(R.id.tv_title_def_title_bar_02) TextView tvTitle;
    /**
     * The more-info popup is anchored below this divider each time it opens.
     */
    @BindView(R.id.divider_horizontal_01) View divider01;

    @BindView(R.id.tv_sign_state_activity_sign_detail) TextView tvSignState;
    @BindView(R.id.tv_project_name_activity_sign_detail) TextView tvProjectName;
    @BindView(R.id.recycler_view_activity_sign_detail) RecyclerView mRecyclerView;
    /**
     * Holds the opinion text that postProblemRemark sends; showProblemSignDetail may prefill it
     * from the loaded detail.
     */
    @BindView(R.id.et_opinion_activity_plan_detail) TextInputEditText etOpinion;
    /**
     * Its label doubles as a mode flag: onPassButtonClicked compares the text with "修改" to choose
     * between editing and submitting. It is disabled while a submission runs and when the state is
     * 1.
     */
    @BindView(R.id.btn_pass_activity_sign_detail) Button btnPass;
    /**
     * Sign people list; sPRecyclerView below holds the site photos and mRecyclerView above holds
     * the problems, all three bound in initAdapters.
     */
    @BindView(R.id.list_sign_people) RecyclerView pRecyclerView;
    @BindView(R.id.recycler_view_activity_add_problem) RecyclerView sPRecyclerView;

    /**
     * These views live inside moreInfoView and stay null until showMoreInfoWindow inflates it,
     * which is why fillMoreInfoWindow checks moreInfoView before touching them.
     */
    private TextView tvProjectManager;
    private TextView tvPlanName;
    private TextView tvChecker;
    private TextView tvCheckType;
    private TextView tvCheckDepartment;
    private TextView tvRectifyManager;

    /**
     * 更多信息布局
     */
    private View moreInfoView;
    /**
     * 更多信息窗口
     */
    private MyPopupWindow popupWindow;

    /**
     * 隐患列表适配器
     */
    private ProblemSignAdapter problemAdapter;
    /**
     * Set only on the entity path of initViews and null on the message path; onRightActionClicked
     * uses this to pick which id to print.
     */
    private CheckingEntity checkingEntity;
    /**
     * Latest detail from the presenter; it is null until that arrives, so the click handlers that
     * need it return early.
     */
    private ProblemSignDetail problemSignDetail;

    private BaseQuickAdapter<SignPeople, BaseViewHolder> signPeopleAdapter;

    /**
     * 现场照片列表适配器
     */
    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;

    /**
     * 消息id
     */
    private int messageId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_sign_detail;
    }

    /**
     * initAdapters runs before any request, so the adapters exist by the time
     * showProblemSignDetail adds data to them.
     */
    @Override
    protected void initViews() {
        tvTitle.setText(R.string.problem_sign);

        // 初始化列表适配器
        initAdapters();

        // 初始化界面
        messageId = getIntent().getIntExtra("messageId", -10);
        // -10 is the default for a missing extra, so any other messageId means the screen came
        // from a message; state and project name then come from separate extras, and the detail is
        // requested by messageId.
        if (messageId != -10) {
            // A missing messageState gives -10, which matches no case in updateSignStateText, so
            // the label keeps its layout text.
            int messageState = getIntent().getIntExtra("messageState", -10);
            updateSignStateText(messageState);

            // 获取项目名称
            String projectName = getIntent().getStringExtra("projectName");
            tvProjectName.setText(projectName);

            presenter.getProblemSignDetail(messageId);
        } else {
            // 获取跳转过来的检查项
            checkingEntity = (CheckingEntity) getIntent().getSerializableExtra("entity");

            // With neither a messageId nor an entity, nothing is requested and the screen stays
            // empty.
            if (checkingEntity == null) {
                return;
            }

            updateSignStateText(checkingEntity.getState());

            // 填充项目名称
            tvProjectName.setText(checkingEntity.getProjectName());

            // 请求问题详情页信息
            presenter.getProblemSignDetail(checkingEntity.getId());
        }
    }

    /**
     * Maps state codes 0, 1 and 2 to labels. Only 1 greys the text and disables btnPass, so a
     * passed record cannot be submitted again; any other value leaves the views untouched.
     */
    private void updateSignStateText(int messageState) {
        switch (messageState) {
            case 0:
                tvSignState.setText("待会签");
                break;
            case 1:
                tvSignState.setTextColor(ContextCompat.getColor(MyApp.instance, R.color.text_color_999999));
                tvSignState.setText("已通过");
                btnPass.setEnabled(false);
                break;
            case 2:
                tvSignState.setText("退回重报");
                break;
        }
    }

    /**
     * Presenter callback for the detail; it stores the detail, then feeds the views and lists from
     * it.
     */
    @Override
    public void showProblemSignDetail(ProblemSignDetail problemSignDetail) {
        if (problemSignDetail == null) {
            return;
        }

        this.problemSignDetail = problemSignDetail;

        // Switches the button to edit mode when the current user has the checker or permitted role
        // and is also the checker named in the detail; the tag 1 is set alongside the new label.
        if ((UserPrefs.isChecker() || UserPrefs.isPermitted())
                && UserPrefs.getUserName().equals(problemSignDetail.getChecker())) {
            btnPass.setText("修改");
            btnPass.setTag(1);
        }

        // On the message path the opinion is copied as is, with the cursor at its end (0 when the
        // opinion is null). On the entity path it is copied only when the state is not 0 and the
        // opinion is non-empty, so a pending record opens with a blank box.
        if (messageId != -10) {
            etOpinion.setText(problemSignDetail.getOpinion());
            etOpinion.setSelection(problemSignDetail.getOpinion() == null ? 0 :
                    problemSignDetail.getOpinion().length());
        } else {
            if (checkingEntity.getState() != 0) {
                if (!TextUtils.isEmpty(problemSignDetail.getOpinion())) {
                    etOpinion.setText(problemSignDetail.getOpinion());
                    etOpinion.setSelection(problemSignDetail.getOpinion().length());
                }
            }
        }

        // addData appends to each list, and only lists that are non-null and non-empty are passed.
        if (problemSignDetail.getProblemList() != null && problemSignDetail.getProblemList().size() > 0) {
            problemAdapter.addData(problemSignDetail.getProblemList());
        }

        if (problemSignDetail.getPeopleList() != null && problemSignDetail.getPeopleList().size() > 0) {
            signPeopleAdapter.addData(problemSignDetail.getPeopleList());
        }

        if (problemSignDetail.getPicture() != null && problemSignDetail.getPicture().size() > 0) {
            photoAdapter.addData(problemSignDetail.getPicture());
        }

        // Fills the popup if it was opened before the detail arrived; otherwise showMoreInfoWindow
        // fills it when it is created.
        fillMoreInfoWindow();
    }

    /**
     * Receives form fields from the presenter, has PdfFormFiller fill the print form, and passes
     * the result to openWithPrintPlugin.
     */
    @Override
    public void showParams(Map<String, String> params) {
        ToastUtils.b("开启打印服务");
        PdfFormFiller.openWithPrintPlugin(PdfFormFiller.fillPrintForm(params));
    }

    /**
     * Builds ProblemComponent with this activity wrapped in ProblemModule and injects into it,
     * which is how presenter is set.
     */
    @Override
    protected void preInitialize() {
        ProblemComponent.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build().inject(this);
    }

    /**
     * 显示更多信息窗口
     */
    private void showMoreInfoWindow() {
        // The window is created once and reused; later calls only show the existing window.
        if (moreInfoView == null) {
            moreInfoView = View.inflate(this, R.layout.window_more_check_info_on_sign_detail, null);

            tvProjectManager = moreInfoView.findViewById(R.id.tv_project_manager_window_sign_detail);
            tvPlanName = moreInfoView.findViewById(R.id.tv_plan_name_window_sign_detail);
            tvChecker = moreInfoView.findViewById(R.id.tv_checker_window_sign_detail);
            tvCheckType = moreInfoView.findViewById(R.id.tv_check_type_window_sign_detail);
            tvCheckDepartment = moreInfoView.findViewById(R.id.tv_check_department_window_sign_detail);
            tvRectifyManager = moreInfoView.findViewById(R.id.tv_rectify_manager_window_sign_detail);

            // The pull-up button and the mask view both dismiss the same window.
            moreInfoView.findViewById(R.id.btn_pull_up_window_sign_detail).setOnClickListener(this::onPullUpClicked);
            moreInfoView.findViewById(R.id.view_mask_window).setOnClickListener(this::onMaskClicked);

            // 填充信息
            fillMoreInfoWindow();

            // Matches the parent in both directions, so the layout's mask view fills the area the
            // window covers.
            popupWindow = new MyPopupWindow(moreInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);
            // 设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        popupWindow.showAsDropDown(divider01);
    }

    /**
     * 填充会签详情更多信息窗口内容
     */
    private void fillMoreInfoWindow() {
        // Needs both the inflated window and the detail. A call that lacks either does nothing,
        // and the other caller fills the window later.
        if (moreInfoView != null && problemSignDetail != null) {
            tvProjectManager.setText(problemSignDetail.getTenantName());
            tvRectifyManager.setText(problemSignDetail.getRectificationPersonName());
            tvChecker.setText(problemSignDetail.getChecker());
            tvCheckDepartment.setText(problemSignDetail.getDeptName());
            tvCheckType.setText(problemSignDetail.getCheckTypeName());
            tvPlanName.setText(problemSignDetail.getPlanName());
        }
    }

    /**
     * 遮罩视图点击事件, 用于关闭窗口
     *
     * @param view 被点击的view
     */
    private void onMaskClicked(View view) {
        popupWindow.dismiss();
    }

    /**
     * 收起按钮点击事件, 用于收起窗口
     * @param view 被点击的view
     */
    private void onPullUpClicked(View view) {
        popupWindow.dismiss();
    }

    /**
     * 检查项目点击事件, 用于打开检查项目界面
     */
    private void openCheckItems() {
        // The check items come from the loaded detail, so nothing opens before it arrives.
        if (problemSignDetail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentGroup", problemSignDetail.getCheckItemList());
        bundle.putBoolean("isFromPlanDetail", true);
        ActivityUtils.startActivity(bundle, CheckItemsActivity.class);
    }

    /**
     * 会签通过点击事件, 用于上传会签信息或跳转修改
     */
    private void onPassButtonClicked() {
        // The mode is read from the trimmed label that showProblemSignDetail may have set.
        if (btnPass.getText().toString().trim().equals("修改")) {
            // 跳转至现场检查界面
            Bundle bundle = new Bundle();
            // In edit mode the whole detail is handed to SiteCheckActivity under "problemEntity",
            // and this screen closes.
            bundle.putSerializable("problemEntity", problemSignDetail);
            ActivityUtils.startActivity(bundle, SiteCheckActivity.class);
            finish();
        } else {
            if (problemSignDetail == null) {
                return;
            }
            // Disabled before the request so repeat taps cannot send it twice; onSubmitDone
            // enables it again.
            btnPass.setEnabled(false);
            // Sends the detail id, signType and the opinion exactly as typed, which may be empty.
            presenter.postProblemRemark(problemSignDetail.getId(),
                    signType , etOpinion.getText().toString());
        }
    }

    /**
     * Handles success of the submission here: it posts Boolean true on the default EventBus,
     * passes the success text to ToastUtils.b, then closes the screen.
     */
    @Override
    public void showEmpty() {
        EventBus.getDefault().post(true);
        ToastUtils.b("会签成功！");
        finish();
    }

    /**
     * Sign type that onPassButtonClicked sends; nothing in this class assigns it a value other
     * than -10.
     */
    private int signType = -10;

    /**
     * Re-enables btnPass once a submission finishes.
     */
    @Override
    public void onSubmitDone() {
        btnPass.setEnabled(true);
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        // 初始化人员
        signPeopleAdapter = new BaseQuickAdapter<SignPeople, BaseViewHolder>(R.layout.layout_sign_peoplelist) {
            @Override
            protected void convert(BaseViewHolder helper, SignPeople item) {
                bindPeople(helper, item);
            }

            protected void bindPeople(BaseViewHolder helper, SignPeople item) {
                helper.setText(R.id.sign_people_name, item.getName());
                TextView vLabel = helper.getView(R.id.sign_status);
                // Status codes "0", "1" and "2" map to labels; any other value leaves the label's
                // text unchanged.
                if (item.getStatus().equals("0")) {
                    vLabel.setText("待会签");
                } else if (item.getStatus().equals("1")) {
                    vLabel.setText("已会签");
                } else if (item.getStatus().equals("2")) {
                    vLabel.setText("退回重报");
                }
            }
        };

        signPeopleAdapter.bindToRecyclerView(pRecyclerView);

        // 初始化隐患问题
        DividerItemDecoration mDecoration = new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.shape_divider_transparent_10dp),
                DividerItemDecoration.VERTICAL_LIST);
        // Puts the transparent divider drawable between problem items.
        mRecyclerView.addItemDecoration(mDecoration);
        problemAdapter = new ProblemSignAdapter(this, R.layout.item_sign_problem);
        problemAdapter.bindToRecyclerView(mRecyclerView);

        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_view) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                bindPhoto(helper, item);
            }

            /**
             * 为照片列表条目绑定数据
             *
             * @param helper 用于填充数据的ViewHolder
             * @param item 照片地址
             */
            protected void bindPhoto(BaseViewHolder helper, String item) {
                ImageView ivPhoto = helper.getView(R.id.iv_photo_item_photo_view);
                // Each item is a picture address that Glide loads into the cell, with the load
                // tied to this activity.
                Glide.with(ProblemSignDetailActivity.this)
                        .load(item).into(ivPhoto);
            }
        };
        photoAdapter.bindToRecyclerView(sPRecyclerView);
        photoAdapter.setFooterViewAsFlow(true);

        // Taps on photos inside problem items go to onItemChildClicked.
        problemAdapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    /**
     * 隐患列表条目中照片的点击事件
     *
     * @param adapter 适配器
     * @param view 被点击的view
     * @param position 位置
     */
    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // Turns the tapped thumbnail into a start index for PhotoActivity. For example, tapping
        // the third thumbnail opens the list at index 2; the first thumbnail and any other child
        // view start at 0.
        int showPosition = 0;
        switch (view.getId()) {
            case R.id.iv_site_photo_02_item_sign_problem:
                showPosition = 1;
                break;
            case R.id.iv_site_photo_03_item_sign_problem:
                showPosition = 2;
                break;
            case R.id.iv_site_photo_01_item_sign_problem:
            default:
                break;
        }

        Bundle bundle = new Bundle();
        // Passes the full picture list of the tapped problem, using position to index
        // problemAdapter's data; each item is cast to ProblemEntity.
        bundle.putStringArrayList("photoList", ((ProblemEntity) problemAdapter.getData().get(position)).getPictures());
        bundle.putInt("showPosition", showPosition);
        ActivityUtils.startActivity(bundle, PhotoActivity.class);
    }

    /**
     * One handler serves the title bar and the screen buttons; the binding class wires each of
     * these views to it through a debouncing listener.
     */
    @OnClick({R.id.tv_go_back_def_title_bar_02, R.id.btn_more_info_activity_sign_detail,
            R.id.tv_check_items_activity_sign_detail, R.id.btn_pass_activity_sign_detail,
            R.id.tv_right_def_title_bar_02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar_02:
                // Goes through onBackPressed so that an open popup closes before the screen does.
                onBackPressed();
                break;
            case R.id.btn_more_info_activity_sign_detail:
                showMoreInfoWindow();
                break;
            case R.id.tv_check_items_activity_sign_detail:
                openCheckItems();
                break;
            case R.id.btn_pass_activity_sign_detail:
                onPassButtonClicked();
                break;
            case R.id.tv_right_def_title_bar_02:
                onRightActionClicked();
                break;
        }
    }

    /**
     * Prints only when AppUtils.a returns true for the plugin package; otherwise it shows the
     * PrintPluginDialogs dialog under the tag "mp_dialog".
     */
    private void onRightActionClicked() {
        // 未安装打印插件时提示安装
        if (!com.blankj.utilcode.util.AppUtils.a("org.calnolin.printplugin")) {
            PrintPluginDialogs.create()
                    .showDialog(getSupportFragmentManager(), "mp_dialog");
        } else {
            // A message opens the same check by messageId.
            presenter.printProblemItem(checkingEntity != null ? checkingEntity.getId() : messageId);
        }
    }

    /**
     * The first back press closes an open popup, and the next one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        // 如果更多信息窗口显示, 则关闭窗口
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
