package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.ui.activity.MyTaskActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByTenantActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewDetailActivity;
import com.dalverio.android.safetypass.ui.fragment.MyTaskProblemFragment;

import org.junit.Test;

public class ProblemStepsTest extends AppTest {

    private static ProblemEntity problem(int id, int state) {
        ProblemEntity problem = new ProblemEntity();
        problem.setId(id);
        problem.setState(state);
        return problem;
    }

    @Test
    public void confirmOnSomeonesBehalfNeedsTheSignaturePhoto() throws Exception {
        signIn("13800000003", "123456");
        ProblemConfirmDetailActivity detail = start(ProblemConfirmDetailActivity.class, new Intent().putExtra("entity", problem(5, 1)));
        click(detail, R.id.btn_represent_confirm_activity_problem_confirm);
        assertEquals("未选择图片", toast());
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        click(detail, R.id.iv_represent_picture_activity_problem_confirm);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(detail).receiveResult(asked.intent, android.app.Activity.RESULT_OK, SiteCheckTest.pickedPhoto("signature.jpg"));
        click(detail, R.id.btn_represent_confirm_activity_problem_confirm);
        waitFor(() -> "问题确认成功".equals(toast()));
    }

    @Test
    public void reviewerReturnsTheRectificationAndTheDraftIsOfferedBack() throws Exception {
        signIn("13800000005", "123456");
        ProblemReviewDetailActivity review = start(ProblemReviewDetailActivity.class, new Intent().putExtra("entity", problem(6, 4)));
        waitFor(() -> "已更换灭火器".equals(ProblemFlowTest.text(review, R.id.tv_rectify_des)));
        RecyclerView photos = review.findViewById(R.id.recycler_view_review_problem);
        SiteCheckTest.addPhoto(review, (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) photos.getAdapter(), "wrong.jpg");
        ((EditText) review.findViewById(R.id.et_review_opinion)).setText("灭火器型号不符");

        // the draft, kept with the photo, is offered back on the same problem
        ProblemReviewDetailActivity again = start(ProblemReviewDetailActivity.class, new Intent().putExtra("entity", problem(6, 4)));
        click(dialogWith(R.id.btn_right_dialog_two_bt).findViewById(R.id.btn_right_dialog_two_bt));
        assertEquals("灭火器型号不符", ProblemFlowTest.text(again, R.id.et_review_opinion));
        click(again, R.id.btn_return_activity_plan_detail);
        waitFor(() -> "退回成功".equals(toast()));

        // returned: the tenant has it to rectify again
        signIn("13800000006", "123456");
        ProblemRectifyDetailByTenantActivity rectify = start(ProblemRectifyDetailByTenantActivity.class, new Intent().putExtra("entity", problem(6, 6)));
        waitFor(() -> "灭火器型号不符".equals(ProblemFlowTest.text(rectify, R.id.tv_review_opinion_layout_review_record)));
    }

    @Test
    public void myTaskProblemRowsOpenTheScreenOfTheirState() {
        signIn("13800000006", "123456");
        MyTaskActivity tasks = start(MyTaskActivity.class);
        click(tasks, R.id.rb_question_activity_my_task);
        Fragment problems = null;
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTaskProblemFragment) {
                problems = f;
            }
        }
        android.support.v4.view.ViewPager pager = problems.getView().findViewById(R.id.view_pager_fragment_my_task);
        Fragment toConfirm = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = toConfirm.getView().findViewById(R.id.recycler_view_fragment_plan_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ProblemFlowTest.openRow(tasks, list, 0, ProblemConfirmDetailActivity.class);

        pager.setCurrentItem(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment toRectify = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView rectify = toRectify.getView().findViewById(R.id.recycler_view_fragment_plan_list);
        // the problem under rectification and the one that the reviewer sent back
        waitFor(() -> rectify.getAdapter().getItemCount() == 2);
        ProblemFlowTest.openRow(tasks, rectify, 0, ProblemRectifyDetailByTenantActivity.class);
    }
}
