/*
 * Wires the bank-info binding screen: the Builder takes a BindBankInfoModule and the app
 * component, and build rejects either one missing. Initialization links providers from the app
 * component's repository manager through the model and the module's contract model and view up to
 * the presenter. Every provider except the repository one is memoized by DoubleCheck, so inject
 * gives each activity passed to the same component one shared presenter.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.BindBankInfoModule;
import member.wallet.di.module.BindBankInfoModule_ProvideBindBankInfoModelFactory;
import member.wallet.di.module.BindBankInfoModule_ProvideBindBankInfoViewFactory;
import member.wallet.mvp.contract.BindBankInfoContract;
import member.wallet.mvp.model.BindBankInfoModel;
import member.wallet.mvp.model.BindBankInfoModel_Factory;
import member.wallet.mvp.presenter.BindBankInfoPresenter;
import member.wallet.mvp.presenter.BindBankInfoPresenter_Factory;
import member.wallet.mvp.ui.activity.BindBankInfoActivity;

public final class DaggerBindBankInfoComponent implements BindBankInfoComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, cached once made; the contract model provider below depends on it.
   */
  private Provider<BindBankInfoModel> modelProvider;

  private Provider<BindBankInfoContract.Model> contractModelProvider;

  private Provider<BindBankInfoContract.View> contractViewProvider;

  private Provider<BindBankInfoPresenter> presenterProvider;

  private DaggerBindBankInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows the dependency order, since each create call captures the provider field
   * as it stands, and a field not yet assigned would be captured as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);

    // Building this model goes through the repository manager provider, which queries the app
    // component on each of its own calls.
    this.modelProvider =
        DoubleCheck.provider(BindBankInfoModel_Factory.create(repositoryManagerProvider));

    this.contractModelProvider =
        DoubleCheck.provider(
            BindBankInfoModule_ProvideBindBankInfoModelFactory.create(
                builder.module, modelProvider));

    // Taken from the module passed to the builder; it does not involve the repository manager.
    this.contractViewProvider =
        DoubleCheck.provider(BindBankInfoModule_ProvideBindBankInfoViewFactory.create(builder.module));

    // Caching here means the presenter, and through it its model and view, are made once for the
    // life of this component.
    this.presenterProvider =
        DoubleCheck.provider(
            BindBankInfoPresenter_Factory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(BindBankInfoActivity activity) {
    injectBindBankInfoActivity(activity);
  }

  /**
   * If no earlier get has happened, this first get creates the presenter and its inputs; every
   * later call returns the same object.
   */
  private BindBankInfoActivity injectBindBankInfoActivity(BindBankInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BindBankInfoModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * The module is checked before the app component, so with neither set the exception names
     * BindBankInfoModule.
     */
    public BindBankInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(BindBankInfoModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindBankInfoComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; a second call overwrites the first module.
     */
    public Builder bindBankInfoModule(BindBankInfoModule module) {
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
      // Converts a null from the app component into a NullPointerException with an explanatory
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
