/*
 * Builds the object graph that gives WithdrawalActivity its presenter. The Builder takes a
 * WithdrawalModule and an AppComponent; initialize() feeds the AppComponent's repository manager
 * into the model, the model into the module's contract model, and that model plus the module's
 * view into the presenter. Each of those later links caches its first result, so a component
 * instance creates every object at most once. inject() is the only entry point and stores the
 * presenter in the activity's base-class field.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.di.module.WithdrawalModule;
import member.minewallet.di.module.WithdrawalModule_ProvideWithdrawalModelFactory;
import member.minewallet.di.module.WithdrawalModule_ProvideWithdrawalViewFactory;
import member.minewallet.mvp.contract.WithdrawalContract;
import member.minewallet.mvp.model.WithdrawalModel;
import member.minewallet.mvp.model.WithdrawalModel_Factory;
import member.minewallet.mvp.presenter.WithdrawalPresenter;
import member.minewallet.mvp.presenter.WithdrawalPresenter_Factory;
import member.minewallet.mvp.ui.activity.WithdrawalActivity;

public final class DaggerWithdrawalComponent implements WithdrawalComponent {
  /**
   * Left uncached; it is handed only to the model factory, whose cached result means the
   * AppComponent is asked when the model is first created.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<WithdrawalModel> withdrawalModelProvider;

  private Provider<WithdrawalContract.Model> provideWithdrawalModelProvider;

  private Provider<WithdrawalContract.View> provideWithdrawalViewProvider;

  private Provider<WithdrawalPresenter> withdrawalPresenterProvider;

  private DaggerWithdrawalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each factory captures the providers passed to it;
   * reordering would leave it holding null. Construction is deferred until the first get().
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.withdrawalModelProvider =
        DoubleCheck.provider(WithdrawalModel_Factory.create(repositoryManagerProvider));

    this.provideWithdrawalModelProvider =
        DoubleCheck.provider(
            WithdrawalModule_ProvideWithdrawalModelFactory.create(
                builder.withdrawalModule, withdrawalModelProvider));

    // Built from the module alone, separate from the repository and model chain.
    this.provideWithdrawalViewProvider =
        DoubleCheck.provider(
            WithdrawalModule_ProvideWithdrawalViewFactory.create(builder.withdrawalModule));

    this.withdrawalPresenterProvider =
        DoubleCheck.provider(
            WithdrawalPresenter_Factory.create(
                provideWithdrawalModelProvider, provideWithdrawalViewProvider));
  }

  @Override
  public void inject(WithdrawalActivity activity) {
    injectWithdrawalActivity(activity);
  }

  private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity instance) {
    // The first call creates model, view and presenter; later injections through the same
    // component receive the same presenter instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, withdrawalPresenterProvider.get());
    return instance;
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager is reported as a NullPointerException with this message when the
      // model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private WithdrawalModule withdrawalModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be set; the module is checked first, so with neither set the message names
     * the module.
     */
    public WithdrawalComponent build() {
      if (withdrawalModule == null) {
        throw new IllegalStateException(WithdrawalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalComponent(this);
    }

    public Builder withdrawalModule(WithdrawalModule withdrawalModule) {
      this.withdrawalModule = Preconditions.checkNotNull(withdrawalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
