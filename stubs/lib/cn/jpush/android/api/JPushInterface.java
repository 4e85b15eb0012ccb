/*
 * Stand-in for JPush (a push service, not served). No push server is reached: the device's alias is
 * kept on the device, and each alias operation answers the app's JPushMessageReceiver with a
 * broadcast, as the real service does.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public final class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    public static void init(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        answer(context, sequence, alias);
    }

    public static void getAlias(Context context, int sequence) {
        answer(context, sequence, prefs(context).getString("alias", ""));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        answer(context, sequence, "");
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void answer(Context context, int sequence, String alias) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("errorCode", 0)
                .putExtra("alias", alias)
                .putExtra("sequence", sequence));
    }
}
