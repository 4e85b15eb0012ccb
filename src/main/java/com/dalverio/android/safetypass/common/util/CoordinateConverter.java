/*
 * Approximates WGS-84 coordinates from GCJ-02 ones by computing the GCJ-02 offset at the given
 * point and subtracting it. transformLat and transformLng return offsets in metres from
 * polynomials and sines of the position relative to (105, 35). toWgs84Lat and toWgs84Lng convert
 * those metres to degrees using semi-major axis a and eccentricity squared ee. There is one pass
 * and no iteration, so the offset is evaluated at the GCJ-02 point rather than the true one.
 */
package com.dalverio.android.safetypass.common.util;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/** GCJ-02 坐标近似转换为 WGS-84 坐标 */
public class CoordinateConverter {

    private static final double a = 6378245.0;

    private static final double ee = 0.00669342162296594323;

    public static double toWgs84Lat(double gcjLat, double gcjLon) {
        double dLat = transformLat(gcjLon - 105.0, gcjLat - 35.0);
        double radLat = gcjLat / 180.0 * PI;//将纬度由角度换算成弧度
        double magic = sin(radLat);
        magic = 1.0 - ee * magic * magic;
        double sqrtMagic = sqrt(magic);
        // a(1-ee)/magic^1.5 is the meridian radius of curvature at this latitude. Dividing the
        // metre offset by it and multiplying by 180/PI gives degrees of latitude.
        dLat = (dLat * 180.0) / ((a * (1.0 - ee)) / (magic * sqrtMagic) * PI);//纬度的微小变化→ΔB

        return gcjLat - dLat;
    }

    public static double toWgs84Lng(double gcjLat, double gcjLon) {
        double dLon = transformLng(gcjLon - 105.0, gcjLat - 35.0);
        double radLat = gcjLat / 180.0 * PI;//将纬度由角度换算成弧度
        double magic = sin(radLat);
        magic = 1.0 - ee * magic * magic;
        double sqrtMagic = sqrt(magic);
        // a/sqrtMagic times cos(lat) is the radius of the parallel, so the same metre offset
        // becomes more degrees of longitude at higher latitudes.
        dLon = (dLon * 180.0) / (a / sqrtMagic * cos(radLat) * PI);//经度的微小变化→ΔL
        return gcjLon - dLon;
    }


    /**
     * Expects arguments already shifted by -105 and -35. The abs inside sqrt keeps points west of
     * 105 degrees (negative lng) from producing NaN.
     */
    public static double transformLng(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng
                + 0.1 * lng * lat + 0.1 * sqrt(abs(lng));
        ret += (20.0 * sin(6.0 * lng * PI) + 20.0 * sin(2.0 * lng * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(lng * PI) + 40.0 * sin(lng / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * sin(lng / 12.0 * PI) + 300.0 * sin(lng / 30.0
                * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same shifted inputs as transformLng, but the periodic terms depend mainly on lat and the
     * base polynomial weights lat more.
     */
    public static double transformLat(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat
                + 0.1 * lng * lat + 0.2 * sqrt(abs(lng));
        ret += (20.0 * sin(6.0 * lng * PI) + 20.0 * sin(2.0 * lng * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(lat * PI) + 40.0 * sin(lat / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * sin(lat / 12.0 * PI) + 320 * sin(lat * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }
}
