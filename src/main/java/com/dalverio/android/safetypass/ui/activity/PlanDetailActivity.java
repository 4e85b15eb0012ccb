/*
 * Shows one inspection plan, loaded through CheckPlanPresenter, and lets the user act on it
 * according to role. initViews reads the intent either as a message id (with a state and a project
 * name) or as a serialized PlanEntity, fills what it can at once and asks the presenter to load
 * the full plan, which comes back through showPlan. showPlan fills every field and, depending on
 * UserPrefs, inflates the approval panel or shows the edit group. The pass, return and delete
 * actions confirm in a MyDialog, disable their buttons and call the presenter; the view callbacks
 * then either re-enable the buttons or leave through finishWithRefresh. A Boolean EventBus event
 * sets refreshOnResume, and onResume reloads the plan once per event.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.PlanComponentImpl;
import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The PlanContract.PlanView callbacks below are how the presenter reports back; `presenter` is
 * typed as CheckPlanPresenter through the base class parameter.
 */
public class PlanDetailActivity extends BasePresenterActivity<CheckPlanPresenter> implements PlanContract.PlanView {
    /**
     * Holds the approval panel. showPlan inflates it at most once, and after inflation the stub is
     * no longer in the hierarchy.
     */
    @BindView(R.id.view_stub_layout_on_approval)
    ViewStub viewStubLayoutOnApproval;
    @BindView(R.id.tv_title_def_title_bar_02)
    TextView tvTitle;
    @BindView(R.id.tv_right_def_title_bar_02)
    TextView tvRight;
    @BindView(R.id.tv_plan_status_activity_plan_detail)
    TextView tvPlanState;
    @BindView(R.id.group_reason_for_return)
    Group groupReasonForReturn;
    @BindView(R.id.tv_reason_for_return_activity_plan_detail)
    TextView tvReasonForReturn;
    @BindView(R.id.tv_plan_name_activity_plan_detail)
    TextView tvPlanName;
    @BindView(R.id.tv_associated_project_activity_plan_detail)
    TextView tvAssociatedProject;
    @BindView(R.id.tv_project_manager_activity_plan_detail)
    TextView tvProjectManager;
    @BindView(R.id.tv_check_type_activity_plan_detail)
    TextView tvCheckType;
    @BindView(R.id.tv_checker_activity_plan_detail)
    TextView tvChecker;
    @BindView(R.id.tv_check_department_activity_plan_detail)
    TextView tvCheckDepartment;
    @BindView(R.id.tv_start_date_activity_plan_detail)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date_activity_plan_detail)
    TextView tvEndDate;
    @BindView(R.id.tv_approver_activity_plan_detail)
    TextView tvApprover;
    @BindView(R.id.tv_carbon_copy_activity_plan_detail)
    TextView tvCarbonCopy;
    @BindView(R.id.group_edit_plan)
    Group groupEdit;
    @BindView(R.id.btn_delete_activity_plan_detail)
    Button btnDelete;
    @BindView(R.id.btn_modify_activity_plan_detail)
    Button btnModify;
    @BindView(R.id.tv_working_days_activity_plan_detail)
    TextView tvWorkingDays;
    /**
     * Comes from the "messageId" extra. -10 means the screen was opened with an entity instead,
     * and onResume then reloads by plan id.
     */
    private int messageId;
    /**
     * Set once in initViews from the "messageState" extra or from the entity's status. It decides
     * which panel showPlan adds, and later loads do not change it.
     */
    private int planState;
    /**
     * Set by onRefreshEvent and cleared by onResume when it starts a reload.
     */
    private boolean refreshOnResume;
    /**
     * Passed unchanged as the second argument of both approvePlan and rejectPlan; nothing shown
     * here assigns it.
     */
    private int reviewCode = -10;

    /**
     * Maps a status code to a label: 0 pending approval, 1 pending execution, 2 completed, 3
     * returned for resubmission. State 2 gets the 999999 text colour and every other value the
     * 4c76f4 one. A value outside 0..3, such as the -10 default, still changes the colour but
     * keeps the previous text.
     */
    private void updatePlanState(int planState) {
        tvPlanState.setTextColor(planState == 2 ?
                ContextCompat.getColor(MyApp.instance, R.color.text_color_999999)
                :
                ContextCompat.getColor(MyApp.instance, R.color.text_color_4c76f4));
        switch (planState) {
            case 0:
                tvPlanState.setText("待审批");
                break;
            case 1:
                tvPlanState.setText("待执行");
                break;
            case 2:
                tvPlanState.setText("已完成");
                break;
            case 3:
                tvPlanState.setText("退回重报");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    public void showPlan(PlanEntity plan) {
        // From here on `plan` holds the loaded data, replacing the intent entity. Its name and
        // status are shown, but `planState` is not updated from it, so the panels below follow
        // the state set in initViews.
        this.plan = plan;
        tvPlanName.setText(this.plan.getPlanName());
        updatePlanState(this.plan.getStatus());
        tvProjectManager.setText(this.plan.getTenantName());
        tvChecker.setText(this.plan.getChecker());
        tvCheckDepartment.setText(this.plan.getDeptName());
        // Working days render as a number plus the day suffix, e.g. 5 becomes "5天". The %d
        // conversion needs getWrokingDays to return an integer type.
        tvWorkingDays.setText(String.format(Locale.getDefault(), "%d天", this.plan.getWrokingDays()));
        tvApprover.setText(this.plan.getApprovalName());
        tvCarbonCopy.setText(this.plan.getCcName());
        tvAssociatedProject.setText(plan.getProjectName());
        tvCheckType.setText(plan.getCheckTypeName());
        tvStartDate.setText(plan.getStartTime());
        tvEndDate.setText(plan.getEndTime());
        // The approver check runs first, so a user who is both approver and editor only gets the
        // approval panel. A user with neither role sees just the read-only fields.
        if (UserPrefs.isApprover()) {
            // The passButton == null guard is needed because a ViewStub can inflate only once, and
            // showPlan runs again on each reload from onResume.
            if (planState == 0 && passButton == null) {
                View view = viewStubLayoutOnApproval.inflate();
                opinionInput = view.findViewById(R.id.et_problem_opinion_activity_plan_detail);
                passButton = view.findViewById(R.id.btn_pass_activity_plan_detail);
                returnButton = view.findViewById(R.id.btn_return_activity_plan_detail);
                // The ViewBinding does not cover views in the inflated layout, so their listeners
                // are attached here by hand.
                passButton.setOnClickListener(this::onPassClicked);
                returnButton.setOnClickListener(this::onReturnClicked);
            }
        } else if (UserPrefs.isEditor()) {
            groupEdit.setVisibility(View.VISIBLE);
            // The return reason is shown only for state 3; otherwise the group keeps the
            // visibility it has in the layout.
            if (planState == 3) {
                groupReasonForReturn.setVisibility(View.VISIBLE);
                tvReasonForReturn.setText(this.plan.getReasonForReturn());
            }
        }
    }

    @Override
    protected void initViews() {
        // Registering before any load means a refresh event posted while this screen is alive
        // reaches onRefreshEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.plan_detail);
        // -10 serves as the "absent" value, matching the checks in onResume.
        messageId = getIntent().getIntExtra("messageId", -10);
        // Message path: the intent carries only the state and the project name, so the plan name
        // view shows the project name until showPlan replaces it. `plan` stays null until then.
        if (messageId != -10) {
            planState = getIntent().getIntExtra("messageState", -10);
            updatePlanState(planState);
            String projectName = getIntent().getStringExtra("projectName");
            tvPlanName.setText(projectName);
            presenter.loadPlan(messageId);
        } else {
            // Entity path: the serialized plan fills the basic fields at once, then a fresh copy
            // is loaded by its id. With no entity the method returns early and nothing is loaded.
            plan = (PlanEntity) getIntent().getSerializableExtra("entity");
            if (plan == null) {
                return;
            }
            planState = plan.getStatus();
            updatePlanState(planState);
            tvPlanName.setText(plan.getPlanName());
            tvAssociatedProject.setText(plan.getProjectName());
            tvCheckType.setText(plan.getCheckTypeName());
            tvStartDate.setText(plan.getStartTime());
            tvEndDate.setText(plan.getEndTime());
            presenter.loadPlan(plan.getId());
        }
    }

    /**
     * Re-enables the delete and modify buttons that showDeleteDialog disabled; the warning text is
     * not displayed.
     */
    @Override
    public void showWarning(String warning) {
        btnDelete.setEnabled(true);
        btnModify.setEnabled(true);
    }

    /**
     * Builds the plan component from the app component and a PlanModule bound to this view, then
     * injects this activity. initViews calls `presenter`, so this must already have run.
     */
    @Override
    protected void preInitialize() {
        PlanComponentImpl.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .planModule(new PlanModule(this))
                .build()
                .inject(this);
    }

    /**
     * passButton, returnButton and opinionInput are null until showPlan inflates the approval
     * stub.
     */
    private Button passButton;

    /**
     * Like showFailure, this re-enables the pass and return buttons that were disabled on dialog
     * confirmation; the title argument is ignored.
     */
    @Override
    public void showTitle(String title) {
        returnButton.setEnabled(true);
        passButton.setEnabled(true);
    }

    @Override
    public void showFailure(String msg) {
        returnButton.setEnabled(true);
        passButton.setEnabled(true);
    }

    /**
     * showNoData, showComplete and showRetry each toast one outcome (deleted, returned, passed)
     * and then leave through finishWithRefresh.
     */
    @Override
    public void showNoData() {
        ToastUtils.b("计划已删除");
        finishWithRefresh();
    }

    @Override
    public void showComplete() {
        ToastUtils.b("计划已退回");
        finishWithRefresh();
    }

    @Override
    public void showRetry() {
        ToastUtils.b("计划已通过");
        finishWithRefresh();
    }

    /**
     * Returning a plan requires an opinion: if the text is empty after trimming, a toast appears
     * and the method stops. After that, all spaces are removed, not only the outer ones, e.g. "
     * redo  the plan " becomes "redotheplan"; only the ASCII space is matched. If getText() is
     * null the method does nothing.
     */
    public void returnPlan() {
        if (opinionInput.getText() != null) {
            String review = opinionInput.getText().toString().trim();
            if (TextUtils.isEmpty(review)) {
                ToastUtils.b("退回重报需要输入审批意见");
                return;
            }
            review = review.replaceAll(" ", "");
            // The value is copied into a final local because `review` is assigned twice, and the
            // lambda can only capture an effectively final variable.
            String finalReivew = review;
            MyDialog myDialog = MyDialog.newInstance();
            myDialog.view(R.layout.dialog_alert_two_btn)
                    .title(R.id.tv_title_dialog_two_btn, "退回重报")
                    .content(R.id.tv_content_dialog_two_btn, "确定退回该计划吗？")
                    .button(R.id.btn_left_dialog_two_bt, view -> myDialog.dismiss())
                    .button(R.id.btn_right_dialog_two_bt, view -> {
                        // Both buttons are disabled to block a second submission; showTitle and
                        // showFailure turn them back on.
                        returnButton.setEnabled(false);
                        passButton.setEnabled(false);
                        presenter.approvePlan(plan.getId(), reviewCode, finalReivew);
                        myDialog.dismiss();
                    })
                    .showDialog(getSupportFragmentManager(), "returnPlanDialog");
        }
    }

    /**
     * Unlike returnPlan, the opinion is optional: a null text becomes "", and the same
     * trim-and-strip-spaces cleanup applies, so the dialog always opens. Confirming disables both
     * buttons and sends the plan id, reviewCode and opinion to presenter.rejectPlan.
     */
    public void passPlan() {
        String review = opinionInput.getText() != null ?
                opinionInput.getText().toString().trim().replaceAll(" ", "") :
                "";
        MyDialog myDialog = MyDialog.newInstance();
        String finalReivew = review;
        myDialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "审批通过")
                .content(R.id.tv_content_dialog_two_btn, "确定通过该计划吗？")
                .button(R.id.btn_left_dialog_two_bt, view -> myDialog.dismiss())
                .button(R.id.btn_right_dialog_two_bt, view -> {
                    returnButton.setEnabled(false);
                    passButton.setEnabled(false);
                    presenter.rejectPlan(plan.getId(), reviewCode, finalReivew);
                    myDialog.dismiss();
                })
                .showDialog(getSupportFragmentManager(), "passPlanDialog");
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from initViews. Without it the bus would keep a reference to
        // this destroyed activity and still deliver onRefreshEvent to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed once, so one event causes one reload. Without `plan` the message id
        // is used instead.
        if (refreshOnResume && (plan != null || messageId != -10)) {
            refreshOnResume = false;
            presenter.loadPlan(plan != null ? plan.getId() : messageId);
        }
    }

    /**
     * Receives clicks from all six views wired in the ViewBinding. tv_right is wired here but
     * falls to the default branch and does nothing.
     */
    @OnClick({R.id.btn_delete_activity_plan_detail,
            R.id.tv_go_back_def_title_bar_02,
            R.id.btn_modify_activity_plan_detail,
            R.id.tv_project_profile_activity_plan_detail,
            R.id.tv_check_items_activity_plan_detail,
            R.id.tv_right_def_title_bar_02
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_activity_plan_detail:
                showDeleteDialog();
                break;
            case R.id.tv_go_back_def_title_bar_02:
                finish();
                break;
            case R.id.btn_modify_activity_plan_detail:
                modifyPlan();
                break;
            case R.id.tv_project_profile_activity_plan_detail:
                // Opens the project board for the plan's project, passing its id as "projectId".
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", plan.getProjectId());
                ActivityUtils.startActivity(bundle, ProjectBoardActivity.class);
                break;
            case R.id.tv_check_items_activity_plan_detail:
                openCheckItems();
                break;
            default:
                break;
        }
    }

    private TextInputEditText opinionInput;
    private Button returnButton;
    private PlanEntity plan;


    private void onReturnClicked(View v) {
        returnPlan();
    }

    private void onPassClicked(View v) {
        passPlan();
    }

    /**
     * Opens CheckItemsActivity flagged as coming from plan detail, with the plan's check item ids
     * as a serialized list.
     */
    private void openCheckItems() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromPlanDetail", true);
        bundle.putSerializable("checkedItems", plan.convertCheckItemIdsToList());
        ActivityUtils.startActivity(bundle, CheckItemsActivity.class);
    }

    /**
     * Confirming disables delete and modify until showWarning re-enables them, then asks the
     * presenter to delete the plan by id. Cancelling only closes the dialog.
     */
    private void showDeleteDialog() {
        MyDialog myDialog = MyDialog.newInstance();
        myDialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "删除计划")
                .content(R.id.tv_content_dialog_two_btn, "确定删除该计划吗？")
                .button(R.id.btn_left_dialog_two_bt, view -> myDialog.dismiss())
                .button(R.id.btn_right_dialog_two_bt, view -> {
                    btnDelete.setEnabled(false);
                    btnModify.setEnabled(false);
                    presenter.deletePlan(plan.getId());
                    myDialog.dismiss();
                })
                .showDialog(getSupportFragmentManager(), "deletePlanDialog");
    }


    /**
     * Reads the status from `plan` itself, so after a load it uses the loaded status rather than
     * planState. Completed plans (2) are refused with a toast; any other plan opens the edit
     * screen with the entity.
     */
    private void modifyPlan() {
        if (plan.getStatus() == 2) {
            ToastUtils.b("计划已经完成了，不能修改。");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", plan);
        ActivityUtils.startActivity(bundle, AddOrModifyPlanActivity.class);
    }

    /**
     * Posts Boolean true so every subscriber, this activity included, marks itself for a reload.
     * The activity then finishes 200 ms later through the delete button's message queue rather
     * than at once.
     */
    private void finishWithRefresh() {
        EventBus.getDefault().post(true);
        btnDelete.postDelayed(this::finish, 200);
    }

    /**
     * Runs on the main thread for every Boolean posted on the bus. The value is stored as it
     * arrives, so a false event cancels a pending reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Boolean refresh) {
        refreshOnResume = refresh;
    }
}
