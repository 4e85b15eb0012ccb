/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

/** OnChartValueSelectedListener: a(entry, highlight) when an entry is touched, a() when nothing is. */
public interface c {
    void a(Entry entry, com.github.mikephil.charting.d.c highlight);

    void a();
}
