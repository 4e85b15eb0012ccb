/*
 * Binds the views of a SafetyCheckActivity layout to the activity and sends taps on nine clickable
 * views to its single onViewClicked handler. The constructor looks up every id inside the given
 * source view and writes three TextViews straight into activity fields. It keeps each clickable
 * view in a private field so unbind can later detach its listener. A required view that is missing
 * makes the constructor fail. After one successful unbind, a second call throws
 * IllegalStateException.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class SafetyCheckActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private SafetyCheckActivity activity;
    /**
     * Each clickable view is kept here only so unbind can remove its listener; the constructor
     * assigns all nine.
     */
    private View viewGoBack;
    private View viewCheckPlan;
    private View viewCheckOnSite;
    private View viewProblemSign;
    private View viewProblemConfirm;
    private View viewRectify;
    private View viewReview;
    private View viewWaitRectify;
    private View viewWaitReview;

    /**
     * Must run on the UI thread, because it changes views and their listeners; source is the root
     * view in which every id is looked up.
     */
    @UiThread
    public SafetyCheckActivity_ViewBinding(final SafetyCheckActivity activity, View source) {
        this.activity = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        activity.tvWaitReviewCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_review_count_activity_security_check, "field 'tvWaitReviewCount'", TextView.class);
        activity.tvWaitRectifyCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_rectify_count_activity_security_check, "field 'tvWaitRectifyCount'", TextView.class);
    // One local view variable is reused for all nine lookups, so each result is copied into its
    // own field at once, before the next lookup overwrites it.
    View view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
    // The debouncing listener drops rapid repeated taps, so a double tap gives one call to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views call the same handler, which must tell them apart by v.getId().
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_plan_security_check_activity, "method 'onViewClicked'");
    viewCheckPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_on_site_security_check_activity, "method 'onViewClicked'");
    viewCheckOnSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem_sign_security_check_activity, "method 'onViewClicked'");
    viewProblemSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem_confirm_security_check_activity, "method 'onViewClicked'");
    viewProblemConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rectify_security_check_activity, "method 'onViewClicked'");
    viewRectify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_review_security_check_activity, "method 'onViewClicked'");
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wait_rectify, "method 'onViewClicked'");
    viewWaitRectify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wait_review, "method 'onViewClicked'");
    viewWaitReview = view;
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
    // The field is copied to a local before the null check, so the code below can still clear the
    // activity's fields after this.activity is nulled.
    SafetyCheckActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first makes any later unbind call fail at the check above.
    this.activity = null;
    activity.tvTitle = null;
    activity.tvWaitReviewCount = null;
    activity.tvWaitRectifyCount = null;

    // The listeners hold the activity, so removing them drops that reference from the view tree;
    // each view field is then nulled as well.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewCheckPlan.setOnClickListener(null);
    viewCheckPlan = null;
    viewCheckOnSite.setOnClickListener(null);
    viewCheckOnSite = null;
    viewProblemSign.setOnClickListener(null);
    viewProblemSign = null;
    viewProblemConfirm.setOnClickListener(null);
    viewProblemConfirm = null;
    viewRectify.setOnClickListener(null);
    viewRectify = null;
    viewReview.setOnClickListener(null);
    viewReview = null;
    viewWaitRectify.setOnClickListener(null);
    viewWaitRectify = null;
    viewWaitReview.setOnClickListener(null);
    viewWaitReview = null;
  }
}
