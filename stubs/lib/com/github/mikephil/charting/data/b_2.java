/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.data;

import java.util.List;

/** BarDataSet */
public class b_2 extends DataSet<BarEntry> implements com.github.mikephil.charting.e.b.a_2 {
    public b_2(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** setDrawValues */
    public void b(boolean draw) {
        drawValues = draw;
    }
}
