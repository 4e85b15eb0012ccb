/*
 * Wires the problem-handling screens to their presenters: each inject call builds a fresh
 * ProblemPresenter from a new ProblemRepository and the component's one ReportView, then hands it
 * to an activity through PresenterBinder or to a fragment through PresenterInjector. Instances
 * come only from Builder, which needs both an AppComponent, the source of the API service, and a
 * ProblemModule, the source of the view. The view provider is set up once during construction and
 * shared by every injection on that instance, while repositories and presenters are never shared.
 * Callers see the built object only as a ProblemInjector.
 */
package com.dalverio.android.safetypass.di.component;

import com.dalverio.android.safetypass.di.module.ProblemModule;
import com.dalverio.android.safetypass.di.module.ProblemViewFactory;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.model.repository.ProblemRepository;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.activity.AddOrModifyProblemActivity;
import com.dalverio.android.safetypass.ui.activity.ApproverSelectActivity;
import com.dalverio.android.safetypass.ui.activity.CockpitActivity;
import com.dalverio.android.safetypass.ui.activity.DepartmentInfoActivity;
import com.dalverio.android.safetypass.ui.activity.MessageActivity;
import com.dalverio.android.safetypass.ui.activity.PersonelSelectActivity;
import com.dalverio.android.safetypass.ui.activity.PresenterBinder;
import com.dalverio.android.safetypass.ui.activity.ProblemCheckRecordActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemItemsActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByCheckerActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemRectifyDetailByTenantActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemReviewDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignActivity;
import com.dalverio.android.safetypass.ui.activity.ProblemSignDetailActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectBoardActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectCheckRecordActivity;
import com.dalverio.android.safetypass.ui.activity.ProjectCheckRecordByUserActivity;
import com.dalverio.android.safetypass.ui.activity.ReplenishSignAddActivity;
import com.dalverio.android.safetypass.ui.activity.SiteCheckListActivity;
import com.dalverio.android.safetypass.ui.fragment.MyTaskProblemChildFragment;
import com.dalverio.android.safetypass.ui.fragment.PresenterInjector;
import com.dalverio.android.safetypass.ui.fragment.ProblemConfirmFragment;
import com.dalverio.android.safetypass.ui.fragment.ProblemRectifyFragment;
import com.dalverio.android.safetypass.ui.fragment.ProblemReviewFragment;
import com.dalverio.android.safetypass.ui.fragment.ProblemSignFragment;
import com.dalverio.android.safetypass.ui.fragment.ReplenishSignFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Final with a private constructor, so builder().build() is the only way to get one; it has 28
 * public inject overloads, 22 for activities and 6 for fragments, each delegating to a private
 * helper of the same shape.
 */
@SuppressWarnings("ALL")
public final class ProblemComponent implements ProblemInjector {
    /**
     * Provides the ReportView. DoubleCheck makes it lazy and single: the view is obtained from the
     * module on first use and reused afterwards.
     */
    private Provider<ReportContract.ReportView> viewProvider;

    /**
     * Held only to reach the API service, which is asked for again on every presenter creation
     * rather than cached in a field here.
     */
    private AppComponent appComponent;

    /**
     * Reached only from Builder.build(), after both inputs have been checked for null, so
     * initialize reads them without further checks.
     */
    private ProblemComponent(Builder builder) {

        initialize(builder);

    }


