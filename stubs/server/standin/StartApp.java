/*
 * Starts the app the way its users do, for the README's start command: the stand-in server runs on
 * 127.0.0.1, LauncherActivity starts under Robolectric, the first-run privacy dialog is agreed to,
 * and the text of each screen reached is printed.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start();
        System.setProperty("safetypass.api", server.baseUrl());
        try {
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== " + launcher.getClass().getSimpleName() + ", dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
            dialog.getWindow().findViewById(R.id.tv_agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen.getClass().getSimpleName() + ":");
            print(screen.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown.replace("\n", " "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
