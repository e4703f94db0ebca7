/*
 * Assembles the search home screen's objects. Builder collects a SearchHomeModule and an
 * AppComponent, and the constructor calls initialize to chain providers from the repository
 * manager through the model and view to the presenter. inject then hands that presenter to the
 * activity. The providers are lazy, so nothing is built until inject runs; after that, each
 * DoubleCheck wrapper keeps its first instance for the life of this component.
 */
package com.braderex.app.search.home.di.component;

import com.braderex.app.search.home.di.module.SearchHomeModule;
import com.braderex.app.search.home.di.module.SearchHomeModule_ProvideSearchHomeModelFactory;
import com.braderex.app.search.home.di.module.SearchHomeModule_ProvideSearchHomeViewFactory;
import com.braderex.app.search.home.mvp.contract.SearchHomeContract;
import com.braderex.app.search.home.mvp.model.SearchHomeModel;
import com.braderex.app.search.home.mvp.model.SearchHomeModel_Factory;
import com.braderex.app.search.home.mvp.presenter.SearchHomePresenter;
import com.braderex.app.search.home.mvp.presenter.SearchHomePresenter_Factory;
import com.braderex.app.search.home.mvp.ui.activity.SearchHomeActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSearchHomeComponent implements SearchHomeComponent {
  private Provider<SearchHomeContract.View> viewProvider;

  private Provider<SearchHomeModel> searchHomeModelProvider;

  private Provider<SearchHomeContract.Model> modelProvider;

  private Provider<SearchHomePresenter> presenterProvider;

  private AppComponentRepositoryManagerProvider repositoryManager;

  private DaggerSearchHomeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider takes the ones created before it: repositoryManager
   * feeds the model factory, and the model and view feed the presenter factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager = new AppComponentRepositoryManagerProvider(builder.appComponent);

    // DoubleCheck keeps one SearchHomeModel per component, so the repository manager is fetched
    // only once even though its own wrapper does no caching.
    this.searchHomeModelProvider =
        DoubleCheck.provider(SearchHomeModel_Factory.create(repositoryManager));

    this.modelProvider =
        DoubleCheck.provider(
            SearchHomeModule_ProvideSearchHomeModelFactory.create(
                builder.searchHomeModule, searchHomeModelProvider));

    this.viewProvider =
        DoubleCheck.provider(SearchHomeModule_ProvideSearchHomeViewFactory.create(builder.searchHomeModule));

    this.presenterProvider =
        DoubleCheck.provider(SearchHomePresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(SearchHomeActivity activity) {
    injectPresenter(activity);
  }

  /**
   * The presenter comes from a cached provider, so repeated inject calls on one component give
   * every activity the same presenter instance; inject ignores the returned activity.
   */
  private SearchHomeActivity injectPresenter(SearchHomeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SearchHomeModule searchHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks catch only a part that was never set, and
     * the exception names the missing class.
     */
    public SearchHomeComponent build() {
      if (searchHomeModule == null) {
        throw new IllegalStateException(SearchHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchHomeComponent(this);
    }

    public Builder searchHomeModule(SearchHomeModule searchHomeModule) {
      // checkNotNull throws NullPointerException at once on null, so a null module is never
      // stored.
      this.searchHomeModule = Preconditions.checkNotNull(searchHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider; each get calls the component again and
   * throws NullPointerException if it returns null.
   */
  private static class AppComponentRepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
