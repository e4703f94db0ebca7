/*
 * Builds the object graph for the pay password change screen. A builder collects the module and
 * AppComponent. initialize chains providers from the repository manager to the concrete model, the
 * contract model, the view and the presenter. inject then hands the presenter to the activity.
 * Every provider except the repository adapter is wrapped in DoubleCheck, so one component
 * instance creates each object at most once and shares it across inject calls.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.ChangePayPassWordModule;
import set.seting.di.module.ChangePayPassWordModule_ProvideChangePayPassWordModelFactory;
import set.seting.di.module.ChangePayPassWordModule_ProvideChangePayPassWordViewFactory;
import set.seting.mvp.contract.ChangePayPassWordContract;
import set.seting.mvp.model.ChangePayPassWordModel;
import set.seting.mvp.model.ChangePayPassWordModel_Factory;
import set.seting.mvp.presenter.ChangePayPassWordPresenter;
import set.seting.mvp.presenter.ChangePayPassWordPresenter_Factory;
import set.seting.mvp.ui.activity.ChangePayPassWordActivity;

public final class DaggerChangePayPassWordComponent implements ChangePayPassWordComponent {
  private Provider<ChangePayPassWordModel> concreteModelProvider;
  private Provider<ChangePayPassWordContract.Model> modelProvider;
  private Provider<ChangePayPassWordContract.View> viewProvider;
  private Provider<ChangePayPassWordPresenter> presenterProvider;
  /**
   * Adapter that asks AppComponent for the repository manager on each get. It is not cached
   * itself, but the model built from it is.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private DaggerChangePayPassWordComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned on the lines before it, so moving a
   * step earlier would pass a null provider into its factory. Nothing is created here; objects
   * appear on the first get.
   */
  private void initialize(final Builder builder) {  

    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.concreteModelProvider =
        DoubleCheck.provider(
            ChangePayPassWordModel_Factory.create(
                (Provider) repositoryManagerProvider));

    // Binds the contract Model type by passing the concrete model through the module's provide
    // method.
    this.modelProvider = DoubleCheck.provider(ChangePayPassWordModule_ProvideChangePayPassWordModelFactory.create(builder.module, concreteModelProvider));

    this.viewProvider = DoubleCheck.provider(ChangePayPassWordModule_ProvideChangePayPassWordViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            ChangePayPassWordPresenter_Factory.create(
                (Provider) modelProvider,
                (Provider) viewProvider));
  }

  @Override
  public void inject(ChangePayPassWordActivity activity) {  
    injectActivity(activity);
  }

  private ChangePayPassWordActivity injectActivity(ChangePayPassWordActivity instance) {  
    // The first inject creates the model and the presenter. Later inject calls on the same
    // component reuse that presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {  
    private ChangePayPassWordModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both the module and AppComponent are required. A missing one fails here with an
     * IllegalStateException naming its class.
     */
    public ChangePayPassWordComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ChangePayPassWordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePayPassWordComponent(this);
    }

    public Builder changePayPassWordModule(ChangePayPassWordModule module) {  
      // checkNotNull rejects a null module at once, before build is reached.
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
      // A null repository manager from AppComponent throws here instead of reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
