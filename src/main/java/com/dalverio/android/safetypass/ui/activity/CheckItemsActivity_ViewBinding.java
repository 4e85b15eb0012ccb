/*
 * Binds a CheckItemsActivity to its layout. The constructor fills the title, list and
 * confirm-button fields from source and routes clicks on the confirm and go-back views to
 * onViewClicked. Both clickable views are kept privately so unbind can detach their listeners;
 * unbind runs once and nulls every reference it set.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class CheckItemsActivity_ViewBinding implements Unbinder {
    private CheckItemsActivity target;

    /**
     * Stored only so unbind can clear their listeners; go-back has no field on the activity.
     */
    private View viewConfirm;
    private View viewGoBack;

    @UiThread
    public CheckItemsActivity_ViewBinding(final CheckItemsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_chek_items, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_activity_check_items, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.btn_confirm_activity_check_items, "field 'btConfirm'", Button.class);
        viewConfirm = view;
        // The debounced listener forwards the click to onViewClicked, which picks the action by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckItemsActivity target = this.target;
        // Calling unbind twice throws, since target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;
        target.btConfirm = null;

        // Dropping the listeners releases the activity they capture.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
    }
}
