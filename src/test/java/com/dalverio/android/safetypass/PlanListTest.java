package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dalverio.android.safetypass.mvp.model.entity.PlanEntity;
import com.dalverio.android.safetypass.ui.activity.AddOrModifyPlanActivity;
import com.dalverio.android.safetypass.ui.activity.PlanDetailActivity;
import com.dalverio.android.safetypass.ui.activity.PlanListActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmActivity;
import com.dalverio.android.safetypass.ui.activity.SafetyCheckActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckActivity;
import com.dalverio.android.safetypass.ui.fragment.PlanListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class PlanListTest extends AppTest {

    @Test
    public void safetyCheckShowsTheEntriesOfTheRole() {
        signIn("13800000006", "123456");
        SafetyCheckActivity tenant = start(SafetyCheckActivity.class);
        assertEquals(View.GONE, tenant.findViewById(R.id.ll_check_on_site_security_check_activity).getVisibility());
        drainStarted();
        click(tenant, R.id.ll_check_plan_security_check_activity);
        assertEquals("您的账户不能使用此功能", toast());
        click(tenant, R.id.ll_problem_confirm_security_check_activity);
        assertEquals(ProblemConfirmActivity.class.getName(), startedClass(tenant));
    }

    @Test
    public void safetyCheckOpensCheckerEntries() {
        signIn("13800000003", "123456");
        SafetyCheckActivity checker = start(SafetyCheckActivity.class);
        assertEquals(View.VISIBLE, checker.findViewById(R.id.ll_check_on_site_security_check_activity).getVisibility());
        drainStarted();
        click(checker, R.id.ll_check_on_site_security_check_activity);
        assertEquals(SiteCheckActivity.class.getName(), startedClass(checker));
        click(checker, R.id.ll_check_plan_security_check_activity);
        assertEquals(PlanListActivity.class.getName(), startedClass(checker));
    }

    static RecyclerView listOfTab(PlanListActivity activity, int tab) {
        return tabList(activity, R.id.view_pager_activity_plan_list, tab);
    }

    @Test
    public void planTabsPageAndFilter() {
        signIn("13800000001", "123456");
        PlanListActivity plans = start(PlanListActivity.class);
        assertEquals(4, ((TabLayout) plans.findViewById(R.id.tab_layout_activity_plan_list)).getTabCount());
        assertEquals(View.VISIBLE, plans.findViewById(R.id.btn_add_plan_activity_plan_list).getVisibility());
        RecyclerView todo = listOfTab(plans, 0);
        waitFor(() -> todo.getAdapter().getItemCount() >= 10);
        // the twelve plans to carry out come in pages of ten: scrolling to the end loads the rest
        row(todo, 10);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) todo.getAdapter()).getData().size() == 12);

        RecyclerView returned = listOfTab(plans, 1);
        waitFor(() -> returned.getAdapter().getItemCount() == 1);
        drainStarted();
        click(row(returned, 0));
        Intent detail = nextStarted(plans);
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("用电安全检查计划", ((PlanEntity) detail.getSerializableExtra("entity")).getPlanName());

        // the check-type filter: 日常检查 leaves four of the twelve
        click(plans, R.id.tv_check_type_activity_plan_list);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.project_select_recycler);
        click(row(types, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) todo.getAdapter()).getData().size() == 4);

        click(plans, R.id.btn_add_plan_activity_plan_list);
        assertEquals(AddOrModifyPlanActivity.class.getName(), startedClass(plans));
    }
}
