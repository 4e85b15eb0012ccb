/*
 * Connects ProblemSignActivity's annotated view fields and its onViewClicked handler to views
 * under a given root, and undoes that in unbind. The constructor fills the six fields and attaches
 * three click listeners that all forward to onViewClicked. unbind may run only once.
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

public class ProblemSignActivity_ViewBinding implements Unbinder {
  /**
   * Holding the target until unbind lets a null value mark the bindings as cleared.
   */
  private ProblemSignActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View checkTypeView;

  private View projectNameView;

  private View goBackView;

  @UiThread
  public ProblemSignActivity_ViewBinding(final ProblemSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_activity_sign_list, "field 'mTabLayout'", TabLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_activity_sign_list, "field 'llSelect'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_sign_list, "field 'mViewPager'", ViewPager.class);
    // A single lookup serves both the field and the click handler, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_check_type_activity_sign_list, "field 'mTvCheckType' and method 'onViewClicked'");
    target.mTvCheckType = Utils.castView(view, R.id.tv_check_type_activity_sign_list, "field 'mTvCheckType'", TextView.class);
    checkTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot toggle a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_name_activity_sign_list, "field 'mTvProjectName' and method 'onViewClicked'");
    target.mTvProjectName = Utils.castView(view, R.id.tv_project_name_activity_sign_list, "field 'mTvProjectName'", TextView.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The go-back view is bound only for its click and gets no field on the activity.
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
    ProblemSignActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to the views.
    target.mTvTitle = null;
    target.mTabLayout = null;
    target.llSelect = null;
    target.mViewPager = null;
    target.mTvCheckType = null;
    target.mTvProjectName = null;

    // Removing each listener drops that listener's reference to the activity.
    checkTypeView.setOnClickListener(null);
    checkTypeView = null;
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
