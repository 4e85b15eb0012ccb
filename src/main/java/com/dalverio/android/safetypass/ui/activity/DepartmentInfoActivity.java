/*
 * Shows one department's grouped records in an expandable list, and lets the user narrow them by
 * rectification status and by project through two drop-down popups. initViews reads the date
 * range, department name, department id and a starting status from the launching Intent, creates
 * the list adapter, then asks the presenter for the groups and for the project list. The results
 * come back through showDeptInfo and showProjectList. Each popup is built on its first opening and
 * reused; picking an entry updates status or selectedProjectId and re-runs the same request with
 * both current filters. Each title view's selected state follows whether its popup is open, with a
 * short delayed reset after dismissal.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.di.component.ProblemComponent;
import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.DeptInfoGroup;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.adapter.DeptInfoAdapter;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DepartmentInfoActivity extends BasePresenterActivity<ProblemPresenter>
    implements ReportContract.ReportView {

  @BindView(R.id.tv_title_def_title_bar)
  TextView tvTitle;
  @BindView(R.id.tv_rectify_state_activity_plan_list)
  TextView tvRectifyState;
  @BindView(R.id.tv_project_name_activity_plan_list)
  TextView tvProjectName;
  @BindView(R.id.ll_select_activity_dept_info)
  LinearLayout llSelect;
  @BindView(R.id.recycler_view_activity_dept_info)
  RecyclerView mRecyclerView;

  /**
   * These four values are taken from the launching Intent and passed unchanged to every group
   * request.
   */
  private String startDate;
  private String endDate;
  private String deptName;
  private int deptId;
  /**
   * Status filter sent to the presenter; 0 is both the Intent default and the id of the first
   * popup entry, and it is restored when the ticked entry is unticked.
   */
  private int status = 0; // 状态
  /**
   * Project filter; -1 is sent whenever no project entry is ticked.
   */
  private int selectedProjectId = -1;

  private MyPopupWindow statusPopup, projectPopup;
  private BaseQuickAdapter<CommonEntity, BaseViewHolder> statusAdapter;
  private BaseQuickAdapter<ProjectInfo, BaseViewHolder> projectAdapter;
  private List<CommonEntity> statusList = new ArrayList<>();
  private List<ProjectInfo> projectList = new ArrayList<>();
  /**
   * Positions of the last ticked entries in projectList and statusList; both start at 0, so the
   * first pick of any other row clears row 0.
   */
  private int checkedProjectIndex;
  private int checkedStatusIndex;
  private DeptInfoAdapter deptInfoAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_department_info;
  }

  @Override
  protected void initViews() {
    Intent intent = getIntent();
    startDate = intent.getStringExtra("startDate");
    endDate = intent.getStringExtra("endDate");
    deptName = intent.getStringExtra("deptName");
    // Falls back to -1 when the Intent carries no id.
    deptId = intent.getIntExtra("deptId", -1);
    status = intent.getIntExtra("status", 0);
    Log.e(StorageUtils.logTag, "test: status: "+status);

    tvTitle.setText(String.format(Locale.getDefault(), "驾驶舱-%s", deptName));
    // The adapter has to exist before the request, because showDeptInfo writes into it.
    initDeptAdapter();
    presenter.getDeptInfoGroups(startDate, endDate, selectedProjectId, status, deptId);
    // Fills projectList for the project popup, which refuses to open while that list is still
    // empty.
    presenter.getProjectList();
  }

  @Override
  protected void preInitialize() {
    // Builds the component with this view and injects the presenter that initViews and
    // requestDeptInfo call.
    ProblemComponent.builder()
        .appComponent(MyApp.appComponentHolder.getComponent())
        .problemModule(new ProblemModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void showProjectList(List<ProjectInfo> projects) {
    // Appends rather than replaces; the project popup adds projectList to its adapter only when it
    // is first built, so later additions do not reach a popup that already exists.
    projectList.addAll(projects);
  }

  @Override
  public void showDeptInfo(List<DeptInfoGroup> deptInfoGroups) {
    for (DeptInfoGroup group : deptInfoGroups) {
      // Each group gets its children as sub-items so the expandable adapter can open it.
      group.setSubItems(group.getChildList());
    }
    // Replaces the whole list, so a filtered response drops the groups of the previous one.
    deptInfoAdapter.replaceData(deptInfoGroups);
  }

  @Override
  public void onBackPressed() {
    // Any open popup is closed before the activity goes back.
    if (statusPopup != null && statusPopup.isShowing()) {
      statusPopup.dismiss();
    }
    if (projectPopup != null && projectPopup.isShowing()) {
      projectPopup.dismiss();
    }
    super.onBackPressed();
  }

  @OnClick({
    R.id.tv_go_back_def_title_bar, R.id.tv_rectify_state_activity_plan_list,
    R.id.tv_project_name_activity_plan_list
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_go_back_def_title_bar:
        onBackPressed();
        break;
      case R.id.tv_rectify_state_activity_plan_list:
        toggleStatusPopup();
        break;
      case R.id.tv_project_name_activity_plan_list:
        toggleProjectPopup();
        break;
    }
  }

  private void initDeptAdapter() {
    // Starts empty; rows arrive later through showDeptInfo.
    List<MultiItemEntity> mMessages = new ArrayList<>();
    deptInfoAdapter = new DeptInfoAdapter(mMessages);
    deptInfoAdapter.bindToRecyclerView(mRecyclerView);
  }

  /**
   * The title's selected state mirrors whether the popup is open: selected means dismiss,
   * otherwise show. The update at the end runs on both paths.
   */
  private void toggleStatusPopup() {
    if (tvRectifyState.isSelected()) {
      if (statusPopup != null && statusPopup.isShowing()) {
        statusPopup.dismiss();
      }
    } else {
      showStatusPopup();
    }
    tvRectifyState.setSelected(statusPopup != null && statusPopup.isShowing());
  }

  private void showStatusPopup() {
    // The four fixed status entries are added once; the size check keeps a reopening from
    // appending duplicates, and their ids are the values written to status.
    if (statusList.size() == 0) {
      CommonEntity common0 = new CommonEntity();
      common0.setId(0);
      common0.setName("全部");
      statusList.add(common0);
      CommonEntity common1 = new CommonEntity();
      common1.setId(1);
      common1.setName("未整改");
      statusList.add(common1);
      CommonEntity common2 = new CommonEntity();
      common2.setId(2);
      common2.setName("部分整改");
      statusList.add(common2);
      CommonEntity common3 = new CommonEntity();
      common3.setId(3);
      common3.setName("整改完成");
      statusList.add(common3);
    }
    // The adapter, content view and popup are built on the first opening only; later calls just
    // show the existing popup, which keeps its ticked state.
    if (statusPopup == null) {
      statusAdapter =
          new BaseQuickAdapter<CommonEntity, BaseViewHolder>(R.layout.item_check_type) {

            @Override
            protected void convert(BaseViewHolder holder, CommonEntity item) {
              bindStatusItem(holder, item);
            }

            private void bindStatusItem(BaseViewHolder holder, CommonEntity item) {
              holder.setText(R.id.tv_type_name_item_check_type, item.getName());
              CheckBox checkBox = holder.getView(R.id.checkbox_item_check_type);
              checkBox.setChecked(item.isChecked());
            }
          };
      statusAdapter.setOnItemClickListener(this::onStatusItemClick);

      View content = View.inflate(this, R.layout.window_project_select, null);
      // The popup fills the screen, and tapping its mask area closes it.
      content
          .findViewById(R.id.view_mask_window)
          .setOnClickListener(
              v -> {
                dismissStatusPopup(v);
              });
      RecyclerView mRecyclerView = content.findViewById(R.id.project_select_recycler);
      statusAdapter.bindToRecyclerView(mRecyclerView);
      statusAdapter.addData(statusList);
      statusPopup = new MyPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      // With outside touches enabled and a background drawable set, a touch outside the content
      // also dismisses the popup.
      statusPopup.setOutsideTouchable(true);
      statusPopup.setBackgroundDrawable(new ColorDrawable());
      // Dismissal by mask, outside touch, item pick, title tap or back all reaches this listener.
      statusPopup.setOnDismissListener(
          () -> {
            onStatusPopupDismiss();
          });
    }

    // Anchored below the filter bar.
    statusPopup.showAsDropDown(llSelect);
  }

  // Delayed so that a click on the title that dismissed the popup is not undone by the reset
  private void onStatusPopupDismiss() {
    tvRectifyState.postDelayed(
        () -> {
          resetStatusSelected();
        },
        200L);
  }

  private void resetStatusSelected() {
    tvRectifyState.setSelected(false);
  }

  private void onStatusItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Tapping toggles the entry. For example, with checkedStatusIndex 0, tapping position 2 ticks
    // it, sets status to 2, unticks row 0 and makes 2 the checked index; tapping 2 again unticks
    // it and sets status back to 0 while the index stays 2.
    CommonEntity result = statusList.get(position);
    result.setChecked(!result.isChecked());
    if (result.isChecked()) {
      status = result.getId();
    } else {
      status = 0;
    }
    statusAdapter.refreshNotifyItemChanged(position);
    // Keeps at most one entry ticked by clearing the previously ticked row when a different one is
    // picked.
    if (position != checkedStatusIndex) {
      statusList.get(checkedStatusIndex).setChecked(false);
      statusAdapter.refreshNotifyItemChanged(checkedStatusIndex);
      checkedStatusIndex = position;
    }

    // Each pick closes the popup and reloads the groups with both current filters.
    statusPopup.dismiss();
    requestDeptInfo();
  }

  private void dismissStatusPopup(View v) {
    statusPopup.dismiss();
  }

  private void toggleProjectPopup() {
    // Same toggle pattern as the status title, driven by projectPopup.
    if (tvProjectName.isSelected()) {
      if (projectPopup != null && projectPopup.isShowing()) {
        projectPopup.dismiss();
      }
    } else {
      showProjectPopup();
    }
    tvProjectName.setSelected(projectPopup != null && projectPopup.isShowing());
  }

  private void showProjectPopup() {
    // With no projects loaded the popup is neither built nor shown, so the toggle's final check
    // leaves the title unselected.
    if (projectList.size() == 0) {
      ToastUtils.b("项目列表获取失败，请退出重试");
      return;
    }
    if (projectPopup == null) {
      projectAdapter =
          new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {

            @Override
            protected void convert(BaseViewHolder holder, ProjectInfo item) {
              bindProjectItem(holder, item);
            }

            private void bindProjectItem(BaseViewHolder holder, ProjectInfo item) {
              holder.setText(R.id.tv_type_name_item_check_type, item.getName());
              CheckBox checkBox = holder.getView(R.id.checkbox_item_check_type);
              checkBox.setChecked(item.isChecked());
            }
          };
      projectAdapter.setOnItemClickListener(this::onProjectItemClick);
      View content = View.inflate(this, R.layout.window_project_select, null);
      content
          .findViewById(R.id.view_mask_window)
          .setOnClickListener(
              v -> {
                dismissProjectPopup(v);
              });

      RecyclerView mRecyclerView = content.findViewById(R.id.project_select_recycler);
      projectAdapter.bindToRecyclerView(mRecyclerView);

      // Adds projectList's current items to the adapter; this happens only here, on the first
      // build.
      projectAdapter.addData(projectList);

      projectPopup = new MyPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      projectPopup.setOutsideTouchable(true);
      projectPopup.setBackgroundDrawable(new ColorDrawable());
      projectPopup.setOnDismissListener(
          () -> {
            onProjectPopupDismiss();
          });
    }

    projectPopup.showAsDropDown(llSelect);
  }

  private void dismissProjectPopup(View v) {
    projectPopup.dismiss();
  }

  private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
    ProjectInfo result = projectList.get(position);
    result.setChecked(!result.isChecked());
    // Unticking the current project removes the project filter by sending -1.
    selectedProjectId = result.isChecked() ? result.getId() : -1;
    projectAdapter.refreshNotifyItemChanged(position);
    // As with status, the previously ticked project is cleared when a different one is picked.
    if (position != checkedProjectIndex) {
      projectList.get(checkedProjectIndex).setChecked(false);
      projectAdapter.refreshNotifyItemChanged(checkedProjectIndex);
      checkedProjectIndex = position;
    }

    projectPopup.dismiss();

    requestDeptInfo();
  }

  private void requestDeptInfo() {
    // Sends the Intent-supplied date range and department together with the current project and
    // status filters, in the same argument order as the first request in initViews.
    presenter.getDeptInfoGroups(startDate, endDate, selectedProjectId, status, deptId);
  }

  private void onProjectPopupDismiss() {
    // Same 200 ms delayed reset as the status title.
    tvProjectName.postDelayed(
        () -> {
          resetProjectSelected();
        },
        200L);
  }

  private void resetProjectSelected() {
    tvProjectName.setSelected(false);
  }
}
