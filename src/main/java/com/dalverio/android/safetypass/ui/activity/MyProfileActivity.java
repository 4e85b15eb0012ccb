/*
 * Shows the user's profile from UserPrefs, lets them change gender and email, and offers password
 * change and logout. savedGender and savedEmail hold the last loaded or saved values, while
 * selectedGender and emailInput hold the pending ones. The save button is on only while a pending
 * value differs from a saved one, and both afterTextChanged and the gender dialog re-check this.
 * Saving checks the email and passes every field to presenter.register; showLoginFailure then
 * shows a saved message and moves the pending values into the saved fields and preferences.
 * Confirming logout calls presenter.bindContext, and showLoginSuccess opens LoginActivity and
 * finishes this screen.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.di.component.AccountComponentImpl;
import com.dalverio.android.safetypass.di.module.ViewModule;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.presenter.UserPresenter;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

import me.jessyan.autosize.AutoSize;

public class MyProfileActivity extends BasePresenterActivity<UserPresenter>
        implements TextWatcher, UserContract.LoginView {
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_gender_my_profile)
    TextView tvGender;
    @BindView(R.id.tv_mobile_phone_my_profile)
    TextView tvMobilePhone;
    @BindView(R.id.et_tel_phone_my_profile)
    EditText etTelPhone;
    @BindView(R.id.et_email_my_profile)
    EditText etEmail;
    @BindView(R.id.tv_company_name_my_profile)
    TextView tvCompanyName;
    @BindView(R.id.tv_department_name_my_profile)
    TextView tvDepartmentName;
    @BindView(R.id.tv_position_name_my_profile)
    TextView tvPositionName;
    @BindView(R.id.btn_save_activity_my_profile)
    Button btSave;
    private SPUtils preferences;
    /**
     * Index i of genderItems stands for stored gender i + 1, so 男 is 1 and 女 is 2; 0 means no
     * gender has been chosen.
     */
    private String[] genderItems = {"男", "女"};
    /**
     * Stays 0 unless initViews reads a stored 1 or 2, and changes again only in showLoginFailure.
     */
    private int savedGender = 0;
    private int selectedGender = 0;
    /**
     * emailInput is set only by saveProfile, and only from a non-empty field, so it can lag behind
     * what is typed.
     */
    private String savedEmail = "";
    private String emailInput = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Enables save whenever the email text differs from savedEmail. Typing back the saved
        // value disables it again unless the chosen gender differs from savedGender.
        btSave.setEnabled(!(savedEmail.equals(editable.toString())) || selectedGender != savedGender);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.my_profie);
        preferences = UserPrefs.getUserPrefs();
        // Any stored value other than 1 or 2 leaves both gender fields at 0 and the gender label
        // as the layout set it.
        int gender = UserPrefs.getUserPrefs().c("gender", 0);
        switch (gender) {
            case 1:
                selectedGender = 1;
                savedGender = 1;
                tvGender.setText("男");
                break;
            case 2:
                selectedGender = 2;
                savedGender = 2;
                tvGender.setText("女");
                break;
            default:
                break;
        }
        tvMobilePhone.setText(preferences.b("mobile", ""));
        savedEmail = preferences.b("email",
                "");
        emailInput = savedEmail;
        etEmail.setText(savedEmail);
        if (savedEmail.length() > 0) {
            // Puts the cursor after the loaded address; an empty string has no text to select
            // past, so the call is skipped.
            etEmail.setSelection(savedEmail.length());
        }
        // The listener is added after setText, so loading the saved email does not run
        // afterTextChanged or touch the save button.
        etEmail.addTextChangedListener(this);
        tvCompanyName.setText(preferences.b("compay", ""));
        tvDepartmentName.setText(preferences.b("deptName", ""));
        tvPositionName.setText(preferences.b("position"));
    }

    /**
     * Left empty; the save-button check only needs the final text in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_password_my_profile, R.id.tv_logout_activity_my_profile,
    R.id.tv_gender_my_profile, R.id.btn_save_activity_my_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.tv_password_my_profile:
                ActivityUtils.a(UpdateLoginPasswordActivity.class);
                break;
            case R.id.tv_logout_activity_my_profile:
                showLogoutDialog();
                break;
            case R.id.tv_gender_my_profile:
                AutoSize.cancelAdapt(this);
                // Preselects selectedGender - 1, so a stored 2 checks 女 and an unset 0 passes -1,
                // which checks no item. A tap applies the choice at once; the confirm and cancel
                // buttons only close the dialog, so cancel does not undo it.
                new AlertDialog.Builder(this).setTitle("请选择性别").setSingleChoiceItems(genderItems, selectedGender - 1, (dialog, which) -> {
                    tvGender.setText(genderItems[which]);
                    // For example, picking "女" (which = 1) sets selectedGender to 2. Save is
                    // enabled if that differs from savedGender or the typed email differs from savedEmail.
                    selectedGender = which + 1;
                    btSave.setEnabled(!(selectedGender == savedGender)
                            || !savedEmail.equals(etEmail.getText().toString()));
                }).setPositiveButton(R.string.confirm, null).setNegativeButton(R.string.cancel, null).show();
                break;
            case R.id.btn_save_activity_my_profile:
                saveProfile();
        }
    }

    @Override
    protected void preInitialize() {
        // Injects this activity's members from a component built on the app-wide component and a
        // ViewModule wrapping this activity.
        AccountComponentImpl.builder()
                .appComponent(MyApp.instance.getAppComponent())
                .viewModule(new ViewModule(this))
                .build()
                .inject(this);
    }

    /**
     * 显示注销账号对话框
     */
    private void showLogoutDialog() {
        // The left button only closes the dialog; the right one closes it and then starts logout
        // through the presenter.
        final MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_alert_two_btn).title(R.id
                .tv_title_dialog_two_btn, "退出账号").content(R.id.tv_content_dialog_two_btn, "确定退出当前账号吗？")
                .button(R.id.btn_left_dialog_two_bt, view -> dismissDialog(dialog, view))
                .button(R.id.btn_right_dialog_two_bt, view -> onLogoutConfirmed(dialog, view))
                .showDialog(getSupportFragmentManager(), "logoutDialog");


    }

    private void onLogoutConfirmed(MyDialog dialog, View view) {
        //处理点击事件
        dialog.dismiss();
        presenter.bindContext();
    }

    @Override
    public void showLoginSuccess() {
        // 收到此消息意味着账号已经成功注销
        // 跳转到登录界面
        ToastUtils.b("账号已退出");
        ActivityUtils.a(LoginActivity.class);
        ActivityUtils.c(MainActivity.class);
        // Runs after the login screen is started, so this profile screen is removed from the back
        // stack.
        finish();
    }

    private static void dismissDialog(MyDialog dialog, View view) {
        //处理点击事件
        dialog.dismiss();
    }

    @Override
    public void showLoginFailure() {
        // Runs after a save: it shows the saved message, turns the button off, and then makes the
        // pending gender and email the saved ones.
        ToastUtils.b("资料保存成功");
        btSave.setEnabled(false);
        // From here on, afterTextChanged and the gender dialog compare against the values just
        // saved, so the button stays off until something changes again.
        savedGender = selectedGender;
        if (TextUtils.isEmpty(savedEmail) || !savedEmail.equals(emailInput)) {
            savedEmail = emailInput;
        }
        // the stored user fields follow the save, as the next visit and the next save read them
        preferences.b("gender", savedGender);
        preferences.a("email", savedEmail);
    }

    //保存个人信息
    private void saveProfile() {
        // An empty field skips validation and leaves emailInput as it was, so an empty email never
        // stops the save.
        if (etEmail.getText() != null) {
            if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                emailInput = etEmail.getText().toString();
                // A false result stops the save with a format toast before the presenter is
                // called.
                if (!RegexUtils.a(emailInput)) {
                    ToastUtils.b("邮箱格式输入不正确");
                    return;
                }
            }
        }

        //用于更新个人信息
        presenter.register(preferences.b("userName"), emailInput, tvMobilePhone
                        .getText().toString(),
                preferences.c("deptID"), preferences.b("deptName"),
                String.valueOf(selectedGender), tvCompanyName.getText().toString(), tvPositionName.getText().toString());

    }

    /**
     * Left empty for the same reason as beforeTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
