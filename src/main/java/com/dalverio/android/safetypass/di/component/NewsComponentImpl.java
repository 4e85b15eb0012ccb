/*
 * Wires the news presenters. A Builder takes an AppComponent and a NewsModule. initialize keeps
 * the AppComponent and a memoized ProblemNewsView provider. Each inject call builds a
 * NewsPresenter and binds it to ProblemListActivity or NewsH5Activity through PresenterBinder.
 * Unlike the view, the model is not cached: every presenter gets its own NewsModel, built from a
 * fresh apiService() call.
 */
package com.dalverio.android.safetypass.di.component;

import dagger.internal.DoubleCheck;
import com.dalverio.android.safetypass.di.module.NewsModule;
import com.dalverio.android.safetypass.di.module.NewsViewFactory;
import com.dalverio.android.safetypass.mvp.contract.ProblemNewsContract;
import com.dalverio.android.safetypass.mvp.model.repository.NewsModel;
import com.dalverio.android.safetypass.mvp.presenter.NewsPresenter;
import com.dalverio.android.safetypass.mvp.presenter.NewsPresenter_Factory;
import com.dalverio.android.safetypass.ui.activity.NewsH5Activity;
import com.dalverio.android.safetypass.ui.activity.PresenterBinder;
import com.dalverio.android.safetypass.ui.activity.ProblemListActivity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsComponentImpl implements NewsComponent {
  /**
   * Kept directly rather than wrapped in a provider, because newsModel() reads apiService() from
   * it every time a presenter is made.
   */
  private AppComponent appComponent;

  private Provider<ProblemNewsContract.ProblemNewsView> viewProvider;

  private NewsComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck makes one view per component, so both activities injected through the same
    // component receive the same ProblemNewsView instance.
    this.viewProvider = DoubleCheck.provider(NewsViewFactory.create(builder.newsModule));
  }

  private NewsModel newsModel() {
    // Throws NullPointerException with this message if the AppComponent returns null. The check
    // runs on every injection, not once at build.
    return new NewsModel(Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewsH5Activity injectNewsH5Activity(NewsH5Activity instance) {
    PresenterBinder.bindPresenter(instance, newsPresenter());
    return instance;
  }

  private ProblemListActivity injectProblemListActivity(ProblemListActivity instance) {
    PresenterBinder.bindPresenter(instance, newsPresenter());
    return instance;
  }

  private NewsPresenter newsPresenter() {
    return NewsPresenter_Factory.newInstance(newsModel(), viewProvider.get());
  }

  @Override
  public void inject(NewsH5Activity newsH5Activity) {
    injectNewsH5Activity(newsH5Activity);
  }

  @Override
  public void inject(ProblemListActivity problemListActivity) {
    injectProblemListActivity(problemListActivity);
  }

  public static final class Builder {
    private NewsModule newsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder newsModule(NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    public NewsComponent build() {
      // The NewsModule is checked first, so with both unset only its name appears in the
      // exception.
      if (newsModule == null) {
        throw new IllegalStateException(NewsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewsComponentImpl(this);
    }
  }
}
