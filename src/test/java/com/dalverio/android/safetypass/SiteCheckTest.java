package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.android.safetypass.ui.activity.AddOrModifyProblemActivity;
import com.dalverio.android.safetypass.ui.activity.PersonelSelectActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemItemsActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class SiteCheckTest extends AppTest {

    /** A small photo on the device, as the system picker hands it back. */
    static Intent pickedPhoto(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return new Intent().setData(Uri.fromFile(photo));
    }

    /** Taps the add-photo tile and answers the system picker with a photo. */
    static void addPhoto(Activity screen, BaseQuickAdapter<?, ?> photos, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the footer row holds the add-photo tile
        click(((android.view.ViewGroup) row(photos.getRecyclerView(), photos.getData().size())).getChildAt(0));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, pickedPhoto(name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void checkerSubmitsACheckWithAProblemAndPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000003", "123456");
        SiteCheckActivity check = start(SiteCheckActivity.class);
        // the more-info popup, opened before a project is found, follows the project's plan
        click(check, R.id.btn_more_info_activity_site_check);
        deliver(fix(22.5213, 113.3825));
        waitFor(() -> text(check, R.id.tv_project_name_activity_site_check).equals("中山科技园一期"));
        // the project's current plan fixes the check type
        waitFor(() -> text(check, R.id.tv_tenant_activity_site_check).equals("孙租户"));
        android.view.View moreInfo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "一期月度巡检10".equals(((TextView) moreInfo.findViewById(R.id.tv_plan_name_window_site_check)).getText().toString()));

        click(check, R.id.btn_submit_activity_site_check);
        waitFor(() -> "请选择会签人".equals(toast()));

        PlanEditTest.choose(check, R.id.txt_sign_person_activity_site_check, PersonelSelectActivity.class, R.id.recycler_view, R.id.btn_confirm_activity_select, 0);
        assertEquals("赵会签", text(check, R.id.tv_sign_person_activity_site_check));
        PlanEditTest.choose(check, R.id.txt_reviewer_activity_site_check, PersonelSelectActivity.class, R.id.recycler_view, R.id.btn_confirm_activity_select, 0);
        assertEquals("钱复查", text(check, R.id.tv_reviewer_activity_site_check));

        // a problem: its item, level, period, description and a photo
        drainStarted();
        click(check, R.id.btn_add_problem_activity_site_check);
        AddOrModifyProblemActivity problem = start(AddOrModifyProblemActivity.class, nextStarted(check));
        click(problem, R.id.btn_save_activity_add_problem);
        assertEquals("请选择问题项", toast());
        drainStarted();
        click(problem, R.id.tv_problem_items_activity_add_problem);
        ProblemItemsActivity items = start(ProblemItemsActivity.class, nextStarted(problem));
        RecyclerView itemList = items.findViewById(R.id.recycler_view_activity_problem_items);
        waitFor(() -> itemList.getAdapter().getItemCount() == 6);
        ((EditText) items.findViewById(R.id.et_search_activity_problem_items)).setText("通道");
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        waitFor(() -> itemList.getAdapter().getItemCount() == 2);
        click(row(itemList, 1));
        click(items, R.id.btn_confirm_activity_problem_items);
        assertEquals("疏散通道堵塞", text(problem, R.id.tv_problem_items_activity_add_problem));
        click(problem, R.id.rb_urgent_activity_add_problem);
        PlanEditTest.pickDate(problem, R.id.tv_rectify_period_activity_add_problem, "periodDateDialog", 2099, 0, 1);
        ((EditText) problem.findViewById(R.id.et_problem_des_activity_add_problem)).setText("安全出口被货物堵住");
        RecyclerView problemPhotos = problem.findViewById(R.id.recycler_view_activity_add_problem);
        addPhoto(problem, (BaseQuickAdapter<?, ?>) problemPhotos.getAdapter(), "exit.jpg");
        click(problem, R.id.btn_save_activity_add_problem);
        waitFor(problem::isFinishing);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView problems = check.findViewById(R.id.recycler_view_activity_site_check);
        assertEquals(1, problems.getAdapter().getItemCount());
        // the draft holds the problem just added
        assertTrue(com.dalverio.android.safetypass.common.util.UserPrefs.getSiteCheckException().contains("安全出口被货物堵住"));

        RecyclerView photos = check.findViewById(R.id.recycler_view_activity_add_problem);
        addPhoto(check, (BaseQuickAdapter<?, ?>) photos.getAdapter(), "site.jpg");
        click(check, R.id.btn_submit_activity_site_check);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg_dialog_alert_single_bt) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("检查结果已提交成功！", ((TextView) done.findViewById(R.id.tv_msg_dialog_alert_single_bt)).getText().toString());
        click(done.findViewById(R.id.bt_dialog_alert_single_bt));
        assertTrue(check.isFinishing());

        // the signer finds the new check with its problem
        signIn("13800000004", "123456");
        ProblemSignActivity sign = start(ProblemSignActivity.class);
        RecyclerView toSign = tabList(sign, R.id.view_pager_activity_sign_list, 1);
        waitFor(() -> toSign.getAdapter().getItemCount() == 2);
    }
}
