package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.ui.activity.AddOrModifyPlanActivity;
import com.dalverio.android.safetypass.ui.activity.CheckItemsActivity;
import com.dalverio.android.safetypass.ui.activity.MyTaskActivity;
import com.dalverio.android.safetypass.ui.activity.PlanDetailActivity;
import com.dalverio.android.safetypass.ui.activity.PlanListActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectBoardActivity;
import com.dalverio.android.safetypass.ui.fragment.MyTaskCheckingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PlanDetailTest extends AppTest {

    private static Intent fromMessage(int planId) {
        return new Intent().putExtra("messageId", planId).putExtra("projectName", "中山科技园一期").putExtra("messageState", 0);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_right_dialog_two_bt));
    }

    @Test
    public void approverPassesAPlanOpenedFromItsMessage() {
        signIn("13800000002", "123456");
        org.robolectric.android.controller.ActivityController<PlanDetailActivity> screen = screen(PlanDetailActivity.class, fromMessage(13));
        PlanDetailActivity detail = screen.get();
        waitFor(() -> detail.findViewById(R.id.btn_pass_activity_plan_detail) != null);
        assertEquals("消防检查", PlanEditTest.text(detail, R.id.tv_check_type_activity_plan_detail));
        // a refresh while it is open reloads the plan on resume, with its approval panel kept
        org.greenrobot.eventbus.EventBus.getDefault().post(true);
        ((android.widget.TextView) detail.findViewById(R.id.tv_check_type_activity_plan_detail)).setText("");
        screen.pause().resume();
        waitFor(() -> "消防检查".equals(PlanEditTest.text(detail, R.id.tv_check_type_activity_plan_detail)));
        click(detail, R.id.btn_pass_activity_plan_detail);
        confirm();
        waitFor(() -> "计划已通过".equals(toast()));

        // it now waits to be carried out
        PlanListActivity list = start(PlanListActivity.class);
        RecyclerView todo = PlanListTest.listOfTab(list, 0);
        waitFor(() -> todo.getAdapter().getItemCount() >= 10);
        row(todo, 10);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) todo.getAdapter()).getData().size() == 13);
        boolean found = false;
        for (Object plan : ((BaseQuickAdapter<?, ?>) todo.getAdapter()).getData()) {
            found |= ((PlanEntity) plan).getId() == 13;
        }
        assertTrue(found);
    }

    @Test
    public void returningNeedsAnOpinion() {
        signIn("13800000002", "123456");
        PlanDetailActivity detail = start(PlanDetailActivity.class, fromMessage(13));
        waitFor(() -> detail.findViewById(R.id.btn_return_activity_plan_detail) != null);
        click(detail, R.id.btn_return_activity_plan_detail);
        assertEquals("退回重报需要输入审批意见", toast());
        ((EditText) detail.findViewById(R.id.et_problem_opinion_activity_plan_detail)).setText("时间冲突");
        click(detail, R.id.btn_return_activity_plan_detail);
        confirm();
        waitFor(() -> "计划已退回".equals(toast()));
    }

    @Test
    public void editorDeletesModifiesAndViewsAPlan() {
        signIn("13800000001", "123456");
        org.robolectric.android.controller.ActivityController<PlanDetailActivity> screen = screen(PlanDetailActivity.class, fromMessage(15).putExtra("messageState", 3));
        PlanDetailActivity detail = screen.get();
        waitFor(() -> detail.findViewById(R.id.btn_delete_activity_plan_detail).getVisibility() == View.VISIBLE);
        assertEquals("检查项不全，请补充", PlanEditTest.text(detail, R.id.tv_reason_for_return_activity_plan_detail));
        drainStarted();
        click(detail, R.id.tv_project_profile_activity_plan_detail);
        assertEquals(ProjectBoardActivity.class.getName(), startedClass(detail));
        click(detail, R.id.tv_check_items_activity_plan_detail);
        Intent items = nextStarted(detail);
        assertEquals(CheckItemsActivity.class.getName(), items.getComponent().getClassName());
        assertTrue(items.getBooleanExtra("isFromPlanDetail", false));
        click(detail, R.id.btn_modify_activity_plan_detail);
        Intent modify = nextStarted(detail);
        assertEquals(AddOrModifyPlanActivity.class.getName(), modify.getComponent().getClassName());
        AddOrModifyPlanActivity edit = start(AddOrModifyPlanActivity.class, modify);
        assertEquals("用电安全检查计划", PlanEditTest.text(edit, R.id.et_plan_name_activity_plan_add));
        // the plan's items 101 and 202 are ticked in the selector, ids above 127 too
        drainStarted();
        click(edit, R.id.tv_check_items_activity_plan_add);
        CheckItemsActivity selector = start(CheckItemsActivity.class, nextStarted(edit));
        RecyclerView catalogue = selector.findViewById(R.id.recycler_view_activity_chek_items);
        waitFor(() -> catalogue.getAdapter().getItemCount() == 6);
        StringBuilder ticked = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            android.widget.CheckBox box = row(catalogue, i).findViewById(R.id.checkbox_items_child);
            ticked.append(box != null && box.isChecked() ? i : "");
        }
        assertEquals("15", ticked.toString());
        // back from the modify, the detail shows the plan as it now stands
        screen.pause().stop();
        ((EditText) edit.findViewById(R.id.et_plan_name_activity_plan_add)).setText("用电安全检查计划（补）");
        click(edit, R.id.btn_submit_activity_plan_add);
        waitFor(() -> "修改计划成功！".equals(toast()));
        screen.restart().start().resume();
        waitFor(() -> "用电安全检查计划（补）".equals(PlanEditTest.text(detail, R.id.tv_plan_name_activity_plan_detail)));
        assertEquals("待审批", PlanEditTest.text(detail, R.id.tv_plan_status_activity_plan_detail));

        // turned while the delete dialog shows, the screen keeps no empty dialog that it cannot close
        click(detail, R.id.btn_delete_activity_plan_detail);
        screen.recreate();
        PlanDetailActivity turned = screen.get();
        waitFor(() -> turned.findViewById(R.id.btn_delete_activity_plan_detail).getVisibility() == View.VISIBLE);
        assertEquals(null, turned.getSupportFragmentManager().findFragmentByTag("deletePlanDialog"));
        click(turned, R.id.btn_delete_activity_plan_detail);
        confirm();
        waitFor(() -> "计划已删除".equals(toast()));
    }

    private static RecyclerView listIn(Fragment host, int tab, int pagerId) {
        ViewPager pager = host.getView().findViewById(pagerId);
        pager.setCurrentItem(tab);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment child = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return child.getView().findViewById(R.id.recycler_view_fragment_plan_list);
    }

    private static Fragment fragment(MyTaskActivity tasks, Class<?> cls) {
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    @Test
    public void myTaskListsPlansChecksAndProblems() {
        signIn("13800000004", "123456");
        MyTaskActivity tasks = start(MyTaskActivity.class);
        Fragment plans = tasks.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, plans.getView().getVisibility());

        click(tasks, R.id.rb_checking_activity_my_task);
        Fragment checking = fragment(tasks, MyTaskCheckingFragment.class);
        RecyclerView toSign = listIn(checking, 0, R.id.view_pager_fragment_my_task);
        waitFor(() -> toSign.getAdapter().getItemCount() == 1);
        drainStarted();
        click(row(toSign, 0));
        assertEquals(ProblemSignDetailActivity.class.getName(), startedClass(tasks));
    }
}
