/*
 * Butter Knife binding for ReplenishSignAddActivity: the constructor looks up each required view
 * in the source, assigns it to the activity's fields, and routes clicks on the project row, date
 * row, submit button and back arrow to onViewClicked through debouncing listeners. unbind reverses
 * this by nulling the fields and detaching the four listeners, and it may run only once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ReplenishSignAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as already cleared.
   */
  private ReplenishSignAddActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View titleBackView;

  private View projectLayoutView;

  private View addButtonView;

  private View clockTimeLayoutView;

  @UiThread
  public ReplenishSignAddActivity_ViewBinding(final ReplenishSignAddActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // findRequiredView throws with the given description if the layout lacks the id, so every id
    // bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.replenishSign_project_ll, "field 'replenishSign_project_ll' and method 'onViewClicked'");
    target.replenishSign_project_ll = Utils.castView(view, R.id.replenishSign_project_ll, "field 'replenishSign_project_ll'", LinearLayout.class);
    projectLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // row or on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replenishSign_projectName = Utils.findRequiredViewAsType(source, R.id.replenishSign_projectName, "field 'replenishSign_projectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replenishSign_clockTime_ll, "field 'replenishSign_clockTime_ll' and method 'onViewClicked'");
    target.replenishSign_clockTime_ll = Utils.castView(view, R.id.replenishSign_clockTime_ll, "field 'replenishSign_clockTime_ll'", LinearLayout.class);
    clockTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replenishSign_clockTime = Utils.findRequiredViewAsType(source, R.id.replenishSign_clockTime, "field 'replenishSign_clockTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replenishSign_add, "field 'replenishSign_add' and method 'onViewClicked'");
    target.replenishSign_add = Utils.castView(view, R.id.replenishSign_add, "field 'replenishSign_add'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.upImage_list_RecyclerView = Utils.findRequiredViewAsType(source, R.id.upImage_list_RecyclerView, "field 'upImage_list_RecyclerView'", RecyclerView.class);
    // The back arrow gets only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishSignAddActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.replenishSign_project_ll = null;
    target.replenishSign_projectName = null;
    target.replenishSign_clockTime_ll = null;
    target.replenishSign_clockTime = null;
    target.replenishSign_add = null;
    target.upImage_list_RecyclerView = null;

    // Clearing the listeners stops these views from referring back to the activity.
    projectLayoutView.setOnClickListener(null);
    projectLayoutView = null;
    clockTimeLayoutView.setOnClickListener(null);
    clockTimeLayoutView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
