/*
 * Builds the object graph that gives a SearchShopFragment its presenter. The Builder takes a
 * SearchShopModule and an AppComponent, and build throws while either is unset. initialize wires
 * providers in dependency order: the repository manager from AppComponent feeds SearchShopModel,
 * the module passes that model on as the contract Model and supplies the View, and both feed
 * SearchShopPresenter. Every provider except the repository manager is wrapped in DoubleCheck, so
 * within one component each object is created once and then reused.
 */
package com.braderex.app.search.result.di.component;

import com.braderex.app.search.result.di.module.SearchShopModule;
import com.braderex.app.search.result.di.module.SearchShopModule_ProvideSearchShopModelFactory;
import com.braderex.app.search.result.di.module.SearchShopModule_ProvideSearchShopViewFactory;
import com.braderex.app.search.result.mvp.contract.SearchShopContract;
import com.braderex.app.search.result.mvp.model.SearchShopModel;
import com.braderex.app.search.result.mvp.model.SearchShopModel_Factory;
import com.braderex.app.search.result.mvp.presenter.SearchShopPresenter;
import com.braderex.app.search.result.mvp.presenter.SearchShopPresenter_Factory;
import com.braderex.app.search.result.mvp.ui.fragment.BaseSearchFragment_MembersInjector;
import com.braderex.app.search.result.mvp.ui.fragment.SearchShopFragment;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSearchShopComponent implements SearchShopComponent {
  /**
   * Reads the repository manager from AppComponent on each get call, with no caching of its own.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManager;

  private Provider<SearchShopModel> searchShopModel;

  private Provider<SearchShopContract.Model> searchShopContractModel;

  private Provider<SearchShopContract.View> searchShopView;

  private Provider<SearchShopPresenter> searchShopPresenter;

  private DaggerSearchShopComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned so that each factory receives providers already set; reordering would give
   * a factory a null provider that fails only when get is called.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.searchShopModel = DoubleCheck.provider(SearchShopModel_Factory.create(repositoryManager));

    this.searchShopContractModel =
        DoubleCheck.provider(
            SearchShopModule_ProvideSearchShopModelFactory.create(
                builder.searchShopModule, searchShopModel));

    this.searchShopView =
        DoubleCheck.provider(
            SearchShopModule_ProvideSearchShopViewFactory.create(builder.searchShopModule));

    this.searchShopPresenter =
        DoubleCheck.provider(SearchShopPresenter_Factory.create(searchShopContractModel, searchShopView));
  }

  @Override
  public void inject(SearchShopFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The first presenter get creates the view, model and presenter chain.
   */
  private SearchShopFragment injectFragment(SearchShopFragment fragment) {
    // The presenter goes into two fields, the BaseMvpFragment one and the BaseSearchFragment one;
    // the DoubleCheck wrapper makes both get calls return the same instance.
    BaseMvpFragment_MembersInjector.injectMPresenter(fragment, searchShopPresenter.get());
    BaseSearchFragment_MembersInjector.injectPresenter(fragment, searchShopPresenter.get());
    return fragment;
  }

  public static final class Builder {
    private SearchShopModule searchShopModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Build fails with IllegalStateException naming the missing class if either input was not set.
     */
    public SearchShopComponent build() {
      if (searchShopModule == null) {
        throw new IllegalStateException(SearchShopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchShopComponent(this);
    }

    public Builder searchShopModule(SearchShopModule searchShopModule) {
      // checkNotNull rejects null as soon as it is passed, so the field never holds null; a second
      // call replaces the earlier module.
      this.searchShopModule = Preconditions.checkNotNull(searchShopModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the AppComponent repositoryManager method as a Provider so the model factory can take it
   * as a dependency.
   */
  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent is turned into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
