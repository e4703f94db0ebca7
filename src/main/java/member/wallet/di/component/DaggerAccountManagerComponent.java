/*
 * Builds the object graph for the account manager screen and puts its presenter into the activity.
 * A caller sets both a module and the app component on the Builder, calls build, then inject. The
 * constructor wires the providers once, in dependency order, from the repository manager up to the
 * presenter. Every provider except the repository one is wrapped by DoubleCheck, so each object is
 * made at most once per component and is shared by later lookups.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.AccountManagerModule;
import member.wallet.di.module.AccountManagerModule_ProvideAccountManagerModelFactory;
import member.wallet.di.module.AccountManagerModule_ProvideAccountManagerViewFactory;
import member.wallet.mvp.contract.AccountManagerContract;
import member.wallet.mvp.model.AccountManagerModel;
import member.wallet.mvp.model.AccountManagerModel_Factory;
import member.wallet.mvp.presenter.AccountManagerPresenter;
import member.wallet.mvp.presenter.AccountManagerPresenter_Factory;
import member.wallet.mvp.ui.activity.AccountManagerActivity;

public final class DaggerAccountManagerComponent implements AccountManagerComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AccountManagerModel> modelProvider;

  private Provider<AccountManagerContract.Model> contractModelProvider;

  private Provider<AccountManagerContract.View> contractViewProvider;

  private Provider<AccountManagerPresenter> presenterProvider;

  /**
   * Construction runs only through Builder.build, which has already checked that neither the
   * module nor the app component is null.
   */
  private DaggerAccountManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is handed to the next factory as soon as it is set, so moving a
   * line above the one that sets its input would pass a still-null field into create.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);

    // DoubleCheck caches the first model made, so the contract model below and any later lookup
    // see the same instance.
    this.modelProvider =
        DoubleCheck.provider(AccountManagerModel_Factory.create(repositoryManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(
            AccountManagerModule_ProvideAccountManagerModelFactory.create(
                builder.module, modelProvider));

    // The view comes from the module given to the builder and does not depend on the repository
    // manager.
    this.contractViewProvider =
        DoubleCheck.provider(
            AccountManagerModule_ProvideAccountManagerViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            AccountManagerPresenter_Factory.create(contractModelProvider, contractViewProvider));
  }

  /**
   * Calling inject on two activities with one component hands both the same presenter, because
   * presenterProvider caches it.
   */
  @Override
  public void inject(AccountManagerActivity activity) {
    injectAccountManagerActivity(activity);
  }

  private AccountManagerActivity injectAccountManagerActivity(AccountManagerActivity instance) {
    // DoubleCheck defers to its factory only on the first get, so if nothing has been built yet,
    // this call is what triggers construction of the presenter and the objects it needs.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AccountManagerModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing class; a builder given only
     * appComponent stops at the module check, because that check runs first.
     */
    public AccountManagerComponent build() {
      if (module == null) {
        throw new IllegalStateException(AccountManagerModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountManagerComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so a null never
     * reaches build; calling this again replaces the earlier module.
     */
    public Builder accountManagerModule(AccountManagerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /** Supplies the repository manager exposed by the app component. */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks the app component on every get; a null answer becomes a NullPointerException carrying
      // this message instead of flowing into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
