/*
 * Builds the map screen's object graph and injects it into MapFragment. The Builder requires both
 * a MapModule and an AppComponent. initialize() chains providers: the repository manager from
 * AppComponent feeds MapModel, which MapModule exposes as the contract model. That model and the
 * module's view then build MapPresenter. Every provider except the repository one is wrapped in
 * DoubleCheck, so each object is created once per component. inject() hands the presenter and the
 * three bottom-sheet helpers to the fragment.
 */
package com.braderex.app.map.home.di.component;

import com.braderex.app.map.home.di.module.MapModule;
import com.braderex.app.map.home.di.module.MapModule_ProvideBottomSheetEmptyHelperFactory;
import com.braderex.app.map.home.di.module.MapModule_ProvideBottomSheetResultHelperFactory;
import com.braderex.app.map.home.di.module.MapModule_ProvideBottomSheetTypeHelperFactory;
import com.braderex.app.map.home.di.module.MapModule_ProvideMapModelFactory;
import com.braderex.app.map.home.di.module.MapModule_ProvideMapViewFactory;
import com.braderex.app.map.home.mvp.contract.MapContract;
import com.braderex.app.map.home.mvp.model.MapModel;
import com.braderex.app.map.home.mvp.model.MapModel_Factory;
import com.braderex.app.map.home.mvp.presenter.MapPresenter;
import com.braderex.app.map.home.mvp.presenter.MapPresenter_Factory;
import com.braderex.app.map.home.mvp.ui.fragment.MapFragment;
import com.braderex.app.map.home.mvp.ui.fragment.MapFragment_MembersInjector;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchEmptyHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchResultHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchTypeHelper;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
  /**
   * Not memoized: each get() asks AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MapModel> mapModelProvider;

  private Provider<MapContract.Model> mapContractModelProvider;

  private Provider<MapContract.View> mapContractViewProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  private Provider<BottomSheetSearchTypeHelper> bottomSheetTypeHelperProvider;

  private Provider<BottomSheetSearchResultHelper> bottomSheetResultHelperProvider;

  private Provider<BottomSheetSearchEmptyHelper> bottomSheetEmptyHelperProvider;

  private DaggerMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is assigned before the provider that takes it as a
   * dependency; reordering would pass a null provider into a factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck memoizes the factory, so repeated get() calls on this component return the same
    // MapModel.
    this.mapModelProvider = DoubleCheck.provider(MapModel_Factory.create(repositoryManagerProvider));

    this.mapContractModelProvider =
        DoubleCheck.provider(
            MapModule_ProvideMapModelFactory.create(builder.mapModule, mapModelProvider));

    this.mapContractViewProvider =
        DoubleCheck.provider(MapModule_ProvideMapViewFactory.create(builder.mapModule));

    // The presenter is built lazily on its first get(), which happens during inject(). Its model
    // and view come from the memoized providers above.
    this.mapPresenterProvider =
        DoubleCheck.provider(MapPresenter_Factory.create(mapContractModelProvider, mapContractViewProvider));

    this.bottomSheetTypeHelperProvider =
        DoubleCheck.provider(MapModule_ProvideBottomSheetTypeHelperFactory.create(builder.mapModule));

    this.bottomSheetResultHelperProvider =
        DoubleCheck.provider(MapModule_ProvideBottomSheetResultHelperFactory.create(builder.mapModule));

    this.bottomSheetEmptyHelperProvider =
        DoubleCheck.provider(MapModule_ProvideBottomSheetEmptyHelperFactory.create(builder.mapModule));
  }

  @Override
  public void inject(MapFragment mapFragment) {
    injectMapFragment(mapFragment);
  }

  /**
   * Because of DoubleCheck, injecting twice with one component gives both fragments the same
   * presenter and helpers. Fresh instances need a new component.
   */
  private MapFragment injectMapFragment(MapFragment instance) {
    // The presenter is set through BaseMvpFragment_MembersInjector, while the three helpers go
    // through MapFragment_MembersInjector.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mapPresenterProvider.get());
    MapFragment_MembersInjector.injectSearchTypeHelper(instance, bottomSheetTypeHelperProvider.get());
    MapFragment_MembersInjector.injectSearchResultHelper(
        instance, bottomSheetResultHelperProvider.get());
    MapFragment_MembersInjector.injectSearchEmptyHelper(
        instance, bottomSheetEmptyHelperProvider.get());
    return instance;
  }

  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with IllegalStateException rather
     * than later, during injection.
     */
    public MapComponent build() {
      if (mapModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapComponent(this);
    }

    public Builder mapModule(MapModule mapModule) {
      // A null argument is rejected immediately by checkNotNull.
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so that MapModel_Factory can consume it.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager raises NullPointerException with this message instead of
      // reaching MapModel.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
