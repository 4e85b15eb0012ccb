package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import com.dalverio.android.safetypass.common.util.LocationManager;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectSelectedEvent;
import com.dalverio.android.safetypass.ui.activity.MainActivity;
import com.dalverio.android.safetypass.ui.activity.MyProfileActivity;
import com.dalverio.android.safetypass.ui.fragment.MineFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MineTest extends AppTest {

    private static MainActivity openMine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000004", "123456");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.navigation_mine);
        waitFor(() -> main.findViewById(R.id.btn_check_in_mine_fragment) != null);
        return main;
    }

    private static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    @Test
    public void mineFindsNearestProjectAndClocksIn() {
        MainActivity main = openMine();
        MineFragment mine = mine(main);
        assertNotNull(mine.getView().findViewById(R.id.map_view_fragment_mine));
        assertEquals("赵会签", ((TextView) main.findViewById(R.id.tv_my_name_mine_fragmengt)).getText().toString());
        Button checkIn = main.findViewById(R.id.btn_check_in_mine_fragment);
        TextView project = main.findViewById(R.id.tv_project_name_mine_fragment);
        deliver(fix(22.5239, 113.3868));
        waitFor(() -> "中山科技园二期".equals(project.getText().toString()));
        waitFor(() -> "打卡".equals(checkIn.getText().toString()));
        // each status check shows a loading dialog until it is answered; none may answer after the clock-in
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));

        click(checkIn);
        deliver(fix(22.5239, 113.3868));
        waitFor(() -> "已打卡".equals(checkIn.getText().toString()));
        assertFalse(checkIn.isEnabled());
    }

    @Test
    public void workbenchSelectionSwitchesMinesProject() {
        MainActivity main = openMine();
        ProjectSelectedEvent event = new ProjectSelectedEvent();
        event.projectId = 3;
        // a selection matches only once Mine's project list has loaded, so it is posted until then
        waitFor(() -> {
            EventBus.getDefault().postSticky(event);
            return "岐江商务中心".equals(((TextView) main.findViewById(R.id.tv_project_name_mine_fragment)).getText().toString());
        });
    }

    @Test
    public void profileAndAgreementsOpenFromMine() {
        MainActivity main = openMine();
        drainStarted();
        click(main, R.id.tv_my_profile_mine_fragmengt);
        assertEquals(MyProfileActivity.class.getName(), startedClass(main));
        click(main, R.id.yszc);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("隐私政策", ((TextView) dialog.getWindow().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deniedLocationOffersRetry() {
        signIn("13800000004", "123456");
        MainActivity main = start(MainActivity.class);
        RxPermissions.RequestFragment asker = (RxPermissions.RequestFragment) main.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要您授予定位权限，才能够提供定位服务", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // retrying asks the system again
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
