/* Stand-in for utilcode's StringUtils: null or empty. */
package com.blankj.utilcode.util;

public final class StringUtils {

    public static boolean a(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
