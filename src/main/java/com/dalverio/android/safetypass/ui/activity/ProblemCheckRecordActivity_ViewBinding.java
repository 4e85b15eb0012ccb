/*
 * Connects the problem check record screen's views to fields of its activity with Butter Knife's
 * helpers, and sends taps on the three site photos and on the title bar's back label to the
 * activity's onViewClicked. The constructor looks up each view by id in source and fails if a view
 * is missing or has the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners later. unbind works once after construction; a second call throws because target has
 * already been cleared.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProblemCheckRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ProblemCheckRecordActivity target;

  /**
   * This field and the next two hold the photo views so that unbind can clear their listeners
   * after the activity's own fields have been nulled.
   */
  private View sitePhoto01View;

  private View sitePhoto02View;

  private View sitePhoto03View;

  /**
   * The back label has no field on the activity, so this reference is the only handle unbind has
   * on it.
   */
  private View goBackView;

  @UiThread
  public ProblemCheckRecordActivity_ViewBinding(final ProblemCheckRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_problem_record, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address_activity_problem_record, "field 'tvProjectAddress'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time_activity_problem_record, "field 'tvCheckTime'", TextView.class);
    target.tvProblemName = Utils.findRequiredViewAsType(source, R.id.tv_problem_name_activity_problem_record, "field 'tvProblemName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.img_problem_level_activity_problem_record, "field 'ivLevel'", ImageView.class);
    target.tvProblemItem = Utils.findRequiredViewAsType(source, R.id.tv_problem_item_activity_problem_record, "field 'tvProblemItem'", TextView.class);
    target.tvProblemDes = Utils.findRequiredViewAsType(source, R.id.tv_problem_des_activity_problem_record, "field 'tvProblemDes'", TextView.class);
    // Clickable views are looked up untyped first and then cast, so one lookup serves both the
    // activity field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_site_photo_01_activity_problem_record, "field 'ivSitePhoto01' and method 'onViewClicked'");
    target.ivSitePhoto01 = Utils.castView(view, R.id.iv_site_photo_01_activity_problem_record, "field 'ivSitePhoto01'", ImageView.class);
    sitePhoto01View = view;
    // A debouncing listener ignores further taps on any debounced view until the main thread's
    // next pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked, passing the tapped view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_02_activity_problem_record, "field 'ivSitePhoto02' and method 'onViewClicked'");
    target.ivSitePhoto02 = Utils.castView(view, R.id.iv_site_photo_02_activity_problem_record, "field 'ivSitePhoto02'", ImageView.class);
    sitePhoto02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_site_photo_03_activity_problem_record, "field 'ivSitePhoto03' and method 'onViewClicked'");
    target.ivSitePhoto03 = Utils.castView(view, R.id.iv_site_photo_03_activity_problem_record, "field 'ivSitePhoto03'", ImageView.class);
    sitePhoto03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_problem_record, "field 'mRecyclerView'", RecyclerView.class);
    // The back label is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    goBackView = view;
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
    ProblemCheckRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so every later unbind fails at the check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvCheckTime = null;
    target.tvProblemName = null;
    target.ivLevel = null;
    target.tvProblemItem = null;
    target.tvProblemDes = null;
    target.ivSitePhoto01 = null;
    target.ivSitePhoto02 = null;
    target.ivSitePhoto03 = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous listeners, and with them each view's reference
    // back to the activity.
    sitePhoto01View.setOnClickListener(null);
    sitePhoto01View = null;
    sitePhoto02View.setOnClickListener(null);
    sitePhoto02View = null;
    sitePhoto03View.setOnClickListener(null);
    sitePhoto03View = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
