/* Stand-in for PhotoView 2.x (not served), on the served PhotoView 1.2.4. */
package com.github.chrisbanes.photoview;

import android.content.Context;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }
}
