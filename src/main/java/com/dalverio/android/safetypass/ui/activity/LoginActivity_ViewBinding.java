package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View eyeView;
  private View loginButtonView;
  private View privacyView;
  private View clearAccountView;
  private View forgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account_login_activity, "field 'mEtAccount'", TextInputEditText.class);
    target.mLayoutAccount = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'mLayoutAccount'", TextInputLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password_login_activity, "field 'mEtPassword'", TextInputEditText.class);
    target.mLayoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'mLayoutPassword'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_password_eye, "field 'mIvEye' and method 'onViewClicked'");
    target.mIvEye = Utils.castView(view, R.id.iv_password_eye, "field 'mIvEye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember_password_activity_login, "field 'mCbRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login_activity_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btn_login_activity_login, "field 'btLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agree_ornot = Utils.findRequiredViewAsType(source, R.id.agree_ornot, "field 'agree_ornot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.yinsi_zhengce_tv, "field 'yinsi_zhengce_tv' and method 'onViewClicked'");
    target.yinsi_zhengce_tv = Utils.castView(view, R.id.yinsi_zhengce_tv, "field 'yinsi_zhengce_tv'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "method 'onViewClicked'");
    clearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password_activity_login, "method 'onViewClicked'");
    forgetPasswordView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mLayoutAccount = null;
    target.mEtPassword = null;
    target.mLayoutPassword = null;
    target.mIvEye = null;
    target.mCbRemember = null;
    target.btLogin = null;
    target.agree_ornot = null;
    target.yinsi_zhengce_tv = null;

    eyeView.setOnClickListener(null);
    eyeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    clearAccountView.setOnClickListener(null);
    clearAccountView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
