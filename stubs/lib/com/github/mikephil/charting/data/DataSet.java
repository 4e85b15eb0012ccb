/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<E extends Entry> {
    protected final List<E> entries;
    protected final String label;
    protected int[] colors = {0xFF4C76F4};
    protected boolean drawValues = true;

    protected DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<E> getEntries() {
        return entries;
    }

    /** setColors */
    public void a(int... colors) {
        this.colors = colors;
    }

    /** setColor */
    public void c(int color) {
        colors = new int[]{color};
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
