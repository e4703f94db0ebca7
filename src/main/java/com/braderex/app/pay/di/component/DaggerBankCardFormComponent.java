package com.braderex.app.pay.di.component;

import com.braderex.app.pay.mvp.contract.BankCardFormContract;
import com.braderex.app.pay.mvp.model.BankCardFormModel;
import com.braderex.app.pay.mvp.model.BankCardFormModel_Factory;
import com.braderex.app.pay.mvp.presenter.BankCardFormPresenter;
import com.braderex.app.pay.mvp.presenter.BankCardFormPresenter_Factory;
import com.braderex.app.pay.mvp.ui.activity.BankCardFormActivity;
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
public final class DaggerBankCardFormComponent implements BankCardFormComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BankCardFormModel> bankCardFormModelProvider;

  private Provider<BankCardFormContract.View> viewProvider;

  private Provider<BankCardFormPresenter> presenterProvider;

  private DaggerBankCardFormComponent(DaggerBankCardFormComponent.Builder builder) {
    initialize(builder);
  }

  public static BankCardFormComponent.Builder builder() {
    return new DaggerBankCardFormComponent.Builder();
  }

  private void initialize(final DaggerBankCardFormComponent.Builder builder) {

    // Order matters here: each provider is built from fields assigned above it, so moving a line
    // would hand a null field to a factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.bankCardFormModelProvider =
        DoubleCheck.provider(BankCardFormModel_Factory.create(repositoryManagerProvider));

    // Every request for the view returns the exact object given to the builder; nothing new is
    // created.
    this.viewProvider = InstanceFactory.create(builder.view);

    // The raw cast lets the concrete model provider be passed where the presenter factory expects
    // its own provider type; the unchecked warning is suppressed on the class.
    this.presenterProvider =
        DoubleCheck.provider(
            BankCardFormPresenter_Factory.create((Provider) bankCardFormModelProvider, viewProvider));
  }

  @Override
  public void inject(BankCardFormActivity activity) {
    injectBankCardFormActivity(activity);
  }

  private BankCardFormActivity injectBankCardFormActivity(BankCardFormActivity instance) {
    // Because the presenter provider is cached, calling inject twice on one component gives both
    // activities the same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements BankCardFormComponent.Builder {
    private AppComponent appComponent;

    private BankCardFormContract.View view;

    @Override
    public BankCardFormComponent.Builder view(BankCardFormContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BankCardFormComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BankCardFormComponent build() {
      // The setters already reject null, so these checks only fail when a setter was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BankCardFormContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardFormComponent(this);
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
