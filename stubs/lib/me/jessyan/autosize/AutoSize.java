/*
 * Stand-in for AndroidAutoSize (not served). This build adapts no screen density, so cancelling
 * the adaptation leaves the activity's own density, which is what cancelAdapt restores.
 */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    public static void cancelAdapt(Activity activity) {
    }
}
