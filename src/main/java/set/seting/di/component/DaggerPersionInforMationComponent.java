/*
 * Creates and injects the presenter for the personal-information activity. Callers obtain a
 * Builder, set the module and the application component, and call build. A missing module or
 * component stops the process with an IllegalStateException. initialize then connects providers
 * from the repository manager to the model, the model contract, the view and finally the
 * presenter. Each is DoubleCheck-wrapped, so it is constructed on first use and reused for the
 * component's lifetime.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.PersionInforMationModule;
import set.seting.di.module.PersionInforMationModule_ProvidePersionInforMationModelFactory;
import set.seting.di.module.PersionInforMationModule_ProvidePersionInforMationViewFactory;
import set.seting.mvp.contract.PersionInforMationContract;
import set.seting.mvp.model.PersionInforMationModel;
import set.seting.mvp.model.PersionInforMationModel_Factory;
import set.seting.mvp.presenter.PersionInforMationPresenter;
import set.seting.mvp.presenter.PersionInforMationPresenter_Factory;
import set.seting.mvp.ui.activity.PersionInforMationActivity;

public final class DaggerPersionInforMationComponent implements PersionInforMationComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PersionInforMationModel> modelProvider;

  private Provider<PersionInforMationContract.Model> modelContractProvider;

  private Provider<PersionInforMationContract.View> viewProvider;

  /**
   * The cached presenter that inject hands to every activity passed to this component.
   */
  private Provider<PersionInforMationPresenter> presenterProvider;

  private DaggerPersionInforMationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies must be assigned before their dependents, since each create call captures the
   * field's current value. Swapping lines would pass null providers.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(PersionInforMationModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(PersionInforMationModule_ProvidePersionInforMationModelFactory.create(builder.module, modelProvider));

    // The view comes only from the module, so it does not depend on the repository manager or the
    // model.
    this.viewProvider =
        DoubleCheck.provider(PersionInforMationModule_ProvidePersionInforMationViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            PersionInforMationPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(PersionInforMationActivity activity) {
    injectPresenter(activity);
  }

  private PersionInforMationActivity injectPresenter(PersionInforMationActivity instance) {
    // The presenter is created on the first request, together with whatever it pulls through its
    // providers. The base-activity injector then receives that instance for the activity's
    // presenter member.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersionInforMationModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates the builder state in a fixed order, module before appComponent. The exception
     * names the first missing type.
     */
    public PersionInforMationComponent build() {
      if (module == null) {
        throw new IllegalStateException(PersionInforMationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersionInforMationComponent(this);
    }

    /**
     * A null module causes an immediate NullPointerException. The latest non-null value wins.
     */
    public Builder persionInforMationModule(PersionInforMationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns the application component's repository manager into a Provider. Caching is left to the
   * DoubleCheck model provider above.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with a NullPointerException and this message if the repository manager is null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
