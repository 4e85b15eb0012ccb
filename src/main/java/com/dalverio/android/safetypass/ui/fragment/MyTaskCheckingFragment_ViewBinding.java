/*
 * Looks up MyTaskCheckingFragment's tab layout and view pager by id and casts them into its
 * fields; unbind clears them again. Each required lookup throws if the layout lacks the id.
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

public class MyTaskCheckingFragment_ViewBinding implements Unbinder {
  private MyTaskCheckingFragment target;

  @UiThread
  public MyTaskCheckingFragment_ViewBinding(MyTaskCheckingFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_fragment_my_task, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment_my_task, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * A second unbind throws, because target is cleared on the first call; no click listeners need
   * removing here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyTaskCheckingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
