/*
 * Connects ProjectCheckRecordByUserActivity to its layout by filling its title, project name and
 * recycler view fields by id. It routes clicks on the back view to onViewClicked through
 * DebouncingOnClickListener, which filters rapid repeated clicks.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProjectCheckRecordByUserActivity_ViewBinding implements Unbinder {
  private ProjectCheckRecordByUserActivity target;

  private View goBackView;

  @UiThread
  public ProjectCheckRecordByUserActivity_ViewBinding(final ProjectCheckRecordByUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_checked_record, "field 'tvProjectName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_checked_track, "field 'recyclerView'", RecyclerView.class);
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
    // unbind may run once, because nulling target first makes a second call throw
    // IllegalStateException. It then clears the three fields and removes the back view's listener,
    // which is the reason goBackView is kept.
    ProjectCheckRecordByUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProjectName = null;
    target.recyclerView = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
