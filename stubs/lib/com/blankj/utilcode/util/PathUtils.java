/* Stand-in for utilcode's PathUtils: the app's writable folders. */
package com.blankj.utilcode.util;

import java.io.File;

public final class PathUtils {

    /** The app's external cache folder, or its internal one when there is no external storage. */
    public static String a() {
        File dir = Utils.app.getExternalCacheDir();
        return (dir != null ? dir : Utils.app.getCacheDir()).getAbsolutePath();
    }

    /** The app's external files folder, or its internal one when there is no external storage. */
    public static String b() {
        File dir = Utils.app.getExternalFilesDir(null);
        return (dir != null ? dir : Utils.app.getFilesDir()).getAbsolutePath();
    }
}
