/*
 * Binds an ApproverSelectActivity to its layout. The constructor fills the title, search field and
 * list fields from source and routes clicks on the go-back and confirm views to onViewClicked. The
 * two clickable views are kept privately so unbind can remove their listeners; unbind may run only
 * once and nulls every reference it set.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ApproverSelectActivity_ViewBinding implements Unbinder {
    private ApproverSelectActivity target;

    /**
     * Confirm and go-back views, stored only so unbind can detach their listeners; the activity
     * has no fields for them.
     */
    private View viewConfirm;
    private View viewGoBack;

    @UiThread
    public ApproverSelectActivity_ViewBinding(final ApproverSelectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_project_select_activity, "field 'etSearch'", TextInputEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
        viewGoBack = view;
        // The debounced listener forwards the click to onViewClicked, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_activity_select, "method 'onViewClicked'");
        viewConfirm = view;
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
        ApproverSelectActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.recyclerView = null;

        // Clearing the listeners removes the views' references to the activity, which the
        // anonymous listeners hold.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
