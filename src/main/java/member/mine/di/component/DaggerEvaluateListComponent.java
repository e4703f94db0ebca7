/*
 * Provides EvaluateListFragment with its presenter through a chain of providers built from an
 * EvaluateListModule and an AppComponent. Builder requires both before build() creates the
 * component. initialize() wires the repository manager adapter into the model, the module into
 * contract-typed model and view providers, and both into the presenter factory. Because these
 * links are DoubleCheck providers, each object is created once on first use and then reused for
 * this component's lifetime. Injection goes through the fragment base class's members injector.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.EvaluateListModule;
import member.mine.di.module.EvaluateListModule_ProvideEvaluateListModelFactory;
import member.mine.di.module.EvaluateListModule_ProvideEvaluateListViewFactory;
import member.mine.mvp.contract.EvaluateListContract;
import member.mine.mvp.model.EvaluateListModel;
import member.mine.mvp.model.EvaluateListModel_Factory;
import member.mine.mvp.presenter.EvaluateListPresenter;
import member.mine.mvp.presenter.EvaluateListPresenter_Factory;
import member.mine.mvp.ui.fragment.EvaluateListFragment;

public final class DaggerEvaluateListComponent implements EvaluateListComponent {
  /**
   * Plain adapter with no caching, so each get() calls AppComponent.repositoryManager() afresh.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<EvaluateListModel> evaluateListModelProvider;

  private Provider<EvaluateListContract.Model> provideEvaluateListModelProvider;

  private Provider<EvaluateListContract.View> provideEvaluateListViewProvider;

  private Provider<EvaluateListPresenter> evaluateListPresenterProvider;

  private DaggerEvaluateListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each factory takes providers set by lines above it, and
   * moving one earlier would capture a null field.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.evaluateListModelProvider =
        DoubleCheck.provider(EvaluateListModel_Factory.create(repositoryManagerProvider));

    this.provideEvaluateListModelProvider =
        DoubleCheck.provider(
            EvaluateListModule_ProvideEvaluateListModelFactory.create(
                builder.evaluateListModule, evaluateListModelProvider));

    // Built from the module alone, so this provider never reaches AppComponent.
    this.provideEvaluateListViewProvider =
        DoubleCheck.provider(
            EvaluateListModule_ProvideEvaluateListViewFactory.create(builder.evaluateListModule));

    this.evaluateListPresenterProvider =
        DoubleCheck.provider(
            EvaluateListPresenter_Factory.create(
                provideEvaluateListModelProvider, provideEvaluateListViewProvider));
  }

  @Override
  public void inject(EvaluateListFragment fragment) {
    injectEvaluateListFragment(fragment);
  }

  private EvaluateListFragment injectEvaluateListFragment(EvaluateListFragment instance) {
    // The first get() builds the entire chain, so any failure in a module method or factory
    // surfaces during fragment injection. Later injections through this component receive the same
    // presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, evaluateListPresenterProvider.get());
    return instance;
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes an immediate NullPointerException with this message
      // instead of reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private EvaluateListModule evaluateListModule;

    private AppComponent appComponent;

    private Builder() {}

    public EvaluateListComponent build() {
      // The module check runs first, so when both are missing the message names
      // EvaluateListModule.
      if (evaluateListModule == null) {
        throw new IllegalStateException(EvaluateListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluateListComponent(this);
    }

    public Builder evaluateListModule(EvaluateListModule evaluateListModule) {
      // The setter rejects null straight away with a NullPointerException, so build() only has to
      // catch fields never set.
      this.evaluateListModule = Preconditions.checkNotNull(evaluateListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
