/*
 * Binds the ListView and two title-bar TextViews of SiteCheckListActivity and sends back-button
 * taps to its onViewClicked. The back button is looked up once and used both as a field and as the
 * holder of a debouncing click listener. unbind clears the fields and the listener once, and a
 * second call throws IllegalStateException.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverio.android.safetypass.R;

public class SiteCheckListActivity_ViewBinding implements Unbinder {
    private SiteCheckListActivity activity;
    private View viewGoBack;

    @UiThread
    public SiteCheckListActivity_ViewBinding(final SiteCheckListActivity activity, View source) {
        this.activity = activity;
        activity.dailyTable = Utils.findRequiredViewAsType(source, R.id.daily_table, "field 'dailyTable'", ListView.class);
        // This single lookup feeds both the typed field and the listener; castView fails if the
        // view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar' and method 'onViewClicked'");
        activity.tvGoBackDefTitleBar = Utils.castView(view, R.id.tv_go_back_def_title_bar, "field 'tvGoBackDefTitleBar'", TextView.class);
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
        // The title view is bound after the listener is attached; the order makes no difference,
        // since each lookup is independent.
        activity.tvTitleDefTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitleDefTitleBar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteCheckListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored activity first makes any later unbind fail at the check above.
        this.activity = null;
        activity.dailyTable = null;
        activity.tvGoBackDefTitleBar = null;
        activity.tvTitleDefTitleBar = null;

        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
    }
}
