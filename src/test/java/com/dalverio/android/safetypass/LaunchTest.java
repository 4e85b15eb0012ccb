package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalverio.android.safetypass.ui.activity.LauncherActivity;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeGoesToLogin() {
        LauncherActivity launcher = start(LauncherActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView content = dialog.getWindow().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《服务协议》"));
        dialog.getWindow().findViewById(R.id.tv_agree).performClick();
        Intent next = nextStarted(launcher);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
