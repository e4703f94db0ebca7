/*
 * Builds and holds the provider graph that supplies a CityListActivity with its presenter. The
 * Builder collects CityListModule and AppComponent, the constructor wires one provider per
 * binding, and inject pulls the presenter, which in turn pulls the model and view through those
 * providers. Every binding is wrapped in DoubleCheck, so one component instance hands out the same
 * presenter, model and view on each call.
 */
package com.braderex.app.map.city.di.component;

import com.braderex.app.map.city.di.module.CityListModule;
import com.braderex.app.map.city.di.module.CityListModule_ProvideCityListModelFactory;
import com.braderex.app.map.city.di.module.CityListModule_ProvideCityListViewFactory;
import com.braderex.app.map.city.mvp.contract.CityListContract;
import com.braderex.app.map.city.mvp.model.CityListModel;
import com.braderex.app.map.city.mvp.model.CityListModel_Factory;
import com.braderex.app.map.city.mvp.presenter.CityListPresenter;
import com.braderex.app.map.city.mvp.presenter.CityListPresenter_Factory;
import com.braderex.app.map.city.mvp.ui.activity.CityListActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCityListComponent implements CityListComponent {
  private Provider<CityListModel> cityListModelProvider;

  private Provider<CityListContract.Model> cityListModelContractProvider;

  private Provider<CityListContract.View> cityListViewProvider;

  private Provider<CityListPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerCityListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory captures providers created on earlier lines;
   * presenterProvider, for example, needs the model contract and view providers already set, or it
   * would capture null fields.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.cityListModelProvider =
        DoubleCheck.provider(CityListModel_Factory.create(repositoryManagerProvider));
    this.cityListModelContractProvider =
        DoubleCheck.provider(
            CityListModule_ProvideCityListModelFactory.create(
                builder.cityListModule, cityListModelProvider));
    this.cityListViewProvider =
        DoubleCheck.provider(CityListModule_ProvideCityListViewFactory.create(builder.cityListModule));
    this.presenterProvider =
        DoubleCheck.provider(
            CityListPresenter_Factory.create(cityListModelContractProvider, cityListViewProvider));
  }

  @Override
  public void inject(CityListActivity activity) {
    injectCityListActivity(activity);
  }

  private CityListActivity injectCityListActivity(CityListActivity instance) {
    // The first get builds CityListModel from the repository manager, passes it through
    // provideModel, then builds CityListPresenter from that model and the view; later calls,
    // including a second inject, reuse that same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CityListModule cityListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, so a missing one fails here with IllegalStateException
     * rather than later during injection.
     */
    public CityListComponent build() {
      if (cityListModule == null) {
        throw new IllegalStateException(CityListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCityListComponent(this);
    }

    public Builder cityListModule(CityListModule cityListModule) {
      // A null module is rejected at once with a NullPointerException from checkNotNull.
      this.cityListModule = Preconditions.checkNotNull(cityListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent to a Provider; it asks the app component again on every get, and a null
   * repository manager raises NullPointerException with the given message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
