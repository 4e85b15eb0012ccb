/*
 * Produces the user presenter by taking a UserModel from its provider and passing it to
 * ViewModule.bindModel, which returns the model itself as a UserContract.UserPresenter. Unlike the
 * view factories, its result does not depend on which ViewModule constructor was used, since no
 * view field is read.
 */
package com.dalverio.android.safetypass.di.module;

import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.model.repository.UserModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewBindFactory implements Factory<UserContract.UserPresenter> {
  private final ViewModule module;

  private final Provider<UserModel> modelProvider;

  public ViewBindFactory(ViewModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.UserPresenter get() {
    return provide(module, modelProvider);
  }

  public static UserContract.UserPresenter provideChecked(ViewModule instance,
      UserModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserContract.UserPresenter provide(ViewModule instance,
      Provider<UserModel> modelProvider) {
    // The model is resolved on every call, so whether presenters are shared depends on what the
    // UserModel provider returns.
    return provideChecked(instance, modelProvider.get());
  }

  public static ViewBindFactory create(ViewModule module, Provider<UserModel> modelProvider) {
    return new ViewBindFactory(module, modelProvider);
  }
}
