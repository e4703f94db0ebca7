package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.JianJieModule;
import set.seting.di.module.JianJieModule_ProvideJianJieModelFactory;
import set.seting.di.module.JianJieModule_ProvideJianJieViewFactory;
import set.seting.mvp.contract.JianJieContract;
import set.seting.mvp.model.JianJieModel;
import set.seting.mvp.model.JianJieModel_Factory;
import set.seting.mvp.presenter.JianJiePresenter;
import set.seting.mvp.presenter.JianJiePresenter_Factory;
import set.seting.mvp.ui.activity.JianJieActivity;

/**
 * Wires JianJieActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerJianJieComponent implements JianJieComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<JianJieModel> modelProvider;

  private Provider<JianJieContract.Model> modelContractProvider;

  private Provider<JianJieContract.View> viewProvider;

  private Provider<JianJiePresenter> presenterProvider;

  private DaggerJianJieComponent(Builder builder) {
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
        DoubleCheck.provider(JianJieModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(JianJieModule_ProvideJianJieModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(JianJieModule_ProvideJianJieViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            JianJiePresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(JianJieActivity activity) {
    injectPresenter(activity);
  }

  private JianJieActivity injectPresenter(JianJieActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private JianJieModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public JianJieComponent build() {
      if (module == null) {
        throw new IllegalStateException(JianJieModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJianJieComponent(this);
    }

    public Builder jianJieModule(JianJieModule module) {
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
