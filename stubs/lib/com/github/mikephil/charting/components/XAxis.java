/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.components;

public class XAxis extends a_2 {
    public enum XAxisPosition { TOP, BOTTOM }

    public float labelRotation;

    public void a(XAxisPosition position) {
    }

    /** setLabelRotationAngle */
    public void g(float angle) {
        labelRotation = angle;
    }

    /** setGranularityEnabled */
    public void c(boolean enabled) {
    }

    /** setCenterAxisLabels */
    public void e(boolean center) {
    }
}
