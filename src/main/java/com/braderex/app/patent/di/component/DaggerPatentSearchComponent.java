/*
 * Builds and holds the object graph for PatentSearchActivity, which needs both a presenter and a
 * SearchHistoryAdapter. The Builder must receive a PatentSearchModule and an AppComponent before
 * build succeeds. initialize chains the repository manager into the model, contract model and
 * presenter, and the view comes straight from the module. The adapter also comes straight from the
 * module and does not depend on the presenter chain. Every provider except the repository manager
 * provider is wrapped in DoubleCheck, so each object is made once per component and reused on
 * later injections.
 */
package com.braderex.app.patent.di.component;

import com.braderex.app.patent.di.module.PatentSearchModule;
import com.braderex.app.patent.di.module.PatentSearchModule_ProvidePatentSearchModelFactory;
import com.braderex.app.patent.di.module.PatentSearchModule_ProvidePatentSearchViewFactory;
import com.braderex.app.patent.di.module.PatentSearchModule_ProvideSearchHistoryAdapterFactory;
import com.braderex.app.patent.mvp.contract.PatentSearchContract;
import com.braderex.app.patent.mvp.model.PatentSearchModel;
import com.braderex.app.patent.mvp.model.PatentSearchModel_Factory;
import com.braderex.app.patent.mvp.presenter.PatentSearchPresenter;
import com.braderex.app.patent.mvp.presenter.PatentSearchPresenter_Factory;
import com.braderex.app.patent.mvp.ui.activity.PatentSearchActivity;
import com.braderex.app.patent.mvp.ui.activity.PatentSearchActivity_MembersInjector;
import com.braderex.app.patent.mvp.ui.adapter.SearchHistoryAdapter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPatentSearchComponent implements PatentSearchComponent {
  private Provider<PatentSearchModel> patentSearchModelProvider;

  private Provider<PatentSearchContract.Model> patentSearchContractModelProvider;

  private Provider<PatentSearchContract.View> patentSearchViewProvider;

  private Provider<PatentSearchPresenter> patentSearchPresenterProvider;

  private Provider<SearchHistoryAdapter> searchHistoryAdapterProvider;

  /**
   * Adapts the AppComponent's repositoryManager method into a Provider so the model factory can
   * depend on it.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private DaggerPatentSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Set first because the model factory below reads it. Each provider in initialize must come
    // after the fields it is built from.
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.patentSearchModelProvider =
        DoubleCheck.provider(PatentSearchModel_Factory.create(repositoryManagerProvider));

    this.patentSearchContractModelProvider =
        DoubleCheck.provider(
            PatentSearchModule_ProvidePatentSearchModelFactory.create(
                builder.patentSearchModule, patentSearchModelProvider));

    this.patentSearchViewProvider =
        DoubleCheck.provider(
            PatentSearchModule_ProvidePatentSearchViewFactory.create(builder.patentSearchModule));

    // The presenter gets the cached contract model and view, so repeated requests all see one
    // model and one view.
    this.patentSearchPresenterProvider =
        DoubleCheck.provider(
            PatentSearchPresenter_Factory.create(
                patentSearchContractModelProvider, patentSearchViewProvider));

    // Built only from the module, so placing it last is not required by any dependency.
    // DoubleCheck keeps a single adapter for this component.
    this.searchHistoryAdapterProvider =
        DoubleCheck.provider(
            PatentSearchModule_ProvideSearchHistoryAdapterFactory.create(builder.patentSearchModule));
  }

  @Override
  public void inject(PatentSearchActivity activity) {
    injectPatentSearchActivity(activity);
  }

  private PatentSearchActivity injectPatentSearchActivity(PatentSearchActivity instance) {
    // Presenter and adapter are injected into the same activity. Both come from cached providers,
    // so a second inject on this component would reuse the same presenter and adapter.
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, patentSearchPresenterProvider.get());
    PatentSearchActivity_MembersInjector.injectSearchHistoryAdapter(
        instance, searchHistoryAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PatentSearchModule patentSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    public PatentSearchComponent build() {
      // The setter already rejects null through checkNotNull, so this guard only reports a setter
      // that was never called.
      if (patentSearchModule == null) {
        throw new IllegalStateException(PatentSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatentSearchComponent(this);
    }

    public Builder patentSearchModule(PatentSearchModule patentSearchModule) {
      this.patentSearchModule = Preconditions.checkNotNull(patentSearchModule);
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
      // If the AppComponent returns null, a NullPointerException is thrown here on the first model
      // request rather than at build time.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
