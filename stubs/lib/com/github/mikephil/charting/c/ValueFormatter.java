/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

/** Turns values into the labels drawn on the chart and its axis. */
public abstract class ValueFormatter {
    protected DecimalFormat format = new DecimalFormat("###,###,##0");

    /** getFormattedValue */
    public String a(float value) {
        return format.format(value);
    }

    /** getAxisLabel */
    public String a(float value, a_2 axis) {
        return a(value);
    }

    /** getBarLabel */
    public String a(BarEntry entry) {
        return a(entry.getY());
    }
}
