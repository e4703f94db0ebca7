/*
 * Wires the receive-address activity to its presenter. The Builder stores the receive-address
 * module and the application component, and build rejects either one being absent. initialize lays
 * out DoubleCheck providers in dependency order, from repository manager to model and model
 * contract, then view and presenter. Each object is created lazily on the first request and kept
 * for this component. inject fetches the presenter and passes it to the base-activity injector.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.ReceiveAddressModule;
import set.seting.di.module.ReceiveAddressModule_ProvideReceiveAddressModelFactory;
import set.seting.di.module.ReceiveAddressModule_ProvideReceiveAddressViewFactory;
import set.seting.mvp.contract.ReceiveAddressContract;
import set.seting.mvp.model.ReceiveAddressModel;
import set.seting.mvp.model.ReceiveAddressModel_Factory;
import set.seting.mvp.presenter.ReceiveAddressPresenter;
import set.seting.mvp.presenter.ReceiveAddressPresenter_Factory;
import set.seting.mvp.ui.activity.ReceiveAddressActivity;

public final class DaggerReceiveAddressComponent implements ReceiveAddressComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ReceiveAddressModel> modelProvider;

  private Provider<ReceiveAddressContract.Model> modelContractProvider;

  private Provider<ReceiveAddressContract.View> viewProvider;

  private Provider<ReceiveAddressPresenter> presenterProvider;

  private DaggerReceiveAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any provider that consumes it, because create captures the
   * field's value at that moment. Reordering would give dependents null providers.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(ReceiveAddressModel_Factory.create(repositoryManagerProvider));

    // Draws on both the module and the model provider assigned just above.
    this.modelContractProvider =
        DoubleCheck.provider(ReceiveAddressModule_ProvideReceiveAddressModelFactory.create(builder.module, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(ReceiveAddressModule_ProvideReceiveAddressViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            ReceiveAddressPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(ReceiveAddressActivity activity) {
    injectPresenter(activity);
  }

  private ReceiveAddressActivity injectPresenter(ReceiveAddressActivity instance) {
    // The first get constructs the presenter. Later inject calls on this same component receive
    // that identical instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReceiveAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each required dependency is checked in turn, module before appComponent. A missing one
     * raises an IllegalStateException naming its type.
     */
    public ReceiveAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(ReceiveAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceiveAddressComponent(this);
    }

    /**
     * Throws a NullPointerException immediately on null. Repeat calls overwrite the stored module.
     */
    public Builder receiveAddressModule(ReceiveAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.repositoryManager as a Provider, querying the component again on each
   * get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the repository manager is null, this fails with a NullPointerException and this message
      // instead of continuing with null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
