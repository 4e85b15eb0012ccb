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
import org.robolectric.android.controller.ActivityController;

public class MessagesTest extends AppTest {

    @Test
    public void unreadNoticeIsMarkedReadAndOpensItsDetail() {
        signIn("13800000003", "123456");
        ActivityController<MessageActivity> screen = screen(MessageActivity.class, new Intent());
        MessageActivity messages = screen.get();
        RecyclerView list = messages.findViewById(R.id.recycler_view_activity_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(dotOfFirstRow(list));
        click(row(list, 0));
        Intent detail = nextStarted(messages);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("中山科技园一期", detail.getStringExtra("msgContent"));

        // the detail opens over the list, which stops with its state saved
        screen.pause();
        ActivityController<MessageDetailActivity> shown = screen(MessageDetailActivity.class, detail);
        assertEquals("检查计划待执行", ((TextView) shown.get().findViewById(R.id.tv_message_title_activity_message_detail)).getText().toString());
        screen.stop().saveInstanceState(new Bundle());

        // back in the list, it reloads; the detail is gone before the answer comes
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Object first = adapter.getData();
        shown.pause();
        screen.restart().resume();
        shown.stop().destroy();
        waitFor(() -> adapter.getData() != first);

        // once the read mark (sent as the detail opened) has reached the server, the row reloaded
        // after a stop with the state saved is read and shows no red dot
        for (int reloads = 0; reloads < 20 && dotOfFirstRow(list) != null; reloads++) {
            Object loaded = adapter.getData();
            screen.pause().stop().saveInstanceState(new Bundle()).restart().resume();
            waitFor(() -> adapter.getData() != loaded);
        }
        assertNull(dotOfFirstRow(list));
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
