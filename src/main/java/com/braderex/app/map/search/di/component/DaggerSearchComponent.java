/*
 * Builds the object graph for the search screen. The builder collects a SearchModule and an
 * AppComponent, and initialize then wires the providers so that each factory receives the
 * providers it consumes. The repository manager comes from AppComponent and feeds SearchModel,
 * which the module exposes as SearchContract.Model; that model and the module's view then feed
 * SearchPresenter. Every provider except the repository adapter is wrapped in DoubleCheck, so one
 * component instance hands out a single model, view and presenter, and inject stores that
 * presenter in the activity's base-class field.
 */
package com.braderex.app.map.search.di.component;

import com.braderex.app.map.search.di.module.SearchModule;
import com.braderex.app.map.search.di.module.SearchModule_ProvideSearchModelFactory;
import com.braderex.app.map.search.di.module.SearchModule_ProvideSearchViewFactory;
import com.braderex.app.map.search.mvp.contract.SearchContract;
import com.braderex.app.map.search.mvp.model.SearchModel;
import com.braderex.app.map.search.mvp.model.SearchModel_Factory;
import com.braderex.app.map.search.mvp.presenter.SearchPresenter;
import com.braderex.app.map.search.mvp.presenter.SearchPresenter_Factory;
import com.braderex.app.map.search.mvp.ui.activity.SearchActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSearchComponent implements SearchComponent {
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
    repositoryManager;

  private Provider<SearchModel> searchModelProvider;

  private Provider<SearchContract.Model> modelProvider;

  private Provider<SearchContract.View> viewProvider;

  private Provider<SearchPresenter> presenterProvider;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The order matters: the fields are null until assigned, so the repository, model, contract
   * model, view and presenter providers must be created in this sequence. Otherwise a factory
   * would capture a null provider and fail only on its first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.searchModelProvider =
        DoubleCheck.provider(SearchModel_Factory.create(repositoryManager));

    this.modelProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchModelFactory.create(
                builder.searchModule, searchModelProvider));

    this.viewProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchViewFactory.create(builder.searchModule));

    // Because of DoubleCheck, repeated inject calls on the same component receive the same
    // presenter instance.
    this.presenterProvider =
        DoubleCheck.provider(SearchPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(SearchActivity activity) {
    injectActivity(activity);
  }

  private SearchActivity injectActivity(SearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; calling build before setting either one throws
     * IllegalStateException naming the missing type.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(
            SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // A null argument is rejected here with NullPointerException, so the checks in build only
      // catch setters that were never called.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads IRepositoryManager from AppComponent on every get without caching it; only the
   * SearchModel built from it is cached.
   */
  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException if AppComponent.repositoryManager returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
