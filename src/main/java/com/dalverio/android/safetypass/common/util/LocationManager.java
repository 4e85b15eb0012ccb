/*
 * Wraps one shared AMap location client as a lazily created singleton and passes each location
 * update to the registered LocationCallback listeners. The client is set for repeated
 * high-accuracy fixes every 30 seconds, with addresses. start and stop control the client. destroy
 * releases it and clears the singleton, so the next getInstance builds a fresh one.
 */
package com.dalverio.android.safetypass.common.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalverio.android.safetypass.MyApp;

import java.util.ArrayList;
import java.util.List;

/** 高德地图定位管理 */
public class LocationManager implements AMapLocationListener {

  private static LocationManager instance;

  private List<LocationCallback> listeners;

  private AMapLocationClient client;

  private AMapLocationClientOption clientOption;

  private LocationManager(Context ctx) {
    if (client == null) {
      client = new AMapLocationClient(ctx);

      clientOption = new AMapLocationClientOption();
      // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
      clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      // 设置定位场景为签到
      clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
      // 设置定位间隔,单位毫秒
      clientOption.setInterval(30 * 1000L);
      // 设置是否返回地址信息
      clientOption.setNeedAddress(true);
      // 设置是否单次定位
      clientOption.setOnceLocation(false);

      client.setLocationOption(clientOption);
      // Registering this object is what routes client updates to onLocationChanged.
      client.setLocationListener(this);

      listeners = new ArrayList<>();
    }
  }

  public static LocationManager getInstance() {
    if (instance == null) {
      synchronized (LocationManager.class) {
        if (instance == null) {
          // Built from the application context, so the singleton holds no Activity.
          instance = new LocationManager(MyApp.instance.getApplicationContext());
        }
      }
    }
    return instance;
  }

  /**
   * Duplicates are ignored, so a callback is notified once per update. Returns this for chaining,
   * as in getInstance().addListener(cb).start().
   */
  public LocationManager addListener(LocationCallback listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
    return this;
  }

  public LocationManager start() {
    // Stops a running client before startLocation, so calling start again restarts it.
    if (client.isStarted()) {
      client.stopLocation();
    }
    client.startLocation();
    return this;
  }

  public LocationManager removeListener(LocationCallback listener) {
    listeners.remove(listener);
    return this;
  }

  public LocationManager stop() {
    if (client.isStarted()) {
      client.stopLocation();
    }
    return this;
  }

  /**
   * Afterwards this object's client and listeners are null, so start, stop, addListener or a
   * second destroy on a kept reference throws NullPointerException. Take a new instance from
   * getInstance.
   */
  public void destroy() {
    if (client != null) {
      client.onDestroy();

      client = null;
      clientOption = null;
    }

    listeners.clear();
    listeners = null;
    instance = null;
  }

  @Override
  public void onLocationChanged(AMapLocation location) {
    // Iterates a copy of the list, so listeners may be added or removed inside onLocation.
    for (LocationCallback l : new ArrayList<>(listeners)) {
      l.onLocation(location);
    }
  }

  /**
   * Receives each AMapLocation exactly as the client delivers it, with no filtering.
   */
  public interface LocationCallback {
    void onLocation(AMapLocation lc);
  }
}
