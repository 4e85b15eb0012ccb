/*
 * Attaches the list and progress bar views from the fragment's layout to the fragment's fields,
 * and detaches them again on unbind. Each lookup fails with an exception if the id is missing or
 * has another type.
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

public class ProblemSignFragment_ViewBinding implements Unbinder {
  private ProblemSignFragment target;

  @UiThread
  public ProblemSignFragment_ViewBinding(ProblemSignFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_plan_list, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemSignFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
  }
}
