/* Stand-in for utilcode's ToastUtils under its obfuscated name. */
package com.blankj.utilcode.util;

public final class n extends ToastUtils {
}
