/*
 * Attaches the pass and reject buttons to the fragment's fields and routes their clicks to
 * onViewClicked through debounced listeners. The views are kept in their own fields so that unbind
 * can remove those listeners after the fragment's fields are cleared.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ReplenishSignFragment_ViewBinding implements Unbinder {
  private ReplenishSignFragment target;

  private View passView;

  private View noView;

  @UiThread
  public ReplenishSignFragment_ViewBinding(final ReplenishSignFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.replenishSign_pass, "field 'replenishSign_pass' and method 'onViewClicked'");
    target.replenishSign_pass = Utils.castView(view, R.id.replenishSign_pass, "field 'replenishSign_pass'", Button.class);
    // Kept so unbind can detach the listener even after the fragment field is set to null.
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.replenishSign_no, "field 'replenishSign_no' and method 'onViewClicked'");
    target.replenishSign_no = Utils.castView(view, R.id.replenishSign_no, "field 'replenishSign_no'", Button.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishSignFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replenishSign_pass = null;
    target.replenishSign_no = null;

    // Clearing the listeners drops their reference to the fragment, so the views no longer route
    // clicks to it.
    passView.setOnClickListener(null);
    passView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
