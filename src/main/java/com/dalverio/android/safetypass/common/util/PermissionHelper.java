/*
 * Requests runtime permissions through RxPermissions and reports the outcome through
 * PermissionCallback. Permissions already granted are dropped first. If none are left,
 * onAllGranted fires at once and no dialog appears. Otherwise the remaining ones are requested,
 * and the denied ones are split into those that can still be explained and those denied
 * permanently. A single pass can call both onShowRationale and onPermanentlyDenied.
 */
package com.dalverio.android.safetypass.common.util;

import android.Manifest;
import android.annotation.SuppressLint;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * 申请SD卡和相机权限
     *
     * @param rxPermissions rxPermissions
     * @param callback      回调
     */
    public static void requestStorageAndCamera(RxPermissions rxPermissions, PermissionCallback callback) {
        // This asks for external-storage write and camera together, so one callback pass covers
        // both.
        requestPermissions(callback, rxPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * 通用的权限申请
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(PermissionCallback callback, RxPermissions rxPermissions, String... permissions) {
        // A null or empty array returns without calling any callback, so a caller waiting on the
        // callback would never hear back.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                requestPermissions.add(permission);
            }
        }
        // When everything is already granted, onAllGranted runs synchronously on the caller's
        // thread.
        if (requestPermissions.isEmpty()) {
            callback.onAllGranted();
        } else {
            // buffer collects up to permissions.length results, the full input count and not only
            // the permissions still being requested, into one list so the decision is made once.
            // The Disposable from subscribe is discarded, so the request can't be cancelled here.
            rxPermissions.requestEach(requestPermissions.toArray(new String[0])).buffer(permissions.length).subscribe(new Consumer<List<Permission>>() {
                @Override
                public void accept(List<Permission> permissions) throws Exception {
                    List<String> rationales = new ArrayList<>();
                    List<String> permanents = new ArrayList<>();
                    for (Permission permission : permissions) {
                        if (!permission.granted) {
                            // On Android, a denial with the rationale flag set can be asked again.
                            // A denial without it means the system will no longer show the dialog.
                            if (permission.shouldShowRequestPermissionRationale) {
                                rationales.add(permission.name);
                            } else {
                                permanents.add(permission.name);
                            }
                        }
                    }

                    if (rationales.size() > 0) {
                        callback.onShowRationale(rationales);
                    }
                    if (permanents.size() > 0) {
                        callback.onPermanentlyDenied(permanents);
                    }
                    // onAllGranted fires only when no result was denied; with any denial it is not
                    // called.
                    if (rationales.size() == 0 && permanents.size() == 0) {
                        callback.onAllGranted();
                    }
                }
            });
        }
    }

    public static void requestLocationPermission(RxPermissions rxPermissions, PermissionCallback callback) {
        // Asks only for fine location, through the same filtering and callback path.
        requestPermissions(callback, rxPermissions, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 权限请求回调
     */
    public interface PermissionCallback {
        /**
         * 用户拒绝的权限，可以向用户解释该权限的用途
         *
         * @param rationales rationales
         */
        void onShowRationale(List<String> rationales);

        /**
         * 用户永久拒绝该权限，此时再次请求权限，系统将不会显示权限申请框
         *
         * @param denies denies
         */
        void onPermanentlyDenied(List<String> denies);

        /**
         * 用户允许了该权限
         */
        void onAllGranted();
    }
}
