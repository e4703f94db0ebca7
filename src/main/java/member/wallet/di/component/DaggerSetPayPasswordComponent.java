/*
 * Wires SetPayPasswordActivity to a presenter built from an AppComponent and a
 * SetPayPasswordModule. The Builder collects both, build() refuses to continue without either, and
 * the private constructor runs initialize(). initialize() links the repository manager to the
 * model, passes the model through the module to the contract Model, and feeds the module's View
 * plus that Model into the presenter. DoubleCheck caches the model, contract Model, View and
 * presenter, so each lives as long as this component instance.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.SetPayPasswordModule;
import member.wallet.di.module.SetPayPasswordModule_ProvideSetPayPasswordModelFactory;
import member.wallet.di.module.SetPayPasswordModule_ProvideSetPayPasswordViewFactory;
import member.wallet.mvp.contract.SetPayPasswordContract;
import member.wallet.mvp.model.SetPayPasswordModel;
import member.wallet.mvp.model.SetPayPasswordModel_Factory;
import member.wallet.mvp.presenter.SetPayPasswordPresenter;
import member.wallet.mvp.presenter.SetPayPasswordPresenter_Factory;
import member.wallet.mvp.ui.activity.SetPayPasswordActivity;

public final class DaggerSetPayPasswordComponent implements SetPayPasswordComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<SetPayPasswordModel> modelProvider;

  private Provider<SetPayPasswordContract.Model> contractModelProvider;

  private Provider<SetPayPasswordContract.View> viewProvider;

  private Provider<SetPayPasswordPresenter> presenterProvider;

  private DaggerSetPayPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned first because each factory keeps the provider references it is given
   * now. Reordering these assignments would pass null into a later factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(SetPayPasswordModel_Factory.create(repositoryManager));
    this.contractModelProvider =
        DoubleCheck.provider(
            SetPayPasswordModule_ProvideSetPayPasswordModelFactory.create(
                builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SetPayPasswordModule_ProvideSetPayPasswordViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            SetPayPasswordPresenter_Factory.create(contractModelProvider, viewProvider));
  }

  @Override
  public void inject(SetPayPasswordActivity activity) {
    injectMembers(activity);
  }

  private SetPayPasswordActivity injectMembers(SetPayPasswordActivity instance) {
    // presenterProvider.get() creates the presenter lazily on the first injection. Later
    // injections through the same component reuse it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SetPayPasswordModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation happens only here. Because of the check order, a missing module is reported even
     * when the AppComponent is also absent.
     */
    public SetPayPasswordComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SetPayPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetPayPasswordComponent(this);
    }

    public Builder setPayPasswordModule(SetPayPasswordModule module) {
      // checkNotNull throws at once on null, so a null can reach build() only through a setter
      // that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Exposes the AppComponent's repositoryManager() as a Provider and rejects a null result
      // with this message.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
