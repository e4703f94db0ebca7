package set.realnameauth.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.di.module.ConfirmLegalIdCardModule;
import set.realnameauth.di.module.ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardModelFactory;
import set.realnameauth.di.module.ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardViewFactory;
import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;
import set.realnameauth.mvp.model.ConfirmLegalIdCardModel;
import set.realnameauth.mvp.model.ConfirmLegalIdCardModel_Factory;
import set.realnameauth.mvp.presenter.ConfirmLegalIdCardPresenter;
import set.realnameauth.mvp.presenter.ConfirmLegalIdCardPresenter_Factory;
import set.realnameauth.mvp.ui.activity.ConfirmLegalIdCardActivity;

/**
 * Wires ConfirmLegalIdCardActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerConfirmLegalIdCardComponent implements ConfirmLegalIdCardComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ConfirmLegalIdCardModel> modelProvider;

  private Provider<ConfirmLegalIdCardContract.Model> modelContractProvider;

  private Provider<ConfirmLegalIdCardContract.View> viewProvider;

  private Provider<ConfirmLegalIdCardPresenter> presenterProvider;

  private DaggerConfirmLegalIdCardComponent(Builder builder) {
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
        DoubleCheck.provider(ConfirmLegalIdCardModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(ConfirmLegalIdCardModule_ProvideConfirmLegalIdCardViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            ConfirmLegalIdCardPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(ConfirmLegalIdCardActivity activity) {
    injectPresenter(activity);
  }

  private ConfirmLegalIdCardActivity injectPresenter(ConfirmLegalIdCardActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ConfirmLegalIdCardModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public ConfirmLegalIdCardComponent build() {
      if (module == null) {
        throw new IllegalStateException(ConfirmLegalIdCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmLegalIdCardComponent(this);
    }

    public Builder confirmLegalIdCardModule(ConfirmLegalIdCardModule module) {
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
