package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.di.module.ApiServiceFactory;
import com.dalverio.android.safetypass.di.module.GsonFactory;
import com.dalverio.android.safetypass.di.module.GsonModule;
import com.dalverio.android.safetypass.di.module.NetworkModule;
import com.dalverio.android.safetypass.di.module.OkHttpClientFactory;
import com.dalverio.android.safetypass.di.module.RetrofitFactory;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * 应用级组件：整个应用共用一个 Gson 和一个 ApiService。两者都在第一次使用时才创建，
 * 所以 ApiSignInterceptor 创建时可以取到 MyApp.instance 上的这个组件。
 */
public final class AppComponent {
    private final Provider<Gson> gsonProvider;
    private final Provider<ApiService> apiServiceProvider;

    public AppComponent(GsonModule gsonModule, NetworkModule networkModule) {
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(gsonModule));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule,
                RetrofitFactory.create(networkModule, OkHttpClientFactory.create(networkModule))));
    }

    public ApiService getApiService() {
        return apiServiceProvider.get();
    }

    public ApiService apiService() {
        return apiServiceProvider.get();
    }

    public Gson gson() {
        return gsonProvider.get();
    }
}
