/*
 * Installs the print plugin and supplies the output file for form printing. installPrintPlugin
 * runs the check on the io scheduler. If FileUtils.b(Constants.apkPath) is false, it copies the
 * bundled APK asset to Constants.apkPath. The resulting boolean goes to onInstallResult, which
 * hands the path to ApkInstaller or passes a failure text to ToastUtils.b.
 */
package com.dalverio.android.safetypass.common.util;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.common.Constants;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PrintHelper {

    /**
     * Emits true without copying when FileUtils.b(Constants.apkPath) holds; the asset copy runs
     * only otherwise, because || short-circuits.
     */
    private static void emitInstallStatus(ObservableEmitter e) throws Exception {
        e.onNext(FileUtils.b(Constants.apkPath) || installCalnolin());
        e.onComplete();
    }

    /**
     * This runs inside doOnNext with no observeOn, so it executes on the io thread that emitted
     * the result.
     */
    private static void onInstallResult(Boolean success) throws Exception {
        if (success) {
            ApkInstaller.installPath(Constants.apkPath);
        } else {
            ToastUtils.b("打印插件安装失败！");
        }
    }

    public static boolean installCalnolin() {
        // Copies the bundled plugin APK asset to Constants.apkPath and reports whether the copy
        // succeeded.
        return copyAsset(MyApp.app, "calnolin.apk", Constants.apkPath);
    }

    /**
     * Returns true only when this call created the output file and copied every byte into it. If
     * the file already exists, createNewFile returns false and the method returns false without
     * copying or touching that file.
     */
    public static boolean copyAsset(Context context, String assetsFileName, String outputFilePath) {
        boolean success = false;
        boolean created = false;
        File file = new File(outputFilePath);
        try (InputStream is = context.getAssets().open(assetsFileName)) {
            if (file.createNewFile()) {
                created = true;
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] temp = new byte[1024];
                    int i = 0;
                    // read returns -1 at end of stream, which ends the loop, and the asset is
                    // copied in 1024-byte chunks.
                    while ((i = is.read(temp)) > 0) {
                        fos.write(temp, 0, i);
                    }
                }
                success = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only a file this call created is removed after a failed copy, so a partial APK is
            // not left behind. A pre-existing file, or a failed asset open before creation,
            // deletes nothing.
            if (created && !success) {
                file.delete();
            }
        }
        return success;
    }


    public static void installPrintPlugin() {
        // subscribeOn moves both the check and the asset copy off the caller's thread. Nothing
        // waits on the result, so the caller returns at once.
        Observable.create((ObservableOnSubscribe<Boolean>) PrintHelper::emitInstallStatus)
                .subscribeOn(Schedulers.io())
                .doOnNext(PrintHelper::onInstallResult)
                .subscribe();
    }

    /**
     * Returns the print.pdf File even when createNewFile fails; that failure is only logged, and
     * the later FileOutputStream open would then report the error.
     */
    public static File getPrintFile() {
        File printFile = new File(PathUtils.a(), "print.pdf");
        if (!printFile.exists()) {
            try {
                printFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return printFile;
    }

}
