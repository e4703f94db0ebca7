package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.HangYeModule;
import set.seting.di.module.HangYeModule_ProvideHangYeModelFactory;
import set.seting.di.module.HangYeModule_ProvideHangYeViewFactory;
import set.seting.mvp.contract.HangYeContract;
import set.seting.mvp.model.HangYeModel;
import set.seting.mvp.model.HangYeModel_Factory;
import set.seting.mvp.presenter.HangYePresenter;
import set.seting.mvp.presenter.HangYePresenter_Factory;
import set.seting.mvp.ui.activity.HangYeActivity;

/**
 * Wires HangYeActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerHangYeComponent implements HangYeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<HangYeModel> modelProvider;

  private Provider<HangYeContract.Model> modelContractProvider;

  private Provider<HangYeContract.View> viewProvider;

  private Provider<HangYePresenter> presenterProvider;

  private DaggerHangYeComponent(Builder builder) {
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
        DoubleCheck.provider(HangYeModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(HangYeModule_ProvideHangYeModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(HangYeModule_ProvideHangYeViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            HangYePresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(HangYeActivity activity) {
    injectPresenter(activity);
  }

  private HangYeActivity injectPresenter(HangYeActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HangYeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public HangYeComponent build() {
      if (module == null) {
        throw new IllegalStateException(HangYeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHangYeComponent(this);
    }

    public Builder hangYeModule(HangYeModule module) {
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
