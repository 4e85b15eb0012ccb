/* Stand-in for utilcode's GsonUtils: an object to JSON. */
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String a(Object object) {
        return GSON.toJson(object);
    }
}
