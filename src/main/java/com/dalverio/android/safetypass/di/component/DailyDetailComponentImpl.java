package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.di.module.DailyDetailModule;
import com.dalverio.android.safetypass.di.module.DailyDetailViewFactory;
import com.dalverio.android.safetypass.mvp.contract.DailyDetailContract;
import com.dalverio.android.safetypass.mvp.model.repository.DailyRepository;
import com.dalverio.android.safetypass.mvp.presenter.DailyDetailPresenter;
import com.dalverio.android.safetypass.ui.activity.DailyDetailActivity;
import com.dalverio.android.safetypass.ui.activity.PresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for DailyDetailActivity only. The view from DailyDetailModule is cached for the life of
 * this instance. The presenter and repository are new on each inject call.
 */
@SuppressWarnings("ALL")
public final class DailyDetailComponentImpl implements DailyDetailComponent {
    private Provider<DailyDetailContract.DailyDetailView> viewProvider;

    private AppComponent appComponent;

    private DailyDetailComponentImpl(Builder builder) {

        initialize(builder);

    }


    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.appComponent = builder.appComponent;
        // DoubleCheck makes the view lazy and single: it is fetched from the module on the first
        // inject, then reused.
        this.viewProvider = DoubleCheck.provider(DailyDetailViewFactory.create(builder.module));


    }

    /**
     * Throws NullPointerException if the app component supplies a null ApiService.
     */
    private DailyRepository getDailyRepository() {
        return new DailyRepository(Preconditions.checkNotNull(appComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private DailyDetailPresenter getDailyDetailPresenter() {
        return new DailyDetailPresenter(getDailyRepository(), viewProvider.get());
    }

    private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {

        PresenterBinder.bindPresenter(instance, getDailyDetailPresenter());


        return instance;
    }


    @Override
    public void inject(DailyDetailActivity instance) {
        injectDailyDetailActivity(instance);

    }

    /**
     * The builder for {@link DailyDetailComponent}.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private DailyDetailModule module;

        public Builder appComponent(AppComponent builderInstance) {
            this.appComponent = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        public Builder dailyDetailModule(DailyDetailModule builderInstance) {
            this.module = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        /**
         * The module is checked before the app component, and either one missing throws
         * IllegalStateException naming its class.
         */
        public DailyDetailComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(DailyDetailModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DailyDetailComponentImpl(this);
        }

        /**
         * Private: builders are obtained only through DailyDetailComponentImpl.builder().
         */
        private Builder() {
        }
    }
}
