/*
 * Screen with a title bar and two tappable rows, whose views and click handler are wired by the
 * matching binding class before initViews runs. The back label closes the screen, and the title is
 * set once when the views are initialized.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalverio.android.safetypass.R;

public class ClockActivity extends BaseBindActivity {

    /**
     * Each field is filled by the binding class from the layout returned by getLayoutId, and it is
     * cleared again when the bindings are released.
     */
    @BindView(R.id.tv_go_back_def_title_bar)
    TextView tvGoBackDefTitleBar;
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitleDefTitleBar;
    @BindView(R.id.ll_check_plan_security_check_activity)
    LinearLayout llCheckPlanSecurityCheckActivity;
    @BindView(R.id.ll_check_on_site_security_check_activity)
    LinearLayout llCheckOnSiteSecurityCheckActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_entrance;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

    }

    @Override
    protected void initViews() {
        tvTitleDefTitleBar.setText("考勤打卡");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * All four ids listed here are routed to this one method. A click is handled only when its id
     * matches a case below, and the back label finishes the activity.
     */
    @OnClick({R.id.tv_go_back_def_title_bar, R.id.tv_title_def_title_bar, R.id.ll_check_plan_security_check_activity, R.id.ll_check_on_site_security_check_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back_def_title_bar:
                finish();
                break;
            case R.id.ll_check_plan_security_check_activity:
                break;
            case R.id.ll_check_on_site_security_check_activity:

                break;
        }
    }
}
