/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.components;

public class YAxis extends a_2 {
    public enum AxisDependency { LEFT, RIGHT }

    /** setDrawGridLines */
    public void g(boolean draw) {
    }

    /** setGranularityEnabled */
    public void d(boolean enabled) {
    }
}
