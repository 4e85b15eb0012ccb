/*
 * Declares the injection targets for the plan screens: six activities and two fragments, each with
 * its own inject overload taking that exact type. The interface itself holds no bindings, so what
 * each target receives is decided by whatever class implements it.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.activity.AddOrModifyPlanActivity;
import com.dalverio.android.safetypass.ui.activity.CheckItemsActivity;
import com.dalverio.android.safetypass.ui.activity.CheckTypeSelectActivity;
import com.dalverio.android.safetypass.ui.activity.PlanDetailActivity;
import com.dalverio.android.safetypass.ui.activity.PlanListActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectSelectActivity;
import com.dalverio.android.safetypass.ui.fragment.MyTaskPlanChildFragment;
import com.dalverio.android.safetypass.ui.fragment.PlanListFragment;

/**
 * Overloads are chosen by the argument's static type, so a caller must pass a variable typed as
 * the screen itself for the matching method to be picked.
 */
public interface PlanComponent {

    void inject(PlanListFragment fragment);

    void inject(MyTaskPlanChildFragment fragment);

    void inject(ProjectSelectActivity activity);

    void inject(CheckItemsActivity activity);

    void inject(CheckTypeSelectActivity activity);

    void inject(AddOrModifyPlanActivity activity);

    void inject(PlanListActivity activity);

    void inject(PlanDetailActivity activity);


}
