package set.perfectcontract.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.perfectcontract.di.module.PerfectContractModule;
import set.perfectcontract.di.module.PerfectContractModule_ProvidePerfectContractModelFactory;
import set.perfectcontract.di.module.PerfectContractModule_ProvidePerfectContractViewFactory;
import set.perfectcontract.mvp.contract.PerfectContractContract;
import set.perfectcontract.mvp.model.PerfectContractModel;
import set.perfectcontract.mvp.model.PerfectContractModel_Factory;
import set.perfectcontract.mvp.presenter.PerfectContractPresenter;
import set.perfectcontract.mvp.presenter.PerfectContractPresenter_Factory;
import set.perfectcontract.mvp.ui.activity.PerfectContractActivity;

/**
 * Wires PerfectContractActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerPerfectContractComponent implements PerfectContractComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PerfectContractModel> modelProvider;

  private Provider<PerfectContractContract.Model> modelContractProvider;

  private Provider<PerfectContractContract.View> viewProvider;

  private Provider<PerfectContractPresenter> presenterProvider;

  private DaggerPerfectContractComponent(Builder builder) {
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
        DoubleCheck.provider(PerfectContractModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(PerfectContractModule_ProvidePerfectContractModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(PerfectContractModule_ProvidePerfectContractViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            PerfectContractPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(PerfectContractActivity activity) {
    injectPresenter(activity);
  }

  private PerfectContractActivity injectPresenter(PerfectContractActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PerfectContractModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public PerfectContractComponent build() {
      if (module == null) {
        throw new IllegalStateException(PerfectContractModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPerfectContractComponent(this);
    }

    public Builder perfectContractModule(PerfectContractModule module) {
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
