/*
 * Builds URI intents that open a route to a destination in the Amap, Tencent Maps or Baidu Maps
 * app. Each intent is pinned to its app with setPackage and started through ActivityUtils.a. The
 * is...Installed checks, all using AppUtils.a, let callers pick an installed app before
 * navigating.
 */
package com.dalverio.android.safetypass.common.util;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * 地图导航启动，目前分别只支持百度地图、高德地图和腾讯地图
 */
public final class MapNavigator {
    public static void navigateAmap(double destLatitude, double destLongitude) {
        StringBuilder b = new StringBuilder();

        // Coordinates go in through StringBuilder.append(double), so 22.5 and 113.3 appear as
        // dlat=22.5 and dlon=113.3.
        b.append("amapuri://route/plan/?sourceApplication=")
                .append(AppUtils.a())
                .append("&dev=0&t=0")
                .append("&dlat=").append(destLatitude)
                .append("&dlon=").append(destLongitude);

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Because the package is fixed, the intent has no target if that app is missing. Call
        // isAmapInstalled first.
        i.setPackage("com.autonavi.minimap");
        i.setData(Uri.parse(b.toString()));

        ActivityUtils.a(i);
    }

    /**
     * 判断手机是否安装腾讯地图应用
     *
     * @return boolean
     */
    public static boolean isTencentMapInstalled() {
        return isAppInstalled("com.tencent.map");
    }

    private static boolean isAppInstalled(String packagename) {
        return AppUtils.a(packagename);
    }

    /**  判断手机是否安装高德地图应用 */
    public static boolean isAmapInstalled() {
        return isAppInstalled("com.autonavi.minimap");
    }

    public static void navigateTencent(double destLatitude,double destLongitude) {

        StringBuilder b = new StringBuilder();

        // tocoord takes latitude then longitude, separated by a comma, so 22.5 and 113.3 give
        // tocoord=22.5,113.3. The start is the current location.
        b.append("qqmap://map/routeplan?type=drive")
                .append("&fromcoord=CurrentLocation")
                .append("&referer=safetypass")

                .append("&tocoord=")
                .append(destLatitude)
                .append(",")
                .append(destLongitude)
        ;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setPackage("com.tencent.map");
        i.setData(Uri.parse(b.toString()));

        ActivityUtils.a(i);
    }

    public static boolean isBaiduMapInstalled() {

        return isAppInstalled("com.baidu.BaiduMap");
    }

    public static void navigateBaidu(double destLatitude,double destLongitude) {

        StringBuilder b = new StringBuilder();

        // coord_type=gcj02 declares the destination as GCJ-02, so callers pass GCJ-02 latitude and
        // longitude here.
        b.append("baidumap://map/direction?coord_type=gcj02")
                .append("&src=andr.examplecorp.safetypass")

                .append("&&destination=")
                .append(destLatitude)
                .append(",")
                .append(destLongitude)
        ;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setPackage("com.baidu.BaiduMap");
        i.setData(Uri.parse(b.toString()));

        ActivityUtils.a(i);
    }
}
