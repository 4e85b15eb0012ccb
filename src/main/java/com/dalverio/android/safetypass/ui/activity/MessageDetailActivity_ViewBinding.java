/*
 * Binds MessageDetailActivity's four text fields by id and sends clicks on the title bar's back
 * view to onClick, which goes through the activity's onBackPressed logic. unbind nulls those
 * fields, detaches the listener and marks the binding cleared, so it can run only once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    private View goBackView;

    @UiThread
    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the layout or the view is not a
        // TextView, so a mismatch shows at bind time rather than as a later null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title_activity_message_detail, "field 'tvMessageTitle'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time_activity_message_detail, "field 'tvSendTime'", TextView.class);
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content_activity_message_detail, "field 'tvMsgContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onClick'");
        goBackView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessageTitle = null;
        target.tvSendTime = null;
        target.tvMsgContent = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
