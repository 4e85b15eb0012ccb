/*
 * Connects the checker's problem-rectification detail screen to its layout. The constructor finds
 * each view by resource ID inside source and stores it in the activity's fields. Six of those
 * views get a debouncing click listener that passes the clicked view to the activity's
 * onViewClicked. The views that carry a listener are also kept in fields of this class so that
 * unbind can detach them later. The constructor runs first, and unbind may run only once, because
 * a second call throws.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProblemRectifyDetailByCheckerActivity_ViewBinding implements Unbinder {
  private ProblemRectifyDetailByCheckerActivity target;

  /**
   * This class keeps each clickable view only so unbind can remove its listener. The go-back and
   * more-info views have no field on the activity, so these references are the only way to reach
   * them again.
   */
  private View sitePhoto01View;

  private View sitePhoto02View;

  private View sitePhoto03View;

  private View urgeButtonView;

  private View goBackView;

  private View moreInfoView;

  /**
   * This constructor must run on the UI thread. findRequiredView throws when an ID is absent from
   * source, and the typed lookups throw when the view has another class. The quoted text in each
   * call names the field or method in that error, so a layout mismatch fails here, at bind time.
   */
  @UiThread
  public ProblemRectifyDetailByCheckerActivity_ViewBinding(
      final ProblemRectifyDetailByCheckerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.tvProblemState = Utils.findRequiredViewAsType(source, R.id.tv_problem_state_activity_problem_rectify_by_checker, "field 'tvProblemState'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_problem_rectify_by_checker, "field 'tvProjectName'", TextView.class);
    // The divider is bound as a plain View with no cast, so any widget type in the layout
    // satisfies it.
    target.divider01 = Utils.findRequiredView(source, R.id.divider_horizontal_01, "field 'divider01'");
    target.tvProblemItem = Utils.findRequiredViewAsType(source, R.id.tv_problem_items_item_sign_problem, "field 'tvProblemItem'", TextView.class);
    target.tvProblemDes = Utils.findRequiredViewAsType(source, R.id.tv_problem_des_item_sign_problem, "field 'tvProblemDes'", TextView.class);
    // The lookup and the cast are separate steps so that one untyped view can both fill the
    // ImageView field and receive the listener. The message names both uses because either one
    // depends on this ID.
    view = Utils.findRequiredView(source, R.id.iv_site_photo_01_item_sign_problem, "field 'ivSitePhoto01' and method 'onViewClicked'");
    target.ivSitePhoto01 = Utils.castView(view, R.id.iv_site_photo_01_item_sign_problem, "field 'ivSitePhoto01'", ImageView.class);
    sitePhoto01View = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run. A fast double tap therefore reaches onViewClicked once, and the listeners on the other
    // views share that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_02_item_sign_problem, "field 'ivSitePhoto02' and method 'onViewClicked'");
    target.ivSitePhoto02 = Utils.castView(view, R.id.iv_site_photo_02_item_sign_problem, "field 'ivSitePhoto02'", ImageView.class);
    sitePhoto02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_03_item_sign_problem, "field 'ivSitePhoto03' and method 'onViewClicked'");
    target.ivSitePhoto03 = Utils.castView(view, R.id.iv_site_photo_03_item_sign_problem, "field 'ivSitePhoto03'", ImageView.class);
    sitePhoto03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProblemLevel = Utils.findRequiredViewAsType(source, R.id.tv_problem_category_item_sign_problem, "field 'tvProblemLevel'", TextView.class);
    target.tvRectifyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_rectify_period_item_sign_problem, "field 'tvRectifyPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_urge_activity_problem_rectify_by_checker, "field 'btnUrge' and method 'onViewClicked'");
    target.btnUrge = Utils.castView(view, R.id.btn_urge_activity_problem_rectify_by_checker, "field 'btnUrge'", Button.class);
    urgeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The go-back control sits in the shared title bar and has no activity field, so only its
    // listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_info_activity_problem_rectify_by_checker, "method 'onViewClicked'");
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemRectifyDetailByCheckerActivity target = this.target;
    // A null target means unbind has already run. Clearing the field on the next line is what
    // makes a repeated call land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProblemState = null;
    target.tvProjectName = null;
    target.divider01 = null;
    target.tvProblemItem = null;
    target.tvProblemDes = null;
    target.ivSitePhoto01 = null;
    target.ivSitePhoto02 = null;
    target.ivSitePhoto03 = null;
    target.tvProblemLevel = null;
    target.tvRectifyPeriod = null;
    target.btnUrge = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer keep it reachable. The held view reference is then released as well.
    sitePhoto01View.setOnClickListener(null);
    sitePhoto01View = null;
    sitePhoto02View.setOnClickListener(null);
    sitePhoto02View = null;
    sitePhoto03View.setOnClickListener(null);
    sitePhoto03View = null;
    urgeButtonView.setOnClickListener(null);
    urgeButtonView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
