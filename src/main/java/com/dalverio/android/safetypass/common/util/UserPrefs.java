/*
 * Static accessors over two SPUtils stores. "AQT_SP" holds app-wide exception strings and a flag,
 * and "AQT_USER_SP" holds the login token, user id and name, the selected project and role
 * booleans. Each call looks up the store again, so no instance is kept here. Missing values give
 * defaults: false for role flags, -1 for ids and the selected project, "" for the user name, null
 * for the exception strings and 0 for the flag.
 */
package com.dalverio.android.safetypass.common.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 用来方便获取用户信息
 */
public final class UserPrefs {

    public static SPUtils getAppPrefs() {
        return SPUtils.getInstance("AQT_SP");
    }

    public static SPUtils getUserPrefs() {
        return SPUtils.getInstance("AQT_USER_SP");
    }

    public static boolean hasToken() {
        // TextUtils.isEmpty treats both null and "" as no token.
        return !TextUtils.isEmpty(getUserPrefs().getString("token"));
    }

    public static String getToken() {
        // No default is passed, so an absent token gives whatever default SPUtils uses for
        // getString.
        return getUserPrefs().getString("token");
    }

    public static void setSelectedProject(int projectId) {
        // Pairs with getSelectedProject, which returns -1 until this has been called.
        getUserPrefs().put("userSelectedProject", projectId);
    }

    public static boolean isEditor() {
        return getUserPrefs().getBoolean("userIsEditor", false);
    }

    public static int getExceptionFlag() {
        // This flag sits in the app store, not the user store, so it is stored separately from the
        // user data.
        return getAppPrefs().getInt("hasException", 0);
    }

    public static String getPlanException() {
        // These exception strings, like the next two, return null when never stored.
        return getAppPrefs().getString("planexception", null);
    }

    public static String getSiteCheckException() {
        return getAppPrefs().getString("sitecheckexception", null);
    }

    public static String getReviewCheckException() {
        return getAppPrefs().getString("reviewcheckexception", null);
    }

    public static boolean isApprover() {
        return getUserPrefs().getBoolean("userIsApprover", false);
    }

    public static boolean isTenant() {
        return getUserPrefs().getBoolean("userIsTenant", false);
    }

    public static boolean isChecker() {
        return getUserPrefs().getBoolean("userIsChecker", false);
    }

    public static boolean isSigner() {
        return getUserPrefs().getBoolean("userIsSigner", false);
    }

    public static boolean isReviewer() {
        return getUserPrefs().getBoolean("userIsReviewer", false);
    }

    public static boolean isRole7() {
        return getUserPrefs().getBoolean("userIs7", false);
    }

    public static boolean isPermitted() {
        return getUserPrefs().getBoolean("userIsPermission", false);
    }

    public static int getUserId() {
        // -1 stands for no stored user id.
        return getUserPrefs().getInt("userID", -1);
    }

    public static String getUserName() {
        return getUserPrefs().getString("userName", "");
    }

    public static int getSelectedProject() {
        return getUserPrefs().getInt("userSelectedProject", -1);
    }

}
