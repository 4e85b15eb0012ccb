/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.c.ValueFormatter;

/** AxisBase */
public abstract class a_2 extends ComponentBase {
    public ValueFormatter formatter;
    public float granularity = 1f;
    public int labelCount = 6;
    public Float axisMinimum;

    /** setDrawGridLines */
    public void a(boolean draw) {
    }

    /** setDrawAxisLine */
    public void b(boolean draw) {
    }

    /** setGranularity */
    public void a(float value) {
        granularity = value;
    }

    /** setLabelCount */
    public void a(int count) {
        labelCount = count;
    }

    /** setValueFormatter */
    public void a(ValueFormatter valueFormatter) {
        formatter = valueFormatter;
    }

    /** setAxisMinimum */
    public void b(float min) {
        axisMinimum = min;
    }
}
