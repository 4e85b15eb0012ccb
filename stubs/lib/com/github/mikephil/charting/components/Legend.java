/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, CIRCLE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public List<e> entries = new ArrayList<>();
    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public float textSize = 10f;

    /** setForm */
    public void a(LegendForm form) {
    }

    /** setFormSize */
    public void a(float size) {
    }

    /** setFormToTextSpace */
    public void b(float space) {
    }

    /** setTextSize */
    public void f(float size) {
        textSize = size;
    }

    public void a(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void a(LegendHorizontalAlignment alignment) {
    }

    public void a(LegendOrientation orientation) {
    }

    /** setDrawInside */
    public void a(boolean inside) {
    }

    /** setXEntrySpace */
    public void c(float space) {
    }

    /** setYEntrySpace */
    public void e(float space) {
    }

    /** setWordWrapEnabled */
    public void b(boolean wrap) {
    }

    /** setCustom */
    public void b(List<e> custom) {
        entries = custom;
    }
}
