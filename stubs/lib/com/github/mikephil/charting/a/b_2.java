/* Stand-in for MPAndroidChart (a renderer, not served), under the names the app calls: keeps its data, draws it plainly, reports touched entries. */
package com.github.mikephil.charting.a;

import android.animation.TimeInterpolator;

/** Easing: d is EaseInOutQuad. */
public final class b_2 implements TimeInterpolator {
    public static final b_2 d = new b_2();

    @Override
    public float getInterpolation(float t) {
        return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
    }
}
