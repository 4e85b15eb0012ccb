/*
 * Supplies an OkHttpClient from NetworkModule.createOkHttpClient through get, provide and
 * provideChecked, rejecting null. Because the module builds a new client on each call, every get
 * returns a separate client with its own interceptors.
 */
package com.dalverio.android.safetypass.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public OkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provide(module);
  }

  public static OkHttpClient provide(NetworkModule instance) {
    return provideChecked(instance);
  }

  public static OkHttpClientFactory create(NetworkModule module) {
    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideChecked(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.createOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
