package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.di.module.MineModule;
import com.dalverio.android.safetypass.di.module.MineViewFactory;
import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;
import com.dalverio.android.safetypass.mvp.model.repository.SpotCheckRepository;
import com.dalverio.android.safetypass.mvp.model.repository.SpotCheckRepositoryFactory;
import com.dalverio.android.safetypass.mvp.presenter.SignInPresenter;
import com.dalverio.android.safetypass.ui.fragment.MineFragment;
import com.dalverio.android.safetypass.ui.fragment.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for MineFragment. The SpotCheckRepository and the ProjectListView are each cached per
 * instance, so repeated injections get new SignInPresenters that share both.
 */
@SuppressWarnings("ALL")
public final class MineComponentImpl implements MineComponent {
    private Provider<SpotCheckRepository> model;
    private Provider<ProjectListContract.ProjectListView> viewProvider;

    private AppModelProvider modelProvider;

    private MineComponentImpl(Builder builder) {

        initialize(builder);

    }


    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.modelProvider = new AppModelProvider(builder.appComponent);
        // Lazy: nothing is built until the first inject. Afterwards the same repository is
        // returned for the life of this instance.
        this.model = DoubleCheck.provider(SpotCheckRepositoryFactory.create(modelProvider));
        this.viewProvider = DoubleCheck.provider(MineViewFactory.create(builder.module));


    }

    private SignInPresenter getSignInPresenter() {
        return new SignInPresenter(model.get(), viewProvider.get());
    }

    private MineFragment injectMineFragment(MineFragment instance) {

        // The fragment receives its presenter through PresenterInjector rather than
        // PresenterBinder.
        PresenterInjector.attachPresenter(instance, getSignInPresenter());


        return instance;
    }


    @Override
    public void inject(MineFragment instance) {
        injectMineFragment(instance);

    }

    /**
     * Fetches the ApiService on each get() instead of storing it. A null result becomes a
     * NullPointerException with the given message.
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
     * The builder for {@link MineComponent}.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private MineModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent builderInstance) {
            this.appComponent = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        public Builder mineModule(MineModule builderInstance) {
            this.module = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        /**
         * The module is checked before the app component, and either one missing throws
         * IllegalStateException naming its class.
         */
        public MineComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MineComponentImpl(this);
        }
    }
}
