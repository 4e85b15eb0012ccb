/*
 * ButterKnife view binding for PlanListActivity. The constructor looks up each bound view in
 * source, assigns it to the activity's fields and routes clicks on four views to onViewClicked;
 * unbind undoes all of this. The clickable views are also kept in fields of their own, so unbind
 * can detach their listeners after the activity's fields are nulled.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class PlanListActivity_ViewBinding implements Unbinder {
  private PlanListActivity target;

  private View viewCheckType;

  private View viewProjectName;

  private View viewAddPlan;

  private View viewGoBack;

  @UiThread
  public PlanListActivity_ViewBinding(final PlanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a mismatched layout fails here at binding time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_activity_plan_list, "field 'mTabLayout'", TabLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_activity_plan_list, "field 'llSelect'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_plan_list, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_check_type_activity_plan_list, "field 'mTvCheckType' and method 'onViewClicked'");
    target.mTvCheckType = Utils.castView(view, R.id.tv_check_type_activity_plan_list, "field 'mTvCheckType'", TextView.class);
    viewCheckType = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // reset posted by the previous click, and that flag is shared by all such listeners, which
    // blocks double taps on the popup toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_name_activity_plan_list, "field 'mTvProjectName' and method 'onViewClicked'");
    target.mTvProjectName = Utils.castView(view, R.id.tv_project_name_activity_plan_list, "field 'mTvProjectName'", TextView.class);
    viewProjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_plan_activity_plan_list, "field 'btAddPlan' and method 'onViewClicked'");
    target.btAddPlan = Utils.castView(view, R.id.btn_add_plan_activity_plan_list, "field 'btAddPlan'", Button.class);
    viewAddPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view has no field in the activity; it is looked up only so it can carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.llSelect = null;
    target.mViewPager = null;
    target.mTvCheckType = null;
    target.mTvProjectName = null;
    target.btAddPlan = null;

    // The anonymous listeners hold the final target, so removing them means the views no longer
    // reach the activity.
    viewCheckType.setOnClickListener(null);
    viewCheckType = null;
    viewProjectName.setOnClickListener(null);
    viewProjectName = null;
    viewAddPlan.setOnClickListener(null);
    viewAddPlan = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
