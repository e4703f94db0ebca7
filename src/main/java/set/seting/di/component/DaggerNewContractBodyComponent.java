/*
 * Builds the dependency graph for the new-contract-body screen. The builder collects a module and
 * an application component, and initialize chains providers from the repository manager through
 * the model and view to the presenter. inject then gives that presenter to the activity. Each
 * provider is wrapped in DoubleCheck, so one component instance creates at most one model, view
 * and presenter, while a new component starts fresh.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.NewContractBodyModule;
import set.seting.di.module.NewContractBodyModule_ProvideNewContractBodyModelFactory;
import set.seting.di.module.NewContractBodyModule_ProvideNewContractBodyViewFactory;
import set.seting.mvp.contract.NewContractBodyContract;
import set.seting.mvp.model.NewContractBodyModel;
import set.seting.mvp.model.NewContractBodyModel_Factory;
import set.seting.mvp.presenter.NewContractBodyPresenter;
import set.seting.mvp.presenter.NewContractBodyPresenter_Factory;
import set.seting.mvp.ui.activity.NewContractBodyActivity;

public final class DaggerNewContractBodyComponent implements NewContractBodyComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NewContractBodyModel> modelProvider;

  private Provider<NewContractBodyContract.Model> modelContractProvider;

  private Provider<NewContractBodyContract.View> viewProvider;

  private Provider<NewContractBodyPresenter> presenterProvider;

  private DaggerNewContractBodyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider passed to it when create runs, so a provider must be assigned
   * before any provider that uses it. If the presenter line came first, it would be given null
   * fields. DoubleCheck also defers all construction to the first get, so nothing is created here.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(NewContractBodyModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(NewContractBodyModule_ProvideNewContractBodyModelFactory.create(builder.module, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(NewContractBodyModule_ProvideNewContractBodyViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            NewContractBodyPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(NewContractBodyActivity activity) {
    injectPresenter(activity);
  }

  private NewContractBodyActivity injectPresenter(NewContractBodyActivity instance) {
    // The first call creates the presenter from the model-contract and view providers. Later calls
    // on this component return that same cached presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewContractBodyModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with an IllegalStateException
     * naming its class, instead of failing later during injection.
     */
    public NewContractBodyComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewContractBodyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewContractBodyComponent(this);
    }

    /**
     * A null module is rejected at once by checkNotNull with a NullPointerException. Calling this
     * again replaces the earlier module.
     */
    public Builder newContractBodyModule(NewContractBodyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes the application component's repository manager as a Provider. It caches nothing
   * itself; the DoubleCheck-wrapped model provider built on it does the caching.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If appComponent returns null, this throws a NullPointerException with this message instead
      // of passing null on to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