    /**
     * Returns an empty Builder; both appComponent and problemModule must be set before build()
     * succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Copies the AppComponent out of the builder and wraps the module's view factory once; the
     * builder itself is not kept, so setting its fields after build() has no effect on this
     * instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.appComponent = builder.appComponent;
        // The wrap happens once per component, which is what gives every presenter built by this
        // instance the same ReportView; a second ProblemComponent built from another Builder gets
        // its own provider.
        this.viewProvider = DoubleCheck.provider(ProblemViewFactory.create(builder.module));


    }

    /**
     * Creates a new repository on each call, so no two presenters share a repository object, even
     * though the API service behind them comes from the same AppComponent.
     */
    private ProblemRepository getProblemRepository() {
        // checkNotNull throws NullPointerException with this message when the AppComponent returns
        // null, so a missing API service fails at injection time rather than later inside the
        // repository.
        return new ProblemRepository(Preconditions.checkNotNull(appComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Activity helpers all pass their presenter through PresenterBinder.bindPresenter; fragment
     * helpers use PresenterInjector.attachPresenter instead.
     */
    private ProblemItemsActivity injectProblemItemsActivity(ProblemItemsActivity instance) {

        // A new presenter is built for this call alone; injecting the same activity twice builds
        // and binds a second, different presenter.
        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Same binder route as the other activity helpers, with its own fresh presenter.
     */
    private SiteCheckListActivity injectSiteCheckListActivity(SiteCheckListActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemSignActivity injectProblemSignActivity(ProblemSignActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Rectify, sign and confirm activities each get a separate presenter instance while sharing
     * the component's one view.
     */
    private ProblemRectifyActivity injectProblemRectifyActivity(ProblemRectifyActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemConfirmActivity injectProblemConfirmActivity(ProblemConfirmActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Fragments take the PresenterInjector route; the presenter is still a fresh one from
     * getCheckProblemPresenter, not the one bound to any activity.
     */
    private ProblemSignFragment injectProblemSignFragment(ProblemSignFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemRectifyFragment injectProblemRectifyFragment(ProblemRectifyFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Confirm fragment and confirm activity receive different presenters even when injected from
     * the same component.
     */
    private ProblemConfirmFragment injectProblemConfirmFragment(ProblemConfirmFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Called once per inject call; for example, injecting ProblemSignActivity and then
     * ProblemSignFragment yields two presenters and two repositories, but both presenters hold the
     * single ReportView cached by viewProvider.
     */
    private ProblemPresenter getCheckProblemPresenter() {
        // Java evaluates arguments left to right, so the repository, and its null check on the API
        // service, comes before viewProvider.get(); a null service therefore fails before the view
        // is ever requested.
        return new ProblemPresenter(getProblemRepository(), viewProvider.get());
    }

    /**
     * Wired like every other activity: fresh presenter, bound through PresenterBinder.
     */
    private ReplenishSignAddActivity injectReplenishSignAddActivity(ReplenishSignAddActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }


    /**
     * Public entry points required by ProblemInjector; each passes the instance to its helper and
     * ignores the instance the helper hands back.
     */
    @Override
    public void inject(ProblemItemsActivity instance) {
        injectProblemItemsActivity(instance);

    }

    @Override
    public void inject(SiteCheckListActivity instance) {
        injectSiteCheckListActivity(instance);

    }

    @Override
    public void inject(ProblemSignActivity instance) {
        injectProblemSignActivity(instance);

    }

    @Override
    public void inject(ProblemRectifyActivity instance) {
        injectProblemRectifyActivity(instance);

    }

    @Override
    public void inject(ProblemConfirmActivity instance) {
        injectProblemConfirmActivity(instance);

    }

    /**
     * ProjectBoardActivity and CockpitActivity also receive a ProblemPresenter, through the same
     * binder as the problem screens.
     */
    @Override
    public void inject(ProjectBoardActivity instance) {
        injectProjectBoardActivity(instance);

    }

    @Override
    public void inject(CockpitActivity instance) {
        injectCockpitActivity(instance);

    }

    @Override
    public void inject(ReplenishSignAddActivity instance) {
        injectReplenishSignAddActivity(instance);

    }

    @Override
    public void inject(MessageActivity instance) {
        injectMessageActivity(instance);

    }

    @Override
    public void inject(ProblemSignFragment instance) {
        injectProblemSignFragment(instance);

    }

    @Override
    public void inject(ProblemRectifyFragment instance) {
        injectProblemRectifyFragment(instance);

    }

    @Override
    public void inject(ProblemConfirmFragment instance) {
        injectProblemConfirmFragment(instance);

    }

    /**
     * ReplenishSignFragment is one of the six fragment targets, so its helper uses
     * PresenterInjector rather than PresenterBinder.
     */
    @Override
    public void inject(ReplenishSignFragment instance) {
        injectReplenishSignFragment(instance);

    }

    @Override
    public void inject(ProjectCheckRecordByUserActivity instance) {
        injectProjectCheckRecordByUserActivity(instance);

    }

    @Override
    public void inject(ProjectCheckRecordActivity instance) {
        injectProjectCheckRecordActivity(instance);

    }

    /**
     * Delegates to injectMyTaskChildFragment, the one helper whose name does not repeat the target
     * type; it attaches a presenter like the other fragment helpers.
     */
    @Override
    public void inject(MyTaskProblemChildFragment instance) {
        injectMyTaskChildFragment(instance);

    }

    @Override
    public void inject(ProblemRectifyDetailByCheckerActivity instance) {
        injectProblemRectifyDetailByCheckerActivity(instance);

    }

    @Override
    public void inject(PersonelSelectActivity instance) {
        injectPersonelSelectActivity(instance);

    }

    @Override
    public void inject(ApproverSelectActivity instance) {
        injectApproverSelectActivity(instance);

    }

    @Override
    public void inject(ProblemConfirmDetailActivity instance) {
        injectProblemConfirmDetailActivity(instance);

    }

    @Override
    public void inject(ProblemReviewDetailActivity instance) {
        injectProblemReviewDetailActivity(instance);

    }

    @Override
    public void inject(ProblemReviewActivity instance) {
        injectProblemReviewActivity(instance);

    }

    /**
     * ProblemReviewFragment follows the fragment path; ProblemReviewActivity and
     * ProblemReviewDetailActivity just above and below follow the activity path.
     */
    @Override
    public void inject(ProblemReviewFragment instance) {
        injectProblemReviewFragment(instance);

    }

    @Override
    public void inject(ProblemCheckRecordActivity instance) {
        injectProblemCheckRecordActivity(instance);

    }

    @Override
    public void inject(ProblemRectifyDetailByTenantActivity instance) {
        injectProblemRectifyDetailByTenantActivity(instance);

    }

    @Override
    public void inject(ProblemSignDetailActivity instance) {
        injectProblemSignDetailActivity(instance);

    }

    @Override
    public void inject(AddOrModifyProblemActivity instance) {
        injectAddOrModifyProblemActivity(instance);

    }

    @Override
    public void inject(DepartmentInfoActivity instance) {
        injectDepartmentInfoActivity(instance);

    }

    /**
     * The builder for {@link ProblemComponent}.
     */
    public static final class Builder {
        /**
         * Set through appComponent(); build() refuses to proceed while it is still null.
         */
        private AppComponent appComponent;
        /**
         * Source of the ReportView factory; build() refuses to proceed while it is still null.
         */
        private ProblemModule module;

        /**
         * Private, so builder() is the only way to create a Builder.
         */
        private Builder() {
        }

        /**
         * Passing null throws NullPointerException here through checkNotNull, so build() only sees
         * a null field when this setter was never called; calling it twice keeps the last value,
         * and it returns this for chaining.
         */
        public Builder appComponent(AppComponent builderInstance) {
            this.appComponent = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        /**
         * Same null rule as appComponent.
         */
        public Builder problemModule(ProblemModule builderInstance) {
            this.module = Preconditions.checkNotNull(builderInstance);
            return this;
        }

        /**
         * Declared to return ProblemInjector, so callers only see the inject overloads and not the
         * concrete component.
         */
        public ProblemInjector build() {
            // The module is checked first: with neither setter called, the exception names
            // ProblemModule, and a missing AppComponent is reported only once the module has been
            // set.
            if (this.module == null) {
                throw new IllegalStateException(ProblemModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both checks passed, so the constructor can copy the fields without checking them
            // again.
            return new ProblemComponent(this);
        }
    }

    /**
     * Helpers from here on repeat the pattern above: build a new presenter, bind or attach it, and
     * return the same instance that came in.
     */
    private ProjectBoardActivity injectProjectBoardActivity(ProjectBoardActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private CockpitActivity injectCockpitActivity(CockpitActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * One of the six fragment helpers, all of which use PresenterInjector.attachPresenter.
     */
    private ReplenishSignFragment injectReplenishSignFragment(ReplenishSignFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * MessageActivity gets its own ProblemPresenter, so any state the presenter keeps is not seen
     * by other screens' presenters.
     */
    private MessageActivity injectMessageActivity(MessageActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * The per-user and general check-record activities below are bound separately, each with its
     * own presenter and repository.
     */
    private ProjectCheckRecordByUserActivity injectProjectCheckRecordByUserActivity(ProjectCheckRecordByUserActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProjectCheckRecordActivity injectProjectCheckRecordActivity(ProjectCheckRecordActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Attaches through PresenterInjector because the target is a fragment, even though its name
     * differs from the inject overload that calls it.
     */
    private MyTaskProblemChildFragment injectMyTaskChildFragment(MyTaskProblemChildFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * The checker and tenant rectify-detail activities each receive a separate presenter, though
     * both sit on the same shared view.
     */
    private ProblemRectifyDetailByCheckerActivity injectProblemRectifyDetailByCheckerActivity(ProblemRectifyDetailByCheckerActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * The personnel and approver selection screens are bound the same way as the problem screens.
     */
    private PersonelSelectActivity injectPersonelSelectActivity(PersonelSelectActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ApproverSelectActivity injectApproverSelectActivity(ApproverSelectActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemConfirmDetailActivity injectProblemConfirmDetailActivity(ProblemConfirmDetailActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemReviewDetailActivity injectProblemReviewDetailActivity(ProblemReviewDetailActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemReviewActivity injectProblemReviewActivity(ProblemReviewActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Fragment path again: the presenter goes through PresenterInjector, not PresenterBinder.
     */
    private ProblemReviewFragment injectProblemReviewFragment(ProblemReviewFragment instance) {

        PresenterInjector.attachPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemCheckRecordActivity injectProblemCheckRecordActivity(ProblemCheckRecordActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemRectifyDetailByTenantActivity injectProblemRectifyDetailByTenantActivity(ProblemRectifyDetailByTenantActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    private ProblemSignDetailActivity injectProblemSignDetailActivity(ProblemSignDetailActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * AddOrModifyProblemActivity, like the rest, gets a presenter whose repository was built on
     * this call.
     */
    private AddOrModifyProblemActivity injectAddOrModifyProblemActivity(AddOrModifyProblemActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }

    /**
     * Last activity helper; like every other helper, it triggers a fresh lookup of the API service
     * through getProblemRepository.
     */
    private DepartmentInfoActivity injectDepartmentInfoActivity(DepartmentInfoActivity instance) {

        PresenterBinder.bindPresenter(instance, getCheckProblemPresenter());


        return instance;
    }
}
