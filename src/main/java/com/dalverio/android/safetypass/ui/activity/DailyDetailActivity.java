/*
 * Lists the people who clocked in for one project, with the project id and name taken from the
 * launching intent. Loads go through the injected presenter, which calls back showDailyDetail to
 * replace the rows and showProjectList to supply projects for the drop-down. Picking a date or a
 * project calls loadDailyDetail again with the current projectId and selectedDate together, so
 * each filter keeps the other's last value. Tapping a row opens the per-user check record screen
 * for that row's project, time and user.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.DailyDetailComponentImpl;
import com.dalverio.android.safetypass.di.module.DailyDetailModule;
import com.dalverio.android.safetypass.mvp.contract.DailyDetailContract;
import com.dalverio.android.safetypass.mvp.model.entity.DailyDetailEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.DailyDetailPresenter;
import com.dalverio.android.safetypass.ui.widget.DividerItemDecoration;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class DailyDetailActivity extends BasePresenterActivity<DailyDetailPresenter>
        implements DailyDetailContract.DailyDetailView {


    /**
     * Created in initViews and bound to signerRecycler, and its data is replaced on each load.
     */
    private BaseQuickAdapter<DailyDetailEntity.ListBean, BaseViewHolder> signerAdapter;
    /**
     * Holds -10 when the intent has no projectId. It is overwritten when a project is picked from
     * the drop-down.
     */
    private int projectId;

    @BindView(R.id.tv_go_back_def_title_bar)
    TextView tvGoBackDefTitleBar;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_check_type_activity_sign_list)
    TextView tvMonthSearchCheck;
    @BindView(R.id.tv_project_name_activity_sign_list)
    TextView tvProjectNameCheck;
    @BindView(R.id.ll_select_activity_sign_list)
    LinearLayout llSelect;
    @BindView(R.id.projectName)
    TextView tvProjectName;
    @BindView(R.id.signerRecycler)
    RecyclerView signerRecycler;
    /**
     * Filled by showProjectList, which appends to whatever is already here, and indexed by
     * position in onProjectItemClick.
     */
    private List<ProjectInfo> projectList = new ArrayList<>();
    private MyPopupWindow projectPopup;
    private BaseQuickAdapter<ProjectInfo, BaseViewHolder> projectAdapter;
    /**
     * Starts at 0, so the first item is treated as the previously chosen one on the first pick.
     */
    private int selectedProjectIndex;
    /**
     * Null until a date is picked, so loads before that pass null as the date.
     */
    private String selectedDate = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_detail;
    }


    /**
     * 展示签到人员列表
     *
     * @param entity
     */
    @Override
    public void showDailyDetail(DailyDetailEntity entity) {
        // setNewData replaces the adapter's rows rather than appending, so each load shows only
        // its own result.
        signerAdapter.setNewData(entity.getList());
    }

    /**
     * 展示项目列表
     *
     * @param list
     */
    @Override
    public void showProjectList(List<ProjectInfo> list) {
        projectList.addAll(list);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("签到考勤");
        // -10 marks a missing extra and is checked right below before any load is made.
        projectId = getIntent().getIntExtra("projectId",-10);
        String projectName = getIntent().getStringExtra("projectName");
        tvProjectName.setText(projectName);
        signerAdapter = new BaseQuickAdapter<DailyDetailEntity.ListBean, BaseViewHolder>(R.layout.item_daily_signer) {

            @Override
            protected void convert(BaseViewHolder helper, com.dalverio.android.safetypass.mvp.model.entity.DailyDetailEntity.ListBean item) {
                convertSigner(helper,item);
            }
            protected void convertSigner(BaseViewHolder helper, DailyDetailEntity.ListBean item) {
                helper.setText(R.id.signer_time, item.getClockTime());
                helper.setText(R.id.signer_people, item.getUserName());
            }
        };
        signerAdapter.bindToRecyclerView(signerRecycler);
        // Only a real id triggers the first load. Otherwise a toast is shown and the list stays
        // empty until a project is picked.
        if(projectId!=-10){
            presenter.loadDailyDetail(projectId, null);
        }else{
            ToastUtils.a("未发现需要查看的项目考勤");
        }

        presenter.bindContext();
        // The bundle is built from the tapped row itself, not from the screen's current project or
        // date, so the next screen sees that row's values.
        signerAdapter.setOnItemClickListener((adapter, view, position) -> {
            DailyDetailEntity.ListBean bean = signerAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("projectId",bean.getProjectId());
            bundle.putString("projectName",bean.getProjectName());
            bundle.putString("time",bean.getClockTime());
            bundle.putInt("userId",bean.getUserId());
            ActivityUtils.startActivity(bundle, ProjectCheckRecordByUserActivity.class);
        });
    }

    @Override
    protected void preInitialize() {
        // Builds the injection component and injects this activity, which supplies the presenter
        // that initViews and the picker callbacks call.
        DailyDetailComponentImpl.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .dailyDetailModule(new DailyDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showEmpty() {
        ToastUtils.a("查找考勤信息，出现异常");

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_check_type_activity_sign_list, R.id.tv_project_name_activity_sign_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.tv_check_type_activity_sign_list:
                showDatePicker();
                break;
            case R.id.tv_project_name_activity_sign_list:
                toggleProjectSelector();
                break;
        }
    }

    /**
     * The picked date comes back through onDateSet, which converts it and reloads.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth)
                -> onDateSet(view, year, monthOfYear, dayOfMonth));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.show(getFragmentManager(), "startDateDialog");
    }

    //切换项目下拉框的显示状态
    private void toggleProjectSelector() {
        // The selected state of the project label tracks whether the drop-down is open. The
        // popup's dismiss listener clears it on every path that closes the popup.
        if (tvProjectNameCheck.isSelected()) {
            // The selected state can be set while the popup is already gone, so the popup is
            // dismissed only if it exists and is showing.
            if (projectPopup != null && projectPopup.isShowing()) {
                projectPopup.dismiss();
            }
        } else {
            showProjectSelector();
        }
        // The state is recomputed from the popup itself, so when showProjectSelector returns early
        // because the list is empty, the label ends up unselected.
        tvProjectNameCheck.setSelected(projectPopup != null && projectPopup.isShowing());
    }

    //弹出项目下拉列表，用来查询结果
    private void showProjectSelector() {
        // With no projects received yet, a toast is shown and no popup is built.
        if (projectList.size() == 0) {
            ToastUtils.b("项目列表获取失败，请退出重试");
            return;
        }
        // The popup and its adapter are built on the first open and reused afterwards, so the
        // adapter takes the project list's contents as they are at that first open.
        if (projectPopup == null) {
            projectAdapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {


                @Override
                protected void convert(BaseViewHolder helper, ProjectInfo item) {
                    convertProject(helper, item);
                }

                protected void convertProject(BaseViewHolder helper, ProjectInfo item) {
                    helper.setText(R.id.tv_type_name_item_check_type, item.getName());
                    CheckBox cbCheck = (CheckBox) helper.getView(R.id.checkbox_item_check_type);
                    cbCheck.setChecked(item.isChecked());
                }

            };
            projectAdapter.setOnItemClickListener((adapter, view, position)
                    -> onProjectItemClick(adapter, view, position));

            // 初始化popupwindow
            View popView = View.inflate(this, R.layout.window_project_select, null);

            View maskView = popView.findViewById(R.id.view_mask_window);
            maskView.setOnClickListener(view -> onMaskClick(view));

            //初始化项目列表
            RecyclerView checkRecycler = (RecyclerView) popView.findViewById(R.id.project_select_recycler);
            checkRecycler.addItemDecoration(new DividerItemDecoration(
                    ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider_gray_1dp), DividerItemDecoration.VERTICAL_LIST));
            projectAdapter.bindToRecyclerView(checkRecycler);
            // Adapter positions line up with projectList indices, and onProjectItemClick relies on
            // this.
            projectAdapter.addData(projectList);

            projectPopup = new MyPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Outside touch together with a non-null background drawable lets taps outside the
            // popup dismiss it.
            projectPopup.setOutsideTouchable(true);
            projectPopup.setBackgroundDrawable(new ColorDrawable());
            // Every way the popup closes passes through this listener, which keeps the label's
            // selected state in step.
            projectPopup.setOnDismissListener(() -> tvProjectNameCheck.setSelected(false));
        }

        // The list drops down anchored under the selector row.
        projectPopup.showAsDropDown(llSelect);
    }

    // 项目选择器的蒙版点击
    private void onMaskClick(View view) {
        projectPopup.dismiss();
    }

    // 项目选择器的项点击
    private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped item, then unchecks the previous one if it differs. For example, with
        // index 0 selected, tapping 2 checks item 2, unchecks item 0 and sets the index to 2.
        // Tapping 2 again just unchecks it, yet it still loads project 2.
        ProjectInfo type = projectList.get(position);
        type.setChecked(!type.isChecked());
        projectAdapter.refreshNotifyItemChanged(position);
        if (position != selectedProjectIndex) {
            projectList.get(selectedProjectIndex).setChecked(false);
            projectAdapter.refreshNotifyItemChanged(selectedProjectIndex);
            selectedProjectIndex = position;
        }
        // The chosen project becomes the filter and is reloaded with the last picked date, or null
        // if none was picked.
        projectId = type.getId();
        tvProjectName.setText(type.getName());
        presenter.loadDailyDetail(projectId, selectedDate);
        projectPopup.dismiss();
    }


    private void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based while LocalDate's is 1 to 12, so a picked January
        // arrives as 0 and becomes month 1. toString gives the ISO year-month-day form.
        LocalDate date = new LocalDate(year, monthOfYear + 1, dayOfMonth);
        selectedDate = date.toString();
        // Reloads with the current projectId, which is still -10 if the intent had none and no
        // project has been picked yet.
        presenter.loadDailyDetail(projectId, selectedDate);
    }


}
