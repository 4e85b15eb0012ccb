/*
 * Binds an AddOrModifyProblemActivity to its inflated layout. The constructor looks up each
 * required view in source, stores it in the activity's package-visible fields, and routes clicks
 * on four views to the activity's onViewClicked, which tells them apart by view id. The four
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind may run only once after construction; it nulls every field it filled on the activity and
 * on itself, so the activity stops holding the views and the views stop holding the activity.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class AddOrModifyProblemActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null marks the binding as cleared.
     */
    private AddOrModifyProblemActivity target;

    /**
     * Views with click listeners, kept only so unbind can remove those listeners; the go-back view
     * has no matching field on the activity.
     */
    private View viewProblemItems;
    private View viewRectifyPeriod;
    private View viewSave;
    private View viewGoBack;

    @UiThread
    public AddOrModifyProblemActivity_ViewBinding(final AddOrModifyProblemActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_problem_items_activity_add_problem, "field 'tvProblemItems' and method 'onViewClicked'");
        target.tvProblemItems = Utils.castView(view, R.id.tv_problem_items_activity_add_problem, "field 'tvProblemItems'", TextView.class);
        viewProblemItems = view;
        // Clicks pass through ButterKnife's debouncing listener, which drops a second click that
        // arrives before the first has been dispatched, and then reach onViewClicked with the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etProblemDes = Utils.findRequiredViewAsType(source, R.id.et_problem_des_activity_add_problem, "field 'etProblemDes'", TextInputEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_add_problem, "field 'mRecyclerView'", RecyclerView.class);
        target.rgProblemCategory = Utils.findRequiredViewAsType(source, R.id.rg_problem_category_activity_add_problem, "field 'rgProblemCategory'", RadioGroup.class);
        target.rbOrdinary = Utils.findRequiredViewAsType(source, R.id.rb_ordinary_activity_add_problem, "field 'rbOrdinary'", RadioButton.class);
        target.rbImportant = Utils.findRequiredViewAsType(source, R.id.rb_important_activity_add_problem, "field 'rbImportant'", RadioButton.class);
        target.rbUrgent = Utils.findRequiredViewAsType(source, R.id.rb_urgent_activity_add_problem, "field 'rbUrgent'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_rectify_period_activity_add_problem, "field 'tvRectifyPeriod' and method 'onViewClicked'");
        target.tvRectifyPeriod = Utils.castView(view, R.id.tv_rectify_period_activity_add_problem, "field 'tvRectifyPeriod'", TextView.class);
        viewRectifyPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_activity_add_problem, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save_activity_add_problem, "field 'btnSave'", Button.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click handler is bound here; the activity gets no field for the go-back view.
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
        AddOrModifyProblemActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so any later call sees the binding as already unbound.
        this.target = null;

        target.tvTitle = null;
        target.tvProblemItems = null;
        target.etProblemDes = null;
        target.mRecyclerView = null;
        target.rgProblemCategory = null;
        target.rbOrdinary = null;
        target.rbImportant = null;
        target.rbUrgent = null;
        target.tvRectifyPeriod = null;
        target.btnSave = null;

        // Removing each listener drops the captured reference to the activity held by the
        // anonymous class; each view field is then nulled.
        viewProblemItems.setOnClickListener(null);
        viewProblemItems = null;
        viewRectifyPeriod.setOnClickListener(null);
        viewRectifyPeriod = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
    }
}
