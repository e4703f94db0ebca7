/*
 * Builds the object graph for the industry choice screen. The builder takes the module and
 * AppComponent. initialize links providers in a chain: repository manager, concrete model,
 * contract model, view, presenter. inject passes the presenter to the activity. Apart from the
 * repository adapter, each provider is wrapped in DoubleCheck, which makes its object once per
 * component on first use and returns that same object afterwards.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.ChooseIndustryModule;
import set.seting.di.module.ChooseIndustryModule_ProvideChooseIndustryModelFactory;
import set.seting.di.module.ChooseIndustryModule_ProvideChooseIndustryViewFactory;
import set.seting.mvp.contract.ChooseIndustryContract;
import set.seting.mvp.model.ChooseIndustryModel;
import set.seting.mvp.model.ChooseIndustryModel_Factory;
import set.seting.mvp.presenter.ChooseIndustryPresenter;
import set.seting.mvp.presenter.ChooseIndustryPresenter_Factory;
import set.seting.mvp.ui.activity.ChooseIndustryActivity;

public final class DaggerChooseIndustryComponent implements ChooseIndustryComponent {
  private Provider<ChooseIndustryModel> concreteModelProvider;
  private Provider<ChooseIndustryContract.Model> modelProvider;
  private Provider<ChooseIndustryContract.View> viewProvider;
  private Provider<ChooseIndustryPresenter> presenterProvider;
  /**
   * Reads the repository manager from AppComponent on every get. It has no cache of its own; the
   * DoubleCheck around the model limits it to one use in practice.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private DaggerChooseIndustryComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Steps must stay in this order because each factory receives fields set just above it; a field
   * read before its assignment would still be null. No object is created until a provider's first
   * get.
   */
  private void initialize(final Builder builder) {  

    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.concreteModelProvider =
        DoubleCheck.provider(
            ChooseIndustryModel_Factory.create(
                (Provider) repositoryManagerProvider));

    // Exposes the concrete model as the contract Model type through the module's provide method.
    this.modelProvider = DoubleCheck.provider(ChooseIndustryModule_ProvideChooseIndustryModelFactory.create(builder.module, concreteModelProvider));

    this.viewProvider = DoubleCheck.provider(ChooseIndustryModule_ProvideChooseIndustryViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseIndustryPresenter_Factory.create(
                (Provider) modelProvider,
                (Provider) viewProvider));
  }

  @Override
  public void inject(ChooseIndustryActivity activity) {  
    injectActivity(activity);
  }

  private ChooseIndustryActivity injectActivity(ChooseIndustryActivity instance) {  
    // One component instance yields one presenter, so injecting twice with the same component
    // gives both activities the same object.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {  
    private ChooseIndustryModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming the class of whichever dependency was never set.
     */
    public ChooseIndustryComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ChooseIndustryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseIndustryComponent(this);
    }

    /**
     * This builder names the module setter module; a null argument throws at once through
     * checkNotNull.
     */
    public Builder module(ChooseIndustryModule module) {  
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
      // Turns a null from AppComponent into an immediate error with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
