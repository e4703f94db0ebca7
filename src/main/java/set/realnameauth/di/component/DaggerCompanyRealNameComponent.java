package set.realnameauth.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.di.module.CompanyRealNameModule;
import set.realnameauth.di.module.CompanyRealNameModule_ProvideCompanyRealNameModelFactory;
import set.realnameauth.di.module.CompanyRealNameModule_ProvideCompanyRealNameViewFactory;
import set.realnameauth.mvp.contract.CompanyRealNameContract;
import set.realnameauth.mvp.model.CompanyRealNameModel;
import set.realnameauth.mvp.model.CompanyRealNameModel_Factory;
import set.realnameauth.mvp.presenter.CompanyRealNamePresenter;
import set.realnameauth.mvp.presenter.CompanyRealNamePresenter_Factory;
import set.realnameauth.mvp.ui.activity.CompanyRealNameActivity;

/**
 * Wires CompanyRealNameActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerCompanyRealNameComponent implements CompanyRealNameComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CompanyRealNameModel> modelProvider;

  private Provider<CompanyRealNameContract.Model> modelContractProvider;

  private Provider<CompanyRealNameContract.View> viewProvider;

  private Provider<CompanyRealNamePresenter> presenterProvider;

  private DaggerCompanyRealNameComponent(Builder builder) {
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
        DoubleCheck.provider(CompanyRealNameModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(CompanyRealNameModule_ProvideCompanyRealNameModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(CompanyRealNameModule_ProvideCompanyRealNameViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            CompanyRealNamePresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(CompanyRealNameActivity activity) {
    injectPresenter(activity);
  }

  private CompanyRealNameActivity injectPresenter(CompanyRealNameActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CompanyRealNameModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public CompanyRealNameComponent build() {
      if (module == null) {
        throw new IllegalStateException(CompanyRealNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompanyRealNameComponent(this);
    }

    public Builder companyRealNameModule(CompanyRealNameModule module) {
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
