/* Stand-in for Matisse's CaptureStrategy (not served), under its obfuscated name. */
package com.zhihu.matisse.internal.entity;

public final class a_2 {
    public final boolean isPublic;
    public final String authority;

    public a_2(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
