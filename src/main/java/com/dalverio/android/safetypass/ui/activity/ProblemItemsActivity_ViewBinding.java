/*
 * Connects ProblemItemsActivity's annotated fields to views in its layout and routes clicks on the
 * back and confirm views to onViewClicked. The constructor does all lookups and listener setup;
 * unbind undoes both and may run only once.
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

public class ProblemItemsActivity_ViewBinding implements Unbinder {
    private ProblemItemsActivity target;

    /**
     * Both clickable views are held so unbind can detach their listeners.
     */
    private View confirmView;
    private View goBackView;

    @UiThread
    public ProblemItemsActivity_ViewBinding(final ProblemItemsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_activity_problem_items, "field 'etSearch'", TextInputEditText.class);
        target.tvSelectItemsTxt = Utils.findRequiredViewAsType(source, R.id.tv_select_problem_item_activity_problem_items, "field 'tvSelectItemsTxt'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_problem_items, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
        goBackView = view;
        // The debouncing listener drops a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_activity_problem_items, "method 'onViewClicked'");
        confirmView = view;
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
        ProblemItemsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.tvSelectItemsTxt = null;
        target.mRecyclerView = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
