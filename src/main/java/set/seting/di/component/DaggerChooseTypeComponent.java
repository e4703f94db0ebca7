/*
 * Builds the object graph for the type choice screen. A builder must receive the module and
 * AppComponent before build. initialize connects providers so that the presenter depends on the
 * contract model and view, and the contract model depends on the concrete model and the repository
 * manager. All but the repository adapter are cached by DoubleCheck, so each is created once per
 * component instance. inject sets the presenter on the activity.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.ChooseTypeModule;
import set.seting.di.module.ChooseTypeModule_ProvideChooseTypeModelFactory;
import set.seting.di.module.ChooseTypeModule_ProvideChooseTypeViewFactory;
import set.seting.mvp.contract.ChooseTypeContract;
import set.seting.mvp.model.ChooseTypeModel;
import set.seting.mvp.model.ChooseTypeModel_Factory;
import set.seting.mvp.presenter.ChooseTypePresenter;
import set.seting.mvp.presenter.ChooseTypePresenter_Factory;
import set.seting.mvp.ui.activity.ChooseTypeActivity;

public final class DaggerChooseTypeComponent implements ChooseTypeComponent {
  private Provider<ChooseTypeModel> concreteModelProvider;
  private Provider<ChooseTypeContract.Model> modelProvider;
  private Provider<ChooseTypeContract.View> viewProvider;
  private Provider<ChooseTypePresenter> presenterProvider;
  /**
   * Provider that fetches the repository manager from AppComponent anew on every call.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private DaggerChooseTypeComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each assignment uses the field set before it, so this sequence cannot be reordered without
   * handing a factory a null provider. Creation is deferred to the first get.
   */
  private void initialize(final Builder builder) {  

    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.concreteModelProvider =
        DoubleCheck.provider(
            ChooseTypeModel_Factory.create(
                (Provider) repositoryManagerProvider));

    // Maps the concrete model to the contract Model type via the module.
    this.modelProvider = DoubleCheck.provider(ChooseTypeModule_ProvideChooseTypeModelFactory.create(builder.module, concreteModelProvider));

    // The view is supplied by the module instance given to the builder.
    this.viewProvider = DoubleCheck.provider(ChooseTypeModule_ProvideChooseTypeViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseTypePresenter_Factory.create(
                (Provider) modelProvider,
                (Provider) viewProvider));
  }

  @Override
  public void inject(ChooseTypeActivity activity) {  
    injectActivity(activity);
  }

  private ChooseTypeActivity injectActivity(ChooseTypeActivity instance) {  
    // Calling get here triggers the lazy chain: the presenter, then its model and view, are built
    // on the first injection only.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {  
    private ChooseTypeModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * A missing module or AppComponent stops construction with an IllegalStateException.
     */
    public ChooseTypeComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ChooseTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseTypeComponent(this);
    }

    /**
     * Setter is called module in this builder. Null is rejected immediately by checkNotNull.
     */
    public Builder module(ChooseTypeModule module) {  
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
      // Rejects a null repository manager with an explicit message rather than passing it to the
      // model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
