package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByCheckerActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByTenantActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignDetailActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class ProblemFlowTest extends AppTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the first row of the list and starts the screen it asks for. */
    static <T extends android.app.Activity> T openRow(android.app.Activity from, RecyclerView list, int row, Class<T> expected) {
        drainStarted();
        click(row(list, row));
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    @Test
    public void signerPassesTheCheckAndItsProblemsGoToConfirm() {
        signIn("13800000004", "123456");
        ProblemSignActivity sign = start(ProblemSignActivity.class);
        RecyclerView toSign = tabList(sign, R.id.view_pager_activity_sign_list, 1);
        waitFor(() -> toSign.getAdapter().getItemCount() == 1);
        ProblemSignDetailActivity detail = openRow(sign, toSign, 0, ProblemSignDetailActivity.class);
        RecyclerView problems = detail.findViewById(R.id.recycler_view_activity_sign_detail);
        waitFor(() -> problems.getAdapter().getItemCount() == 2);
        ((EditText) detail.findViewById(R.id.et_opinion_activity_plan_detail)).setText("同意整改");
        click(detail, R.id.btn_pass_activity_sign_detail);
        waitFor(() -> "会签成功！".equals(toast()));

        // the tenant now has both problems to confirm
        signIn("13800000006", "123456");
        ProblemConfirmActivity confirm = start(ProblemConfirmActivity.class);
        RecyclerView all = tabList(confirm, R.id.view_pager_activity_sign_list, 0);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 3);
    }

    @Test
    public void checkersModifyOpensTheSiteCheckFilledAndPrintNeedsThePlugin() {
        signIn("13800000003", "123456");
        ProblemSignActivity sign = start(ProblemSignActivity.class);
        RecyclerView all = tabList(sign, R.id.view_pager_activity_sign_list, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        ProblemSignDetailActivity detail = openRow(sign, all, 0, ProblemSignDetailActivity.class);
        waitFor(() -> "修改".equals(text(detail, R.id.btn_pass_activity_sign_detail)));
        // a card that the list binds again, as it does in scrolling, to a problem without photos
        // shows none of the last problem's
        assertNoStalePhoto(detail.findViewById(R.id.recycler_view_activity_sign_detail), R.id.iv_site_photo_01_item_sign_problem);

        click(detail, R.id.tv_right_def_title_bar_02);
        click(dialogWith(R.id.btn_right_dialog_two_bt).findViewById(R.id.btn_right_dialog_two_bt));
        waitFor(() -> {
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });

        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "org.calnolin.printplugin";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        drainStarted();
        click(detail, R.id.tv_right_def_title_bar_02);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent print = nextStarted(detail);
        assertEquals("org.calnolin.printplugin", print.getPackage());
        File filled = new File(com.blankj.utilcode.util.PathUtils.a(), "print.pdf");
        assertTrue(filled.length() > 0);

        drainStarted();
        click(detail, R.id.btn_pass_activity_sign_detail);
        Intent modify = nextStarted(detail);
        assertEquals(SiteCheckActivity.class.getName(), modify.getComponent().getClassName());
        SiteCheckActivity check = start(SiteCheckActivity.class, modify);
        assertEquals("赵会签", text(check, R.id.tv_sign_person_activity_site_check));
        assertEquals("钱复查", text(check, R.id.tv_reviewer_activity_site_check));
        assertNoStalePhoto(check.findViewById(R.id.recycler_view_activity_site_check), R.id.iv_site_photo_01_item_site_problem);
    }

    /** Binds the first row, which shows a photo, to the second problem, which has none. */
    @SuppressWarnings("unchecked")
    private static void assertNoStalePhoto(RecyclerView problems, int photoId) {
        android.widget.ImageView photo = row(problems, 0).findViewById(photoId);
        waitFor(() -> photo.getDrawable() != null);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) problems.getAdapter()).onBindViewHolder(problems.findViewHolderForAdapterPosition(0), 1);
        assertEquals(null, photo.getDrawable());
    }

    @Test
    public void tenantConfirmsAndOthersUrge() {
        signIn("13800000006", "123456");
        ProblemConfirmActivity confirm = start(ProblemConfirmActivity.class);
        RecyclerView all = tabList(confirm, R.id.view_pager_activity_sign_list, 0);
        waitFor(() -> all.getAdapter().getItemCount() >= 1);
        ProblemConfirmDetailActivity detail = openRow(confirm, all, 0, ProblemConfirmDetailActivity.class);
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler_view_activity_problem_confirm_detail)).getAdapter().getItemCount() == 1);
        click(detail, R.id.btn_denied_activity_plan_detail);
        assertEquals("选择拒绝确认需要输入问题意见", toast());
        click(detail, R.id.btn_confirm_activity_plan_detail);
        waitFor(() -> "问题确认成功".equals(toast()));
        assertTrue(detail.isFinishing());

        // confirmed: it waits for rectification in the tenant's rectify list
        ProblemRectifyActivity rectify = start(ProblemRectifyActivity.class);
        RecyclerView toRectify = tabList(rectify, R.id.view_pager_activity_rectify_list, 0);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) toRectify.getAdapter()).getData().size() == 3);
    }

    @Test
    public void checkerUrgesTheConfirmation() {
        signIn("13800000003", "123456");
        ProblemEntity problem = new ProblemEntity();
        problem.setId(5);
        ProblemConfirmDetailActivity detail = start(ProblemConfirmDetailActivity.class, new Intent().putExtra("entity", problem));
        click(detail, R.id.btn_urge_activity_problem_confirm_detail);
        waitFor(() -> "催办通知已发送成功".equals(toast()));
        // the tenant got the reminder
        signIn("13800000006", "123456");
        com.dalverio.android.safetypass.ui.activity.MessageActivity messages = start(com.dalverio.android.safetypass.ui.activity.MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view_activity_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("催办提醒", ((TextView) row(list, 0).findViewById(R.id.tv_title_activity_message)).getText().toString());
    }

    @Test
    public void tenantRectifiesWithPhotosAndTheReviewerPasses() throws Exception {
        signIn("13800000006", "123456");
        ProblemRectifyActivity rectify = start(ProblemRectifyActivity.class);
        RecyclerView all = tabList(rectify, R.id.view_pager_activity_rectify_list, 0);
        waitFor(() -> all.getAdapter().getItemCount() >= 2);
        ProblemRectifyDetailByTenantActivity detail = openRow(rectify, all, 1, ProblemRectifyDetailByTenantActivity.class);
        // problem 7 was returned by the reviewer: the earlier review record shows
        waitFor(() -> "仍有车辆停放".equals(text(detail, R.id.tv_review_opinion_layout_review_record)));
        click(detail, R.id.btn_submit_activity_problem_rectify_by_tenant);
        assertEquals("请输入整改描述", toast());
        ((EditText) detail.findViewById(R.id.et_rectify_des)).setText("车辆已全部移走");
        ((EditText) detail.findViewById(R.id.et_rectify_opinion)).setText("请复查");
        RecyclerView photos = detail.findViewById(R.id.recycler_view_rectify_problem);
        SiteCheckTest.addPhoto(detail, (BaseQuickAdapter<?, ?>) photos.getAdapter(), "cleared.jpg");
        click(detail, R.id.btn_submit_activity_problem_rectify_by_tenant);
        waitFor(() -> "整改提交成功".equals(toast()));

        signIn("13800000005", "123456");
        ProblemReviewActivity review = start(ProblemReviewActivity.class);
        RecyclerView toReview = tabList(review, R.id.view_pager_activity_rectify_list, 0);
        waitFor(() -> toReview.getAdapter().getItemCount() >= 2);
        ProblemReviewDetailActivity check = openRow(review, toReview, 1, ProblemReviewDetailActivity.class);
        waitFor(() -> "车辆已全部移走".equals(text(check, R.id.tv_rectify_des)));
        ((EditText) check.findViewById(R.id.et_review_opinion)).setText("整改到位");
        RecyclerView reviewPhotos = check.findViewById(R.id.recycler_view_review_problem);
        SiteCheckTest.addPhoto(check, (BaseQuickAdapter<?, ?>) reviewPhotos.getAdapter(), "ok.jpg");
        click(check, R.id.btn_pass_activity_plan_detail);
        waitFor(() -> "复检成功".equals(toast()));
    }

    @Test
    public void checkerOpeningTheRectifyScreenIsSentToTheUrgeScreen() {
        signIn("13800000003", "123456");
        ProblemEntity problem = new ProblemEntity();
        problem.setId(1);
        ProblemRectifyDetailByTenantActivity detail = start(ProblemRectifyDetailByTenantActivity.class, new Intent().putExtra("entity", problem));
        waitFor(detail::isFinishing);
        Intent other = nextStarted(detail);
        assertEquals(ProblemRectifyDetailByCheckerActivity.class.getName(), other.getComponent().getClassName());
        // its message goes to the one who rectifies, and the checker's screen needs the list's
        // problem, so opened from the message it stays and shows the problem
        ProblemRectifyDetailByTenantActivity fromMessage = start(ProblemRectifyDetailByTenantActivity.class,
                new Intent().putExtra("messageId", 1).putExtra("projectName", "中山科技园一期").putExtra("messageState", 3));
        waitFor(() -> !text(fromMessage, R.id.tv_problem_items_item_sign_problem).isEmpty());
        assertFalse(fromMessage.isFinishing());
    }
}
