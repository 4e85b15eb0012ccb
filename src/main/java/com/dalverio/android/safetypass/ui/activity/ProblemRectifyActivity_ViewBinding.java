/*
 * Connects ProblemRectifyActivity's bound fields and click handling to the views under a given
 * root. The constructor looks up each required view by id and stores it in the target's field. It
 * routes clicks on the two selector headers and the back button to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the fields and listeners, and works once
 * per binding.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProblemRectifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private ProblemRectifyActivity target;

  private View viewCheckType;

  private View viewProjectName;

  /**
   * Kept only so unbind can remove its listener, since the back button has no field on the target.
   */
  private View viewGoBack;

  @UiThread
  public ProblemRectifyActivity_ViewBinding(final ProblemRectifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_activity_rectify_list, "field 'llSelect'", LinearLayout.class);
    // The lookup fails when the id is missing from the layout, and the message names the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_check_type_activity_rectify_list, "field 'mTvCheckType' and method 'onViewClicked'");
    target.mTvCheckType = Utils.castView(view, R.id.tv_check_type_activity_rectify_list, "field 'mTvCheckType'", TextView.class);
    viewCheckType = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_name_activity_rectify_list, "field 'mTvProjectName' and method 'onViewClicked'");
    target.mTvProjectName = Utils.castView(view, R.id.tv_project_name_activity_rectify_list, "field 'mTvProjectName'", TextView.class);
    viewProjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_activity_rectify_list, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_rectify_list, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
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
    ProblemRectifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSelect = null;
    target.mTvCheckType = null;
    target.mTvProjectName = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed through the stored views because the go-back view cannot be reached
    // through a target field.
    viewCheckType.setOnClickListener(null);
    viewCheckType = null;
    viewProjectName.setOnClickListener(null);
    viewProjectName = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
