/* Stand-in for utilcode's ActivityUtils under its obfuscated name. */
package com.blankj.utilcode.util;

public final class a_2 extends ActivityUtils {

    public static boolean b(Class<?> cls) {
        return isActivityExistsInStack(cls);
    }
}
