/*
 * Builds the object graph that supplies AccountDetailsListFragment with its presenter. The Builder
 * needs an AccountDetailsListModule and an AppComponent and refuses to build without either one.
 * initialize wires the providers in order: repository manager, concrete model, module-bound model,
 * module-bound view, presenter. Every DoubleCheck-wrapped provider caches its first value for the
 * component's lifetime, and injection writes that one presenter into both fragment base classes.
 */
package member.tong.di.component;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.tong.di.module.AccountDetailsListModule;
import member.tong.di.module.AccountDetailsListModule_ProvideAccountDetailsListModelFactory;
import member.tong.di.module.AccountDetailsListModule_ProvideAccountDetailsListViewFactory;
import member.tong.mvp.contract.AccountDetailsListContract;
import member.tong.mvp.model.AccountDetailsListModel;
import member.tong.mvp.model.AccountDetailsListModel_Factory;
import member.tong.mvp.presenter.AccountDetailsListPresenter;
import member.tong.mvp.presenter.AccountDetailsListPresenter_Factory;
import member.tong.mvp.ui.fragment.AccountDetailsListFragment;

public final class DaggerAccountDetailsListComponent implements AccountDetailsListComponent {
  /**
   * This provider is uncached and queries AppComponent on each get(). It is reached only through
   * the cached model provider, so it runs at most once here.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<AccountDetailsListModel> accountDetailsListModelProvider;

  private Provider<AccountDetailsListContract.Model> provideAccountDetailsListModelProvider;

  private Provider<AccountDetailsListContract.View> provideAccountDetailsListViewProvider;

  private Provider<AccountDetailsListPresenter> accountDetailsListPresenterProvider;

  private DaggerAccountDetailsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses fields set earlier in this method, so the order must be kept or a factory
   * would receive a null provider.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.accountDetailsListModelProvider =
        DoubleCheck.provider(AccountDetailsListModel_Factory.create(repositoryManagerProvider));

    // Adapts the concrete list model to the contract type that the presenter factory expects.
    this.provideAccountDetailsListModelProvider =
        DoubleCheck.provider(
            AccountDetailsListModule_ProvideAccountDetailsListModelFactory.create(
                builder.accountDetailsListModule, accountDetailsListModelProvider));

    // The view provider depends only on the module.
    this.provideAccountDetailsListViewProvider =
        DoubleCheck.provider(
            AccountDetailsListModule_ProvideAccountDetailsListViewFactory.create(
                builder.accountDetailsListModule));

    this.accountDetailsListPresenterProvider =
        DoubleCheck.provider(
            AccountDetailsListPresenter_Factory.create(
                provideAccountDetailsListModelProvider, provideAccountDetailsListViewProvider));
  }

  @Override
  public void inject(AccountDetailsListFragment fragment) {
    injectAccountDetailsListFragment(fragment);
  }

  /**
   * The two get() calls return the same cached instance, so the MVP base and the recycler-view
   * base share one presenter and not two copies.
   */
  private AccountDetailsListFragment injectAccountDetailsListFragment(
      AccountDetailsListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, accountDetailsListPresenterProvider.get());
    BaseRecyclerViewFragment_MembersInjector.setPresenter(
        instance, accountDetailsListPresenterProvider.get());
    return instance;
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this throws a NullPointerException at once instead of
      // building a model around null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AccountDetailsListModule accountDetailsListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null arguments are already refused by the setters. These checks catch inputs that were never
     * supplied.
     */
    public AccountDetailsListComponent build() {
      if (accountDetailsListModule == null) {
        throw new IllegalStateException(
            AccountDetailsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountDetailsListComponent(this);
    }

    public Builder accountDetailsListModule(AccountDetailsListModule accountDetailsListModule) {
      this.accountDetailsListModule = Preconditions.checkNotNull(accountDetailsListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
