/*
 * Binds the fragment's recycler view and progress bar from the inflated layout;
 * findRequiredViewAsType fails if either id is missing or has the wrong type. unbind clears both
 * fields again.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class MyTaskPlanChildFragment_ViewBinding implements Unbinder {
  private MyTaskPlanChildFragment target;

  @UiThread
  public MyTaskPlanChildFragment_ViewBinding(MyTaskPlanChildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_plan_list, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskPlanChildFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
  }
}
