/*
 * Connects the problem confirm screen's title, tab bar, selection bar and pager to fields of
 * ProblemConfirmActivity with Butter Knife's helpers. It also sends taps on the check type label,
 * the project label and the back label to onViewClicked. The constructor fails if any required
 * view is missing or has the wrong type. unbind clears the fields and detaches the listeners, and
 * throws if it is called a second time.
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

public class ProblemConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ProblemConfirmActivity target;

  private View checkTypeView;

  /**
   * The back label has no activity field, so this reference is the only handle unbind has on it.
   */
  private View goBackView;

  private View projectNameView;

  @UiThread
  public ProblemConfirmActivity_ViewBinding(final ProblemConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class. The
    // quoted text names the member in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_activity_sign_list, "field 'mTabLayout'", TabLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_activity_sign_list, "field 'llSelect'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_sign_list, "field 'mViewPager'", ViewPager.class);
    // The two labels are both fields and click targets, so each is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_check_type_activity_sign_list, "field 'mTvCheckType' and method 'onViewClicked'");
    target.mTvCheckType = Utils.castView(view, R.id.tv_check_type_activity_sign_list, "field 'mTvCheckType'", TextView.class);
    checkTypeView = view;
    // Every listener passes the tapped view to onViewClicked, which switches on its id.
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
    ProblemConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.llSelect = null;
    target.mViewPager = null;
    target.mTvCheckType = null;
    target.mTvProjectName = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    checkTypeView.setOnClickListener(null);
    checkTypeView = null;
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
