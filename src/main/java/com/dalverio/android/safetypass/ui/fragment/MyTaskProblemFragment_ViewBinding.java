/*
 * Looks up the tab layout and view pager of a MyTaskProblemFragment in its inflated view and
 * stores them in the fragment's fields, then sets those fields back to null on unbind.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class MyTaskProblemFragment_ViewBinding implements Unbinder {
  private MyTaskProblemFragment target;

  @UiThread
  public MyTaskProblemFragment_ViewBinding(MyTaskProblemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must hold both views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_fragment_my_task, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment_my_task, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskProblemFragment target = this.target;
    // unbind may run once per binding; a second call throws because the first already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
