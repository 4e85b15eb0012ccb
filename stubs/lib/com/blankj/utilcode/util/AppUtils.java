/* Stand-in for utilcode's AppUtils: the app's package name and whether a package is installed. */
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {

    public static String a() {
        return Utils.app.getPackageName();
    }

    public static boolean a(String packageName) {
        try {
            Utils.app.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
