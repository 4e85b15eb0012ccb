package com.dalverio.android.safetypass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 部门情况的分组柱状图
 */
public class SumBarChart extends com.github.mikephil.charting.charts.a_2 {

    public SumBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
