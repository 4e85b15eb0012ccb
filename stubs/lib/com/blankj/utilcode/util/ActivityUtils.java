/* Stand-in for utilcode's ActivityUtils: starts, finds and finishes activities. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    /** The activity on top of the stack, or null when none is alive. */
    public static Activity a() {
        return Utils.activities.isEmpty() ? null : Utils.activities.getLast();
    }

    public static void a(Class<?> cls) {
        a(new Intent(context(), cls));
    }

    public static void a(Bundle extras, Class<?> cls) {
        a(new Intent(context(), cls).putExtras(extras));
    }

    public static void a(Intent intent) {
        Context context = context();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Class<?> cls) {
        a(cls);
    }

    public static void startActivity(Bundle extras, Class<?> cls) {
        a(extras, cls);
    }

    public static void startActivity(Intent intent) {
        a(intent);
    }

    public static boolean isActivityExistsInStack(Class<?> cls) {
        for (Activity activity : Utils.activities) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every live activity of the class. */
    public static void c(Class<?> cls) {
        for (Activity activity : new java.util.ArrayList<>(Utils.activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    private static Context context() {
        Activity top = a();
        return top != null ? top : Utils.app;
    }
}
