/* Stand-in for PhotoView 2.x (not served) under its obfuscated name, on the served PhotoView 1.2.4. */
package com.github.a.a;

import android.content.Context;

import uk.co.senab.photoview.PhotoView;

public class i extends PhotoView {

    public i(Context context) {
        super(context);
    }
}
