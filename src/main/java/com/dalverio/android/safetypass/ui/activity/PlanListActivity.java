/*
 * Shows plans in four tabbed PlanListFragment pages and lets the user narrow them by project and
 * by check type through two drop-down popups. The project and check-type lists are filled through
 * showProjects and showCommonList, and each popup is built from its list the first time it opens
 * with data. Tapping a popup row toggles a single checked entry. After a short delay,
 * sendSelectionEvent records the chosen ids in the public fields, closes any open popup and posts
 * the ids on the default EventBus. Each label's selected state follows whether its popup is open,
 * and it is cleared shortly after a dismissal.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.PlanComponentImpl;
import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.entity.CommonEntity;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.ui.adapter.FragmentTabPagerAdapter;
import com.dalverio.android.safetypass.ui.fragment.PlanListFragment;
import com.dalverio.android.safetypass.ui.widget.MyPopupWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanListActivity extends BasePresenterActivity<CheckPlanPresenter>
    implements PlanContract.PlanView {
  @BindView(R.id.tv_title_def_title_bar) TextView mTvTitle;
  @BindView(R.id.tab_layout_activity_plan_list) TabLayout mTabLayout;
  @BindView(R.id.ll_select_activity_plan_list) LinearLayout llSelect;
  @BindView(R.id.view_pager_activity_plan_list) ViewPager mViewPager;
  @BindView(R.id.tv_check_type_activity_plan_list) TextView mTvCheckType;
  @BindView(R.id.tv_project_name_activity_plan_list) TextView mTvProjectName;
  @BindView(R.id.btn_add_plan_activity_plan_list) Button btAddPlan;
  private List<String> tabTitles = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();
  /**
   * Built on the first showCheckTypePopup call that finds data, then reused; it stays null until
   * then, which the toggle and back paths check.
   */
  private MyPopupWindow checkTypePopup;
  private BaseQuickAdapter<CommonEntity, BaseViewHolder> checkTypeAdapter;
  /**
   * Filled by showCommonList; each entry carries its own checked flag, and onCheckTypeItemClick
   * unchecks the tracked entry whenever a different one is tapped.
   */
  private List<CommonEntity> checkTypes = new ArrayList<>();
  /**
   * Index of the last tapped check type, starting at 0; sendSelectionEvent reads the entry here
   * and sends its id only if that entry is checked.
   */
  private int checkTypePosition;
  /**
   * Filled by showProjects and handed to the project popup's adapter when that popup is first
   * built.
   */
  private List<ProjectInfo> projects = new ArrayList<>();
  private BaseQuickAdapter<ProjectInfo, BaseViewHolder> projectAdapter;
  private MyPopupWindow projectPopup;
  /**
   * Plays the same role as checkTypePosition, for projects.
   */
  private int selectedProjectIndex;
  /**
   * Last ids sent by sendSelectionEvent, or -1 when nothing is chosen or the list is empty.
   */
  public int selectedProjectId = -1;
  public int selectedCheckTypeId = -1;

  @OnClick({
      R.id.tv_go_back_def_title_bar, R.id.tv_check_type_activity_plan_list,
      R.id.tv_project_name_activity_plan_list,R.id.btn_add_plan_activity_plan_list
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_go_back_def_title_bar:
        onBackPressed();
        break;
      case R.id.tv_check_type_activity_plan_list:
        toggleCheckTypePopup();
        break;
      case R.id.tv_project_name_activity_plan_list:
        toggleProjectPopup();
        break;
      case R.id.btn_add_plan_activity_plan_list:
        ActivityUtils.startActivity(AddOrModifyPlanActivity.class);
        break;
    }
  }

  /**
   * Clearing is delayed 200 ms, so a label click that lands just after the dismissal still finds
   * the label selected, and toggleCheckTypePopup takes its closing branch instead of reopening the
   * popup.
   */
  private void onCheckTypePopupDismiss() {
    mTvCheckType.postDelayed(this::clearCheckTypeSelected, 200);
  }

  private void clearCheckTypeSelected() {
    mTvCheckType.setSelected(false);
  }



  /**
   * Same delayed clear as onCheckTypePopupDismiss, for the project label.
   */
  private void onProjectPopupDismiss() {
    mTvProjectName.postDelayed(this::clearProjectNameSelected, 200);
  }

  private void clearProjectNameSelected() {
    mTvProjectName.setSelected(false);
  }

  /**
   * Builds the map from the entry at each tracked index: its id if checked, else -1. For example,
   * if the project at index 2 is checked and no check type is checked, the map holds that
   * project's id as projectId and -1 as checkTypeId. The public fields get the same values.
   */
  private void sendSelectionEvent() {
    Map<String, Integer> selectionIds = new HashMap<>();
    // 发送所选工程id和检查类型id，未选中时为-1
    CommonEntity checkType = checkTypes.isEmpty() ? null : checkTypes.get(checkTypePosition);
    if (checkType != null && checkType.isChecked()) {
      selectionIds.put("checkTypeId", checkType.getId());
      selectedCheckTypeId = checkType.getId();
    } else {
      selectionIds.put("checkTypeId", -1);
      selectedCheckTypeId = -1;
    }
    ProjectInfo project = projects.isEmpty() ? null : projects.get(selectedProjectIndex);
    if (project != null && project.isChecked()) {
      selectionIds.put("projectId", project.getId());
      selectedProjectId = project.getId();
    } else {
      selectionIds.put("projectId", -1);
      selectedProjectId = -1;
    }

    // Both popups are closed whichever one triggered the event; each dismissal also schedules its
    // label's delayed unselect.
    if (this.checkTypePopup != null && checkTypePopup.isShowing()) {
      checkTypePopup.dismiss();
    }
    if (this.projectPopup != null && projectPopup.isShowing()) {
      projectPopup.dismiss();
    }

    // Subscribers receive a Map<String, Integer> that always holds both the "checkTypeId" and
    // "projectId" keys.
    EventBus.getDefault().post(selectionIds);
  }

  /**
   * Toggles the tapped row. When that row differs from the tracked one, it also unchecks the
   * tracked row and tracks the new index. Trace: with index 0 tracked, tapping row 2 checks row 2,
   * unchecks row 0 and sets the index to 2; tapping row 2 again unchecks it, so the event carries
   * projectId -1.
   */
  private void onProjectItemClick(BaseQuickAdapter adapter, View view, int position) {
    ProjectInfo project = projects.get(position);
    boolean checked = project.isChecked();
    project.setChecked(!checked);
    projectAdapter.refreshNotifyItemChanged(position);
    if (position != selectedProjectIndex) {
      projects.get(selectedProjectIndex).setChecked(false);
      projectAdapter.refreshNotifyItemChanged(selectedProjectIndex);
      selectedProjectIndex = position;
    }
    // The event goes out 200 ms after the tap, and that is also when the popup gets dismissed.
    mTvProjectName.postDelayed(this::sendSelectionEvent, 200);
  }

  /**
   * The label's selected state records whether the popup is open. Clicks set it to whether the
   * popup is showing, and dismissals clear it after a delay.
   */
  private void toggleProjectPopup() {
    // Also reached when the popup has closed but the delayed clear has not yet run; dismiss is
    // then skipped and the label ends up unselected.
    if (mTvProjectName.isSelected()) {
      if (projectPopup != null && projectPopup.isShowing()) {
        projectPopup.dismiss();
      }
    } else {
      showProjectPopup();
    }
    // Stays false when showProjectPopup returned early on an empty list, so the next tap tries
    // again.
    mTvProjectName.setSelected(projectPopup != null && projectPopup.isShowing());
  }

  /**
   * Same toggle and single-selection tracking as onProjectItemClick, applied to check types and
   * checkTypePosition.
   */
  private void onCheckTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
    CommonEntity checkType = checkTypes.get(position);
    boolean checked = checkType.isChecked();
    checkType.setChecked(!checked);
    checkTypeAdapter.refreshNotifyItemChanged(position);
    if (position != this.checkTypePosition) {
      checkTypes.get(this.checkTypePosition).setChecked(false);
      checkTypeAdapter.refreshNotifyItemChanged(this.checkTypePosition);
      this.checkTypePosition = position;
    }
    mTvCheckType.postDelayed(this::sendSelectionEvent, 200);
  }

  private void toggleCheckTypePopup() {
    if (mTvCheckType.isSelected()) {
      if (checkTypePopup != null && checkTypePopup.isShowing()) {
        checkTypePopup.dismiss();
      }
    } else {
      showCheckTypePopup();
    }
    mTvCheckType.setSelected(checkTypePopup != null && checkTypePopup.isShowing());
  }

  private void dismissProjectPopup(View view) {
    projectPopup.dismiss();
  }

  /**
   * With no projects loaded, it only hands a message to ToastUtils.b and returns, so no popup is
   * built. Otherwise the popup and its adapter are created once, and later calls just show it
   * again.
   */
  private void showProjectPopup() {
    if (projects.size() == 0) {
      ToastUtils.b("项目列表获取失败，请退出重试");
      return;
    }
    if (projectPopup == null) {
      // Rows reuse the check-type item layout, and the checkbox copies the entity's checked flag
      // on each bind, so refreshNotifyItemChanged is what makes a toggle visible.
      projectAdapter = new BaseQuickAdapter<ProjectInfo, BaseViewHolder>(R.layout.item_check_type) {
        protected void bindProject(BaseViewHolder helper, ProjectInfo item) {
          helper.setText(R.id.tv_type_name_item_check_type, item.getName());
          CheckBox btCheck = helper.getView(R.id.checkbox_item_check_type);
          btCheck.setChecked(item.isChecked());
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectInfo item) {
          bindProject(helper,item);
        }
      };
      projectAdapter.setOnItemClickListener(
          (adapter, view, position) -> onProjectItemClick(adapter, view, position));
      View contentView = View.inflate(this, R.layout.window_project_select, null);
      // Tapping the mask view in the window closes the popup.
      contentView.findViewById(R.id.view_mask_window)
          .setOnClickListener(view -> dismissProjectPopup(view));
      RecyclerView rvProjectList = contentView.findViewById(R.id.project_select_recycler);
      projectAdapter.bindToRecyclerView(rvProjectList);
      // The adapter is given the project list only here, when the popup is created.
      projectAdapter.addData(projects);
      projectPopup = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      // Outside touches also dismiss the popup; the background drawable is set so the window can
      // pick them up.
      projectPopup.setOutsideTouchable(true);
      projectPopup.setBackgroundDrawable(new ColorDrawable());
      projectPopup.setOnDismissListener(this::onProjectPopupDismiss);
    }
    // Both popups are anchored below llSelect.
    projectPopup.showAsDropDown(llSelect);
  }

  /**
   * Mirrors showProjectPopup for check types, using the same window layout, recycler id and mask
   * view.
   */
  private void showCheckTypePopup() {
    if (checkTypes.size() == 0) {
      ToastUtils.b("检查类型获取失败，请退出重试");
      return;
    }
    if (checkTypePopup == null) {
      checkTypeAdapter = new BaseQuickAdapter<CommonEntity, BaseViewHolder>(R.layout.item_check_type) {
        protected void bindCheckType(BaseViewHolder helper, CommonEntity commonEntity) {
          helper.setText(R.id.tv_type_name_item_check_type, commonEntity.getName());
          CheckBox btCheck = helper.getView(R.id.checkbox_item_check_type);
          btCheck.setChecked(commonEntity.isChecked());
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonEntity item) {
          bindCheckType(helper,item);
        }
      };
      checkTypeAdapter.setOnItemClickListener(
          (adapter, view, position) -> onCheckTypeItemClick(adapter, view, position));
      View contentView = View.inflate(this, R.layout.window_project_select, null);
      contentView.findViewById(R.id.view_mask_window)
          .setOnClickListener(view -> dismissCheckTypePopup(view));
      RecyclerView rvCheckTypeList = contentView.findViewById(R.id.project_select_recycler);
      checkTypeAdapter.bindToRecyclerView(rvCheckTypeList);
      checkTypeAdapter.addData(checkTypes);
      checkTypePopup = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      checkTypePopup.setOutsideTouchable(true);
      checkTypePopup.setBackgroundDrawable(new ColorDrawable());
      checkTypePopup.setOnDismissListener(this::onCheckTypePopupDismiss);
    }
    checkTypePopup.showAsDropDown(llSelect);
  }

  private void dismissCheckTypePopup(View view) {
    this.checkTypePopup.dismiss();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_plan_list;
  }

  @Override
  public void showCommonList(List<CommonEntity> commonEntities) {
    checkTypes.addAll(commonEntities);
  }

  @Override
  protected void initViews() {
    mTvTitle.setText(R.string.plan_list);
    // The add-plan button is only ever made visible here; for other users it keeps the visibility
    // set in the layout.
    if (UserPrefs.isEditor() || UserPrefs.isPermitted()){
      btAddPlan.setVisibility(View.VISIBLE);
    }
    // Both lists are passed to the pager adapter, so each title is added at the same position as
    // its page's fragment.
    fragments.add(PlanListFragment.newInstance(1));
    fragments.add(PlanListFragment.newInstance(3));
    fragments.add(PlanListFragment.newInstance(0));
    fragments.add(PlanListFragment.newInstance(2));
    tabTitles.add("待执行");
    tabTitles.add("退回重报");
    tabTitles.add("待审批");
    tabTitles.add("已完成");
    FragmentTabPagerAdapter pagerAdapter =
        new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    presenter.bindContext();
    presenter.loadProjects();
  }

  @Override
  protected void preInitialize() {
    // Builds the plan component from the application component and a PlanModule wrapping this
    // view, then injects into this activity.
    PlanComponentImpl.builder()
        .appComponent(MyApp.instance.getAppComponent())
        .planModule(new PlanModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void showProjects(List<ProjectInfo> projectInfos) {
    projects.addAll(projectInfos);
  }

  @Override
  public void onBackPressed() {
    if (checkTypePopup != null && checkTypePopup.isShowing()) {
      checkTypePopup.dismiss();
    }
    if (projectPopup != null && projectPopup.isShowing()) {
      projectPopup.dismiss();
    }
    super.onBackPressed();
  }
}
