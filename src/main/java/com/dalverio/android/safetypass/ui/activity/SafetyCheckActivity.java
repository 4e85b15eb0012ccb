/*
 * Hub screen of the safety check section; it picks its layout from the account role and routes
 * taps to the feature screens. getLayoutId chooses among three layouts: tenant first, then
 * checker, otherwise the general one. onViewClicked maps each entry's id to a target activity
 * class, refuses some entries with a toast unless the user holds one of the listed roles, and
 * passes the chosen class to ActivityUtils at the end.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.common.util.UserPrefs;

public class SafetyCheckActivity extends BasePresenterActivity {
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;

    @BindView(R.id.tv_wait_review_count_activity_security_check)
    TextView tvWaitReviewCount;

    @BindView(R.id.tv_wait_rectify_count_activity_security_check)
    TextView tvWaitRectifyCount;

    @Override
    protected int getLayoutId() {
        // Tenant is tested before checker, so an account that is both gets the tenant layout.
        if (UserPrefs.isTenant()){
            return R.layout.activity_security_check;        // 租户账号界面
        }else if (UserPrefs.isChecker()){//检察员
            return R.layout.activity_security_check_checker;
        }else {
            return R.layout.activity_security_check_untenant;// 总包，分包，
        }

    }

    @Override
    protected void preInitialize() {

    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.security_check);
    }

    @OnClick({R.id.tv_go_back_def_title_bar, R.id.ll_check_on_site_security_check_activity, R.id.ll_check_plan_security_check_activity,
            R.id.ll_problem_sign_security_check_activity, R.id.ll_problem_confirm_security_check_activity,
            R.id.ll_rectify_security_check_activity, R.id.ll_review_security_check_activity,
            R.id.ll_administrator_checker, R.id.ll_review_checker})
    public void onViewClicked(View view) {
        Class activityClass;
        // Each case either returns early or assigns activityClass, so the call after the switch
        // always has a target.
        switch (view.getId()) {
            // 返回
            case R.id.tv_go_back_def_title_bar:
                finish();
                return;
            // 现场检查
            case R.id.ll_check_on_site_security_check_activity:
                // Site check, check plan and hazard sign-off share the same six-role gate; any one
                // of the roles is enough.
                if (UserPrefs.isEditor() || UserPrefs.isApprover() || UserPrefs.isChecker() || UserPrefs.isSigner() || UserPrefs.isReviewer() || UserPrefs.isPermitted()) {
                    activityClass = SiteCheckActivity.class;
                } else {
                    ToastUtils.b("您的账户不能使用此功能");
                    return;
                }
                break;
            // 检查计划
            case R.id.ll_check_plan_security_check_activity:
                if (UserPrefs.isEditor() || UserPrefs.isApprover() || UserPrefs.isChecker() || UserPrefs.isSigner() || UserPrefs.isReviewer() || UserPrefs.isPermitted()) {
                     activityClass = PlanListActivity.class;
                } else {
                    ToastUtils.b("您的账户不能使用此功能");
                    return;
                }
                break;
            // 隐患签收
            case R.id.ll_problem_sign_security_check_activity:
                if (UserPrefs.isEditor() || UserPrefs.isApprover() || UserPrefs.isChecker() || UserPrefs.isSigner() || UserPrefs.isReviewer() || UserPrefs.isPermitted()) {
                     activityClass = ProblemSignActivity.class;
                } else {
                    ToastUtils.b("您的账户不能使用此功能");
                    return;
                }
                break;
            // 隐患确认
            case R.id.ll_problem_confirm_security_check_activity://不管啥权限都能点
                 // Hazard confirmation opens for every account.
                 activityClass = ProblemConfirmActivity.class;
                break;
            // 查看整改
            case R.id.ll_rectify_security_check_activity:
                // Rectification uses a narrower gate: checker, tenant or permitted.
                if (UserPrefs.isChecker()  || UserPrefs.isTenant() ||UserPrefs.isPermitted()) {
                    activityClass = ProblemRectifyActivity.class;
                } else {
                    ToastUtils.b("您的账户不能使用此功能");
                    return;
                }
                break;
            // 查看审查
            case R.id.ll_review_security_check_activity:
                // Review also opens without any role check.
                activityClass = ProblemReviewActivity.class;
                break;
            default:
                return;
        }
        ActivityUtils.a(activityClass);
    }

}
