package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverio.android.safetypass.ui.activity.DailyDetailActivity;
import com.dalverio.android.safetypass.ui.activity.DepartmentInfoActivity;
import com.dalverio.android.safetypass.ui.activity.PhotoActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemCheckRecordActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemListActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectBoardActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectCheckRecordByUserActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectContractActivity;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DashboardTest extends AppTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void projectBoardLoadsProjectNavigatesAndOpensContract() {
        signIn("13800000003", "123456");
        ProjectBoardActivity board = start(ProjectBoardActivity.class, new Intent().putExtra("projectId", 2));
        waitFor(() -> text(board, R.id.tv_project_name_activity_board).length() > 0);
        assertEquals("中山科技园二期", text(board, R.id.tv_project_name_activity_board));
        assertEquals("孙租户", text(board, R.id.tv_tenant_name_activity_board));
        drainStarted();

        click(board, R.id.btn_navigation_activity_login);
        assertEquals("请先安装高德地图、百度地图或者腾讯地图", toast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(board, R.id.btn_navigation_activity_login);
        Intent route = nextStarted(board);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan/"));

        click(board, R.id.tv_contract_text_activity_board);
        assertEquals(ProjectContractActivity.class.getName(), startedClass(board));
    }

    @Test
    public void departmentInfoExpandsGroupsAndFiltersByStatus() {
        signIn("13800000003", "123456");
        Intent intent = new Intent().putExtra("startDate", "2026-12-01").putExtra("endDate", "2026-12-31")
                .putExtra("deptId", 11).putExtra("deptName", "安全部").putExtra("status", 0);
        DepartmentInfoActivity info = start(DepartmentInfoActivity.class, intent);
        RecyclerView groups = info.findViewById(R.id.recycler_view_activity_dept_info);
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        click(row(groups, 0).findViewById(R.id.ll_problem_count_item_dept_info_group));
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("疏散通道堵塞", ((TextView) row(groups, 1).findViewById(R.id.tv_problem_name_item_dept_info_child)).getText().toString());

        // only 整改完成 groups: the department has none
        click(info, R.id.tv_rectify_state_activity_plan_list);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(popup.getContentView().findViewById(R.id.project_select_recycler), 3));
        waitFor(() -> groups.getAdapter().getItemCount() == 0);
    }

    @Test
    public void dailyDetailListsClocksAndOpensTheUsersTrack() {
        signIn("13800000003", "123456");
        DailyDetailActivity daily = start(DailyDetailActivity.class, new Intent().putExtra("projectId", 2).putExtra("projectName", "中山科技园二期"));
        RecyclerView signers = daily.findViewById(R.id.signerRecycler);
        // the seed has a clock-in on Dec 15 and none on Dec 14
        PlanEditTest.pickDate(daily, R.id.tv_check_type_activity_sign_list, "startDateDialog", 2026, 11, 15);
        waitFor(() -> signers.getAdapter().getItemCount() == 1);
        drainStarted();
        click(row(signers, 0));
        Intent track = nextStarted(daily);
        assertEquals(ProjectCheckRecordByUserActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(4, track.getIntExtra("userId", -1));
        PlanEditTest.pickDate(daily, R.id.tv_check_type_activity_sign_list, "startDateDialog", 2026, 11, 14);
        waitFor(() -> signers.getAdapter().getItemCount() == 0);

        // the checker's own track on the day of a check
        ProjectCheckRecordByUserActivity byUser = start(ProjectCheckRecordByUserActivity.class, new Intent()
                .putExtra("projectId", 1).putExtra("projectName", "中山科技园一期").putExtra("time", "2026-12-10 10:00:00").putExtra("userId", 3));
        RecyclerView tracks = byUser.findViewById(R.id.recycler_view_checked_track);
        waitFor(() -> tracks.getAdapter().getItemCount() > 0);
    }

    @Test
    public void problemListOpensTheProblemsTimelineAndPhotos() {
        signIn("13800000003", "123456");
        ProblemListActivity list = start(ProblemListActivity.class, new Intent().putExtra("problemId", 1).putExtra("projectName", "中山科技园一期"));
        RecyclerView problems = list.findViewById(R.id.recycler_view_activity_problem_list);
        waitFor(() -> problems.getAdapter().getItemCount() == 2);
        // each row shows its level tag, with photos or without
        for (int i = 0; i < 2; i++) {
            assertTrue(((android.widget.ImageView) row(problems, i).findViewById(R.id.img_problem_level_activity_problem_record)).getDrawable() != null);
        }
        click(row(problems, 0));
        Intent open = nextStarted(list);
        assertEquals(ProblemCheckRecordActivity.class.getName(), open.getComponent().getClassName());

        ProblemCheckRecordActivity record = start(ProblemCheckRecordActivity.class, open);
        waitFor(() -> text(record, R.id.tv_problem_item_activity_problem_record).length() > 0);
        assertEquals("中山市东区科技路1号", text(record, R.id.tv_project_address_activity_problem_record));
        RecyclerView timeline = record.findViewById(R.id.recycler_view_activity_problem_record);
        assertEquals(2, timeline.getAdapter().getItemCount());
        drainStarted();
        click(record, R.id.iv_site_photo_02_activity_problem_record);
        Intent photos = nextStarted(record);
        assertEquals(PhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("showPosition", -1));
        assertTrue(photos.getStringArrayListExtra("photoList").get(1).startsWith(server.baseUrl()));
    }
}
