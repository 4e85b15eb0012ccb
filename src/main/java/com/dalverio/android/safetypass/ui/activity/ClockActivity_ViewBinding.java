/*
 * Connects ClockActivity to its layout. The constructor looks up four views by id in the given
 * root, casts each one to its field type and stores it on the activity. It also gives each view a
 * debounced click listener that forwards to onViewClicked. unbind undoes all of this once, in
 * reverse, so the activity no longer holds views and the views no longer hold the activity.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class ClockActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null to detect a second call.
     */
    private ClockActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can still detach each listener after
     * those fields have been nulled.
     */
    private View viewGoBack;
    private View viewTitle;
    private View viewCheckPlan;
    private View viewCheckOnSite;

    @UiThread
    public ClockActivity_ViewBinding(final ClockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so a layout whose type doesn't
        // match fails at bind time rather than at first use.
        target.tvGoBackDefTitleBar = Utils.castView(view, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar'", TextView.class);
        viewGoBack = view;
        // The debouncing listener drops a rapid repeat click while one is already being
        // dispatched, then calls the shared handler with the clicked view so it can switch on the
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_def_title_bar, "field 'tvTitleDefTitleBar' and method 'onViewClicked'");
        target.tvTitleDefTitleBar = Utils.castView(view, R.id.tv_title_def_title_bar, "field 'tvTitleDefTitleBar'", TextView.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_plan_security_check_activity, "field 'llCheckPlanSecurityCheckActivity' and method 'onViewClicked'");
        target.llCheckPlanSecurityCheckActivity = Utils.castView(view, R.id.ll_check_plan_security_check_activity, "field 'llCheckPlanSecurityCheckActivity'", LinearLayout.class);
        viewCheckPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_on_site_security_check_activity, "field 'llCheckOnSiteSecurityCheckActivity' and method 'onViewClicked'");
        target.llCheckOnSiteSecurityCheckActivity = Utils.castView(view, R.id.ll_check_on_site_security_check_activity, "field 'llCheckOnSiteSecurityCheckActivity'", LinearLayout.class);
        viewCheckOnSite = view;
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
        ClockActivity target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the view tree alive after it is
        // released.
        target.tvGoBackDefTitleBar = null;
        target.tvTitleDefTitleBar = null;
        target.llCheckPlanSecurityCheckActivity = null;
        target.llCheckOnSiteSecurityCheckActivity = null;

        // The listeners capture the activity, so they are removed before the references are
        // dropped.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewCheckPlan.setOnClickListener(null);
        viewCheckPlan = null;
        viewCheckOnSite.setOnClickListener(null);
        viewCheckOnSite = null;
    }
}
