package com.dalverio.android.safetypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.android.safetypass.receiver.JPushReceiver;
import com.dalverio.android.safetypass.ui.activity.MainActivity;
import com.dalverio.android.safetypass.ui.activity.MessageActivity;
import com.dalverio.android.safetypass.ui.activity.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessagesTest extends AppTest {

    @Test
    public void unreadNoticeIsMarkedReadAndOpensItsDetail() throws Exception {
        signIn("13800000003", "123456");
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view_activity_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(dotOfFirstRow(list));
        click(row(list, 0));
        Intent detail = nextStarted(messages);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("中山科技园一期", detail.getStringExtra("msgContent"));

        // back in the list, onRestart reloads it: once the read mark (sent as the detail opens)
        // has reached the server, the reloaded row is read and shows no red dot
        java.lang.reflect.Method onRestart = android.app.Activity.class.getDeclaredMethod("onRestart");
        onRestart.setAccessible(true);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int reloads = 0; reloads < 20 && dotOfFirstRow(list) != null; reloads++) {
            Object loaded = adapter.getData();
            onRestart.invoke(messages);
            waitFor(() -> adapter.getData() != loaded);
        }
        assertNull(dotOfFirstRow(list));

        MessageDetailActivity shown = start(MessageDetailActivity.class, detail);
        assertEquals("检查计划待执行", ((TextView) shown.findViewById(R.id.tv_message_title_activity_message_detail)).getText().toString());
    }

    private static Object dotOfFirstRow(RecyclerView list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_title_activity_message)).getCompoundDrawablesRelative()[0];
    }

    @Test
    public void openedPushShowsTheNoticeAndBackReturnsToMain() {
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "整改通知");
        extras.putString("cn.jpush.android.ALERT", "请尽快整改");
        extras.putString("cn.jpush.android.EXTRA", "{\"sendTime\":\"2026-12-16 08:00\"}");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtras(extras));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        MessageDetailActivity detail = start(MessageDetailActivity.class, opened);
        assertEquals("2026-12-16 08:00", ((TextView) detail.findViewById(R.id.tv_send_time_activity_message_detail)).getText().toString());
        click(detail, R.id.tv_go_back_def_title_bar);
        assertEquals(MainActivity.class.getName(), startedClass(detail));
    }
}
