/*
 * Supplies WorkbenchFragment with a ProjectChangePresenter. The Builder gathers an AppComponent
 * and a WorkbenchModule, and initialize builds memoized providers for a RecordModel and a
 * HomeView. inject creates the presenter and attaches it through PresenterInjector, not the
 * PresenterBinder that the activity components use. The AppComponent's ApiService reaches the
 * RecordModel only through ModelProvider, which queries it when asked.
 */
package com.dalverio.android.safetypass.di.component;

import dagger.internal.DoubleCheck;
import com.dalverio.android.safetypass.di.module.WorkbenchViewFactory;
import com.dalverio.android.safetypass.di.module.WorkbenchModule;
import com.dalverio.android.safetypass.mvp.contract.HomeContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.repository.RecordModel;
import com.dalverio.android.safetypass.mvp.model.repository.RecordModelFactory;
import com.dalverio.android.safetypass.mvp.presenter.ProjectChangePresenter;
import com.dalverio.android.safetypass.ui.fragment.PresenterInjector;
import com.dalverio.android.safetypass.ui.fragment.WorkbenchFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkbenchComponentImpl implements WorkbenchComponent {
  private ModelProvider modelSource;

  /**
   * One RecordModel per component, created on the first get and reused for every later injection.
   */
  private Provider<RecordModel> workbenchModelProvider;

  private Provider<HomeContract.HomeView> viewProvider;

  private WorkbenchComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.modelSource = new ModelProvider(builder.appComponent);
    // Order matters: modelSource is assigned first because RecordModelFactory receives it.
    this.workbenchModelProvider = DoubleCheck.provider(RecordModelFactory.create(modelSource));
    this.viewProvider = DoubleCheck.provider(WorkbenchViewFactory.create(builder.workbenchModule));
  }

  private ProjectChangePresenter workbenchPresenter() {
    // A new presenter per call. Two fragments injected through one component get two presenters
    // that share the cached model and view.
    return new ProjectChangePresenter(workbenchModelProvider.get(), viewProvider.get());
  }

  private WorkbenchFragment injectWorkbenchFragment(WorkbenchFragment instance) {
    PresenterInjector.attachPresenter(instance, workbenchPresenter());
    return instance;
  }

  @Override
  public void inject(WorkbenchFragment workbenchFragment) {
    injectWorkbenchFragment(workbenchFragment);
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
      // If apiService() returns null, this throws NullPointerException with the message.
      return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private WorkbenchModule workbenchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once; build only checks whether each setter was called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder workbenchModule(WorkbenchModule workbenchModule) {
      this.workbenchModule = Preconditions.checkNotNull(workbenchModule);
      return this;
    }

    public WorkbenchComponent build() {
      // workbenchModule is tested before appComponent, so its name is reported when both are
      // missing.
      if (workbenchModule == null) {
        throw new IllegalStateException(WorkbenchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WorkbenchComponentImpl(this);
    }
  }
}
