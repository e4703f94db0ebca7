/*
 * Builds and holds the object graph that supplies PatentListFragment with its presenter. The
 * Builder requires a PatentListModule and an AppComponent before build succeeds. initialize chains
 * the providers in this order: repository manager, model, contract model, view, presenter. All but
 * the repository manager provider are cached by DoubleCheck, so one component gives one model,
 * view and presenter. inject places that one presenter into two fields that the fragment inherits.
 */
package com.braderex.app.patent.di.component;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.app.patent.di.module.PatentListModule;
import com.braderex.app.patent.di.module.PatentListModule_ProvidePatentListModelFactory;
import com.braderex.app.patent.di.module.PatentListModule_ProvidePatentListViewFactory;
import com.braderex.app.patent.mvp.contract.PatentListContract;
import com.braderex.app.patent.mvp.model.PatentListModel;
import com.braderex.app.patent.mvp.model.PatentListModel_Factory;
import com.braderex.app.patent.mvp.presenter.PatentListPresenter;
import com.braderex.app.patent.mvp.presenter.PatentListPresenter_Factory;
import com.braderex.app.patent.mvp.ui.fragment.PatentListFragment;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPatentListComponent implements PatentListComponent {
  private Provider<PatentListModel> patentListModelProvider;

  private Provider<PatentListContract.Model> patentListContractModelProvider;

  private Provider<PatentListContract.View> patentListViewProvider;

  private Provider<PatentListPresenter> patentListPresenterProvider;

  /**
   * Adapts the AppComponent's repositoryManager method into a Provider so the model factory can
   * take it as a dependency.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private DaggerPatentListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Has to come first, since the model factory below takes this provider. Each later step
    // likewise reads only fields assigned above it.
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.patentListModelProvider =
        DoubleCheck.provider(PatentListModel_Factory.create(repositoryManagerProvider));

    this.patentListContractModelProvider =
        DoubleCheck.provider(
            PatentListModule_ProvidePatentListModelFactory.create(
                builder.patentListModule, patentListModelProvider));

    this.patentListViewProvider =
        DoubleCheck.provider(
            PatentListModule_ProvidePatentListViewFactory.create(builder.patentListModule));

    // Both inputs are cached, so the presenter and anything else drawn from this component share
    // the same model and view.
    this.patentListPresenterProvider =
        DoubleCheck.provider(
            PatentListPresenter_Factory.create(
                patentListContractModelProvider, patentListViewProvider));
  }

  @Override
  public void inject(PatentListFragment fragment) {
    injectPatentListFragment(fragment);
  }

  private PatentListFragment injectPatentListFragment(PatentListFragment instance) {
    // Two injectors fill two inherited fields, one from the MVP base and one from the recycler
    // view base. The provider is cached, so both fields receive the same presenter object, not two
    // copies.
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, patentListPresenterProvider.get());
    BaseRecyclerViewFragment_MembersInjector.setPresenter(
        instance, patentListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PatentListModule patentListModule;

    private AppComponent appComponent;

    private Builder() {}

    public PatentListComponent build() {
      // Null cannot arrive through the setters, which use checkNotNull, so this only fires when
      // patentListModule was never called.
      if (patentListModule == null) {
        throw new IllegalStateException(PatentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatentListComponent(this);
    }

    public Builder patentListModule(PatentListModule patentListModule) {
      this.patentListModule = Preconditions.checkNotNull(patentListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager raises a NullPointerException here on the first model request,
      // after build has already succeeded.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
