/*
 * Changes the login password using the old, new and confirm fields, with a checkbox that shows or
 * masks all three. Confirm disables its button and passes the three strings to the presenter,
 * which is injected in preInitialize through AccountComponentImpl. The presenter answers through
 * the UserView callbacks. showUserInfo re-enables the button. showLogout shows a success toast,
 * blanks any stored password and closes the screen. Back also closes the screen.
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
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.AccountComponentImpl;
import com.dalverio.android.safetypass.di.module.ViewModule;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.presenter.PasswordPresenter;

public class UpdateLoginPasswordActivity extends BasePresenterActivity<PasswordPresenter> implements UserContract.UserView {

    @BindView(R.id.et_old_password_activity_update_passowrd)
    TextInputEditText etOldPassword;
    @BindView(R.id.et_new_password_activity_update_passowrd)
    TextInputEditText etNewPassword;
    @BindView(R.id.et_new_password_confirm_activity_update_passowrd)
    TextInputEditText etConfirmPassword;
    @BindView(R.id.btn_confirm_activity_update_password)
    Button btUpdate;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_old_password_error_msg)
    TextView tvOldPasswordErrorMsg;
    @BindView(R.id.tv_new_password_error_msg)
    TextView tvNewPasswordErrorMsg;

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.update_password);
    }

    @Override
    protected void preInitialize() {
        // Injection fills the presenter field from a component built on the app-wide component,
        // with a ViewModule that wraps this activity as the view.
        AccountComponentImpl.
                builder()
                .appComponent(MyApp.appComponentHolder.getAppComponent())
                .viewModule(new ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_login_password;
    }

    /**
     * This is the only place the confirm button is enabled again after attemptUpdatePassword
     * disables it.
     */
    @Override
    public void showUserInfo() {
        btUpdate.setEnabled(true);
    }

    @Override
    public void showLogout() {
       ToastUtils.b("密码修改成功");
       // The stored password is blanked only if the key already exists, so no new key is created
       // for users who never stored one.
       if (UserPrefs.getAppPrefs().contains("password")) {
           UserPrefs.getAppPrefs().put("password", "");
       }
       finish();
    }

    /**
     * The button is disabled before sending, so extra taps cannot start a second request while one
     * is pending.
     */
    private void attemptUpdatePassword() {
        btUpdate.setEnabled(false);
        // Nothing is sent if any field's text is null; otherwise all three strings go unchanged,
        // including empty ones, and any checks on them happen in the presenter.
        if (etConfirmPassword.getText() != null && etNewPassword.getText() != null && etOldPassword.getText() != null) {
            presenter.changePassword(etOldPassword.getText().toString(), etNewPassword.getText().toString(), etConfirmPassword.getText()
                    .toString());
        }
    }


    /**
     * All three fields switch together: HideReturnsTransformationMethod shows plain text, and
     * PasswordTransformationMethod masks it.
     */
    @OnCheckedChanged(R.id.ckb_show_password_activity_update_password)
    public void onShowPasswordCheckedChange(boolean isChecked) {
        if (isChecked) {
            etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so each field's cursor is put
        // back at the end; for a 6-character entry the selection becomes 6.
        if (etOldPassword.getText() != null) {
            etOldPassword.setSelection(etOldPassword.getText().length());
        }
        if (etNewPassword.getText() != null) {
            etNewPassword.setSelection(etNewPassword.getText().length());
        }
        if (etConfirmPassword.getText() != null) {
            etConfirmPassword.setSelection(etConfirmPassword.getText().length());
        }
    }

    /**
     * One handler serves both the confirm button and the title-bar back button, told apart by view
     * id.
     */
    @OnClick({R.id.btn_confirm_activity_update_password, R.id.tv_go_back_def_title_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_activity_update_password:
                attemptUpdatePassword();
                break;
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
        }
    }
}
