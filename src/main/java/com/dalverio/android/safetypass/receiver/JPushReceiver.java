/*
 * Receives broadcasts from the JPush push SDK, logs each one together with a dump of its extras,
 * and opens MessageDetailActivity when the user taps a notification. onReceive dispatches on the
 * intent action string; only the notification-opened action does more than log, handing the bundle
 * to onNotificationClicked, while printBundle formats the extras for the log lines. Any exception
 * inside onReceive is caught and printed, so a failure while handling one broadcast does not crash
 * the receiver.
 */
package com.dalverio.android.safetypass.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalverio.android.safetypass.ui.activity.MainActivity;
import com.dalverio.android.safetypass.ui.activity.MessageDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver
{
    private static final String TAG = "JPush_Receiver";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            Bundle bundle = intent.getExtras();
            // Logged before the null check, so a broadcast without extras is still recorded, with
            // printBundle reporting that the bundle is null.
            LogUtils.a(TAG, new Object[]{"[" + "JPush_Receiver" + "] onReceive - " + intent
                .getAction() + ", extras: " + printBundle(bundle)});
            // Every branch below reads from the bundle, so nothing more is done when there are no
            // extras.
            if (bundle == null)
            {
                return;
            }

            // Putting the constant first means a null action falls through to the unhandled branch
            // instead of throwing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()))
            {
                // The registration id is only logged here; it is not stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.a(TAG, new Object[]{"[" + "JPush_Receiver"
                    + "] 接收Registration Id : " + regId});
            }
            else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction()))
            {
                LogUtils.a(TAG, new Object[]{"[" + "JPush_Receiver"
                    + "] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE")});

            }
            else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction()))
            {
                LogUtils.a(TAG, new Object[]{"[" + "JPush_Receiver"
                    + "] 接收到推送下来的通知"});
            }
            else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction()))
            {
                LogUtils.a(TAG, new Object[]{"[" + "JPush_Receiver"
                    + "] 用户点击打开了通知"});
                // 点击了通知
                onNotificationClicked(context, bundle);

            }
            else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
                .getAction()))
            {
                LogUtils.a(TAG, new Object[]{"[" + "JPush_Receiver"
                    + "] 用户收到到RICH PUSH CALLBACK: " + bundle
                    .getString("cn.jpush.android.EXTRA")});
            }
            else if ("cn.jpush.android.intent.CONNECTION".equals(intent
                .getAction()))
            {
                // Read from the intent rather than the bundle; false is used when the extra is
                // missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.a(TAG, new Object[]{"[JPush_Receiver]" + intent.getAction() + " connected state change to " + connected});
            }
            else
            {
                LogUtils.a(TAG, new Object[]{"[" + "JPush_Receiver" + "] Unhandled intent - " + intent
                    .getAction()});
            }
        }
        catch (Exception e)
        {
            // Also catches failures from startActivity in onNotificationClicked, which would
            // otherwise escape the receiver.
            e.printStackTrace();
        }
    }

    private void onNotificationClicked(Context context, Bundle bundle)
    {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("fromJPushNotification", true);
        // The "" defaults mean the detail screen gets empty strings rather than null when the
        // title or alert is missing.
        intent.putExtra("msgTitle", bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", ""));
        intent.putExtra("msgContent", bundle.getString("cn.jpush.android.ALERT", ""));

        // The extra is a JSON string of which only sendTime is forwarded; optString yields "" when
        // that key is missing, and malformed JSON is printed and skipped, so the activity still
        // opens without sendTime.
        String extraJson = bundle.getString("cn.jpush.android.EXTRA", "");
        if (!TextUtils.isEmpty(extraJson))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(extraJson);

                String sendTime = jsonObject.optString("sendTime");
                intent.putExtra("sendTime", sendTime);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

        int flags;
        // FLAG_ACTIVITY_NEW_TASK is needed in both branches because a receiver context has no
        // activity task. CLEAR_TOP is added only when ActivityUtils.isActivityExistsInStack(MainActivity.class) is false.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class))
        {
            LogUtils.a("点击了通知 >>> 应用未启动", new Object[0]);
            flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        }
        else
        {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);

        context.startActivity(intent);
    }

    /**
     * Builds a multi-line dump with one "key:…, value:…" line per bundle key, reading each value
     * with a getter suited to its key.
     */
    private static String printBundle(Bundle bundle)
    {
        if (bundle == null)
        {
            return "bundle is null";
        }

        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet())
        {
            switch (key)
            {
                // getInt and getBoolean return 0 or false if the stored value has another type, so
                // these lines show the default rather than failing.
                case "cn.jpush.android.NOTIFICATION_ID":
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                    break;

                case "cn.jpush.android.CONNECTION_CHANGE":
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                    break;

                case "cn.jpush.android.EXTRA":
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA")))
                    {
                        LogUtils.a(TAG, new Object[] {"This message has no Extra data"});
                        // continue applies to the for loop, so an empty extra adds nothing to the
                        // dump and moves on to the next key.
                        continue;
                    }

                    sb.append("\n额外键值对 :" + bundle.getString("cn.jpush.android.EXTRA"));
                    break;

                default:
                    // bundle.get prints the value's toString, or null when the key maps to null.
                    sb.append("\nkey:" + key + ", value:" + bundle.get(key));
                    break;
            }
        }
        return sb.toString();
    }
}
