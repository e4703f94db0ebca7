package set.refund.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.refund.di.module.ApplyRefundModule;
import set.refund.di.module.ApplyRefundModule_ProvideApplyRefundModelFactory;
import set.refund.di.module.ApplyRefundModule_ProvideApplyRefundViewFactory;
import set.refund.mvp.contract.ApplyRefundContract;
import set.refund.mvp.model.ApplyRefundModel;
import set.refund.mvp.model.ApplyRefundModel_Factory;
import set.refund.mvp.presenter.ApplyRefundPresenter;
import set.refund.mvp.presenter.ApplyRefundPresenter_Factory;
import set.refund.mvp.ui.activity.ApplyRefundActivity;

/**
 * Wires ApplyRefundActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerApplyRefundComponent implements ApplyRefundComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ApplyRefundModel> modelProvider;

  private Provider<ApplyRefundContract.Model> modelContractProvider;

  private Provider<ApplyRefundContract.View> viewProvider;

  private Provider<ApplyRefundPresenter> presenterProvider;

  private DaggerApplyRefundComponent(Builder builder) {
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
        DoubleCheck.provider(ApplyRefundModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(ApplyRefundModule_ProvideApplyRefundModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(ApplyRefundModule_ProvideApplyRefundViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            ApplyRefundPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(ApplyRefundActivity activity) {
    injectPresenter(activity);
  }

  private ApplyRefundActivity injectPresenter(ApplyRefundActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplyRefundModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public ApplyRefundComponent build() {
      if (module == null) {
        throw new IllegalStateException(ApplyRefundModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyRefundComponent(this);
    }

    public Builder applyRefundModule(ApplyRefundModule module) {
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
