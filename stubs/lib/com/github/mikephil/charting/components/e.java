/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.components;

/** LegendEntry: a label, its form and its colour. */
public class e {
    public String a;
    public Legend.LegendForm b;
    public int f;
}
