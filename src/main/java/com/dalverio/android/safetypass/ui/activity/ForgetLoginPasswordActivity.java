/*
 * Resets the login password from a phone number, a verification code and a new password entered
 * twice. Taps go to onViewClicked, which disables the pressed button and then asks the injected
 * presenter either to send a code or to reset the password. The UserView callbacks then update the
 * buttons: showLoading runs a countdown on the code button, hideLoading re-enables it,
 * showUserInfo re-enables the confirm button, and showLogout shows a toast and closes the screen.
 * The countdown subscription is kept so onDestroy can cancel it.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.AccountComponentImpl;
import com.dalverio.android.safetypass.di.module.ViewModule;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.presenter.PasswordPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ForgetLoginPasswordActivity
    extends BasePresenterActivity<PasswordPresenter> implements UserContract.UserView {
  @BindView(R.id.tv_title_def_title_bar)
  TextView tvTitle;

  @BindView(R.id.et_phone_number_activity_reset)
  TextInputEditText etPhoneNumber;

  @BindView(R.id.et_verification_code_activity_reset_passowrd)
  TextInputEditText etVerificationCode;

  @BindView(R.id.btn_get_verification_code_activity_reset_password)
  Button btnGetVCode;

  @BindView(R.id.tv_old_password_error_msg_activity_reset)
  TextView tvInfoErrorMsg;

  @BindView(R.id.et_new_password_activity_reset_passowrd)
  TextInputEditText etPassword;

  @BindView(R.id.et_new_password_confirm_activity_reset_passowrd)
  TextInputEditText etPasswordConfirm;

  @BindView(R.id.tv_new_password_error_msg_activity_reset)
  TextView tvPasswordErrorMsg;

  @BindView(R.id.btn_confirm_activity_reset_password)
  Button btnConfirm;

  /**
   * Countdown subscription, captured in onSubscribe so onDestroy can cancel it.
   */
  private Disposable disposable;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_login_password;
  }

  @Override
  protected void initViews() {
    tvTitle.setText(R.string.forget_password);
  }

  @Override
  protected void preInitialize() {
    AccountComponentImpl.builder()
        .appComponent(MyApp.appComponentHolder.getComponent())
        .viewModule(new ViewModule(this))
        .build()
        .inject(this);
  }

  @OnClick({
    R.id.btn_get_verification_code_activity_reset_password,
    R.id.btn_confirm_activity_reset_password,
    R.id.tv_go_back_def_title_bar
  })
  public void onViewClicked(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.btn_get_verification_code_activity_reset_password:
        requestVerificationCode();
        break;
      case R.id.btn_confirm_activity_reset_password:
        resetPassword();
        break;
      case R.id.tv_go_back_def_title_bar:
        finish();
        break;
    }
  }

  // 60-second countdown on the verification code button
  @Override
  public void showLoading() {
    // interval emits 0, 1, 2, and so on, one second apart, and take(60) stops after 60 values, so
    // the label reads 60S after the first second and 1S after the sixtieth, and then onComplete
    // restores the button. Emission runs on a new thread and the label updates on the main thread.
    Observable.interval(1, TimeUnit.SECONDS)
        .take(60)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<Long>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposable = d;
              }

              @Override
              public void onNext(Long aLong) {
                updateCountdown(aLong);
              }

              private void updateCountdown(Long aLong) {
                btnGetVCode.setText(String.format(Locale.getDefault(), "%dS", 60 - aLong));
              }

              @Override
              public void onError(Throwable e) {}

              @Override
              public void onComplete() {
                // The button was disabled when the code was requested and stays disabled through
                // the countdown until this point.
                btnGetVCode.setEnabled(true);
                btnGetVCode.setText(R.string.get_verification_code);
              }
            });
  }

  @Override
  public void hideLoading() {
    // Only re-enables the button; the label and any running countdown are left as they are.
    btnGetVCode.setEnabled(true);
  }

  @OnCheckedChanged(R.id.cb_show_password_activity_reset_password)
  public void onShowPasswordCheckedChange(boolean checked) {
    // HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod masks
    // them; both password fields always switch together.
    if (checked) {
      etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      etPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
      etPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    // Puts the cursor back at the end of each field's text after the switch.
    if (etPassword.getText() != null) {
      etPassword.setSelection(etPassword.getText().length());
    }
    if (etPasswordConfirm.getText() != null) {
      etPasswordConfirm.setSelection(etPasswordConfirm.getText().length());
    }
  }

  private void requestVerificationCode() {
    // Stays disabled until hideLoading or the countdown's onComplete re-enables it, which blocks
    // repeat requests in the meantime.
    btnGetVCode.setEnabled(false);
    presenter.sendVerificationCode(etPhoneNumber.getText().toString());
  }

  private void resetPassword() {
    btnConfirm.setEnabled(false);
    // Returns without a request if any field's Editable is null; otherwise the four values are
    // passed on as typed.
    if (etPhoneNumber.getText() == null
        || etVerificationCode.getText() == null
        || etPassword.getText() == null
        || etPasswordConfirm.getText() == null) {
      return;
    }
    presenter.resetPassword(
        etPhoneNumber.getText().toString(),
        etVerificationCode.getText().toString(),
        etPassword.getText().toString(),
        etPasswordConfirm.getText().toString());
  }

  @Override
  public void showLogout() {
    // Re-enables confirm, shows a success toast, and finishes the activity.
    btnConfirm.setEnabled(true);
    ToastUtils.b("密码修改成功");
    finish();
  }

  @Override
  public void showUserInfo() {
    // Only re-enables the confirm button so the form can be submitted again.
    btnConfirm.setEnabled(true);
  }

  @Override
  protected void onDestroy() {
    // Cancels a running countdown so onNext and onComplete no longer touch the button once the
    // activity is destroyed.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    super.onDestroy();
  }
}
