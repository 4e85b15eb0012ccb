/*
 * Holds app-wide static values: a default map position and radius, a marker color palette parsed
 * once at class load, and a fixed APK file path.
 */
package com.dalverio.android.safetypass.common;

import android.graphics.Color;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * @description App constants.
 */
public final class Constants {
  /** 默认地图位置 */
  public static final LatLng defaultLocation = new LatLng(22.521113, 113.382391);
  public static float defaultRadius = 200;
  public static final int[] markerColors = {
    Color.parseColor("#ff5045f6"),
    Color.parseColor("#fff69846"),
    Color.parseColor("#ff45dbf7"),
    Color.parseColor("#ffad46f3"),
    Color.parseColor("#fff6d54a"),
    Color.parseColor("#ffff4343"),
    Color.parseColor("#ff4777f5")
  };
  /**
   * Computed once during class initialization by joining the directory from PathUtils.b() to the
   * file name with the platform separator.
   */
  public static final String apkPath =
      PathUtils.b() + File.separator + "calnolin.apk";
}
