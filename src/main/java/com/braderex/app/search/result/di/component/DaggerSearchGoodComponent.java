/*
 * Builds the object graph that gives a SearchGoodFragment its presenter. The Builder collects a
 * SearchGoodModule and an AppComponent, and build refuses to continue while either is missing.
 * initialize then chains providers: the repository manager from AppComponent feeds
 * SearchGoodModel, the module exposes that model as the contract Model and also supplies the View,
 * and both feed SearchGoodPresenter. Every provider except the repository manager is wrapped in
 * DoubleCheck, so one component instance creates each of these objects once and returns that same
 * object to later requests.
 */
package com.braderex.app.search.result.di.component;

import com.braderex.app.search.result.di.module.SearchGoodModule;
import com.braderex.app.search.result.di.module.SearchGoodModule_ProvideSearchGoodModelFactory;
import com.braderex.app.search.result.di.module.SearchGoodModule_ProvideSearchGoodViewFactory;
import com.braderex.app.search.result.mvp.contract.SearchGoodContract;
import com.braderex.app.search.result.mvp.model.SearchGoodModel;
import com.braderex.app.search.result.mvp.model.SearchGoodModel_Factory;
import com.braderex.app.search.result.mvp.presenter.SearchGoodPresenter;
import com.braderex.app.search.result.mvp.presenter.SearchGoodPresenter_Factory;
import com.braderex.app.search.result.mvp.ui.fragment.BaseSearchFragment_MembersInjector;
import com.braderex.app.search.result.mvp.ui.fragment.SearchGoodFragment;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSearchGoodComponent implements SearchGoodComponent {
  /**
   * Asks AppComponent for the repository manager on each get call and caches nothing itself.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManager;

  private Provider<SearchGoodModel> searchGoodModel;

  private Provider<SearchGoodContract.Model> searchGoodContractModel;

  private Provider<SearchGoodContract.View> searchGoodView;

  private Provider<SearchGoodPresenter> searchGoodPresenter;

  private DaggerSearchGoodComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from fields assigned above it, so this order must hold; moving a line
   * above its dependency would pass a null provider into a factory that fails only later, at get.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.searchGoodModel =
        DoubleCheck.provider(SearchGoodModel_Factory.create(repositoryManager));

    this.searchGoodContractModel =
        DoubleCheck.provider(
            SearchGoodModule_ProvideSearchGoodModelFactory.create(
                builder.searchGoodModule, searchGoodModel));

    this.searchGoodView =
        DoubleCheck.provider(
            SearchGoodModule_ProvideSearchGoodViewFactory.create(builder.searchGoodModule));

    this.searchGoodPresenter =
        DoubleCheck.provider(
            SearchGoodPresenter_Factory.create(searchGoodContractModel, searchGoodView));
  }

  @Override
  public void inject(SearchGoodFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The first get on the presenter provider builds the whole chain of view, model and presenter.
   */
  private SearchGoodFragment injectFragment(SearchGoodFragment fragment) {
    // The presenter is set twice, once into the BaseMvpFragment field and once into the
    // BaseSearchFragment field; because the provider is DoubleCheck-wrapped, both get calls return
    // one instance, so both fields point at the same presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(fragment, searchGoodPresenter.get());
    BaseSearchFragment_MembersInjector.injectPresenter(fragment, searchGoodPresenter.get());
    return fragment;
  }

  public static final class Builder {
    private SearchGoodModule searchGoodModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be set before build; each check throws IllegalStateException naming the
     * canonical name of the missing class.
     */
    public SearchGoodComponent build() {
      if (searchGoodModule == null) {
        throw new IllegalStateException(SearchGoodModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchGoodComponent(this);
    }

    public Builder searchGoodModule(SearchGoodModule searchGoodModule) {
      // A null is rejected here by checkNotNull rather than at build, so the field is never set to
      // null; calling the setter twice keeps the last module.
      this.searchGoodModule = Preconditions.checkNotNull(searchGoodModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent repositoryManager method to a Provider so the model factory can depend
   * on it like any other binding.
   */
  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent method becomes a NullPointerException with this message
      // instead of being handed to the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
