/* Stand-in for utilcode's FileUtils: a file from a path, and whether it exists. */
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    public static File a(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    public static boolean a(File file) {
        return file != null && file.exists();
    }

    public static boolean b(String path) {
        return a(a(path));
    }
}
