/*
 * Connects a ReplenishSignActivity to its layout. The add control and the three tab labels are
 * stored in the activity's fields and given debouncing click listeners, the frame is only stored,
 * and the back control only gets a listener. Every listener forwards the clicked view to
 * onViewClicked(View), which dispatches by id. unbind() clears the fields and listeners once and
 * throws on a repeat call.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ReplenishSignActivity_ViewBinding implements Unbinder {
  private ReplenishSignActivity target;

  /**
   * Each clicked view gets its own field so unbind() can detach exactly the listeners attached in
   * the constructor.
   */
  private View superviseAddView;

  private View titleBackView;

  private View msgTag1View;

  private View msgTag2View;

  private View msgTag3View;

  @UiThread
  public ReplenishSignActivity_ViewBinding(final ReplenishSignActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails when the id is absent from the layout; castView then checks that
    // the view is a TextView before it is stored, and the same view also receives the listener.
    view = Utils.findRequiredView(source, R.id.supervise_add, "field 'supervise_add' and method 'onViewClicked'");
    target.supervise_add = Utils.castView(view, R.id.supervise_add, "field 'supervise_add'", TextView.class);
    superviseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame gets no listener, so it is looked up and cast in one step.
    target.order_frame = Utils.findRequiredViewAsType(source, R.id.order_frame, "field 'order_frame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_tag1, "field 'msg_tag1' and method 'onViewClicked'");
    target.msg_tag1 = Utils.castView(view, R.id.msg_tag1, "field 'msg_tag1'", TextView.class);
    msgTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_tag2, "field 'msg_tag2' and method 'onViewClicked'");
    target.msg_tag2 = Utils.castView(view, R.id.msg_tag2, "field 'msg_tag2'", TextView.class);
    msgTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_tag3, "field 'msg_tag3' and method 'onViewClicked'");
    target.msg_tag3 = Utils.castView(view, R.id.msg_tag3, "field 'msg_tag3'", TextView.class);
    msgTag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control is not kept in any field of the activity; only this binding holds it, for
    // unbind().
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
    ReplenishSignActivity target = this.target;
    // Clearing target first makes any later unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supervise_add = null;
    target.order_frame = null;
    target.msg_tag1 = null;
    target.msg_tag2 = null;
    target.msg_tag3 = null;

    superviseAddView.setOnClickListener(null);
    superviseAddView = null;
    msgTag1View.setOnClickListener(null);
    msgTag1View = null;
    msgTag2View.setOnClickListener(null);
    msgTag2View = null;
    msgTag3View.setOnClickListener(null);
    msgTag3View = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
