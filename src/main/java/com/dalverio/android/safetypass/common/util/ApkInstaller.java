/*
 * Launches the system package installer for an APK. installPath turns a path into a File,
 * installFile checks it with FileUtils.a, and the intent from createInstallIntent is then started
 * from the application context.
 */
package com.dalverio.android.safetypass.common.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.dalverio.android.safetypass.MyApp;

import java.io.File;

/**
 * ApkInstaller
 * 安装 APK 文件。
 *
 */
public final class ApkInstaller {
    public static void installFile(File apkFile) {
        // Returns silently when FileUtils.a rejects the file, so the caller gets no signal that
        // nothing was started.
        if (!FileUtils.a(apkFile)) {
            return;
        }

        MyApp.instance
                .startActivity(createInstallIntent(apkFile));
    }

    public static void installPath(String apkPath) {
        installFile(FileUtils.a(apkPath));
    }

    private static Intent createInstallIntent(File apkFile) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri d;

        // NEW_TASK is needed because the activity is started from the application context, not
        // from an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            d = Uri.fromFile(apkFile);
        } else {
            d = FileProvider
                    .getUriForFile(
                            MyApp.instance,
                            "com.dalverio.android.safetypass.fileprovider",
                            apkFile
                    );

            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        i.setDataAndType(d, "application/vnd.android.package-archive");

        return i;
    }
}
