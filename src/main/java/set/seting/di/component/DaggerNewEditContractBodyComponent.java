/*
 * Assembles the objects behind the new-edit-contract-body activity. A Builder must receive both a
 * module and an application component before build succeeds. initialize links lazily cached
 * providers: repository manager feeds the model, model and module feed the model contract, and
 * contract and view feed the presenter. inject takes the presenter from that chain and places it
 * on the activity, so every activity injected by one component receives the same presenter.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.NewEditContractBodyModule;
import set.seting.di.module.NewEditContractBodyModule_ProvideNewEditContractBodyModelFactory;
import set.seting.di.module.NewEditContractBodyModule_ProvideNewEditContractBodyViewFactory;
import set.seting.mvp.contract.NewEditContractBodyContract;
import set.seting.mvp.model.NewEditContractBodyModel;
import set.seting.mvp.model.NewEditContractBodyModel_Factory;
import set.seting.mvp.presenter.NewEditContractBodyPresenter;
import set.seting.mvp.presenter.NewEditContractBodyPresenter_Factory;
import set.seting.mvp.ui.activity.NewEditContractBodyActivity;

public final class DaggerNewEditContractBodyComponent implements NewEditContractBodyComponent {
  /**
   * Reads the application component on every get; it is not cached itself.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NewEditContractBodyModel> modelProvider;

  private Provider<NewEditContractBodyContract.Model> modelContractProvider;

  private Provider<NewEditContractBodyContract.View> viewProvider;

  private Provider<NewEditContractBodyPresenter> presenterProvider;

  private DaggerNewEditContractBodyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies: each create call receives the current value of
   * an earlier field, so reordering would pass a null provider. Because of DoubleCheck,
   * construction waits for the first get.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(NewEditContractBodyModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(NewEditContractBodyModule_ProvideNewEditContractBodyModelFactory.create(builder.module, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(NewEditContractBodyModule_ProvideNewEditContractBodyViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            NewEditContractBodyPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(NewEditContractBodyActivity activity) {
    injectPresenter(activity);
  }

  private NewEditContractBodyActivity injectPresenter(NewEditContractBodyActivity instance) {
    // Asking for the presenter here is what first builds the model, view and presenter. Each is
    // built once per component and reused afterwards.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewEditContractBodyModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module first and then appComponent. Whichever is unset triggers an
     * IllegalStateException whose message carries that type's canonical name.
     */
    public NewEditContractBodyComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewEditContractBodyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewEditContractBodyComponent(this);
    }

    public Builder newEditContractBodyModule(NewEditContractBodyModule module) {
      // Null is refused with a NullPointerException, so build can only ever see an unset field,
      // never an explicitly passed null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.repositoryManager into the Provider form that the model factory expects.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager stops here with a NullPointerException and this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
