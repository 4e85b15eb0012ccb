package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalverio.android.safetypass.ui.activity.AddOrModifyProblemActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemCheckRecordActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectCheckRecordActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CheckRecordTest extends AppTest {

    @Test
    public void checkListOpensTheProjectsRecordAndItsProblems() {
        signIn("13800000003", "123456");
        SiteCheckListActivity list = start(SiteCheckListActivity.class);
        ListView table = list.findViewById(R.id.daily_table);
        waitFor(() -> table.getAdapter() != null);
        drainStarted();
        shadowOf(table).performItemClick(2);
        Intent open = nextStarted(list);
        assertEquals(ProjectCheckRecordActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("projectId", -1));

        ProjectCheckRecordActivity record = start(ProjectCheckRecordActivity.class, open);
        TextView address = record.findViewById(R.id.tv_project_address_activity_checked_record);
        waitFor(() -> address.getText().length() > 0);
        assertEquals("中山市东区科技路1号", address.getText().toString());
        assertEquals("2026-12-10 10:00:00", ((TextView) record.findViewById(R.id.tv_checked_time_activity_checked_record)).getText().toString());
        RecyclerView tracks = record.findViewById(R.id.recycler_view_checked_track);
        // the check, its countersignature and the row of its two problems
        assertEquals(3, tracks.getAdapter().getItemCount());
        RecyclerView problems = row(tracks, 2).findViewById(R.id.recycler_view_item_checked_track_for_problem);
        drainStarted();
        click(row(problems, 1));
        Intent problem = nextStarted(record);
        assertEquals(ProblemCheckRecordActivity.class.getName(), problem.getComponent().getClassName());
        assertEquals(2, problem.getIntExtra("problemId", -1));
    }

    @Test
    public void rectifyPeriodCannotLieInThePast() {
        signIn("13800000003", "123456");
        AddOrModifyProblemActivity problem = start(AddOrModifyProblemActivity.class);
        PlanEditTest.pickDate(problem, R.id.tv_rectify_period_activity_add_problem, "periodDateDialog", 2020, 0, 1);
        assertEquals("您选择的整改期限已经是过去式了~", toast());
    }

    @Test
    public void leavingAsksFirstAndTheDraftIsOfferedBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000003", "123456");
        SiteCheckActivity check = start(SiteCheckActivity.class);
        deliver(fix(22.5213, 113.3825));
        // the draft holds the project once the project's plan has been shown
        waitFor(() -> String.valueOf(com.dalverio.android.safetypass.common.util.UserPrefs.getSiteCheckException()).contains("中山科技园一期"));
        com.dalverio.android.safetypass.mvp.model.entity.ProblemRequestEntity found = new com.dalverio.android.safetypass.mvp.model.entity.ProblemRequestEntity();
        found.setProblemItemName("灭火器过期");
        found.setRectificationPeriod("2099-01-01");
        org.greenrobot.eventbus.EventBus.getDefault().post(found);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);

        // the first back closes the plan's more-info window, the second asks before leaving
        check.onBackPressed();
        check.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(check.isFinishing());
        dialogWith(R.id.btn_right_dialog_two_bt);

        SiteCheckActivity again = start(SiteCheckActivity.class);
        Dialog offer = dialogWith(R.id.btn_right_dialog_two_bt);
        click(offer.findViewById(R.id.btn_right_dialog_two_bt));
        assertEquals("中山科技园一期", ((TextView) again.findViewById(R.id.tv_project_name_activity_site_check)).getText().toString());
    }
}
