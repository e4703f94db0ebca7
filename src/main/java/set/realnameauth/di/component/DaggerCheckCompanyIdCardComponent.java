/*
 * Implements the company ID-card check component. A Builder collects the module and app component,
 * build rejects either one if missing, and the constructor wires a provider chain once. The chain
 * runs from the app component's repository manager to the model, then to the contract model and
 * contract view supplied by the module, and last to the presenter built from those two. Every step
 * but the repository lookup is wrapped in DoubleCheck, so one component hands the same model, view
 * and presenter to each injection. inject only sets the activity's presenter.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.di.module.CheckCompanyIdCardModule;
import set.realnameauth.di.module.CheckCompanyIdCardModule_ProvideCheckCompanyIdCardModelFactory;
import set.realnameauth.di.module.CheckCompanyIdCardModule_ProvideCheckCompanyIdCardViewFactory;
import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;
import set.realnameauth.mvp.model.CheckCompanyIdCardModel;
import set.realnameauth.mvp.model.CheckCompanyIdCardModel_Factory;
import set.realnameauth.mvp.presenter.CheckCompanyIdCardPresenter;
import set.realnameauth.mvp.presenter.CheckCompanyIdCardPresenter_Factory;
import set.realnameauth.mvp.ui.activity.CheckCompanyIdCardActivity;

public final class DaggerCheckCompanyIdCardComponent implements CheckCompanyIdCardComponent {
  private Provider<CheckCompanyIdCardPresenter> presenterProvider;

  /**
   * Not cached itself. It is reached only when the memoized model provider first builds the model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CheckCompanyIdCardModel> checkCompanyIdCardModelProvider;

  private Provider<CheckCompanyIdCardContract.Model> contractModelProvider;

  private Provider<CheckCompanyIdCardContract.View> contractViewProvider;

  private DaggerCheckCompanyIdCardComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Providers are created in dependency order because each factory takes the providers assigned
    // above it. Moving a line earlier would hand a still-null field to a factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.checkCompanyIdCardModelProvider = DoubleCheck.provider(CheckCompanyIdCardModel_Factory.create(repositoryManagerProvider));
    // The module maps the concrete model onto the contract's Model type. builder.module is
    // non-null here because build checked it.
    this.contractModelProvider = DoubleCheck.provider(CheckCompanyIdCardModule_ProvideCheckCompanyIdCardModelFactory.create(builder.module, checkCompanyIdCardModelProvider));
    // The view comes from the module alone, with no dependency on the model chain.
    this.contractViewProvider = DoubleCheck.provider(CheckCompanyIdCardModule_ProvideCheckCompanyIdCardViewFactory.create(builder.module));
    // The presenter needs both the contract model and the view. Because of DoubleCheck, inject(a)
    // followed by inject(b) on one component gives a and b the same presenter object.
    this.presenterProvider = DoubleCheck.provider(CheckCompanyIdCardPresenter_Factory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(CheckCompanyIdCardActivity activity) {  
    injectCheckCompanyIdCardActivity(activity);
  }

  private CheckCompanyIdCardActivity injectCheckCompanyIdCardActivity(CheckCompanyIdCardActivity instance) {  
    // This get is the first call that reaches the chain, so model, view and presenter are built on
    // the first inject, not when the component is built.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CheckCompanyIdCardModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public CheckCompanyIdCardComponent build() {  
      // Both inputs are mandatory. The module is checked first, so if both are missing the message
      // names the module.
      if (module == null) {
        throw new IllegalStateException(CheckCompanyIdCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckCompanyIdCardComponent(this);
    }

    public Builder checkCompanyIdCardModule(CheckCompanyIdCardModule module) {  
      // Preconditions.checkNotNull throws at once on null, so a bad argument surfaces at the
      // setter rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {  
      // A null repository manager from the app component throws here, instead of reaching the
      // model's constructor.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
