package com.dalverio.android.safetypass.ui.activity;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.di.component.AccountComponentImpl;
import com.dalverio.android.safetypass.di.module.ViewModule;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.presenter.LoginPresenter;

/**
 * 登录
 */
public class LoginActivity extends BasePresenterActivity<LoginPresenter>
        implements UserContract.SessionView {
    @BindView(R.id.et_account_login_activity)
    TextInputEditText mEtAccount;
    @BindView(R.id.layout_account)
    TextInputLayout mLayoutAccount;
    @BindView(R.id.et_password_login_activity)
    TextInputEditText mEtPassword;
    @BindView(R.id.layout_password)
    TextInputLayout mLayoutPassword;
    @BindView(R.id.iv_password_eye)
    ImageView mIvEye;
    @BindView(R.id.cb_remember_password_activity_login)
    CheckBox mCbRemember;
    @BindView(R.id.btn_login_activity_login)
    Button btLogin;
    @BindView(R.id.agree_ornot)
    CheckBox agree_ornot;
    @BindView(R.id.yinsi_zhengce_tv)
    TextView yinsi_zhengce_tv;

    private boolean passwordVisible;
    private String account;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        String account = UserPrefs.getAppPrefs().b("mobile", "");
        String password = UserPrefs.getAppPrefs().b("password", "");
        if (!StringUtils.a(account)) {
            mEtAccount.setText(account);
            mEtAccount.setSelection(account.length());
        }
        if (!StringUtils.a(password)) {
            mEtPassword.setText(password);
            mEtPassword.setSelection(password.length());
        }
    }



    /**
     * login
     */
    private void attemptLogin() {

        if (!agree_ornot.isChecked()) {
            ToastUtils.b("请先勾选同意《隐私政策》和《用户协议》");
            return;
        }

        btLogin.setEnabled(false);

        if (mEtAccount.getText() == null || mEtPassword.getText() == null) {
            return;
        }
        account = mEtAccount.getText().toString();
        password = mEtPassword.getText().toString();
        presenter.login(account, password);
    }

    @Override
    public void showSuccess() {
        ToastUtils.a("登录成功");
        // 记住账号
        UserPrefs.getAppPrefs().a("mobile", account);
        if (mCbRemember.isChecked()) {
            UserPrefs.getAppPrefs().a("password", password); //用户选择记住密码，记录
        } else if (UserPrefs.getAppPrefs().d("password")) {
            // 未选中则清除已保存的密码
            UserPrefs.getAppPrefs().a("password", "");
        }
        com.blankj.utilcode.util.ActivityUtils.a(MainActivity.class);
        finish();
    }

    @Override
    public void showFailure() {
        btLogin.setEnabled(true);
    }

    @Override
    protected void preInitialize() {
        AccountComponentImpl.builder()
                .appComponent(MyApp.AppComponentHolder.getAppComponent())
                .viewModule(new ViewModule(this))
                .build()
                .inject(this);
    }



    /**
     * 显示隐私条款和服务条款
     */
    private void showAgreementDialog(String url) {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        // 设置可以被取消
        builder.setCancelable(true);
        Window window = builder.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER); // 居中显示
            TextView tvTitle = window.findViewById(R.id.tv_title);
            if ("txt_fwxy.txt".equals(url)) {
                tvTitle.setText("服务协议");
            } else if ("txt_yszc.txt".equals(url)) {
                tvTitle.setText("隐私政策");
            }
            String txt = StorageUtils.readAsset(this, url);
            TextView tvContent = window.findViewById(R.id.tv_content);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(txt, TextView.BufferType.SPANNABLE);
        }
    }


    /**
     * 显示隐私条款弹框
     */
    private void showPrivacyDialog() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        // 设置不可以被取消
        builder.setCancelable(false);
        Window window = builder.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER); // 居中显示
            TextView tvContent = window.findViewById(R.id.tv_content);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);
            String txt = StorageUtils.readAsset(this, "txt_fwxy_yszc.txt");
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(txt);

            // 获取到《的位置
            int start = txt.indexOf("《");
            int end = start + 6;
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showAgreementDialog("txt_fwxy.txt");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text_color_4c76f4));
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);

            // 隐私政策
            start = txt.lastIndexOf("《");
            end = start + 6;
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showAgreementDialog("txt_yszc.txt");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text_color_4c76f4));
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);

            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(ssb, TextView.BufferType.SPANNABLE);

            // 显示同意/取消按钮
            ((LinearLayout) window.findViewById(R.id.choice_ll)).setVisibility(View.VISIBLE);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    agree_ornot.setChecked(false);
                    builder.cancel();
                }
            });

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    agree_ornot.setChecked(true);
                    builder.cancel();
                }
            });
        }
    }

    @OnClick({R.id.tv_forget_password_activity_login, R.id.iv_clear_account, R.id.iv_password_eye,
            R.id.btn_login_activity_login, R.id.yinsi_zhengce_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_activity_login:
                attemptLogin();
                break;
            case R.id.tv_forget_password_activity_login:
                // 忘记密码
                com.blankj.utilcode.util.ActivityUtils.a(ForgetLoginPasswordActivity.class);
                break;
            case R.id.iv_clear_account:
                mEtAccount.setText("");
                break;
            case R.id.iv_password_eye:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEye.setImageResource(R.drawable.ic_eye_open);
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEye.setImageResource(R.drawable.ic_eye_close);
                }
                if (mEtPassword.getText() != null) {
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
                break;
            case R.id.yinsi_zhengce_tv:
                showPrivacyDialog();
                break;
            default:
                break;
        }
    }
}
