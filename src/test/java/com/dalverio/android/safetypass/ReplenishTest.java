package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.kw.activity.SelectSingleActivity;
import com.dalverio.android.safetypass.kw.layout.MyImageView;
import com.dalverio.android.safetypass.kw.model.ReplenishSignItem;
import com.dalverio.android.safetypass.ui.activity.PhotoActivity;
import com.dalverio.android.safetypass.ui.activity.ReplenishSignActivity;
import com.dalverio.android.safetypass.ui.activity.ReplenishSignAddActivity;
import com.dalverio.android.safetypass.ui.fragment.ReplenishSignFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.Semaphore;

public class ReplenishTest extends AppTest {

    private static ListView shownList(ReplenishSignActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReplenishSignFragment && f.isVisible()) {
                return (ListView) ((android.view.ViewGroup) f.getView()).getChildAt(0);
            }
        }
        throw new AssertionError("no list shown");
    }

    private static View item(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    /** Waits until the photo downloads under way have answered, and shows their answers. */
    private static void answered() throws InterruptedException {
        for (Thread download : Thread.getAllStackTraces().keySet()) {
            if (download.getClass().getName().startsWith(MyImageView.class.getName())) {
                download.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void approverPassesCheckedRequestsTogether() throws Exception {
        signIn("13800000008", "123456");
        ReplenishSignActivity screen = start(ReplenishSignActivity.class);
        waitFor(() -> shownList(screen).getAdapter() != null && shownList(screen).getAdapter().getCount() == 2);
        ListView pending = shownList(screen);
        // the first request's seeded photo loads from the server
        waitFor(() -> ((android.widget.ImageView) item(pending, 0).findViewById(R.id.replenishSign_state_r)).getDrawable() != null);
        // an answer that comes after the row was given another photo, or none, is not shown
        MyImageView photo = item(pending, 0).findViewById(R.id.replenishSign_state_r);
        Semaphore answers = new Semaphore(0);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            answers.acquireUninterruptibly();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        slow.start();
        String earlier = "http://127.0.0.1:" + slow.getAddress().getPort() + "/earlier.jpg";
        photo.setImageURL(earlier);
        photo.setImageDrawable(null);
        photo.setImageURL(((ReplenishSignItem) pending.getAdapter().getItem(0)).getImageUrl());
        waitFor(() -> photo.getDrawable() != null);
        Drawable later = photo.getDrawable();
        answers.release();
        answered();
        assertEquals(later, photo.getDrawable());
        photo.setImageURL(earlier);
        photo.setImageDrawable(null);
        answers.release();
        answered();
        assertEquals(null, photo.getDrawable());
        slow.stop(0);
        ((CheckBox) item(pending, 0).findViewById(R.id.replenishSign_select)).setChecked(true);
        ((CheckBox) item(pending, 1).findViewById(R.id.replenishSign_select)).setChecked(true);
        View pass = screen.findViewById(R.id.replenishSign_pass);
        assertEquals(View.VISIBLE, pass.getVisibility());
        click(pass);
        click(dialogWith(R.id.btn_right_dialog_two_bt).findViewById(R.id.btn_right_dialog_two_bt));
        waitFor(() -> "审批成功".equals(toast()));
        waitFor(() -> shownList(screen).getAdapter().getCount() == 0);

        click(screen, R.id.msg_tag2);
        waitFor(() -> shownList(screen).getAdapter() != null && shownList(screen).getAdapter().getCount() == 3);
        drainStarted();
        // the third request has no photo, so its reused row opens none
        click(item(shownList(screen), 2).findViewById(R.id.replenishSign_state_r));
        assertEquals(null, startedClass(screen));
        click(item(shownList(screen), 0).findViewById(R.id.replenishSign_state_r));
        assertEquals(PhotoActivity.class.getName(), startedClass(screen));
    }

    @Test
    public void requestIsMadeWithProjectDateAndPhoto() throws Exception {
        signIn("13800000003", "123456");
        ReplenishSignAddActivity add = start(ReplenishSignAddActivity.class);
        click(add, R.id.replenishSign_add);
        assertEquals("请先选择项目", toast());

        drainStarted();
        click(add, R.id.replenishSign_project_ll);
        SelectSingleActivity select = start(SelectSingleActivity.class, nextStarted(add));
        android.support.v7.widget.RecyclerView projects = select.findViewById(R.id.recycler_view);
        waitFor(() -> projects.getAdapter().getItemCount() == 3);
        click(row(projects, 1));
        click(select, R.id.btn_confirm_activity_select);
        assertEquals("中山科技园二期", ((TextView) add.findViewById(R.id.replenishSign_projectName)).getText().toString());

        PlanEditTest.pickDate(add, R.id.replenishSign_clockTime_ll, "dateDialog", 2099, 0, 1);
        assertEquals("补签日期必须小于今天", toast());
        PlanEditTest.pickDate(add, R.id.replenishSign_clockTime_ll, "dateDialog", 2026, 11, 1);
        android.support.v7.widget.RecyclerView photos = add.findViewById(R.id.upImage_list_RecyclerView);
        SiteCheckTest.addPhoto(add, (BaseQuickAdapter<?, ?>) photos.getAdapter(), "gate.jpg");
        click(add, R.id.replenishSign_add);
        waitFor(() -> "提交补签成功".equals(toast()));

        ReplenishSignActivity list = start(ReplenishSignActivity.class);
        waitFor(() -> shownList(list).getAdapter() != null && shownList(list).getAdapter().getCount() == 3);
    }

    @Test
    public void crashWritesItsLogAndFlagsTheDraftsForRestore() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            crashHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException expected) {
            // the handler ends the process after logging
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(1, UserPrefs.getExceptionFlag());
        File logs = new File(android.os.Environment.getExternalStorageDirectory(), "anxuntong");
        assertTrue(logs.listFiles().length == 1 && logs.listFiles()[0].length() > 0);
    }
}
