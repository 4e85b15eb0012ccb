/* Stand-in for utilcode's ThrowableUtils: the full stack trace as text. */
package com.blankj.utilcode.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableUtils {

    public static String a(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
