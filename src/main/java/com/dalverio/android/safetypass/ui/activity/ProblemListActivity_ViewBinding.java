/*
 * Connects ProblemListActivity's title, list and back views to its fields and routes back clicks
 * to onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ProblemListActivity_ViewBinding implements Unbinder {
    private ProblemListActivity target;

    /**
     * Held so unbind can detach the click listener.
     */
    private View goBackView;

    @UiThread
    public ProblemListActivity_ViewBinding(final ProblemListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_problem_list, "field 'recyclerView'", RecyclerView.class);
        // The back view is looked up once. After a type-checked cast it serves as the
        // tvGoBackDefTitleBar field, and it is also the click source.
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar' and method 'onViewClicked'");
        target.tvGoBackDefTitleBar = Utils.castView(view, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar'", TextView.class);
        goBackView = view;
        // The debouncing listener drops a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemListActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.tvGoBackDefTitleBar = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
