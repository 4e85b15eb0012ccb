/*
 * Stand-in for Matisse (not served), under its obfuscated name: both Matisse.from and the selection
 * builder. forResult opens the system image picker for the chosen image types.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.List;
import java.util.Set;

public final class a_2 extends Matisse {
    private final Activity activity;
    private Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    /** Matisse.from */
    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    /** Matisse.obtainPathResult */
    public static List<String> a(Intent data) {
        return obtainPathResult(data);
    }

    /** choose */
    public a_2 a(Set<MimeType> types, boolean mediaTypeExclusive) {
        mimeTypes = types;
        return this;
    }

    /** countable: the system picker shows its own selection marks. */
    public a_2 b(boolean countable) {
        return this;
    }

    /** captureStrategy: the system picker offers no camera. */
    public a_2 a(com.zhihu.matisse.internal.entity.CaptureStrategy captureStrategy) {
        return this;
    }

    /** theme: the system picker has its own. */
    public a_2 a(int themeId) {
        return this;
    }

    /** capture */
    public a_2 a(boolean enable) {
        return this;
    }

    /** maxSelectable */
    public a_2 b(int max) {
        maxSelectable = max;
        return this;
    }

    /** restrictOrientation */
    public a_2 c(int orientation) {
        return this;
    }

    /** thumbnailScale */
    public a_2 a(float scale) {
        return this;
    }

    /** imageEngine */
    public a_2 a(ImageEngine engine) {
        return this;
    }

    /** forResult */
    public void d(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.mimeType;
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
