/*
 * Handles JPush alias-operation results and keeps the device alias tied to the logged-in user as
 * axt_uid_ followed by the user id. The user id is also passed as the sequence number to setAlias,
 * so a later callback can tell which user its result belongs to by comparing its sequence with
 * UserPrefs.getUserId(). The check-tag, mobile-number and tag callbacks only delegate to the base
 * class.
 */
package com.dalverio.android.safetypass.receiver;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.dalverio.android.safetypass.common.util.UserPrefs;

public class MyJPushMessageReceiver extends JPushMessageReceiver
{

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage)
    {
        // Error code 0 marks success; any other code is only logged.
        if (jPushMessage.getErrorCode() == 0)
        {
            String alias = jPushMessage.getAlias();
            int sequence = jPushMessage.getSequence();
            LogUtils.a("Corvin", new Object[]{"alias = " + alias + "  sequence = " + sequence});
            // 设置别名
            if (TextUtils.isEmpty(alias))
            {
                // With an empty alias the alias is set again only when the result's sequence is
                // the current user id, e.g. user 42 with sequence 42 gets setAlias(context, 42,
                // "axt_uid_42").
                if (UserPrefs.hasToken() && sequence == UserPrefs.getUserId())
                {
                    alias = "axt_uid_" + sequence;
                    JPushInterface.setAlias(context, sequence, alias);
                }
            }
            else
            {
                // A non-empty alias whose sequence differs from the current user id is replaced
                // with that user's alias, using the user id as sequence. Both branches act only while
                // UserPrefs.hasToken() is true. Non-zero error codes are never retried.
                int userId = UserPrefs.getUserId();
                // Example: a result with sequence 17 while user 42 is logged in triggers
                // setAlias(context, 42, "axt_uid_42"); that call's callback carries sequence 42,
                // which matches, so the resetting stops there.
                if (UserPrefs.hasToken() && sequence != userId)
                {
                    alias = "axt_uid_" + userId;
                    JPushInterface.setAlias(context, userId, alias);
                }
            }
        }
        else
        {
            LogUtils.a("Corvin", new Object[]{"错误 >> code = " + jPushMessage.getErrorCode()});
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage)
    {
        // Delegates to the base class without any handling of its own.
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage)
    {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage)
    {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
