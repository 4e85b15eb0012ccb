/*
 * Connects ProjectCheckRecordActivity to its layout. The constructor fills eight view fields by id
 * and routes clicks on the project name, the check time and the back view to the activity's
 * onViewClicked. It does so through DebouncingOnClickListener, which filters rapid repeated
 * clicks. The clickable views are kept so that unbind, which may run only once after construction,
 * can clear every field and remove the listeners.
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

public class ProjectCheckRecordActivity_ViewBinding implements Unbinder {
  private ProjectCheckRecordActivity target;

  /**
   * Kept only so unbind can remove the listener; projectNameView and checkedTimeView are the same
   * objects stored in tvProjectName and tvCheckedTime.
   */
  private View projectNameView;

  private View goBackView;

  private View checkedTimeView;

  @UiThread
  public ProjectCheckRecordActivity_ViewBinding(final ProjectCheckRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View, with a
    // description naming both uses. castView then checks that it is a TextView before storing it,
    // and the uncast reference receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_project_name_activity_checked_record, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name_activity_checked_record, "field 'tvProjectName'", TextView.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address_activity_checked_record, "field 'tvProjectAddress'", TextView.class);
    target.tvCheckedCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count_activity_checked, "field 'tvCheckedCount'", TextView.class);
    target.tvHiddenDangersCount = Utils.findRequiredViewAsType(source, R.id.tv_hidden_dangers_count_activity_checked, "field 'tvHiddenDangersCount'", TextView.class);
    target.tvRectifiedCount = Utils.findRequiredViewAsType(source, R.id.tv_rectified_count_activity_checked, "field 'tvRectifiedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checked_time_activity_checked_record, "field 'tvCheckedTime' and method 'onViewClicked'");
    target.tvCheckedTime = Utils.castView(view, R.id.tv_checked_time_activity_checked_record, "field 'tvCheckedTime'", TextView.class);
    checkedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Taking the target into a local and nulling the field first means a repeated unbind throws
    // IllegalStateException, rather than calling setOnClickListener on views already cleared.
    ProjectCheckRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvCheckedCount = null;
    target.tvHiddenDangersCount = null;
    target.tvRectifiedCount = null;
    target.tvCheckedTime = null;
    target.recyclerView = null;

    projectNameView.setOnClickListener(null);
    projectNameView = null;
    checkedTimeView.setOnClickListener(null);
    checkedTimeView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
