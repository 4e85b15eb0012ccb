/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.d;

/** Highlight: the touched entry's x, y and the index of its data set. */
public class c {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public c(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** getDataSetIndex */
    public int e() {
        return dataSetIndex;
    }
}
