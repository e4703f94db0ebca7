package com.braderex.app.pay.di.component;

import com.braderex.app.pay.mvp.contract.BankCardListContract;
import com.braderex.app.pay.mvp.model.BankCardListModel;
import com.braderex.app.pay.mvp.model.BankCardListModel_Factory;
import com.braderex.app.pay.mvp.presenter.BankCardListPresenter;
import com.braderex.app.pay.mvp.presenter.BankCardListPresenter_Factory;
import com.braderex.app.pay.mvp.ui.activity.BankCardListActivity;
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
public final class DaggerBankCardListComponent implements BankCardListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BankCardListModel> bankCardListModelProvider;

  private Provider<BankCardListContract.View> viewProvider;

  private Provider<BankCardListPresenter> presenterProvider;

  private DaggerBankCardListComponent(DaggerBankCardListComponent.Builder builder) {
    initialize(builder);
  }

  public static BankCardListComponent.Builder builder() {
    return new DaggerBankCardListComponent.Builder();
  }

  private void initialize(final DaggerBankCardListComponent.Builder builder) {

    // Order matters here: each provider is built from fields assigned above it, so moving a line
    // would hand a null field to a factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.bankCardListModelProvider =
        DoubleCheck.provider(BankCardListModel_Factory.create(repositoryManagerProvider));

    // Every request for the view returns the exact object given to the builder; nothing new is
    // created.
    this.viewProvider = InstanceFactory.create(builder.view);

    // The raw cast lets the concrete model provider be passed where the presenter factory expects
    // its own provider type; the unchecked warning is suppressed on the class.
    this.presenterProvider =
        DoubleCheck.provider(
            BankCardListPresenter_Factory.create((Provider) bankCardListModelProvider, viewProvider));
  }

  @Override
  public void inject(BankCardListActivity activity) {
    injectBankCardListActivity(activity);
  }

  private BankCardListActivity injectBankCardListActivity(BankCardListActivity instance) {
    // Because the presenter provider is cached, calling inject twice on one component gives both
    // activities the same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements BankCardListComponent.Builder {
    private AppComponent appComponent;

    private BankCardListContract.View view;

    @Override
    public BankCardListComponent.Builder view(BankCardListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BankCardListComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BankCardListComponent build() {
      // The setters already reject null, so these checks only fail when a setter was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BankCardListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankCardListComponent(this);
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
