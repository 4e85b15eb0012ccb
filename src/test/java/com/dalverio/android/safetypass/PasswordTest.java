package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.dalverio.android.safetypass.ui.activity.ForgetLoginPasswordActivity;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;
import com.dalverio.android.safetypass.ui.activity.UpdateLoginPasswordActivity;

import org.junit.Test;

public class PasswordTest extends AppTest {

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        ForgetLoginPasswordActivity forget = start(ForgetLoginPasswordActivity.class);
        type(forget, R.id.et_phone_number_activity_reset, "13800000005");
        click(forget, R.id.btn_get_verification_code_activity_reset_password);
        Button getCode = forget.findViewById(R.id.btn_get_verification_code_activity_reset_password);
        waitFor(() -> getCode.getText().toString().endsWith("S"));
        String code = server.smsCode("13800000005");
        assertNotNull(code);

        type(forget, R.id.et_verification_code_activity_reset_passowrd, code);
        type(forget, R.id.et_new_password_activity_reset_passowrd, "newpass1");
        type(forget, R.id.et_new_password_confirm_activity_reset_passowrd, "newpass1");
        click(forget, R.id.btn_confirm_activity_reset_password);
        waitFor(forget::isFinishing);

        LoginActivity login = signIn("13800000005", "newpass1");
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetChecksPhoneCodeAndRepeat() {
        ForgetLoginPasswordActivity forget = start(ForgetLoginPasswordActivity.class);
        type(forget, R.id.et_phone_number_activity_reset, "1380000");
        click(forget, R.id.btn_get_verification_code_activity_reset_password);
        assertEquals("请输入11位手机号", toast());

        type(forget, R.id.et_phone_number_activity_reset, "13800000004");
        type(forget, R.id.et_verification_code_activity_reset_passowrd, "000000");
        type(forget, R.id.et_new_password_activity_reset_passowrd, "a1");
        type(forget, R.id.et_new_password_confirm_activity_reset_passowrd, "a2");
        click(forget, R.id.btn_confirm_activity_reset_password);
        assertEquals("两次密码输入不一致", toast());

        type(forget, R.id.et_new_password_confirm_activity_reset_passowrd, "a1");
        click(forget, R.id.btn_confirm_activity_reset_password);
        waitFor(() -> forget.findViewById(R.id.btn_confirm_activity_reset_password).isEnabled());
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void signedInUserChangesPassword() {
        signIn("13800000002", "123456");
        UpdateLoginPasswordActivity update = start(UpdateLoginPasswordActivity.class);
        type(update, R.id.et_old_password_activity_update_passowrd, "123456");
        type(update, R.id.et_new_password_activity_update_passowrd, "123456");
        click(update, R.id.btn_confirm_activity_update_password);
        assertEquals("新密码和旧密码不能一样哦", toast());

        type(update, R.id.et_new_password_activity_update_passowrd, "654321");
        type(update, R.id.et_new_password_confirm_activity_update_passowrd, "654321");
        click(update, R.id.btn_confirm_activity_update_password);
        waitFor(update::isFinishing);
        assertEquals("密码修改成功", toast());
        assertTrue(signIn("13800000002", "654321").isFinishing());
    }
}
