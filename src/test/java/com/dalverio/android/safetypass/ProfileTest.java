package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;
import com.dalverio.android.safetypass.ui.activity.MessageActivity;
import com.dalverio.android.safetypass.ui.activity.MyProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTest {

    @Test
    public void profileShowsUserSavesEmailAndLogsOut() {
        signIn("13800000004", "123456");
        waitFor(() -> "axt_uid_4".equals(alias()));
        MyProfileActivity profile = start(MyProfileActivity.class);
        assertEquals("13800000004", ((TextView) profile.findViewById(R.id.tv_mobile_phone_my_profile)).getText().toString());
        assertEquals("会签人", ((TextView) profile.findViewById(R.id.tv_position_name_my_profile)).getText().toString());

        ((EditText) profile.findViewById(R.id.et_email_my_profile)).setText("new@example.com");
        click(profile, R.id.tv_gender_my_profile);
        android.widget.ListView genders = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        genders.performItemClick(null, 0, 0);
        assertTrue(profile.findViewById(R.id.btn_save_activity_my_profile).isEnabled());
        click(profile, R.id.btn_save_activity_my_profile);
        waitFor(() -> !profile.findViewById(R.id.btn_save_activity_my_profile).isEnabled());
        assertEquals("资料保存成功", toast());

        // opened again it shows what was saved, and an e-mail-only save keeps the gender
        MyProfileActivity again = start(MyProfileActivity.class);
        assertEquals("男", ((TextView) again.findViewById(R.id.tv_gender_my_profile)).getText().toString());
        assertEquals("new@example.com", ((EditText) again.findViewById(R.id.et_email_my_profile)).getText().toString());
        ((EditText) again.findViewById(R.id.et_email_my_profile)).setText("later@example.com");
        click(again, R.id.btn_save_activity_my_profile);
        waitFor(() -> !again.findViewById(R.id.btn_save_activity_my_profile).isEnabled());

        click(again, R.id.tv_logout_activity_my_profile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_right_dialog_two_bt));
        waitFor(again::isFinishing);
        assertEquals(LoginActivity.class.getName(), startedClass(again));
        assertFalse(UserPrefs.hasToken());
        waitFor(() -> "".equals(alias()));

        // the server stored both: they come back with the next login
        signIn("13800000004", "123456");
        assertEquals("later@example.com", UserPrefs.getUserPrefs().getString("email"));
        assertEquals(1, UserPrefs.getUserPrefs().getInt("gender"));
    }

    @Test
    public void invalidEmailIsRefusedBeforeSending() {
        signIn("13800000004", "123456");
        MyProfileActivity profile = start(MyProfileActivity.class);
        ((EditText) profile.findViewById(R.id.et_email_my_profile)).setText("not-an-email");
        click(profile, R.id.btn_save_activity_my_profile);
        assertEquals("邮箱格式输入不正确", toast());
        assertTrue(profile.findViewById(R.id.btn_save_activity_my_profile).isEnabled());
    }

    @Test
    public void unknownTokenClosesTheScreenAndOpensLogin() {
        UserPrefs.getUserPrefs().put("token", "no-such-token");
        MessageActivity messages = start(MessageActivity.class);
        waitFor(messages::isFinishing);
        assertEquals("您登录信息已过期，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), startedClass(messages));
    }

    @Test
    public void unreachableServerShowsTheNetworkMessage() {
        String api = System.getProperty("safetypass.api");
        System.setProperty("safetypass.api", "http://127.0.0.1:9/safety-api/");
        try {
            LoginActivity login = signIn("13800000004", "123456");
            assertEquals(com.dalverio.android.safetypass.common.exception.ErrorMessages.toErrorMessage(8), toast());
            assertFalse(login.isFinishing());
        } finally {
            System.setProperty("safetypass.api", api);
        }
    }

    private static String alias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", "");
    }
}
