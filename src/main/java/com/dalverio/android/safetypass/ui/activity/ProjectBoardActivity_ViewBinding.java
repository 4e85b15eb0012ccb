/*
 * Connects ProjectBoardActivity to its layout. The constructor looks up ten required views by id
 * and stores them into the activity's fields, cast to TextView or ImageView. It then attaches
 * click listeners to the back, navigation and contract-text views, and each listener calls the
 * activity's onViewClicked with the clicked view. unbind must come after the constructor and only
 * once; it clears every field it set and removes the three listeners.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProjectBoardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ProjectBoardActivity target;

  /**
   * The three View fields are kept only so unbind can reach these views and remove the listeners
   * set in the constructor.
   */
  private View goBackView;

  private View navigationView;

  private View contractTextView;

  @UiThread
  public ProjectBoardActivity_ViewBinding(final ProjectBoardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field it fills, so a missing id or wrong view
    // type fails at binding time with that name in the error, rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_board, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address_activity_board, "field 'tvProjectAddress'", TextView.class);
    target.tvCoordinate = Utils.findRequiredViewAsType(source, R.id.tv_project_coordinate_activity_board, "field 'tvCoordinate'", TextView.class);
    target.tvFloorArea = Utils.findRequiredViewAsType(source, R.id.tv_floor_area_activity_board, "field 'tvFloorArea'", TextView.class);
    target.tvRentalArea = Utils.findRequiredViewAsType(source, R.id.tv_acres_activity_board, "field 'tvRentalArea'", TextView.class);
    target.tvContractStartTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_start_time_activity_board, "field 'tvContractStartTime'", TextView.class);
    target.tvContractEndTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_end_time_activity_board, "field 'tvContractEndTime'", TextView.class);
    target.tvTenantName = Utils.findRequiredViewAsType(source, R.id.tv_tenant_name_activity_board, "field 'tvTenantName'", TextView.class);
    target.ivChart = Utils.findRequiredViewAsType(source, R.id.iv_chart_activity_board, "field 'ivChart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    goBackView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation_activity_login, "method 'onViewClicked'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_text_activity_board, "method 'onViewClicked'");
    contractTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before clearing, so a second unbind
    // finds null and throws instead of touching views that were already released.
    ProjectBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvCoordinate = null;
    target.tvFloorArea = null;
    target.tvRentalArea = null;
    target.tvContractStartTime = null;
    target.tvContractEndTime = null;
    target.tvTenantName = null;
    target.ivChart = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    contractTextView.setOnClickListener(null);
    contractTextView = null;
  }
}
