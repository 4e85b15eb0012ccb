package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalverio.android.safetypass.common.Constants;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.ui.activity.LauncherActivity;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;
import com.dalverio.android.safetypass.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

public class LaunchTest extends AppTest {

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeGoesToLogin() {
        LauncherActivity launcher = start(LauncherActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView content = dialog.getWindow().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《服务协议》"));
        click(dialog.getWindow().findViewById(R.id.tv_agree));
        assertEquals(LoginActivity.class.getName(), startedClass(launcher));
        assertEquals("1", StorageUtils.getPref(launcher, "Launcher", "FirstEnter"));
    }

    @Test
    public void privacyLinksOpenTheTwoAgreements() {
        start(LauncherActivity.class);
        TextView content = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("服务协议", ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_title)).getText().toString());
        links[1].onClick(content);
        TextView policy = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content);
        assertTrue(policy.getText().toString().startsWith("隐私政策"));
    }

    @Test
    public void laterRunGoesOnAfterTwoSecondsByToken() {
        StorageUtils.putPref(RuntimeEnvironment.getApplication(), "Launcher", "FirstEnter", "1");
        LauncherActivity launcher = start(LauncherActivity.class);
        assertNull(nextStarted(launcher));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), startedClass(launcher));

        UserPrefs.getUserPrefs().put("token", "t");
        LauncherActivity withToken = start(LauncherActivity.class);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), startedClass(withToken));
    }

    @Test
    public void launcherReadsSignInRadiusAndCopiesPrintPlugin() {
        Constants.defaultRadius = 200;
        start(LauncherActivity.class);
        waitFor(() -> Constants.defaultRadius == 300 && new File(Constants.apkPath).exists());
    }
}
