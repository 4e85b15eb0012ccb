/*
 * Supplies SiteCheckActivity with a SiteCheckPresenter. A Builder collects an AppComponent and a
 * SiteCheckModule, and initialize chains them into memoized providers. inject constructs the
 * presenter and passes it to PresenterBinder. The ApiService flows from the AppComponent through
 * ModelProvider into a single ProblemModel, while the SitePlanView comes from the module and is
 * also created once per component. Repeated injections yield new presenters that share that model
 * and view.
 */
package com.dalverio.android.safetypass.di.component;

import dagger.internal.DoubleCheck;
import com.dalverio.android.safetypass.di.module.SiteCheckModule;
import com.dalverio.android.safetypass.di.module.SiteCheckViewFactory;
import com.dalverio.android.safetypass.mvp.contract.SitePlanContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.repository.ProblemModel;
import com.dalverio.android.safetypass.mvp.model.repository.ProblemModelFactory;
import com.dalverio.android.safetypass.mvp.presenter.SiteCheckPresenter;
import com.dalverio.android.safetypass.ui.activity.PresenterBinder;
import com.dalverio.android.safetypass.ui.activity.SiteCheckActivity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SiteCheckComponentImpl implements SiteCheckComponent {
  /**
   * Defers the apiService() call until get, so the AppComponent is not queried during initialize.
   */
  private ModelProvider modelSource;

  private Provider<ProblemModel> modelProvider;

  private Provider<SitePlanContract.SitePlanView> viewProvider;

  private SiteCheckComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.modelSource = new ModelProvider(builder.appComponent);
    // Must follow the modelSource assignment, since ProblemModelFactory is handed that provider.
    this.modelProvider = DoubleCheck.provider(ProblemModelFactory.create(modelSource));
    this.viewProvider = DoubleCheck.provider(SiteCheckViewFactory.create(builder.siteCheckModule));
  }

  private SiteCheckPresenter sitePresenter() {
    // Built with new rather than a factory method. Each call makes a new presenter, but the model
    // and view it receives are the memoized ones.
    return new SiteCheckPresenter(modelProvider.get(), viewProvider.get());
  }

  private SiteCheckActivity injectSiteCheckActivity(SiteCheckActivity instance) {
    PresenterBinder.bindPresenter(instance, sitePresenter());
    return instance;
  }

  @Override
  public void inject(SiteCheckActivity siteCheckActivity) {
    injectSiteCheckActivity(siteCheckActivity);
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
      // Throws NullPointerException with this message if the AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SiteCheckModule siteCheckModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder siteCheckModule(SiteCheckModule siteCheckModule) {
      this.siteCheckModule = Preconditions.checkNotNull(siteCheckModule);
      return this;
    }

    public SiteCheckComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called; the module is checked first.
      if (siteCheckModule == null) {
        throw new IllegalStateException(SiteCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SiteCheckComponentImpl(this);
    }
  }
}
