package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.di.module.PlanModule;
import com.dalverio.android.safetypass.di.module.PlanViewFactory;
import com.dalverio.android.safetypass.mvp.contract.PlanContract;
import com.dalverio.android.safetypass.mvp.model.repository.PlanRepository;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter;
import com.dalverio.android.safetypass.mvp.presenter.CheckPlanPresenter_Factory;
import com.dalverio.android.safetypass.ui.activity.AddOrModifyPlanActivity;
import com.dalverio.android.safetypass.ui.activity.CheckItemsActivity;
import com.dalverio.android.safetypass.ui.activity.CheckTypeSelectActivity;
import com.dalverio.android.safetypass.ui.activity.PlanDetailActivity;
import com.dalverio.android.safetypass.ui.activity.PlanListActivity;
import com.dalverio.android.safetypass.ui.activity.PresenterBinder;
import com.dalverio.android.safetypass.ui.activity.ProjectSelectActivity;
import com.dalverio.android.safetypass.ui.fragment.MyTaskPlanChildFragment;
import com.dalverio.android.safetypass.ui.fragment.PlanListFragment;
import com.dalverio.android.safetypass.ui.fragment.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for the plan screens: six activities and two fragments. Each inject call builds its own
 * CheckPlanPresenter and PlanRepository. Only the PlanView is cached and shared across them.
 */
@SuppressWarnings("ALL")
public final class PlanComponentImpl implements PlanComponent {
    private Provider<PlanContract.PlanView> viewProvider;

    private AppComponent appComponent;

    private PlanComponentImpl(Builder builder) {

        initialize(builder);

    }


    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.appComponent = builder.appComponent;
        // Lazy single view: the module is asked for it on the first inject, and the result is
        // reused for every later screen.
        this.viewProvider = DoubleCheck.provider(PlanViewFactory.create(builder.module));


    }

    /**
     * Builds a new repository on each call. A null ApiService from the app component throws
     * NullPointerException here.
     */
    private PlanRepository getPlanRepository() {
        return new PlanRepository(Preconditions.checkNotNull(appComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private PlanListActivity injectPlanListActivity(PlanListActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckPlanPresenter());


        return instance;
    }

    /**
     * The presenter comes from CheckPlanPresenter_Factory.newInstance rather than a constructor. It is
     * called once per inject, so PlanListActivity and PlanListFragment injected from one instance
     * hold different presenters over the same view.
     */
    private CheckPlanPresenter getCheckPlanPresenter() {
        return CheckPlanPresenter_Factory.newInstance(getPlanRepository(), viewProvider.get());
    }

    /**
     * Fragments receive the presenter through PresenterInjector, while the activities use
     * PresenterBinder.
     */
    private PlanListFragment injectPlanListFragment(PlanListFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckPlanPresenter());


        return instance;
    }

    private MyTaskPlanChildFragment injectMyTaskPlanChildFragment(MyTaskPlanChildFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckPlanPresenter());


        return instance;
    }

    private PlanDetailActivity injectPlanDetailActivity(PlanDetailActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckPlanPresenter());


        return instance;
    }

    private AddOrModifyPlanActivity injectAddOrModifyPlanActivity(AddOrModifyPlanActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckPlanPresenter());


        return instance;
    }

    private CheckItemsActivity injectCheckItemsActivity(CheckItemsActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckPlanPresenter());


        return instance;
    }

    private ProjectSelectActivity injectProjectSelectActivity(ProjectSelectActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckPlanPresenter());


        return instance;
    }

    private CheckTypeSelectActivity injectCheckTypeSelectActivity(CheckTypeSelectActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckPlanPresenter());


        return instance;
    }


    @Override
    public void inject(PlanListActivity instance) {
        injectPlanListActivity(instance);

    }

    @Override
    public void inject(PlanListFragment instance) {
        injectPlanListFragment(instance);

    }

    @Override
    public void inject(MyTaskPlanChildFragment instance) {
        injectMyTaskPlanChildFragment(instance);

    }

    @Override
    public void inject(PlanDetailActivity instance) {
        injectPlanDetailActivity(instance);

    }

    @Override
    public void inject(AddOrModifyPlanActivity instance) {
        injectAddOrModifyPlanActivity(instance);

    }

    @Override
    public void inject(CheckItemsActivity instance) {
        injectCheckItemsActivity(instance);

    }

    @Override
    public void inject(ProjectSelectActivity instance) {
        injectProjectSelectActivity(instance);

    }

    @Override
    public void inject(CheckTypeSelectActivity instance) {
        injectCheckTypeSelectActivity(instance);

    }

    /**
     * The builder for {@link PlanComponent}.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private PlanModule module;

        private Builder() {
        }

        /**
         * Null is rejected at once with NullPointerException.
         */
        public Builder appComponent(AppComponent builderInstance) {
            this.appComponent = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        public Builder planModule(PlanModule builderInstance) {
            this.module = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        /**
         * The module is checked first, then the app component. Either one missing fails with
         * IllegalStateException naming the class.
         */
        public PlanComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(PlanModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PlanComponentImpl(this);
        }
    }
}
