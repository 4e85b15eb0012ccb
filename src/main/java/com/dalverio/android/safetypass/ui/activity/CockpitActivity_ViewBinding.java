/*
 * Connects CockpitActivity to its layout. The constructor fills twelve view fields: charts, a map,
 * date labels, a list, a recycler, a toggle icon and a scroll container. Four views get debounced
 * click listeners that forward to the activity's onViewClicked. Only one of those four is also a
 * field. unbind clears every field and listener exactly once.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.PieChart;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.ui.widget.SumBarChart;

public class CockpitActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, and a null value makes a later unbind throw.
     */
    private CockpitActivity target;

    /**
     * These four are the views that carry click listeners, held so that unbind can detach them.
     */
    private View viewDailyLinear;
    private View viewGoBack;
    private View viewStartDate;
    private View viewEndDate;

    @UiThread
    public CockpitActivity_ViewBinding(final CockpitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step and throws if the id is missing or
        // the type differs. Views bound this way receive no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_def_title_bar, "field 'tvTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_activity_cockpit, "field 'mapView'", MapView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.view_pie_chart_cockpit_activity, "field 'pieChart'", PieChart.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date_activity_cockpit, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date_activity_cockpit, "field 'tvEndDate'", TextView.class);
        target.mDepartmentChart = Utils.findRequiredViewAsType(source, R.id.view_department_barchart, "field 'mDepartmentChart'", SumBarChart.class);
        target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.view_mpchart_bar, "field 'mBarChartView'", com.github.mikephil.charting.charts.a_2.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.project__name_reccyler, "field 'mRecycler'", RecyclerView.class);
        target.dailayTable = Utils.findRequiredViewAsType(source, R.id.daily_table, "field 'dailayTable'", ListView.class);
        target.daily_toggle = Utils.findRequiredViewAsType(source, R.id.daily_toggle, "field 'daily_toggle'", ImageView.class);
        // This row is both a field and a click target, so it is found first, then cast, stored and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.daily_linearlayout, "field 'daily_linear' and method 'onViewClicked'");
        target.daily_linear = Utils.castView(view, R.id.daily_linearlayout, "field 'daily_linear'", LinearLayout.class);
        viewDailyLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll container is bound without any click handling.
        target.scroller = Utils.findRequiredViewAsType(source, R.id.main_scroller, "field 'scroller'", NestedScrollView.class);
        // The back label is bound only for clicks and is not stored on the activity, which is why
        // the quoted text mentions the method alone.
        view = Utils.findRequiredView(source, R.id.tv_go_back_def_title_bar, "method 'onViewClicked'");
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both date rows are click-only bindings, and the handler tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_start_date_activity_cockpit, "method 'onViewClicked'");
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_date_activity_cockpit, "method 'onViewClicked'");
        viewEndDate = view;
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
        CockpitActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, including those that had no
        // listener.
        target.tvTitle = null;
        target.mapView = null;
        target.pieChart = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.mDepartmentChart = null;
        target.mBarChartView = null;
        target.mRecycler = null;
        target.dailayTable = null;
        target.daily_toggle = null;
        target.daily_linear = null;
        target.scroller = null;

        // Listeners hold the activity, so they are detached before the view references are
        // released.
        viewDailyLinear.setOnClickListener(null);
        viewDailyLinear = null;
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
    }
}
