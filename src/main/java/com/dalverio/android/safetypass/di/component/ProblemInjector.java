package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.ui.activity.AddOrModifyProblemActivity;
import com.dalverio.android.safetypass.ui.activity.ApproverSelectActivity;
import com.dalverio.android.safetypass.ui.activity.CockpitActivity;
import com.dalverio.android.safetypass.ui.activity.DepartmentInfoActivity;
import com.dalverio.android.safetypass.ui.activity.MessageActivity;
import com.dalverio.android.safetypass.ui.activity.PersonelSelectActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemCheckRecordActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemItemsActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByCheckerActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByTenantActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectBoardActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectCheckRecordActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectCheckRecordByUserActivity;
import com.dalverio.android.safetypass.ui.activity.ReplenishSignAddActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckListActivity;
import com.dalverio.android.safetypass.ui.fragment.MyTaskProblemChildFragment;
import com.dalverio.android.safetypass.ui.fragment.ProblemConfirmFragment;
import com.dalverio.android.safetypass.ui.fragment.ProblemRectifyFragment;
import com.dalverio.android.safetypass.ui.fragment.ProblemReviewFragment;
import com.dalverio.android.safetypass.ui.fragment.ProblemSignFragment;
import com.dalverio.android.safetypass.ui.fragment.ReplenishSignFragment;

/**
 * Every screen that takes a ProblemPresenter from ProblemComponent.
 */
public interface ProblemInjector {
    void inject(ProblemItemsActivity instance);

    void inject(SiteCheckListActivity instance);

    void inject(ProblemSignActivity instance);

    void inject(ProblemRectifyActivity instance);

    void inject(ProblemConfirmActivity instance);

    void inject(ProjectBoardActivity instance);

    void inject(CockpitActivity instance);

    void inject(ReplenishSignAddActivity instance);

    void inject(MessageActivity instance);

    void inject(ProblemSignFragment instance);

    void inject(ProblemRectifyFragment instance);

    void inject(ProblemConfirmFragment instance);

    void inject(ReplenishSignFragment instance);

    void inject(ProjectCheckRecordByUserActivity instance);

    void inject(ProjectCheckRecordActivity instance);

    void inject(MyTaskProblemChildFragment instance);

    void inject(ProblemRectifyDetailByCheckerActivity instance);

    void inject(PersonelSelectActivity instance);

    void inject(ApproverSelectActivity instance);

    void inject(ProblemConfirmDetailActivity instance);

    void inject(ProblemReviewDetailActivity instance);

    void inject(ProblemReviewActivity instance);

    void inject(ProblemReviewFragment instance);

    void inject(ProblemCheckRecordActivity instance);

    void inject(ProblemRectifyDetailByTenantActivity instance);

    void inject(ProblemSignDetailActivity instance);

    void inject(AddOrModifyProblemActivity instance);

    void inject(DepartmentInfoActivity instance);
}
