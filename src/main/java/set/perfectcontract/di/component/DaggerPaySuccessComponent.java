package set.perfectcontract.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.perfectcontract.di.module.PaySuccessModule;
import set.perfectcontract.di.module.PaySuccessModule_ProvidePaySuccessModelFactory;
import set.perfectcontract.di.module.PaySuccessModule_ProvidePaySuccessViewFactory;
import set.perfectcontract.mvp.contract.PaySuccessContract;
import set.perfectcontract.mvp.model.PaySuccessModel;
import set.perfectcontract.mvp.model.PaySuccessModel_Factory;
import set.perfectcontract.mvp.presenter.PaySuccessPresenter;
import set.perfectcontract.mvp.presenter.PaySuccessPresenter_Factory;
import set.perfectcontract.mvp.ui.activity.PaySuccessActivity;

/**
 * Wires PaySuccessActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerPaySuccessComponent implements PaySuccessComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PaySuccessModel> modelProvider;

  private Provider<PaySuccessContract.Model> modelContractProvider;

  private Provider<PaySuccessContract.View> viewProvider;

  private Provider<PaySuccessPresenter> presenterProvider;

  private DaggerPaySuccessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because a factory keeps a reference to each
   * provider it was given. Nothing is instantiated until the first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck caches the model after its first creation, so this component never builds a
    // second one.
    this.modelProvider =
        DoubleCheck.provider(PaySuccessModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(PaySuccessModule_ProvidePaySuccessModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(PaySuccessModule_ProvidePaySuccessViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            PaySuccessPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(PaySuccessActivity activity) {
    injectPresenter(activity);
  }

  private PaySuccessActivity injectPresenter(PaySuccessActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PaySuccessModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public PaySuccessComponent build() {
      if (module == null) {
        throw new IllegalStateException(PaySuccessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaySuccessComponent(this);
    }

    public Builder paySuccessModule(PaySuccessModule module) {
      // A null module throws NullPointerException immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached provider that asks the AppComponent each time. Its sole consumer is the cached model,
   * so it runs at most once per component.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
