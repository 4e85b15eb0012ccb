/*
 * Binds MyTaskActivity's title, three radio buttons and radio group from the source view, and
 * sends debounced back-button clicks to onViewClicked. unbind clears those five fields and the
 * target, removes the back listener, and throws if the bindings were already cleared.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  private View view2131231371;

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.rbPlan = Utils.findRequiredViewAsType(source, R.id.rb_plan_activity_my_task, "field 'rbPlan'", RadioButton.class);
    target.rbChecking = Utils.findRequiredViewAsType(source, R.id.rb_checking_activity_my_task, "field 'rbChecking'", RadioButton.class);
    target.rbQuestion = Utils.findRequiredViewAsType(source, R.id.rb_question_activity_my_task, "field 'rbQuestion'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_operate_activity_my_task, "field 'mRadioGroup'", RadioGroup.class);
    // The back view has no field in the activity; it is stored here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // A second unbind hits this check, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbPlan = null;
    target.rbChecking = null;
    target.rbQuestion = null;
    target.mRadioGroup = null;

    view2131231371.setOnClickListener(null);
    view2131231371 = null;
  }
}
