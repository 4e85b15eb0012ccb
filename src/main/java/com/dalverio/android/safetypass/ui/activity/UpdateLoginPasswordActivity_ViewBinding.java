/*
 * ButterKnife view binding for UpdateLoginPasswordActivity. The constructor looks up each required
 * view in source, assigns it to the activity's fields and wires click and checked-change listeners
 * to the activity's handlers. The three views that get listeners are also kept in fields, so
 * unbind can remove those listeners. unbind undoes the constructor's work and may be called only
 * once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class UpdateLoginPasswordActivity_ViewBinding implements Unbinder {
  private UpdateLoginPasswordActivity target;

  private View viewBtUpdate;

  private View viewShowPassword;

  private View viewGoBack;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, so the
   * layout must contain all of these views.
   */
  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(final UpdateLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password_activity_update_passowrd, "field 'etOldPassword'", TextInputEditText.class);
    target.tvOldPasswordErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_old_password_error_msg, "field 'tvOldPasswordErrorMsg'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password_activity_update_passowrd, "field 'etNewPassword'", TextInputEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm_activity_update_passowrd, "field 'etConfirmPassword'", TextInputEditText.class);
    target.tvNewPasswordErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_password_error_msg, "field 'tvNewPasswordErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_activity_update_password, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.btn_confirm_activity_update_password, "field 'btUpdate'", Button.class);
    viewBtUpdate = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread after handling this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_show_password_activity_update_password, "method 'onShowPasswordCheckedChange'");
    viewShowPassword = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowPasswordCheckedChange(isChecked);
      }
    });
    // The go-back view shares onViewClicked with the update button, so the activity tells the two
    // apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
    viewGoBack = view;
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
    UpdateLoginPasswordActivity target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPassword = null;
    target.tvOldPasswordErrorMsg = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvNewPasswordErrorMsg = null;
    target.btUpdate = null;

    // The listeners are removed so these views no longer hold anonymous classes that reference the
    // activity.
    viewBtUpdate.setOnClickListener(null);
    viewBtUpdate = null;
    ((CompoundButton) viewShowPassword).setOnCheckedChangeListener(null);
    viewShowPassword = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
