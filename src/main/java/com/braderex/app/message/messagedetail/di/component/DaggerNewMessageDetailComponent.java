/*
 * Wires the message detail screen's presenter, model and view for one activity. initialize builds
 * a chain of providers from the repository manager up to the presenter, wrapping all but the
 * repository manager in DoubleCheck so each object is created once per component. inject then
 * hands the presenter to the activity through the base activity's members injector. The Builder
 * must receive both the module and the AppComponent before build succeeds.
 */
package com.braderex.app.message.messagedetail.di.component;

import com.braderex.app.message.messagedetail.di.module.NewMessageDetailModule;
import com.braderex.app.message.messagedetail.di.module.NewMessageDetailModule_ProvideNewMessageDetailModelFactory;
import com.braderex.app.message.messagedetail.di.module.NewMessageDetailModule_ProvideNewMessageDetailViewFactory;
import com.braderex.app.message.messagedetail.mvp.contract.NewMessageDetailContract;
import com.braderex.app.message.messagedetail.mvp.model.NewMessageDetailModel;
import com.braderex.app.message.messagedetail.mvp.model.NewMessageDetailModel_Factory;
import com.braderex.app.message.messagedetail.mvp.presenter.NewMessageDetailPresenter;
import com.braderex.app.message.messagedetail.mvp.presenter.NewMessageDetailPresenter_Factory;
import com.braderex.app.message.messagedetail.mvp.ui.activity.NewMessageDetailActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNewMessageDetailComponent implements NewMessageDetailComponent {
  private Provider<NewMessageDetailModel> modelProvider;

  private Provider<NewMessageDetailContract.Model> modelContractProvider;

  private Provider<NewMessageDetailContract.View> viewProvider;

  private Provider<NewMessageDetailPresenter> presenterProvider;

  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private DaggerNewMessageDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each provider is built from ones assigned earlier, so the repository manager must come first
    // and the presenter last.
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);
    // DoubleCheck caches the first result, so the model, contract model, view and presenter are
    // each single instances per component, matching the activity scope.
    this.modelProvider =
        DoubleCheck.provider(
            NewMessageDetailModel_Factory.create(repositoryManagerProvider));
    this.modelContractProvider =
        DoubleCheck.provider(
            NewMessageDetailModule_ProvideNewMessageDetailModelFactory.create(
                builder.newMessageDetailModule, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            NewMessageDetailModule_ProvideNewMessageDetailViewFactory.create(
                builder.newMessageDetailModule));
    this.presenterProvider =
        DoubleCheck.provider(
            NewMessageDetailPresenter_Factory.create(
                modelContractProvider,
                viewProvider));
  }

  @Override
  public void inject(NewMessageDetailActivity activity) {
    injectNewMessageDetailActivity(activity);
  }

  private NewMessageDetailActivity injectNewMessageDetailActivity(NewMessageDetailActivity instance) {
    // Because the presenter provider is memoised, repeated inject calls hand over the same
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewMessageDetailModule newMessageDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public NewMessageDetailComponent build() {
      // A missing dependency fails here with IllegalStateException rather than later during
      // injection.
      if (newMessageDetailModule == null) {
        throw new IllegalStateException(NewMessageDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewMessageDetailComponent(this);
    }

    public Builder setModule(NewMessageDetailModule newMessageDetailModule) {
      // checkNotNull rejects null immediately with NullPointerException.
      this.newMessageDetailModule = Preconditions.checkNotNull(newMessageDetailModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() into a Provider so the model factory can request it
   * lazily.
   */
  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each call asks the AppComponent again without caching, and a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
