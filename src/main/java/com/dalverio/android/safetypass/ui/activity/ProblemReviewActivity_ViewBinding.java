/*
 * Connects ProblemReviewActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and routes taps on the check-type label, the project label
 * and the back button to onViewClicked. unbind reverses this by nulling the fields and listeners,
 * and it may run only once.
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

public class ProblemReviewActivity_ViewBinding implements Unbinder {
  private ProblemReviewActivity target;

  /**
   * Kept so unbind can remove the click listeners; the back button is held only here because the
   * activity has no field for it.
   */
  private View viewCheckType;

  private View viewProjectName;

  private View viewGoBack;

  @UiThread
  public ProblemReviewActivity_ViewBinding(final ProblemReviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_activity_rectify_list, "field 'llSelect'", LinearLayout.class);
    // One lookup serves both the field and the click listener; the description string names them
    // in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_check_type_activity_rectify_list, "field 'mTvCheckType' and method 'onViewClicked'");
    target.mTvCheckType = Utils.castView(view, R.id.tv_check_type_activity_rectify_list, "field 'mTvCheckType'", TextView.class);
    viewCheckType = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks.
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
    ProblemReviewActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSelect = null;
    target.mTvCheckType = null;
    target.mTvProjectName = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewCheckType.setOnClickListener(null);
    viewCheckType = null;
    viewProjectName.setOnClickListener(null);
    viewProjectName = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
