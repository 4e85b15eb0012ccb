/*
 * Drives the form for creating a check plan, or for editing one passed in the intent extra
 * "entity", and sends the result through the presenter's createPlan. Selection screens are opened
 * with ActivityUtils and answer through the EventBus subscribers. Presenter callbacks
 * (showCheckItems, showPlanProject, showCommonList, showMessage, showLoading) fill the form or
 * finish it. Every accepted edit goes into planCache, which cachePlan writes as JSON to the
 * "planexception" preference, and a successful submit removes that key. On start, a leftover cache
 * is offered back through one of two dialogs, and choosing restore runs fillForm.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.PlanComponentImpl;
import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PersonelEvent;
import com.dalverio.android.safetypass.mvp.model.entity.PlanCacheEntity;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class AddOrModifyPlanActivity extends BasePresenterActivity<CheckPlanPresenter> implements PlanContract.PlanView {


    /**
     * Creates the cache on first use, so the setter calls made after each edit never meet a null
     * cache.
     */
    public PlanCacheEntity getPlanCache() {
        if (planCache == null) {
            planCache = new PlanCacheEntity();
        }
        return planCache;
    }

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;

    @BindView(R.id.tv_working_days_activity_plan_add)
    TextView tvWorkingDays;
    @BindView(R.id.et_plan_name_activity_plan_add)
    TextInputEditText etPlanName;
    @BindView(R.id.tv_associated_project_activity_plan_add)
    TextView tvAssociatedProject;

    @BindView(R.id.tv_project_manager_activity_plan_add)
    TextView tvProjectManager;
    @BindView(R.id.tv_checker_activity_plan_add)
    TextView tvChecker;
    @BindView(R.id.tv_check_type_activity_plan_add)
    TextView tvCheckType;
    @BindView(R.id.tv_check_department_activity_plan_add)
    TextView tvCheckDepartment;
    @BindView(R.id.tv_start_date_activity_plan_add)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date_activity_plan_add)
    TextView tvEndDate;
    @BindView(R.id.tv_approver_activity_plan_add)
    TextView tvApprover;
    @BindView(R.id.btn_submit_activity_plan_add)
    Button btnSubmit;
    //start date and end date
    private LocalDate startDate, endDate;
    //associated project id
    private int projectId = -1;
    //check type id
    private int checkTypeId = -1;
    //plan being modified, null when adding a new plan
    private PlanEntity originalPlan;
    /**
     * Stays -1 for a new plan and is passed unchanged to createPlan; the edit path sets it from
     * the intent entity.
     */
    private int planId = -1;//plan id
    /**
     * Sent to createPlan as the plan's check type; set by showCommonList, the edit path, a restore
     * or onCheckTypeSelect.
     */
    private CommonEntity checkType;
    /**
     * Handed to CheckItemsActivity as the current selection; onCheckItemsSelect replaces the whole
     * list.
     */
    private ArrayList<CheckItemsChild> checkedItems = new ArrayList<>();
    /**
     * Built by onCheckItemsSelect by joining the item ids with commas, compared in isPlanChanged
     * and sent to createPlan.
     */
    private String checkItemIds;//ids of check items

    private PersonelEntity approver;//approver entity
    /**
     * Stays null unless a checker is picked or restored; null means the project's own checker
     * applies, and showPlanProject clears it for that reason.
     */
    private PersonelEntity checker;//checker
    private ProjectInfo project;//associated project
    //selected approver id, -1 if none
    private int approverId = -1;
    private ArrayList<PersonelEntity> personelList = new ArrayList<>();
    /**
     * Mirror of the form that cachePlan writes to preferences; null until the first edit, or until
     * initViews parses leftover JSON.
     */
    private PlanCacheEntity planCache = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_modify_plan;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void showPlanProject(ProjectInfo project) {
        this.project = project;
        checker = null;
        tvProjectManager.setText(project.getTenantName());
        tvChecker.setText(project.getCheckerName());
        tvCheckDepartment.setText(project.getDeptName());


        getPlanCache().setProjectInfo(project);
        getPlanCache().setChecker(null);
        cachePlan();
    }

    @Override
    public void showMessage(String message) {
        btnSubmit.setEnabled(true);
    }

    @Override
    public void showCommonList(List<CommonEntity> list) {
        this.checkType = list.get(0);
        this.checkType.setChecked(true);
        checkTypeId = this.checkType.getId();
        tvCheckType.setText(this.checkType.getName());
        getPlanCache().setCheckType(checkType);
        cachePlan();
    }


    @Override
    protected void initViews() {

        //offer to restore plan data cached after a crash or an unsubmitted edit
        if (UserPrefs.getExceptionFlag() == 1) {
            String planException = UserPrefs.getPlanException();
            if (planException != null) {
                planCache = new Gson().fromJson(planException, PlanCacheEntity.class);
            }
            // Both branches reset the "hasException" flag, so the crash prompt is offered once
            // each time the flag is set.
            UserPrefs.getAppPrefs().putInt("hasException", 0);

            // The dialog buttons act later, after initViews has filled the form, so a restore
            // overwrites the values loaded from the intent.
            if (planCache != null) {
                showExceptionDialog();
            }
        } else if (UserPrefs.getPlanException() != null) {
            String planException = UserPrefs.getPlanException();
            if (planException != null) {
                planCache = new Gson().fromJson(planException, PlanCacheEntity.class);
            }
            UserPrefs.getAppPrefs().putInt("hasException", 0);

            if (planCache != null) {
                showUnsubmittedDialog();
            }
        }

        // Registration happens before any selection screen can post; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // A PlanEntity extra means edit mode; without it the form starts empty.
        originalPlan = (PlanEntity) getIntent().getSerializableExtra("entity");
        if (originalPlan != null) {
            //modify plan
            tvTitle.setText(R.string.modify_plan);
            btnSubmit.setText(R.string.modify);

            planId = originalPlan.getId();

            projectId = originalPlan.getProjectId();
            // project is rebuilt from the stored plan so that isPlanChanged and createPlan see its
            // tenant, department and checker ids.
            project = new ProjectInfo();
            project.setId(originalPlan.getProjectId());
            project.setName(originalPlan.getProjectName());
            project.setDeptId(originalPlan.getDeptId());
            project.setDeptName(originalPlan.getDeptName());
            project.setTenantId(originalPlan.getTenantId());
            project.setTenantName(originalPlan.getTenantName());
            project.setCheckerId(originalPlan.getCheckerId());
            project.setCheckerName(originalPlan.getChecker());


            checkType = new CommonEntity();
            checkType.setChecked(true);
            checkType.setName(originalPlan.getCheckTypeName());
            checkType.setId(originalPlan.getCheckTypeId());
            checkTypeId = originalPlan.getCheckTypeId();

            approver = new PersonelEntity();
            approver.setId(originalPlan.getApprovalId());
            approver.setName(originalPlan.getApprovalName());
            approverId = originalPlan.getApprovalId();

            //convert checkItemIds to List<CheckItemsChild>
            checkItemIds = originalPlan.getCheckItemIds();
            checkedItems = originalPlan.convertCheckItemIdsToList();

            etPlanName.setText(originalPlan.getPlanName());
            etPlanName.setSelection(originalPlan.getPlanName().length());
            tvAssociatedProject.setText(originalPlan.getProjectName());
            tvProjectManager.setText(originalPlan.getTenantName());
            tvChecker.setText(originalPlan.getChecker());
            tvCheckType.setText(originalPlan.getCheckTypeName());
            tvCheckDepartment.setText(originalPlan.getDeptName());
            tvStartDate.setText(originalPlan.getStartTime());
            tvEndDate.setText(originalPlan.getEndTime());
            // The day count comes from the stored plan. startDate and endDate stay null here; each
            // picker falls back to the stored date on the other side.
            tvWorkingDays.setText(String.format(Locale.getDefault(), "%d天", originalPlan.getWrokingDays()));
            tvApprover.setText(originalPlan.getApprovalName());

        } else {
            //new plan
            tvTitle.setText(R.string.add_plan);
            // In a new plan the check items come from the presenter, and showCheckItems then
            // selects all of them.
            presenter.bindContext();
            presenter.loadCheckItemGroups();
        }

        // The watcher is attached after the prefill, so setting the name from the intent does not
        // write the cache, while setText during a later restore does.
        bindPlanNameWatcher();
    }

    /**
     * Does nothing for a null cache. It restores the texts plus project, checker, checkType,
     * approver, checkItemIds, projectId, checkTypeId, approverId and the LocalDate fields.
     */
    private void fillForm(PlanCacheEntity planCache) {
        if (planCache != null) {
            etPlanName.setText(planCache.getPlanName());

            checkItemIds = planCache.getCheckItemIds();

            project = planCache.getProjectInfo();

            checker = planCache.getChecker();
            // The cached checker's name is set first and is overwritten by the project's checker
            // name only when no checker was cached.
            if (planCache.getChecker() != null) {
                tvChecker.setText(planCache.getChecker().getName());
            }
            if (project != null) {
                projectId = project.getId();
                tvProjectManager.setText(project.getTenantName());
                // Without a cached checker, the project's checker name is shown.
                if (checker == null) {
                    tvChecker.setText(project.getCheckerName());
                }
                tvCheckDepartment.setText(project.getDeptName());
                tvAssociatedProject.setText(project.getName());
            }
            tvStartDate.setText(planCache.getStartDate());
            tvEndDate.setText(planCache.getEndDate());
            // The strings were written by LocalDate.toString(), so they parse back directly; a
            // missing date leaves the field as it was.
            if (planCache.getStartDate() != null) {
                startDate = new LocalDate(planCache.getStartDate());
            }
            if (planCache.getEndDate() != null) {
                endDate = new LocalDate(planCache.getEndDate());
            }
            // The day count is recomputed only when both dates are known.
            updateWorkingDays();
            checkType = planCache.getCheckType();
            if (checkType != null) {
                tvCheckType.setText(checkType.getName());
                checkTypeId = checkType.getId();
            }
            if (planCache.getApprover() != null) {
                tvApprover.setText(planCache.getApprover().getName());
                this.approver = planCache.getApprover();
                approverId = this.approver.getId();
            }

        }
    }

    private void restoreUnsubmittedPlan(MyDialog dialog, View view) {
        dialog.dismiss();
        fillForm(planCache);
    }

    /**
     * The picker's month is zero-based, hence the +1 for LocalDate: choosing the third month
     * arrives as 2. In edit mode endDate may still be null, so it is taken from the stored end
     * time before the check. The start must fall at least one day before the end: a start and end
     * both on the 10th give 0, which is rejected with a toast and keeps the old date, while an end
     * on the 11th gives 1 and is accepted. An accepted date updates the label, the day count and
     * the cache.
     */
    private void onStartDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        LocalDate date = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        if (endDate == null && originalPlan != null) {
            endDate = new LocalDate(originalPlan.getEndTime());
        }
        if (endDate != null && Days.daysBetween(date, endDate).getDays() < 1) {
            ToastUtils.b("开始时间必须小于结束时间");
            return;
        }
        startDate = date;
        tvStartDate.setText(startDate.toString());

        updateWorkingDays();

        getPlanCache().setStartDate(startDate.toString());
        cachePlan();

    }

    private static void dismissUnsubmittedDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    private void restoreExceptionPlan(MyDialog dialog, View view) {
        dialog.dismiss();

        fillForm(planCache);
    }

    private static void dismissExceptionDialog(MyDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Works like onStartDateSet in mirror: startDate comes from the stored plan when editing, and
     * any end less than one day after the start is rejected with a toast.
     */
    private void onEndDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        LocalDate date = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        if (startDate == null && originalPlan != null) {
            startDate = new LocalDate(originalPlan.getStartTime());
        }
        if (startDate != null && Days.daysBetween(startDate, date).getDays() < 1) {
            ToastUtils.b("结束时间必须大于开始时间");
            return;
        }
        endDate = date;
        tvEndDate.setText(endDate.toString());

        updateWorkingDays();

        getPlanCache().setEndDate(endDate.toString());
        cachePlan();

    }

    /**
     * Called only when originalPlan is set, and it also reads project, so project must be
     * non-null. Returns true on the first compared value that differs. The checker counts as
     * changed through the project's checker id, or through the picked checker's id when one was
     * picked. Dates are compared as label texts, which is also what submitPlan sends.
     */
    private boolean isPlanChanged(String planName) {
        return !originalPlan.getPlanName().equals(planName) ||
                originalPlan.getProjectId() != projectId ||
                originalPlan.getTenantId() != project.getTenantId() ||
                originalPlan.getCheckerId() != project.getCheckerId() ||
                (checker != null && originalPlan.getCheckerId() != checker.getId()) ||
                originalPlan.getDeptId() != project.getDeptId() ||
                originalPlan.getCheckTypeId() != checkTypeId ||
                !originalPlan.getStartTime().equals(tvStartDate.getText().toString()) ||
                !originalPlan.getEndTime().equals(tvEndDate.getText().toString()) ||
                !originalPlan.getCheckItemIds().equals(checkItemIds) ||
                originalPlan.getApprovalId() != approverId;
    }

    /**
     * Every edit rewrites the cache, including the setText calls made while restoring a plan.
     */
    private void bindPlanNameWatcher() {
        etPlanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is cached as an empty name.
                String planName = "";
                if (etPlanName.getText() != null) {
                    planName = etPlanName.getText().toString();
                }

                getPlanCache().setPlanName(planName);
                cachePlan();
            }
        });
    }

    /**
     * The left button only closes the prompt, and the cached JSON stays in preferences; the right
     * button restores the form through fillForm.
     */
    private void showUnsubmittedDialog() {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
                .content(R.id.tv_content_dialog_two_btn,
                        "检测到您有未提交计划数据，已为你自动备份数据，是否需要恢复？")
                .button(R.id.btn_left_dialog_two_bt, view -> dismissUnsubmittedDialog(dialog, view))
                .button(R.id.btn_right_dialog_two_bt, view -> restoreUnsubmittedPlan(dialog, view))
                .showDialog(getSupportFragmentManager(), "logoutDialog");
    }


    private void submitPlan() {

        String planName = "";
        if (etPlanName.getText() != null) {
            planName = etPlanName.getText().toString();
        }


        // In edit mode an unchanged form is refused with a toast, and no request is sent.
        if (originalPlan != null && !isPlanChanged(planName)) {
            //modify plan but nothing to modify
            ToastUtils.b("请对计划作出修改后再提交！");
            return;
        }

        // Disabled before the request so that repeated taps send one plan; showMessage or
        // showLoading enables it again.
        btnSubmit.setEnabled(false);

        // Dates are read from the labels, so in edit mode the stored strings are sent even when
        // startDate and endDate were never set; checker may be null when the project's checker
        // applies.
        presenter.createPlan(planId, //planId
                planName, //plan name
                project, //project model
                checker,//checker
                checkType, //checkType
                tvStartDate.getText().toString(), //start date
                tvEndDate.getText().toString(),//end date
                approver,  //approver
                checkItemIds); //comma-separated check item ids

    }


    @Override
    public void showCheckItems(List<CheckItemsGroup> groupItems) {
        checkedItems.clear();

        for (CheckItemsGroup item : groupItems) {
            checkedItems.addAll(item.getList());
        }

        onCheckItemsSelect(checkedItems);
    }

    /**
     * Counts both ends: from the 10th to the 12th is 2 days between, shown as "3天". Does nothing
     * until both dates exist.
     */
    private void updateWorkingDays() {
        if (startDate != null && endDate != null) {
            //day count from start to end, both inclusive
            int days = Days.daysBetween(startDate, endDate).getDays() + 1;
            tvWorkingDays.setText(String.format(Locale.getDefault(), "%d天", days));
        }
    }

    @Override
    protected void preInitialize() {
        // Injection fills presenter, which initViews uses on the new-plan path.
        PlanComponentImpl
                .builder()
                .appComponent(MyApp.AppComponentHolder.getComponent())
                .planModule(new PlanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        ToastUtils.b(originalPlan == null ? "新增计划成功！" : "修改计划成功！");

        UserPrefs.getAppPrefs().remove("planexception");

        btnSubmit.setEnabled(true);
        EventBus.getDefault().post(true);
        btnSubmit.postDelayed(this::finish, 300);
    }

    /**
     * Same two-button prompt as showUnsubmittedDialog with crash wording; both restore through
     * fillForm.
     */
    private void showExceptionDialog() {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn)
                .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
                .content(R.id.tv_content_dialog_two_btn,
                        "系统检测到发生异常，已为你自动备份数据，是否需要恢复？")
                .button(R.id.btn_left_dialog_two_bt, view -> dismissExceptionDialog(dialog, view))
                .button(R.id.btn_right_dialog_two_bt, view -> restoreExceptionPlan(dialog, view))
                .showDialog(getSupportFragmentManager(), "logoutDialog");
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.txt_associated_project_activity_plan_add,
            R.id.txt_project_manager_activity_plan_add, R.id.txt_check_type_activity_plan_add,
            R.id.txt_checker_name_activity_plan_add, R.id.txt_check_department_activity_plan_add,
            R.id.txt_start_date_activity_plan_add, R.id.txt_end_date_activity_plan_add,
            R.id.tv_project_profile_activity_plan_add, R.id.tv_check_items_activity_plan_add,
            R.id.txt_approver_activity_add_plan, R.id.btn_submit_activity_plan_add})
    public void onViewClicked(View view) {
        Bundle bundle;
        Class<?> stepCls;
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                return;
            case R.id.txt_approver_activity_add_plan:
                bundle = new Bundle();
                bundle.putInt("approverId", approverId);
                stepCls = ApproverSelectActivity.class;
                break;
            case R.id.txt_associated_project_activity_plan_add:
                bundle = new Bundle();
                bundle.putInt("projectId", projectId);
                stepCls = ProjectSelectActivity.class;
                break;

            case R.id.txt_start_date_activity_plan_add:
                showStartDatePicker();
                return;
            case R.id.txt_end_date_activity_plan_add:
                showEndDatePicker();
                return;
            case R.id.txt_check_type_activity_plan_add:
                bundle = new Bundle();
                bundle.putInt("checkTypeId", checkTypeId);
                stepCls = CheckTypeSelectActivity.class;
                break;
            case R.id.tv_check_items_activity_plan_add:
                bundle = new Bundle();
                bundle.putSerializable("checkedItems", checkedItems);
                stepCls = CheckItemsActivity.class;
                break;
            case R.id.txt_checker_name_activity_plan_add:
                // Checker selection needs a project: it asks for a single person of type 2 from
                // that project, and onPersonelSelected accepts only type 2.
                if (project != null) {
                    bundle = new Bundle();
                    bundle.putBoolean("isSingle", true);
                    bundle.putInt("personelType", 2);
                    bundle.putInt("projectId", projectId);
                    stepCls = PersonelSelectActivity.class;
                } else {
                    ToastUtils.b("请先选择关联项目");
                    return;
                }
                break;
            case R.id.btn_submit_activity_plan_add:
                submitPlan();
                return;
            case R.id.tv_project_profile_activity_plan_add:
                // The project profile also needs a project, and it opens by the project's id.
                if (project != null) {
                    bundle = new Bundle();
                    bundle.putInt("projectId", project.getId());
                    stepCls = ProjectBoardActivity.class;
                } else {
                    ToastUtils.b("请先选择关联项目");
                    return;
                }
                break;
            default:
                return;
        }

        ActivityUtils.startActivity(bundle, stepCls);
    }


    public void showStartDatePicker() {
        // No initial date is given to the picker; onStartDateSet checks whatever date is chosen.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this::onStartDateSet);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.show(getFragmentManager(), "startDateDialog");
    }

    public void showEndDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this::onEndDateSet);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.show(getFragmentManager(), "endDateDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApproverSelected(PersonelEntity approver) {
        if (approver == null) {
            return;
        }
        tvApprover.setText(approver.getName());
        this.approver = approver;
        approverId = approver.getId();

        getPlanCache().setApprover(this.approver);
        cachePlan();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckItemsSelect(ArrayList<CheckItemsChild> checkedItems) {
        if (checkedItems != null && checkedItems.size() > 0) {
            this.checkedItems = checkedItems;
            StringBuilder stringBuilder = new StringBuilder();
            int size = this.checkedItems.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(this.checkedItems.get(i).getId());
                if (i < size - 1) {
                    stringBuilder.append(",");
                }
            }
            checkItemIds = stringBuilder.toString();

            getPlanCache().setCheckItemIds(checkItemIds);
            cachePlan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckTypeSelect(CommonEntity checkType) {
        if (checkType == null) {
            return;
        }
        if (checkType.getTag().equals("TAG_CHEK_TYPE")) {
            tvCheckType.setText(checkType.getName());
            this.checkType = checkType;
            checkTypeId = checkType.getId();
            getPlanCache().setCheckType(this.checkType);
            cachePlan();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initViews, so no events reach the activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonelSelected(PersonelEvent personelEvent) {
        List<PersonelEntity> personels = personelEvent.list;
        if (personels == null || personels.isEmpty()) {
            return;
        }
        if (personelEvent.personelType == 2) {
            checker = personels.get(0);
            tvChecker.setText(checker.getName());
            getPlanCache().setChecker(checker);
            cachePlan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectSelect(ProjectInfo project) {
        if (project == null || project.getId() == projectId) {
            return;
        }

        tvAssociatedProject.setText(project.getName());
        projectId = project.getId();
        presenter.loadProjectInfo(projectId);
    }

    /**
     * Serializes the whole cache on each call and overwrites the "planexception" preference;
     * showLoading removes the same key after a successful submit.
     */
    private void cachePlan() {

        if (planCache == null) {
            planCache = new PlanCacheEntity();
        }

        String json = new Gson().toJson(planCache, PlanCacheEntity.class);
        UserPrefs.getAppPrefs().putString("planexception", json);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


}
