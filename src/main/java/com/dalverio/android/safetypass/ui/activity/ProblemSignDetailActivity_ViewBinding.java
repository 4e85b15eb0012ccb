/*
 * Binds the layout's views to ProblemSignDetailActivity's fields and routes five clickable views
 * to its onViewClicked; unbind later clears them. The constructor looks up each view by id and
 * fails with a message naming the field or method if the view is missing, casting where a type is
 * needed. btnPass is both a field and a click target, so its view is cast and also kept. Every
 * click passes through a DebouncingOnClickListener, and unbind nulls the fields, detaches all five
 * listeners and may run only once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

/**
 * ProblemSignDetailActivity view 绑定
 *
 */
public class ProblemSignDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; clearing it is how a second unbind call is
     * detected.
     */
    private ProblemSignDetailActivity activity;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View btnPassView;
    private View backView;
    private View moreInfoView;
    private View checkItemsView;
    private View rightView;

    /**
     * source is the root view searched for each id; the annotation marks this constructor for the
     * UI thread.
     */
    @UiThread
    public ProblemSignDetailActivity_ViewBinding(final ProblemSignDetailActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType fails when the id is absent, and the quoted text names the field
        // in that error.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar_02, "field 'tvTitle'", TextView.class);
        activity.divider01 = Utils.findRequiredView(source, R.id.divider_horizontal_01, "field 'divider01'");

        activity.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_activity_sign_detail, "field 'tvSignState'", TextView.class);
        activity.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_activity_sign_detail, "field 'tvProjectName'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_sign_detail, "field 'mRecyclerView'", RecyclerView.class);
        activity.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion_activity_plan_detail, "field 'etOpinion'", TextInputEditText.class);
        // Looked up once, then used both for the field and for the click listener.
        View btnPass = Utils.findRequiredView(source, R.id.btn_pass_activity_sign_detail, "field 'btnPass' and method 'onViewClicked'");
        activity.btnPass = Utils.castView(btnPass, R.id.btn_pass_activity_sign_detail, "field 'btnPass'", Button.class);
        btnPassView = btnPass;
        // The debouncing listener collapses rapid repeat taps, so a double tap on pass reaches
        // onViewClicked once.
        btnPass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.pRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_sign_people, "field 'pRecyclerView'", RecyclerView.class);
        activity.sPRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity_add_problem, "field 'sPRecyclerView'", RecyclerView.class);

        // These four views have no fields; they only forward clicks.
        backView = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar_02, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        moreInfoView = Utils.findRequiredView(source, R.id.btn_more_info_activity_sign_detail, "method 'onViewClicked'");
        moreInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        checkItemsView = Utils.findRequiredView(source, R.id.tv_check_items_activity_sign_detail, "method 'onViewClicked'");
        checkItemsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        rightView = Utils.findRequiredView(source, R.id.tv_right_def_title_bar_02, "method 'onViewClicked'");
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemSignDetailActivity activity = this.activity;
        // A second call throws instead of nulling fields that were already cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so any later call hits the exception above.
        this.activity = null;

        // Drops the activity's references to the bound views.
        activity.tvTitle = null;
        activity.divider01 = null;
        activity.tvSignState = null;
        activity.tvProjectName = null;
        activity.mRecyclerView = null;
        activity.etOpinion = null;
        activity.btnPass = null;
        activity.pRecyclerView = null;
        activity.sPRecyclerView = null;

        // The anonymous listeners capture the activity, so removing them leaves the views holding
        // no reference to it.
        btnPassView.setOnClickListener(null);
        btnPassView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreInfoView.setOnClickListener(null);
        moreInfoView = null;
        checkItemsView.setOnClickListener(null);
        checkItemsView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
