package com.dalverio.android.safetypass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.dalverio.android.safetypass.common.util.LocationManager;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    /** Each test gets the server with its seed data, so that no test sees what another changed. */
    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        System.setProperty("safetypass.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** CrashHandler, which the app installs once; tests put it aside and fail on an uncaught exception instead. */
    protected static Thread.UncaughtExceptionHandler crashHandler;
    private static Throwable uncaught;

    @Before
    public void failOnUncaughtExceptions() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof com.dalverio.android.safetypass.common.util.CrashHandler) {
            crashHandler = current;
        }
        uncaught = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught = e);
    }

    @After
    public void noUncaughtException() {
        if (uncaught != null) {
            throw new AssertionError("uncaught exception", uncaught);
        }
    }

    /** The app's event bus is a static singleton; each test starts with one that no earlier screen listens to. */
    @Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Constants.apkPath is worked out once per class loader from the external files folder, which
     * Robolectric otherwise makes anew for each test; every test gets the same folder, its files gone.
     */
    @Before
    public void sameExternalStorage() throws java.io.IOException {
        java.nio.file.Path external = java.nio.file.Paths.get("target", "external").toAbsolutePath();
        if (java.nio.file.Files.exists(external)) {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(external)) {
                files.map(java.nio.file.Path::toFile).filter(java.io.File::isFile).forEach(java.io.File::delete);
            }
        }
        java.nio.file.Files.createDirectories(external);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(external);
        // the app's external files folder lies under this one
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(external);
    }

    @Before
    public void freshLocationManager() {
        // the location singleton outlives each test's application; start every test with a new one
        LocationManager.getInstance().destroy();
    }

    /** A location fix at the given point, as AMap's location client reports it. */
    protected static AMapLocation fix(double latitude, double longitude) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setAddress("中山市东区科技路1号附近");
        return location;
    }

    protected static void deliver(AMapLocation location) {
        LocationManager.getInstance().onLocationChanged(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; requests run on other threads meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return screen(cls, intent).get();
    }

    /** The started screen's controller, to take it through its lifecycle as the system would. */
    protected static <T extends Activity> ActivityController<T> screen(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup();
    }

    /** The activity that the given one started last, as the system would start it. */
    protected static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Signs in through LoginActivity as the user with this mobile number; returns the screen. */
    protected static LoginActivity signIn(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account_login_activity)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password_login_activity)).setText(password);
        ((CheckBox) login.findViewById(R.id.agree_ornot)).setChecked(true);
        click(login, R.id.btn_login_activity_login);
        waitFor(() -> login.isFinishing() || login.findViewById(R.id.btn_login_activity_login).isEnabled());
        return login;
    }

    /** Clicks as a person would, then lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The row view at position, laying the list out first as the screen would. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the tab's fragment, after the pager has switched to it. */
    protected static android.support.v7.widget.RecyclerView tabList(android.support.v4.app.FragmentActivity activity, int pagerId, int tab) {
        android.support.v4.view.ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return fragment.getView().findViewById(R.id.recycler_view_fragment_plan_list);
    }

    /** The latest shown dialog that holds the view with this id. */
    protected static android.app.Dialog dialogWith(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Forgets the screens started so far. */
    protected static void drainStarted() {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    protected static String startedClass(Activity from) {
        Intent next = nextStarted(from);
        return next == null ? null : next.getComponent().getClassName();
    }
}
