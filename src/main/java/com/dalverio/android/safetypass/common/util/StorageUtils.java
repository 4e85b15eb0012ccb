/*
 * Groups small shared helpers: the log tag used by the Rx transformers, a platform-version string
 * built at class load, reading a text asset or stream into a String, and reading or writing single
 * string values in a named private SharedPreferences file.
 */
package com.dalverio.android.safetypass.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * StorageUtils
 */
public class StorageUtils {

    public static String logTag = "axt";

    /**
     * Built once at class initialization from the OS release and a fixed suffix, so release 9
     * gives android_9_2.06.04_2.
     */
    public static String platformVersion = buildPlatformVersion();
    private static String buildPlatformVersion() {
        StringBuilder b = new StringBuilder();
        b.append("android_");
        b.append(Build.VERSION.RELEASE);
        b.append("_2.06.04_2");
        return b.toString();
    }

    public static String readAsset(Context context, String assetPath) {
        String ret = null;
        // try-with-resources closes the asset stream. On IOException the error is printed and null
        // is returned instead of thrown.
        try (InputStream is = context.getAssets().open(assetPath)) {
            ret = readStream(is);
        } catch (IOException ie) {
            ie.printStackTrace();
        }
        return ret;
    }

    public static String getPref(Context context, String prefName, String prefKey) {
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // A missing key returns the default given here, not null.
        String ret = sp.getString(prefKey, "");
        return ret;
    }

    /** 根据流返回一个字符串信息 */
    public static String readStream(InputStream is) {
        InputStreamReader isr = null;
        try {
            // UTF-8 is always supported on Java, so isr is not left null in practice; if it were,
            // the BufferedReader constructor below would throw.
            isr = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        BufferedReader br = new BufferedReader(isr);
        String line;
        StringBuffer sb = new StringBuffer("");
        try {
            // readLine strips line terminators and a \n is appended to each line, so CRLF input
            // comes out as LF and any non-empty result ends with \n. The caller keeps ownership of
            // the stream and must close it.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    public static boolean putPref(Context context, String prefName, String prefKey, String prefValue) {
        SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(prefKey, prefValue);
        // commit writes synchronously and returns whether the write succeeded, unlike apply.
        return editor.commit();
    }

}
