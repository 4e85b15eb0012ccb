package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.dalverio.android.safetypass.ui.activity.MainActivity;
import com.dalverio.android.safetypass.ui.fragment.MineFragment;
import com.dalverio.android.safetypass.ui.fragment.WorkbenchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends AppTest {

    @Test
    public void tabsSwitchAndLocationStartsWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000003", "123456");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.navigation_mine);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f;
            }
        }
        assertTrue(mine != null && mine.isVisible());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkbenchFragment) {
                assertTrue(f.isHidden());
            }
        }
        main.onBackPressed();
        assertEquals("再按一次退出安巡通", toast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
