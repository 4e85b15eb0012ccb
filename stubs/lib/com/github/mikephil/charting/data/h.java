/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.c.ValueFormatter;

/** PieData */
public class h extends ChartData {
    public final PieDataSet set;

    public h(PieDataSet set) {
        this.set = set;
    }

    /** setValueFormatter */
    public void a(ValueFormatter valueFormatter) {
        formatter = valueFormatter;
    }

    /** setValueTextSize */
    public void b(float size) {
        valueTextSize = size;
    }

    /** setValueTextColor */
    public void b(int color) {
        valueTextColor = color;
    }
}
