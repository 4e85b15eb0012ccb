/*
 * Connects an AddOrModifyPlanActivity to its inflated layout. The constructor looks up each
 * required view by id under the source root, puts eleven text views and the submit button into the
 * activity's fields, and gives twelve clickable views a click listener that forwards to the
 * activity's single onViewClicked(View). Those twelve views are also kept in this object's own
 * fields so that unbind can detach their listeners later. The binding is used once: it is built on
 * the UI thread, and unbind may run only one time, after which the activity's view fields are null
 * again.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class AddOrModifyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, and unbind also uses it
   * as the flag that shows whether bindings are already cleared.
   */
  private AddOrModifyPlanActivity target;

  /**
   * Each of these fields holds one click target so that unbind can clear its listener. Only the
   * submit view is also stored on the activity, cast to Button.
   */
  private View btnSubmitView;
  private View goBackView;
  private View associatedProjectView;
  private View projectManagerView;
  private View checkTypeView;
  private View checkerNameView;
  private View checkDepartmentView;
  private View startDateView;
  private View endDateView;
  private View projectProfileView;
  private View checkItemsView;
  private View approverView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source. A layout
   * that lacks any of these ids therefore fails at bind time rather than leaving a null field.
   * Each description string names the field or method for that error.
   */
  @UiThread
  public AddOrModifyPlanActivity_ViewBinding(final AddOrModifyPlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.etPlanName = Utils.findRequiredViewAsType(source, R.id.et_plan_name_activity_plan_add, "field 'etPlanName'", TextInputEditText.class);
    target.tvAssociatedProject = Utils.findRequiredViewAsType(source, R.id.tv_associated_project_activity_plan_add, "field 'tvAssociatedProject'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager_activity_plan_add, "field 'tvProjectManager'", TextView.class);
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tv_check_type_activity_plan_add, "field 'tvCheckType'", TextView.class);
    target.tvChecker = Utils.findRequiredViewAsType(source, R.id.tv_checker_activity_plan_add, "field 'tvChecker'", TextView.class);
    target.tvCheckDepartment = Utils.findRequiredViewAsType(source, R.id.tv_check_department_activity_plan_add, "field 'tvCheckDepartment'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date_activity_plan_add, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date_activity_plan_add, "field 'tvEndDate'", TextView.class);
    target.tvWorkingDays = Utils.findRequiredViewAsType(source, R.id.tv_working_days_activity_plan_add, "field 'tvWorkingDays'", TextView.class);
    target.tvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver_activity_plan_add, "field 'tvApprover'", TextView.class);
    // The submit button is looked up once as a plain View for the click listener, then cast to
    // Button for the activity's field. The description names both roles.
    view = Utils.findRequiredView(source, R.id.btn_submit_activity_plan_add, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit_activity_plan_add, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and the remaining click targets bind only a method, so the activity gets no field for
    // them. Every one routes to the same onViewClicked, which must tell them apart by v's id. Most
    // targets use txt_ ids that differ from the tv_ ids of the displayed values.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_associated_project_activity_plan_add, "method 'onViewClicked'");
    associatedProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_project_manager_activity_plan_add, "method 'onViewClicked'");
    projectManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_check_type_activity_plan_add, "method 'onViewClicked'");
    checkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_checker_name_activity_plan_add, "method 'onViewClicked'");
    checkerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_check_department_activity_plan_add, "method 'onViewClicked'");
    checkDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_date_activity_plan_add, "method 'onViewClicked'");
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_date_activity_plan_add, "method 'onViewClicked'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_profile_activity_plan_add, "method 'onViewClicked'");
    projectProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_items_activity_plan_add, "method 'onViewClicked'");
    checkItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_approver_activity_add_plan, "method 'onViewClicked'");
    approverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor for the same activity: it empties the activity's view fields, then
   * detaches and drops the twelve click targets.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOrModifyPlanActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so any later call trips the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout through them.
    target.tvTitle = null;
    target.etPlanName = null;
    target.tvAssociatedProject = null;
    target.tvProjectManager = null;
    target.tvCheckType = null;
    target.tvChecker = null;
    target.tvCheckDepartment = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvWorkingDays = null;
    target.tvApprover = null;
    target.btnSubmit = null;

    // Each listener captures target, so it is removed before its view field is nulled, because the
    // view may outlive this binding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    associatedProjectView.setOnClickListener(null);
    associatedProjectView = null;
    projectManagerView.setOnClickListener(null);
    projectManagerView = null;
    checkTypeView.setOnClickListener(null);
    checkTypeView = null;
    checkerNameView.setOnClickListener(null);
    checkerNameView = null;
    checkDepartmentView.setOnClickListener(null);
    checkDepartmentView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    projectProfileView.setOnClickListener(null);
    projectProfileView = null;
    checkItemsView.setOnClickListener(null);
    checkItemsView = null;
    approverView.setOnClickListener(null);
    approverView = null;
  }
}
