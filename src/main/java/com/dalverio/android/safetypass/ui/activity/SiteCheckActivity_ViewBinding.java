/*
 * Binds the views of a SiteCheckActivity layout to the activity and sends taps on ten clickable
 * views to its onViewClicked handler. The constructor fills ten activity fields, most checked by
 * type. The submit button is both a field and a click target. Each clickable view is also kept
 * privately so unbind can detach its listener. unbind clears the fields and the listeners once,
 * and a second call throws IllegalStateException because the activity reference is already null.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class SiteCheckActivity_ViewBinding implements Unbinder {
    private SiteCheckActivity activity;
    /**
     * The clickable views, kept only so unbind can reach them; viewSubmit is the same view as
     * activity.btnSubmit.
     */
    private View viewSubmit;
    private View viewGoBack;
    private View viewProjectName;
    private View viewMoreInfo;
    private View viewAddProblem;
    private View viewCheckItems;
    private View viewReviewer;
    private View viewSignPerson;
    private View viewCarbonCopy;
    private View viewTenant;

    /**
     * source must contain every id below, including the add-problem recycler view; a missing id or
     * a wrong view type makes construction fail.
     */
    @UiThread
    public SiteCheckActivity_ViewBinding(final SiteCheckActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        activity.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_site_check, "field 'tvProjectName'", TextView.class);
        // divider01 is looked up without a type check, so any kind of View with this id is
        // accepted.
        activity.divider01 = Utils.findRequiredView(source, R.id.divider_horizontal_01, "field 'divider01'");
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_site_check, "field 'mRecyclerView'", RecyclerView.class);
        activity.tvReviewer = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_activity_site_check, "field 'tvReviewer'", TextView.class);
        activity.tvSignPerson = Utils.findRequiredViewAsType(source, R.id.tv_sign_person_activity_site_check, "field 'tvSignPerson'", TextView.class);
        activity.tvCarbonCopy = Utils.findRequiredViewAsType(source, R.id.tv_carbon_copy_activity_site_check, "field 'tvCarbonCopy'", TextView.class);
        activity.tvTenant = Utils.findRequiredViewAsType(source, R.id.tv_tenant_activity_site_check, "field 'tvTenant'", TextView.class);
        // One lookup serves two purposes: the description names both the field and the method, so
        // an error for a missing view reports both.
        View view = Utils.findRequiredView(source, R.id.btn_submit_activity_site_check, "field 'btnSubmit' and method 'onViewClicked'");
        // castView fails if the view with this id is not a Button; the same object is kept in
        // viewSubmit for the listener.
        activity.btnSubmit = Utils.castView(view, R.id.btn_submit_activity_site_check, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
        // This recycler view uses an id from the add-problem layout, so that id must also be
        // present under source.
        activity.mNormalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_add_problem, "field 'mNormalRecyclerView'", RecyclerView.class);
    // From here on, the local view variable is reused for each click-only view, and each result is
    // saved to its field before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Clicks for project name, reviewer, sign person, carbon copy and tenant go to the txt_ ids,
    // which differ from the tv_ ids bound to fields above; tv_check_items, however, is a click
    // target only.
    view = Utils.findRequiredView(source, R.id.txt_project_name_activity_site_check, "method 'onViewClicked'");
    viewProjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_info_activity_site_check, "method 'onViewClicked'");
    viewMoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_problem_activity_site_check, "method 'onViewClicked'");
    viewAddProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_items_activity_site_check, "method 'onViewClicked'");
    viewCheckItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reviewer_activity_site_check, "method 'onViewClicked'");
    viewReviewer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign_person_activity_site_check, "method 'onViewClicked'");
    viewSignPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_carbon_copy_activity_site_check, "method 'onViewClicked'");
    viewCarbonCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tenant_activity_site_check, "method 'onViewClicked'");
    viewTenant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCheckActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored activity first makes any repeat call throw at the check above.
    this.activity = null;
    activity.tvTitle = null;
    activity.tvProjectName = null;
    activity.divider01 = null;
    activity.mRecyclerView = null;
    activity.tvReviewer = null;
    activity.tvSignPerson = null;
    activity.tvCarbonCopy = null;
    activity.tvTenant = null;
    // Only the field is cleared here; the button's listener is removed below through viewSubmit,
    // which holds the same view.
    activity.btnSubmit = null;
    activity.mNormalRecyclerView = null;

    // Removing each listener drops its captured activity reference before the view field itself is
    // cleared.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewProjectName.setOnClickListener(null);
    viewProjectName = null;
    viewMoreInfo.setOnClickListener(null);
    viewMoreInfo = null;
    viewAddProblem.setOnClickListener(null);
    viewAddProblem = null;
    viewCheckItems.setOnClickListener(null);
    viewCheckItems = null;
    viewReviewer.setOnClickListener(null);
    viewReviewer = null;
    viewSignPerson.setOnClickListener(null);
    viewSignPerson = null;
    viewCarbonCopy.setOnClickListener(null);
    viewCarbonCopy = null;
    viewTenant.setOnClickListener(null);
    viewTenant = null;
  }
}
