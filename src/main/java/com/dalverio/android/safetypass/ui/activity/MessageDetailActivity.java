/*
 * Shows one notification's title, content and send time, taken from the launching intent's extras,
 * with no network call. Back, whether from the system or from the title bar, first starts
 * MainActivity when two things hold: the screen came from a push notification and MainActivity is
 * not in the stack.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalverio.android.safetypass.R;

public class MessageDetailActivity extends BaseBindActivity {

    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.tv_message_title_activity_message_detail)
    TextView tvMessageTitle;
    @BindView(R.id.tv_send_time_activity_message_detail)
    TextView tvSendTime;
    @BindView(R.id.tv_msg_content_activity_message_detail)
    TextView tvMsgContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("通知详情");
        Intent intent = getIntent();
        // Missing extras come back as null, which the TextViews show as empty text.
        tvMessageTitle.setText(intent.getStringExtra("msgTitle"));
        tvMsgContent.setText(intent.getStringExtra("msgContent"));
        tvSendTime.setText(intent.getStringExtra("sendTime"));
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        boolean fromJPushNotification = intent.getBooleanExtra("fromJPushNotification", false);
        // 如果是从极光点击的就返回到MainActivity
        if (fromJPushNotification) {
            // MainActivity is started before super.onBackPressed() finishes this screen, so the
            // user ends up on the main screen.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                ActivityUtils.startActivity(MainActivity.class);
            }
        }

        super.onBackPressed();
    }

    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onClick() {
        onBackPressed();
    }

}
