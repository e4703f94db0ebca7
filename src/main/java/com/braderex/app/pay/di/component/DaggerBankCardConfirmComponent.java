package com.braderex.app.pay.di.component;

import com.braderex.app.pay.mvp.contract.BankCardConfirmContract;
import com.braderex.app.pay.mvp.model.BankCardConfirmModel;
import com.braderex.app.pay.mvp.model.BankCardConfirmModel_Factory;
import com.braderex.app.pay.mvp.presenter.BankCardConfirmPresenter;
import com.braderex.app.pay.mvp.presenter.BankCardConfirmPresenter_Factory;
import com.braderex.app.pay.mvp.ui.activity.BankCardConfirmActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances from DoubleCheck providers are cached per component, so each component instance serves
 * one activity's model and presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerBankCardConfirmComponent implements BankCardConfirmComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BankCardConfirmModel> bankCardConfirmModelProvider;

  private Provider<BankCardConfirmContract.View> viewProvider;

  private Provider<BankCardConfirmPresenter> presenterProvider;

  private DaggerBankCardConfirmComponent(DaggerBankCardConfirmComponent.Builder builder) {
    initialize(builder);
  }

  public static BankCardConfirmComponent.Builder builder() {
    return new DaggerBankCardConfirmComponent.Builder();
  }

  private void initialize(final DaggerBankCardConfirmComponent.Builder builder) {

    // Order matters here: each provider is built from fields assigned above it, so moving a line
    // would hand a null field to a factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.bankCardConfirmModelProvider =
        DoubleCheck.provider(BankCardConfirmModel_Factory.create(repositoryManagerProvider));

    // Every request for the view returns the exact object given to the builder; nothing new is
    // created.
    this.viewProvider = InstanceFactory.create(builder.view);

    // The raw cast lets the concrete model provider be passed where the presenter factory expects
    // its own provider type; the unchecked warning is suppressed on the class.
    this.presenterProvider =
        DoubleCheck.provider(
            BankCardConfirmPresenter_Factory.create((Provider) bankCardConfirmModelProvider, viewProvider));
  }

  @Override
  public void inject(BankCardConfirmActivity activity) {
    injectBankCardConfirmActivity(activity);
  }

  private BankCardConfirmActivity injectBankCardConfirmActivity(BankCardConfirmActivity instance) {
    // Because the presenter provider is cached, calling inject twice on one component gives both
    // activities the same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements BankCardConfirmComponent.Builder {
    private AppComponent appComponent;

    private BankCardConfirmContract.View view;

    @Override
    public BankCardConfirmComponent.Builder view(BankCardConfirmContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BankCardConfirmComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BankCardConfirmComponent build() {
      // The setters already reject null, so these checks only fail when a setter was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BankCardConfirmContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardConfirmComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager throws here, when the model is first created, not when build()
      // runs.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
