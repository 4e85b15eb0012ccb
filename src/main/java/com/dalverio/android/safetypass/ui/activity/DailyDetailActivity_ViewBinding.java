/*
 * Connects DailyDetailActivity to its layout. The constructor fills seven view fields and gives
 * three of them debounced click listeners that forward to onViewClicked. The activity switches on
 * the clicked view's id to go back, open the date picker or toggle the project drop-down. unbind
 * nulls every field and detaches every listener, and it may run only once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class DailyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, and a null value marks the bindings as already
     * released.
     */
    private DailyDetailActivity target;

    /**
     * The three views with listeners, held so that unbind can detach them after the activity's
     * fields are cleared.
     */
    private View viewGoBack;
    private View viewCheckType;
    private View viewProjectName;

    @UiThread
    public DailyDetailActivity_ViewBinding(final DailyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is missing, and castView
        // throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar' and method 'onViewClicked'");
        target.tvGoBackDefTitleBar = Utils.castView(view, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar'", TextView.class);
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title is bound as a field only, so tapping it triggers nothing.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_type_activity_sign_list, "field 'tvMonthSearchCheck' and method 'onViewClicked'");
        target.tvMonthSearchCheck = Utils.castView(view, R.id.tv_check_type_activity_sign_list, "field 'tvMonthSearchCheck'", TextView.class);
        viewCheckType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_name_activity_sign_list, "field 'tvProjectNameCheck' and method 'onViewClicked'");
        target.tvProjectNameCheck = Utils.castView(view, R.id.tv_project_name_activity_sign_list, "field 'tvProjectNameCheck'", TextView.class);
        viewProjectName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The drop-down anchor, the project name label and the signer list need no click handling
        // here. The list's item clicks are set up by the activity's adapter.
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select_activity_sign_list, "field 'llSelect'", LinearLayout.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'tvProjectName'", TextView.class);
        target.signerRecycler = Utils.findRequiredViewAsType(source, R.id.signerRecycler, "field 'signerRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyDetailActivity target = this.target;
        // A repeated unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the released view tree be collected even while the activity
        // lives on.
        target.tvGoBackDefTitleBar = null;
        target.tvTitle = null;
        target.tvMonthSearchCheck = null;
        target.tvProjectNameCheck = null;
        target.llSelect = null;
        target.tvProjectName = null;
        target.signerRecycler = null;

        // Each listener captures the activity, so it is detached before the reference is dropped.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewCheckType.setOnClickListener(null);
        viewCheckType = null;
        viewProjectName.setOnClickListener(null);
        viewProjectName = null;
    }
}
