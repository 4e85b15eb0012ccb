/*
 * Produces the Retrofit by taking an OkHttpClient from its provider, passing it to
 * NetworkModule.createRetrofit and rejecting a null result. It consumes the type that
 * OkHttpClientFactory produces and produces the type that ApiServiceFactory consumes.
 */
package com.dalverio.android.safetypass.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    return provide(module, okHttpProvider);
  }

  public static Retrofit provide(NetworkModule instance, Provider<OkHttpClient> okHttpProvider) {
    // The two provide overloads let a caller pass either a Provider or a client it has already
    // resolved; this one resolves the client once and delegates.
    return provide(instance, okHttpProvider.get());
  }

  public static Retrofit provide(NetworkModule instance, OkHttpClient okHttp) {
    return Preconditions.checkNotNull(instance.createRetrofit(okHttp), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpProvider) {
    return new RetrofitFactory(module, okHttpProvider);
  }
}
