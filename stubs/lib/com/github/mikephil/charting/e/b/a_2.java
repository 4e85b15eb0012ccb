/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.e.b;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** IBarDataSet */
public interface a_2 {
    List<BarEntry> getEntries();

    int getColor(int index);
}
