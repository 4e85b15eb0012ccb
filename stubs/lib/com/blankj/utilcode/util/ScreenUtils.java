/* Stand-in for utilcode's ScreenUtils: the screen width in pixels. */
package com.blankj.utilcode.util;

public final class ScreenUtils {

    public static int a() {
        return Utils.app.getResources().getDisplayMetrics().widthPixels;
    }
}
