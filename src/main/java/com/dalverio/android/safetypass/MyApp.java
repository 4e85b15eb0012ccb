package com.dalverio.android.safetypass;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dalverio.android.safetypass.common.util.CrashHandler;
import com.dalverio.android.safetypass.di.component.AppComponent;
import com.dalverio.android.safetypass.di.module.GsonModule;
import com.dalverio.android.safetypass.di.module.NetworkModule;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：创建唯一的 AppComponent，并以调用方使用的各个名字提供它。
 */
public class MyApp extends Application {
    public static MyApp instance;
    public static MyApp app;
    public static MyApp holder;
    public static MyApp appComponentHolder;
    public static Context context;
    public static Context appContext;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = app = holder = appComponentHolder = this;
        context = appContext = this;
        appComponent = new AppComponent(new GsonModule(this), new NetworkModule());
        Utils.init(this);
        CrashHandler.init(this);
        JPushInterface.init(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppComponent getComponent() {
        return appComponent;
    }

    public AppComponent getAppComponentHolder() {
        return appComponent;
    }

    /** 静态访问 MyApp.instance 上的组件 */
    public static final class AppComponentHolder {
        private AppComponentHolder() {
        }

        public static AppComponent getAppComponent() {
            return instance.appComponent;
        }

        public static AppComponent getComponent() {
            return instance.appComponent;
        }

        public static AppComponent getInstance() {
            return instance.appComponent;
        }
    }
}
