/*
 * Implements the component for the company legal ID-card check screen. The Builder must receive
 * both the module and the app component before build succeeds. The constructor then links, once,
 * the repository manager from the app component to the model, to the module's contract model and
 * contract view, and finally to the presenter that takes those two. Model, contract model, view
 * and presenter are each memoized with DoubleCheck, so all injections through one component
 * instance share them. inject hands that presenter to the base activity's injector, which sets the
 * activity's presenter field.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.di.module.CheckCompanyLegalIdCardModule;
import set.realnameauth.di.module.CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardModelFactory;
import set.realnameauth.di.module.CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardViewFactory;
import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;
import set.realnameauth.mvp.model.CheckCompanyLegalIdCardModel;
import set.realnameauth.mvp.model.CheckCompanyLegalIdCardModel_Factory;
import set.realnameauth.mvp.presenter.CheckCompanyLegalIdCardPresenter;
import set.realnameauth.mvp.presenter.CheckCompanyLegalIdCardPresenter_Factory;
import set.realnameauth.mvp.ui.activity.CheckCompanyLegalIdCardActivity;

public final class DaggerCheckCompanyLegalIdCardComponent implements CheckCompanyLegalIdCardComponent {
  private Provider<CheckCompanyLegalIdCardPresenter> presenterProvider;

  /**
   * Looks the repository manager up on each get. The memoized model provider calls it only once.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CheckCompanyLegalIdCardModel> checkCompanyLegalIdCardModelProvider;

  private Provider<CheckCompanyLegalIdCardContract.Model> contractModelProvider;

  private Provider<CheckCompanyLegalIdCardContract.View> contractViewProvider;

  private DaggerCheckCompanyLegalIdCardComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Order matters. Each provider built here is passed into the next factory, so reordering would
    // give a factory a field that is still null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.checkCompanyLegalIdCardModelProvider = DoubleCheck.provider(CheckCompanyLegalIdCardModel_Factory.create(repositoryManagerProvider));
    // The contract model wraps the concrete model provider through the module, which build has
    // already verified is non-null.
    this.contractModelProvider = DoubleCheck.provider(CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardModelFactory.create(builder.module, checkCompanyLegalIdCardModelProvider));
    // The contract view depends only on the module, not on the repository manager or the model.
    this.contractViewProvider = DoubleCheck.provider(CheckCompanyLegalIdCardModule_ProvideCheckCompanyLegalIdCardViewFactory.create(builder.module));
    // Because the presenter is memoized, injecting two activities with one component gives them
    // one shared presenter. Separate activities that need separate presenters need separate
    // components.
    this.presenterProvider = DoubleCheck.provider(CheckCompanyLegalIdCardPresenter_Factory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(CheckCompanyLegalIdCardActivity activity) {  
    injectCheckCompanyLegalIdCardActivity(activity);
  }

  private CheckCompanyLegalIdCardActivity injectCheckCompanyLegalIdCardActivity(CheckCompanyLegalIdCardActivity instance) {  
    // Nothing in the chain is created before this first get. Later injects reuse the instances
    // built here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CheckCompanyLegalIdCardModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    public CheckCompanyLegalIdCardComponent build() {  
      // build throws IllegalStateException naming the missing class. With both inputs missing,
      // only the module is reported.
      if (module == null) {
        throw new IllegalStateException(CheckCompanyLegalIdCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckCompanyLegalIdCardComponent(this);
    }

    public Builder checkCompanyLegalIdCardModule(CheckCompanyLegalIdCardModule module) {  
      // Null is rejected immediately, and calling the setter again simply replaces the earlier
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Same rule for the app component: non-null is required, and the last value set wins.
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
      // The app component must not return null here. If it does, this get throws instead of
      // passing null on to the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
