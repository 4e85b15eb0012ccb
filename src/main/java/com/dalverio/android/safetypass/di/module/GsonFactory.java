/*
 * Supplies Gson from GsonModule through get, provide and provideChecked, rejecting a null result.
 * Each call asks the module again, and the module builds a new Gson every time.
 */
package com.dalverio.android.safetypass.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provide(module);
  }

  public static Gson provide(GsonModule instance) {
    return provideChecked(instance);
  }

  public static GsonFactory create(GsonModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideChecked(GsonModule instance) {
    return Preconditions.checkNotNull(instance.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
