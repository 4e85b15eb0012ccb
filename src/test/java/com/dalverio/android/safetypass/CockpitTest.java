package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.data.BarEntry;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import com.dalverio.android.safetypass.ui.activity.CockpitActivity;
import com.dalverio.android.safetypass.ui.activity.DailyDetailActivity;
import com.dalverio.android.safetypass.ui.activity.DepartmentInfoActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemListActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;

public class CockpitTest extends AppTest {

    /** Touches a chart at a share of its width, as a finger would. */
    static void touch(View chart, float xShare) {
        chart.layout(0, 0, 1000, 400);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xShare * 1000, 300, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, xShare * 1000, 300, 0));
    }

    private CockpitActivity openCockpit() {
        signIn("13800000003", "123456");
        CockpitActivity cockpit = start(CockpitActivity.class);
        Chart<?> bars = cockpit.findViewById(R.id.view_mpchart_bar);
        Chart<?> depts = cockpit.findViewById(R.id.view_department_barchart);
        ListView daily = cockpit.findViewById(R.id.daily_table);
        waitFor(() -> bars.getData() != null && depts.getData() != null && daily.getAdapter() != null);
        drainStarted();
        return cockpit;
    }

    @Test
    public void problemAnalysisFillsPieBarsAndList() {
        CockpitActivity cockpit = openCockpit();
        PieChart pie = cockpit.findViewById(R.id.view_pie_chart_cockpit_activity);
        assertEquals(2, pie.getData().set.getEntries().size());
        RecyclerView projects = cockpit.findViewById(R.id.project__name_reccyler);
        assertEquals(3, projects.getAdapter().getItemCount());

        // the middle one of three bars is the second project
        touch(cockpit.findViewById(R.id.view_mpchart_bar), 0.5f);
        Intent list = nextStarted(cockpit);
        assertEquals(ProblemListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("problemId", -1));

        click(row(projects, 0));
        assertEquals("中山科技园一期", nextStarted(cockpit).getStringExtra("projectName"));
    }

    @Test
    public void departmentBarOpensDepartmentInfoWithItsStatus() {
        CockpitActivity cockpit = openCockpit();
        // three departments of three grouped bars, 0.5 wide with 0.1 between, from x 0.65 to 8.35:
        // x 1.5 is the second bar (problems found) of the first department
        touch(cockpit.findViewById(R.id.view_department_barchart), (1.5f - 0.65f) / 7.7f);
        Intent info = nextStarted(cockpit);
        assertEquals(DepartmentInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(10, info.getIntExtra("deptId", -1));
        assertEquals(1, info.getIntExtra("status", -1));
        assertNotNull(info.getStringExtra("startDate"));
    }

    @Test
    public void datePickersReloadTheDepartmentRangeAndRefuseAReversedOne() {
        CockpitActivity cockpit = openCockpit();
        click(cockpit, R.id.ll_start_date_activity_cockpit);
        DatePickerDialog start = (DatePickerDialog) cockpit.getFragmentManager().findFragmentByTag("startDateDialog");
        start.onDayOfMonthSelected(2026, 11, 11);
        start.notifyOnDateListener();
        assertEquals("2026-12-11", ((TextView) cockpit.findViewById(R.id.tv_start_date_activity_cockpit)).getText().toString());
        Chart<?> depts = cockpit.findViewById(R.id.view_department_barchart);
        // from Dec 11 only the check of Dec 12, in the second department, is counted
        waitFor(() -> ((BarEntry) ((com.github.mikephil.charting.data.a_2) depts.getData()).sets.get(0).getEntries().get(0)).getY() == 0);

        click(cockpit, R.id.ll_end_date_activity_cockpit);
        DatePickerDialog end = (DatePickerDialog) cockpit.getFragmentManager().findFragmentByTag("endDateDialog");
        end.onDayOfMonthSelected(2026, 11, 1);
        end.notifyOnDateListener();
        assertEquals("结束时间必须大于开始时间", toast());
    }

    @Test
    public void dailyTableOpensDailyDetailAndToggles() {
        CockpitActivity cockpit = openCockpit();
        ListView daily = cockpit.findViewById(R.id.daily_table);
        assertEquals(View.GONE, daily.getVisibility());
        click(cockpit, R.id.daily_linearlayout);
        assertEquals(View.VISIBLE, daily.getVisibility());
        shadowOf(daily).performItemClick(3);
        Intent detail = nextStarted(cockpit);
        assertEquals(DailyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("projectId", -1));
    }
}
