/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** BarData */
public class a_2 extends com.github.mikephil.charting.data.ChartData {
    public final List<com.github.mikephil.charting.e.b.a_2> sets;
    public float barWidth = 0.85f;

    public a_2(List<com.github.mikephil.charting.e.b.a_2> sets) {
        this.sets = sets;
    }

    public a_2(com.github.mikephil.charting.e.b.a_2... sets) {
        this(Arrays.asList(sets));
    }

    /** setHighlightEnabled */
    public void a(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** setBarWidth */
    public void a(float width) {
        barWidth = width;
    }

    /** groupBars: entry j of set k moves to fromX + j * group width, side by side. */
    public void a(float fromX, float groupSpace, float barSpace) {
        float groupWidth = sets.size() * (barWidth + barSpace) + groupSpace;
        for (int k = 0; k < sets.size(); k++) {
            List<BarEntry> entries = sets.get(k).getEntries();
            for (int j = 0; j < entries.size(); j++) {
                entries.get(j).setX(fromX + j * groupWidth + groupSpace / 2 + barSpace / 2 + barWidth / 2 + k * (barWidth + barSpace));
            }
        }
    }
}
