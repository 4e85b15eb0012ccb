/*
 * Builds the network stack in three dependent steps: an OkHttp client with interceptors and
 * timeouts, a Retrofit bound to that client with Gson conversion and RxJava 2 call adapters, and
 * an ApiService implemented by that Retrofit. Each provider takes the previous one's product as a
 * parameter, which fixes the order in which Dagger resolves them.
 */
package com.dalverio.android.safetypass.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.api.interceptor.ApiSignInterceptor;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {


    /**
     * 创建okhttp
     */
    @Provides
    OkHttpClient createOkHttpClient() {

        // Application interceptors run in the order added, so ApiSignInterceptor handles each
        // request before the logging interceptor does, and level NONE makes that logger record
        // nothing. Stetho is added as a network interceptor, so it sees the request as it is sent.
        // Reads wait up to 30 seconds and connects up to 15.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new ApiSignInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addNetworkInterceptor(new StethoInterceptor())
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();

        return httpClient;
    }

    /**
     * 创建retrofit
     */
    @Provides
    Retrofit createRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                // 服务器地址可由系统属性 safetypass.api 指定，默认为正式服务器
                .baseUrl(System.getProperty("safetypass.api", "https://api.example:8083/safety-api/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 创建api service
     */
    @Provides
    ApiService createApiService(Retrofit retrofit) {
        // Retrofit generates an implementation of the ApiService interface whose calls go through
        // the client and base URL set above.
        return retrofit.create(ApiService.class);
    }


}
