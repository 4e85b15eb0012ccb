package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.ui.activity.CockpitActivity;
import com.dalverio.android.safetypass.ui.activity.MainActivity;
import com.dalverio.android.safetypass.ui.activity.MessageActivity;
import com.dalverio.android.safetypass.ui.activity.MyTaskActivity;
import com.dalverio.android.safetypass.ui.activity.ReplenishSignActivity;
import com.dalverio.android.safetypass.ui.activity.SafetyCheckActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WorkbenchTest extends AppTest {

    private MainActivity openMain(String mobile) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn(mobile, "123456");
        MainActivity main = start(MainActivity.class);
        ViewFlipper marquee = main.findViewById(R.id.marquee_view_workbench_fragment);
        waitFor(() -> marquee.getChildCount() > 0 || "13800000006".equals(mobile));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void fixPicksNearestProjectAndClockInIsRecorded() {
        MainActivity main = openMain("13800000003");
        deliver(fix(22.5213, 113.3825));
        waitFor(() -> text(main, R.id.tv_check_in_des_fragment_workbench).length() > 0);
        assertEquals("中山科技园一期", text(main, R.id.tv_project_name_workbench_fragment));
        assertEquals(1, UserPrefs.getSelectedProject());
        assertEquals("今日未打卡", text(main, R.id.tv_check_in_des_fragment_workbench));

        click(main, R.id.tv_check_in_fragment_workbench);
        deliver(fix(22.5213, 113.3825));
        waitFor(() -> "已打卡".equals(text(main, R.id.tv_check_in_fragment_workbench)));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        click(success.findViewById(R.id.ok_sign_btn));
        assertFalse(success.isShowing());

        // the server keeps the clock-in: a fresh main screen shows it
        MainActivity again = start(MainActivity.class);
        deliver(fix(22.5213, 113.3825));
        waitFor(() -> "今日已打卡".equals(text(again, R.id.tv_check_in_des_fragment_workbench)));
    }

    @Test
    public void farFixFallsBackToTheSavedProject() {
        MainActivity main = openMain("13800000003");
        deliver(fix(22.60, 113.50));
        assertEquals("当前位置未检索到最近项目", text(main, R.id.tv_project_name_workbench_fragment));
    }

    @Test
    public void projectPopupSearchesAndPicksAProject() {
        MainActivity main = openMain("13800000003");
        click(main, R.id.tv_project_name_workbench_fragment);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText search = popup.getContentView().findViewById(R.id.project_search_place);
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        search.setText("岐江");
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0));
        assertFalse(popup.isShowing());
        assertEquals("岐江商务中心", text(main, R.id.tv_project_name_workbench_fragment));
        assertEquals(3, UserPrefs.getSelectedProject());
    }

    @Test
    public void noticesFillTheMarqueeWithTheUnreadDot() {
        MainActivity main = openMain("13800000003");
        ViewFlipper marquee = main.findViewById(R.id.marquee_view_workbench_fragment);
        assertEquals(2, marquee.getChildCount());
        assertEquals("检查计划待执行", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_notice_flag).getVisibility());
        click(main, R.id.layout_notice_workbench_fragment);
        assertEquals(MessageActivity.class.getName(), startedClass(main));
    }

    @Test
    public void entriesOpenTheirScreensByRole() {
        MainActivity main = openMain("13800000003");
        int[] ids = {R.id.btn_news_workbench_fragment, R.id.ll_check_record_workbench_fragment,
                R.id.ll_security_check_workbench_fragment, R.id.ll_cockpit_workbench_fragment, R.id.ll_my_task_workbench_fragment};
        Class<?>[] screens = {ReplenishSignActivity.class, SiteCheckListActivity.class, SafetyCheckActivity.class,
                CockpitActivity.class, MyTaskActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), startedClass(main));
        }
    }

    @Test
    public void tenantIsRefusedCheckRecordAndCockpit() {
        MainActivity tenant = openMain("13800000006");
        drainStarted();
        click(tenant, R.id.ll_check_record_workbench_fragment);
        assertEquals("您的账户不能使用此功能", toast());
        click(tenant, R.id.ll_cockpit_workbench_fragment);
        assertEquals("您的账户不能使用此功能", toast());
        assertEquals(null, startedClass(tenant));
    }
}
