/*
 * Wires the account presenters. A Builder collects an AppComponent and a ViewModule, then
 * initialize chains them into memoizing providers. ModelProvider pulls the ApiService from the
 * AppComponent, which feeds one UserModel, which the ViewModule turns into one contract presenter.
 * The three view providers are likewise single per component. Each inject call builds a new
 * presenter from these shared pieces and hands it to PresenterBinder for the activity. Presenters
 * are therefore new per injection, while the model and views they receive are shared by every
 * screen injected through the same component.
 */
package com.dalverio.android.safetypass.di.component;

import dagger.internal.DoubleCheck;
import com.dalverio.android.safetypass.di.module.ViewModule;
import com.dalverio.android.safetypass.di.module.SessionViewFactory;
import com.dalverio.android.safetypass.di.module.UserViewFactory;
import com.dalverio.android.safetypass.di.module.LoginViewFactory;
import com.dalverio.android.safetypass.di.module.ViewBindFactory;
import com.dalverio.android.safetypass.mvp.contract.UserContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.repository.UserModel;
import com.dalverio.android.safetypass.mvp.model.repository.UserModelFactory;
import com.dalverio.android.safetypass.mvp.presenter.LoginPresenter;
import com.dalverio.android.safetypass.mvp.presenter.LoginPresenterFactory;
import com.dalverio.android.safetypass.mvp.presenter.PasswordPresenter;
import com.dalverio.android.safetypass.mvp.presenter.PasswordPresenterFactory;
import com.dalverio.android.safetypass.mvp.presenter.UserPresenter;
import com.dalverio.android.safetypass.mvp.presenter.UserPresenterFactory;
import com.dalverio.android.safetypass.ui.activity.ForgetLoginPasswordActivity;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;
import com.dalverio.android.safetypass.ui.activity.MyProfileActivity;
import com.dalverio.android.safetypass.ui.activity.PresenterBinder;
import com.dalverio.android.safetypass.ui.activity.UpdateLoginPasswordActivity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Serves four account screens. Every presenter shares the UserContract.UserPresenter provider and pairs it
 * with a different view type from the ViewModule.
 */
public final class AccountComponentImpl implements AccountComponent {
  /**
   * Reads the ApiService from the AppComponent on each get. After initialize, this is the only
   * path by which the AppComponent reaches this class.
   */
  private ModelProvider modelSource;

  /**
   * One UserModel per component instance, created on the first get and returned unchanged after
   * that.
   */
  private Provider<UserModel> loginModelProvider;

  /**
   * The model: the UserContract.UserPresenter that the ViewModule binds to the UserModel from
   * loginModelProvider.
   */
  private Provider<UserContract.UserPresenter> modelProvider;

  private Provider<UserContract.SessionView> sessionViewProvider;

  private Provider<UserContract.UserView> userViewProvider;

  /**
   * The LoginView. It goes to UserPresenter for MyProfileActivity, not to LoginPresenter.
   */
  private Provider<UserContract.LoginView> loginViewProvider;

  private AccountComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory receives the provider built just before it, so modelSource must
    // exist before loginModelProvider, and loginModelProvider before modelProvider. DoubleCheck
    // only creates a value on its first get, so nothing is built here yet.
    this.modelSource = new ModelProvider(builder.appComponent);
    this.loginModelProvider = DoubleCheck.provider(UserModelFactory.create(modelSource));
    this.modelProvider =
        DoubleCheck.provider(ViewBindFactory.create(builder.viewModule, loginModelProvider));
    this.sessionViewProvider = DoubleCheck.provider(SessionViewFactory.create(builder.viewModule));
    this.userViewProvider = DoubleCheck.provider(UserViewFactory.create(builder.viewModule));
    this.loginViewProvider = DoubleCheck.provider(LoginViewFactory.create(builder.viewModule));
  }

  /**
   * Pairs the shared contract presenter with the SessionView in a new LoginPresenter on each call.
   */
  private LoginPresenter loginPresenter() {
    return LoginPresenterFactory.newInstance(
        modelProvider.get(), sessionViewProvider.get());
  }

  private ForgetLoginPasswordActivity injectForgetLoginPasswordActivity(
      ForgetLoginPasswordActivity instance) {
    PresenterBinder.bindPresenter(instance, passwordPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    PresenterBinder.bindPresenter(instance, loginPresenter());
    return instance;
  }

  private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
    PresenterBinder.bindPresenter(instance, profilePresenter());
    return instance;
  }

  private UpdateLoginPasswordActivity injectUpdateLoginPasswordActivity(
      UpdateLoginPasswordActivity instance) {
    PresenterBinder.bindPresenter(instance, passwordPresenter());
    return instance;
  }

  /**
   * Both password screens come through here. Injected through one component, they get different
   * presenters but the same UserView, because userViewProvider is memoized.
   */
  private PasswordPresenter passwordPresenter() {
    return PasswordPresenterFactory.newInstance(
        modelProvider.get(), userViewProvider.get());
  }

  private UserPresenter profilePresenter() {
    return UserPresenterFactory.newInstance(
        modelProvider.get(), loginViewProvider.get());
  }

  /**
   * Each public inject delegates to a private helper that binds a fresh presenter; the instance
   * the helper returns is discarded.
   */
  @Override
  public void inject(ForgetLoginPasswordActivity forgetLoginPasswordActivity) {
    injectForgetLoginPasswordActivity(forgetLoginPasswordActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(MyProfileActivity myProfileActivity) {
    injectMyProfileActivity(myProfileActivity);
  }

  @Override
  public void inject(UpdateLoginPasswordActivity updateLoginPasswordActivity) {
    injectUpdateLoginPasswordActivity(updateLoginPasswordActivity);
  }

  private static class ModelProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    ModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return provideModel();
    }

    public ApiService provideModel() {
      // Throws NullPointerException with this message if the AppComponent yields null, so a
      // missing ApiService shows up at first use rather than at build time.
      return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at once; a setter that was never called is caught later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public AccountComponent build() {
      // viewModule is checked before appComponent, so when both are missing the message names
      // ViewModule.
      if (viewModule == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AccountComponentImpl(this);
    }
  }
}
