/*
 * Connects PlanDetailActivity's annotated fields and its click handler to the views under a given
 * root. The constructor looks up each required view and casts it to the field's type. For the six
 * clickable ids it installs a DebouncingOnClickListener that forwards to onViewClicked, keeping
 * each such view in a field. unbind reverses this: it nulls the activity's fields and removes each
 * listener, and it can succeed only once per binding. The approval panel views are not handled
 * here; showPlan looks them up after inflating the stub.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check there makes a second unbind throw.
   */
  private PlanDetailActivity target;

  /**
   * These view fields exist only so unbind can detach each listener, including from views that
   * have no field in the activity.
   */
  private View viewTvRight;

  private View viewBtnDelete;

  private View viewBtnModify;

  private View viewTvGoBack;

  private View viewTvProjectProfile;

  private View viewTvCheckItems;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing id or a view of the wrong class
   * throws at bind time, with the quoted field or method name in the message.
   */
  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, and its listener is set before the next
    // view is looked up.
    View view;
    target.viewStubLayoutOnApproval = Utils.findRequiredViewAsType(source, R.id.view_stub_layout_on_approval, "field 'viewStubLayoutOnApproval'", ViewStub.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar_02, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_def_title_bar_02, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right_def_title_bar_02, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // All debouncing listeners share one enabled flag. After any click, further clicks on any
    // bound view are ignored until a posted reset runs, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlanState = Utils.findRequiredViewAsType(source, R.id.tv_plan_status_activity_plan_detail, "field 'tvPlanState'", TextView.class);
    target.groupReasonForReturn = Utils.findRequiredViewAsType(source, R.id.group_reason_for_return, "field 'groupReasonForReturn'", Group.class);
    target.tvReasonForReturn = Utils.findRequiredViewAsType(source, R.id.tv_reason_for_return_activity_plan_detail, "field 'tvReasonForReturn'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name_activity_plan_detail, "field 'tvPlanName'", TextView.class);
    target.tvAssociatedProject = Utils.findRequiredViewAsType(source, R.id.tv_associated_project_activity_plan_detail, "field 'tvAssociatedProject'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager_activity_plan_detail, "field 'tvProjectManager'", TextView.class);
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tv_check_type_activity_plan_detail, "field 'tvCheckType'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tv_checker_activity_plan_detail, "field 'tvChecker'", TextView.class);
    target.tvCheckDepartment = Utils.findRequiredViewAsType(source, R.id.tv_check_department_activity_plan_detail, "field 'tvCheckDepartment'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date_activity_plan_detail, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date_activity_plan_detail, "field 'tvEndDate'", TextView.class);
    target.tvWorkingDays = Utils.findRequiredViewAsType(source, R.id.tv_working_days_activity_plan_detail, "field 'tvWorkingDays'", TextView.class);
    target.tvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver_activity_plan_detail, "field 'tvApprover'", TextView.class);
    target.tvCarbonCopy = Utils.findRequiredViewAsType(source, R.id.tv_carbon_copy_activity_plan_detail, "field 'tvCarbonCopy'", TextView.class);
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit_plan, "field 'groupEdit'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_activity_plan_detail, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_activity_plan_detail, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_activity_plan_detail, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_modify_activity_plan_detail, "field 'btnModify'", Button.class);
    viewBtnModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, project profile and check items views have no activity field; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar_02, "method 'onViewClicked'");
    viewTvGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_profile_activity_plan_detail, "method 'onViewClicked'");
    viewTvProjectProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_items_activity_plan_detail, "method 'onViewClicked'");
    viewTvCheckItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target first so that a repeat call fails fast, then nulls each bound field so the
   * activity no longer holds these views. Fields set in showPlan are left as they are.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStubLayoutOnApproval = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvPlanState = null;
    target.groupReasonForReturn = null;
    target.tvReasonForReturn = null;
    target.tvPlanName = null;
    target.tvAssociatedProject = null;
    target.tvProjectManager = null;
    target.tvCheckType = null;
    target.tvChecker = null;
    target.tvCheckDepartment = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvWorkingDays = null;
    target.tvApprover = null;
    target.tvCarbonCopy = null;
    target.groupEdit = null;
    target.btnDelete = null;
    target.btnModify = null;

    // Each listener captures the target and would keep calling onViewClicked, so it is removed
    // before its view reference is dropped.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;
    viewTvGoBack.setOnClickListener(null);
    viewTvGoBack = null;
    viewTvProjectProfile.setOnClickListener(null);
    viewTvProjectProfile = null;
    viewTvCheckItems.setOnClickListener(null);
    viewTvCheckItems = null;
  }
}
