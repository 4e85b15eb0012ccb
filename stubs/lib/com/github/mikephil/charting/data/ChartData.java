/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.c.ValueFormatter;

public abstract class ChartData {
    public boolean highlightEnabled = true;
    public ValueFormatter formatter;
    public float valueTextSize = 10f;
    public int valueTextColor = 0xFF333333;
}
