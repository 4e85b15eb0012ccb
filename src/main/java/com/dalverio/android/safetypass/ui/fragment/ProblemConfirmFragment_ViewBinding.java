/*
 * Binds the recycler view and loading progress bar of a ProblemConfirmFragment from its inflated
 * view into the fragment's fields, and sets them back to null on unbind.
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

public class ProblemConfirmFragment_ViewBinding implements Unbinder {
  private ProblemConfirmFragment target;

  @UiThread
  public ProblemConfirmFragment_ViewBinding(ProblemConfirmFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_plan_list, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemConfirmFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressBar = null;
  }
}
