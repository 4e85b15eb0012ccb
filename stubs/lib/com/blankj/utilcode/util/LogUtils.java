/* Stand-in for utilcode's LogUtils: error-level logs. */
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    public static void a(Object... contents) {
        a("safetypass", contents);
    }

    public static void a(String tag, Object... contents) {
        Log.e(tag, contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
