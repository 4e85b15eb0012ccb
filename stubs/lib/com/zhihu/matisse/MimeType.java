/* Stand-in for Matisse (not served): the image types that the picker offers. */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** MimeType.of */
    public static Set<MimeType> a(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
