package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.ui.activity.AddOrModifyPlanActivity;
import com.dalverio.android.safetypass.ui.activity.ApproverSelectActivity;
import com.dalverio.android.safetypass.ui.activity.CheckItemsActivity;
import com.dalverio.android.safetypass.ui.activity.CheckTypeSelectActivity;
import com.dalverio.android.safetypass.ui.activity.PersonelSelectActivity;
import com.dalverio.android.safetypass.ui.activity.PlanListActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectSelectActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class PlanEditTest extends AppTest {

    /** Opens the selector that the click on id starts, picks the row and confirms. */
    static <T extends Activity> T choose(Activity from, int id, Class<T> selector, int listId, int confirmId, int row) {
        drainStarted();
        click(from, id);
        Intent intent = nextStarted(from);
        assertEquals(selector.getName(), intent.getComponent().getClassName());
        T screen = start(selector, intent);
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        click(row(list, row));
        click(screen, confirmId);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void pickDate(Activity a, int id, String tag, int year, int month, int day) {
        click(a, id);
        DatePickerDialog picker = (DatePickerDialog) a.getFragmentManager().findFragmentByTag(tag);
        picker.onDayOfMonthSelected(year, month, day);
        picker.notifyOnDateListener();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editorMakesAPlanThroughTheSelectors() {
        signIn("13800000001", "123456");
        AddOrModifyPlanActivity add = start(AddOrModifyPlanActivity.class);
        waitFor(() -> text(add, R.id.tv_check_type_activity_plan_add).equals("日常检查"));
        click(add, R.id.btn_submit_activity_plan_add);
        assertEquals("请输入计划名称", toast());

        ((EditText) add.findViewById(R.id.et_plan_name_activity_plan_add)).setText("岐江消防月检");
        ProjectSelectActivity projects = choose(add, R.id.txt_associated_project_activity_plan_add, ProjectSelectActivity.class,
                R.id.recycler_view, R.id.btn_confirm_activity_select, 2);
        assertTrue(projects.isFinishing());
        waitFor(() -> text(add, R.id.tv_project_manager_activity_plan_add).equals("孙租户"));
        assertEquals("岐江商务中心", text(add, R.id.tv_associated_project_activity_plan_add));

        choose(add, R.id.txt_check_type_activity_plan_add, CheckTypeSelectActivity.class, R.id.recycler_view, R.id.btn_confirm_activity_select, 2);
        assertEquals("消防检查", text(add, R.id.tv_check_type_activity_plan_add));
        choose(add, R.id.txt_checker_name_activity_plan_add, PersonelSelectActivity.class, R.id.recycler_view, R.id.btn_confirm_activity_select, 0);
        assertEquals("张检查", text(add, R.id.tv_checker_activity_plan_add));
        choose(add, R.id.tv_check_items_activity_plan_add, CheckItemsActivity.class, R.id.recycler_view_activity_chek_items, R.id.btn_confirm_activity_check_items, 1);

        click(add, R.id.btn_submit_activity_plan_add);
        assertEquals("请选择开始日期", toast());
        pickDate(add, R.id.txt_start_date_activity_plan_add, "startDateDialog", 2027, 0, 4);
        pickDate(add, R.id.txt_end_date_activity_plan_add, "endDateDialog", 2027, 0, 3);
        assertEquals("结束时间必须大于开始时间", toast());
        pickDate(add, R.id.txt_end_date_activity_plan_add, "endDateDialog", 2027, 0, 8);
        assertEquals("5天", text(add, R.id.tv_working_days_activity_plan_add));
        click(add, R.id.btn_submit_activity_plan_add);
        assertEquals("请选择审批人", toast());

        choose(add, R.id.txt_approver_activity_add_plan, ApproverSelectActivity.class, R.id.recycler_view, R.id.btn_confirm_activity_select, 0);
        assertEquals("李审批", text(add, R.id.tv_approver_activity_plan_add));
        click(add, R.id.btn_submit_activity_plan_add);
        waitFor(() -> "新增计划成功！".equals(toast()));

        // the server keeps it: the approver finds it among the plans to approve
        signIn("13800000002", "123456");
        PlanListActivity list = start(PlanListActivity.class);
        RecyclerView pending = PlanListTest.listOfTab(list, 2);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().size() == 2);
    }

    @Test
    public void checkItemsSentAreTheRowsShownTicked() {
        signIn("13800000001", "123456");
        AddOrModifyPlanActivity add = start(AddOrModifyPlanActivity.class);
        waitFor(() -> "101,102,201,202".equals(add.getPlanCache().getCheckItemIds()));
        drainStarted();
        click(add, R.id.tv_check_items_activity_plan_add);
        CheckItemsActivity selector = start(CheckItemsActivity.class, nextStarted(add));
        RecyclerView items = selector.findViewById(R.id.recycler_view_activity_chek_items);
        waitFor(() -> items.getAdapter().getItemCount() == 6);
        // 消防安全 folded and unfolded binds its rows again; then 疏散通道畅通 is unticked, and it
        // stays so when the group is folded and unfolded once more
        click(row(items, 0));
        click(row(items, 0));
        click(row(items, 2));
        click(row(items, 0));
        click(row(items, 0));
        click(selector, R.id.btn_confirm_activity_check_items);
        assertEquals("101,201,202", add.getPlanCache().getCheckItemIds());
    }

    @Test
    public void unsubmittedDraftIsOfferedBackAlsoAfterACrash() {
        signIn("13800000001", "123456");
        AddOrModifyPlanActivity first = start(AddOrModifyPlanActivity.class);
        waitFor(() -> text(first, R.id.tv_check_type_activity_plan_add).equals("日常检查"));
        ((EditText) first.findViewById(R.id.et_plan_name_activity_plan_add)).setText("未提交的计划");

        AddOrModifyPlanActivity second = start(AddOrModifyPlanActivity.class);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("检测到您有未提交计划数据，已为你自动备份数据，是否需要恢复？",
                ((TextView) offer.findViewById(R.id.tv_content_dialog_two_btn)).getText().toString());
        click(offer.findViewById(R.id.btn_right_dialog_two_bt));
        assertEquals("未提交的计划", text(second, R.id.et_plan_name_activity_plan_add));

        UserPrefs.getAppPrefs().put("hasException", 1);
        start(AddOrModifyPlanActivity.class);
        Dialog afterCrash = ShadowDialog.getLatestDialog();
        assertEquals("系统检测到发生异常，已为你自动备份数据，是否需要恢复？",
                ((TextView) afterCrash.findViewById(R.id.tv_content_dialog_two_btn)).getText().toString());
    }
}
