package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;
import com.dalverio.android.safetypass.ui.activity.MainActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void userLogsInAndReachesMain() {
        // the tenant signed in before, and never logged out: the checker gets only their own roles
        signIn("13800000006", "123456");
        LoginActivity login = signIn("13800000003", "123456");
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertTrue(login.isFinishing());
        assertFalse(UserPrefs.getToken().isEmpty());
        assertEquals(3, UserPrefs.getUserId());
        assertTrue(UserPrefs.isChecker());
        assertFalse(UserPrefs.isTenant());
        assertEquals("13800000003", UserPrefs.getAppPrefs().getString("mobile"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = signIn("13800000003", "wrong");
        assertEquals("账号或密码错误", toast());
        assertNull(nextStarted(login));
        assertFalse(UserPrefs.hasToken());
    }

    @Test
    public void loginNeedsAgreementAndBothFields() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login_activity_login);
        assertEquals("请先勾选同意《隐私政策》和《用户协议》", toast());

        login = signIn("13800000003", "");
        assertEquals("账号和密码不能为空", toast());
        assertNull(nextStarted(login));
    }

    @Test
    public void rememberedPasswordIsOfferedAndEyeAndClearWork() {
        LoginActivity first = start(LoginActivity.class);
        click(first, R.id.cb_remember_password_activity_login);
        ((EditText) first.findViewById(R.id.et_account_login_activity)).setText("13800000001");
        ((EditText) first.findViewById(R.id.et_password_login_activity)).setText("123456");
        ((android.widget.CheckBox) first.findViewById(R.id.agree_ornot)).setChecked(true);
        click(first, R.id.btn_login_activity_login);
        waitFor(first::isFinishing);

        LoginActivity again = start(LoginActivity.class);
        EditText password = again.findViewById(R.id.et_password_login_activity);
        assertEquals("123456", password.getText().toString());
        click(again, R.id.iv_password_eye);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(again, R.id.iv_clear_account);
        assertEquals("", ((EditText) again.findViewById(R.id.et_account_login_activity)).getText().toString());
    }
}
