package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.di.module.LauncherModule;
import com.dalverio.android.safetypass.di.module.LauncherViewFactory;
import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.repository.InspectionRepository;
import com.dalverio.android.safetypass.mvp.model.repository.InspectionRepositoryFactory;
import com.dalverio.android.safetypass.mvp.presenter.DistanceThresholdPresenter;
import com.dalverio.android.safetypass.mvp.presenter.DistanceThresholdPresenterFactory;
import com.dalverio.android.safetypass.ui.activity.LauncherActivity;
import com.dalverio.android.safetypass.ui.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for LauncherActivity. Unlike the problem and plan components, the repository here is
 * cached as well. Every presenter built by one instance shares the same InspectionRepository and
 * the same view.
 */
@SuppressWarnings("ALL")
public final class LauncherComponentImpl implements LauncherComponent {
    private Provider<InspectionRepository> model;
    private Provider<PlaceholderContract.PlaceholderView> viewProvider;

    private AppModelProvider modelProvider;

    private LauncherComponentImpl(Builder builder) {

        initialize(builder);

    }


    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.modelProvider = new AppModelProvider(builder.appComponent);
        // Both providers are lazy and single. Neither the repository nor the view is created until
        // the first inject call.
        this.model = DoubleCheck.provider(InspectionRepositoryFactory.create(modelProvider));
        this.viewProvider = DoubleCheck.provider(LauncherViewFactory.create(builder.module));


    }

    private DistanceThresholdPresenter getDistanceThresholdPresenter() {
        // Builds a new presenter on each call, but model.get() and viewProvider.get() return
        // the cached objects.
        return DistanceThresholdPresenterFactory.newInstance(model.get(), viewProvider.get());
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {

        PresenterBinder.bindPresenter(instance, getDistanceThresholdPresenter());


        return instance;
    }


    @Override
    public void inject(LauncherActivity instance) {
        injectLauncherActivity(instance);

    }

    /**
     * Looks up the ApiService on each get() instead of holding it. A null from the app component
     * therefore becomes a NullPointerException at that point, not in build().
     */
    private static class AppModelProvider implements Provider<ApiService> {
        private final AppComponent appComponent;

        AppModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(appComponent.getApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The builder for {@link LauncherComponent}.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private LauncherModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent builderInstance) {
            this.appComponent = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        public Builder launcherModule(LauncherModule builderInstance) {
            this.module = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        /**
         * The module is checked first, then the app component, and either one missing throws
         * IllegalStateException.
         */
        public LauncherComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(LauncherModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LauncherComponentImpl(this);
        }
    }
}
