/*
 * Builds and holds the object graph that supplies PatentDetailActivity with its presenter. The
 * Builder collects a PatentDetailModule and an AppComponent, and build refuses to continue until
 * both are set. The constructor then wires the providers once, each from the ones made before it.
 * The model, contract model, view and presenter providers are wrapped in DoubleCheck, so each
 * object is made on the first get and reused for the life of this component.
 */
package com.braderex.app.patent.di.component;

import com.braderex.app.patent.di.module.PatentDetailModule;
import com.braderex.app.patent.di.module.PatentDetailModule_ProvidePatentDetailModelFactory;
import com.braderex.app.patent.di.module.PatentDetailModule_ProvidePatentDetailViewFactory;
import com.braderex.app.patent.mvp.contract.PatentDetailContract;
import com.braderex.app.patent.mvp.model.PatentDetailModel;
import com.braderex.app.patent.mvp.model.PatentDetailModel_Factory;
import com.braderex.app.patent.mvp.presenter.PatentDetailPresenter;
import com.braderex.app.patent.mvp.presenter.PatentDetailPresenter_Factory;
import com.braderex.app.patent.mvp.ui.activity.PatentDetailActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPatentDetailComponent implements PatentDetailComponent {
  private Provider<PatentDetailModel> patentDetailModelProvider;

  private Provider<PatentDetailContract.Model> patentDetailContractModelProvider;

  private Provider<PatentDetailContract.View> patentDetailViewProvider;

  private Provider<PatentDetailPresenter> patentDetailPresenterProvider;

  /**
   * Adapts the AppComponent's repositoryManager method into a Provider so it can be handed to the
   * model factory.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private DaggerPatentDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because initialize builds each provider from the fields set above it. Moving
    // a step earlier would pass a still-null provider into a factory.
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    // DoubleCheck caches the first result, so the repository manager is asked for only once, when
    // the model is first needed.
    this.patentDetailModelProvider =
        DoubleCheck.provider(PatentDetailModel_Factory.create(repositoryManagerProvider));

    this.patentDetailContractModelProvider =
        DoubleCheck.provider(
            PatentDetailModule_ProvidePatentDetailModelFactory.create(
                builder.patentDetailModule, patentDetailModelProvider));

    this.patentDetailViewProvider =
        DoubleCheck.provider(
            PatentDetailModule_ProvidePatentDetailViewFactory.create(builder.patentDetailModule));

    // The presenter receives the cached contract model and view, so every presenter request from
    // this component shares one model and one view.
    this.patentDetailPresenterProvider =
        DoubleCheck.provider(
            PatentDetailPresenter_Factory.create(
                patentDetailContractModelProvider, patentDetailViewProvider));
  }

  @Override
  public void inject(PatentDetailActivity activity) {
    injectPatentDetailActivity(activity);
  }

  private PatentDetailActivity injectPatentDetailActivity(PatentDetailActivity instance) {
    // The presenter provider is cached, so injecting a second activity from the same component
    // would hand it the same presenter instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, patentDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PatentDetailModule patentDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public PatentDetailComponent build() {
      // Setters reject null with checkNotNull, so these checks only catch a setter that was never
      // called.
      if (patentDetailModule == null) {
        throw new IllegalStateException(PatentDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatentDetailComponent(this);
    }

    public Builder patentDetailModule(PatentDetailModule patentDetailModule) {
      this.patentDetailModule = Preconditions.checkNotNull(patentDetailModule);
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
      // A null from the AppComponent fails here with a NullPointerException on the first model
      // request, not when build runs.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
