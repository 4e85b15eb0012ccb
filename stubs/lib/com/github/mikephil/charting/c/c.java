/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

/** PercentFormatter */
public class c extends ValueFormatter {
    public c(PieChart chart) {
        format = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String a(float value) {
        return format.format(value) + " %";
    }
}
