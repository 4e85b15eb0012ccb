/*
 * Builds the ApiService for the injection graph: it gets a Retrofit from its provider and passes
 * it to NetworkModule.createApiService, then checks that the result is not null. A null service
 * therefore fails at once instead of reaching callers. Each get call repeats the whole chain, so
 * whether the same Retrofit is reused depends on the provider passed in.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.model.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provide(module, retrofitProvider);
  }

  public static ApiService provide(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
    // Resolves the Retrofit before delegating, so the provider is queried once per call.
    return provide(instance, retrofitProvider.get());
  }

  public static ApiService provide(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
