/*
 * Builds the object graph for the company name screen. The builder holds the module and
 * AppComponent until build checks both. initialize wires the repository adapter into the concrete
 * model, the module exposes it as the contract model and supplies the view, and the presenter
 * combines them. DoubleCheck caches every provider but the adapter, so a component instance makes
 * each object once. inject writes the presenter into the activity.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.CompanyNameModule;
import set.seting.di.module.CompanyNameModule_ProvideCompanyNameModelFactory;
import set.seting.di.module.CompanyNameModule_ProvideCompanyNameViewFactory;
import set.seting.mvp.contract.CompanyNameContract;
import set.seting.mvp.model.CompanyNameModel;
import set.seting.mvp.model.CompanyNameModel_Factory;
import set.seting.mvp.presenter.CompanyNamePresenter;
import set.seting.mvp.presenter.CompanyNamePresenter_Factory;
import set.seting.mvp.ui.activity.CompanyNameActivity;

public final class DaggerCompanyNameComponent implements CompanyNameComponent {
  private Provider<CompanyNameModel> concreteModelProvider;
  private Provider<CompanyNameContract.Model> modelProvider;
  private Provider<CompanyNameContract.View> viewProvider;
  private Provider<CompanyNamePresenter> presenterProvider;
  /**
   * Looks up the repository manager on AppComponent each time get is called; only the model built
   * on top of it is cached.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private DaggerCompanyNameComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers depend on fields assigned just before them, so this order has to stay. A reordered
   * step would capture a null field. Nothing is instantiated until the first get.
   */
  private void initialize(final Builder builder) {  

    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.concreteModelProvider =
        DoubleCheck.provider(
            CompanyNameModel_Factory.create(
                (Provider) repositoryManagerProvider));

    // Supplies the contract Model type by routing the concrete model through the module.
    this.modelProvider = DoubleCheck.provider(CompanyNameModule_ProvideCompanyNameModelFactory.create(builder.module, concreteModelProvider));

    this.viewProvider = DoubleCheck.provider(CompanyNameModule_ProvideCompanyNameViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            CompanyNamePresenter_Factory.create(
                (Provider) modelProvider,
                (Provider) viewProvider));
  }

  @Override
  public void inject(CompanyNameActivity activity) {  
    injectActivity(activity);
  }

  private CompanyNameActivity injectActivity(CompanyNameActivity instance) {  
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Returns the same instance it was given. Repeated injections from one component share a
    // single presenter.
    return instance;
  }

  public static final class Builder {  
    private CompanyNameModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Checks each dependency in turn and throws IllegalStateException for the first one left
     * unset.
     */
    public CompanyNameComponent build() {  
      if (module == null) {
        throw new IllegalStateException(CompanyNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompanyNameComponent(this);
    }

    /**
     * Here the module setter is named companyNameModule; a null value throws before build.
     */
    public Builder companyNameModule(CompanyNameModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {  
      // A null from AppComponent fails at this call with the message shown.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
