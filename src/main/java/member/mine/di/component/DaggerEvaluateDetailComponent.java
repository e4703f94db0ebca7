/*
 * Gives EvaluateDetailsActivity its presenter by chaining providers from an EvaluateDetailModule
 * and an AppComponent. The Builder must receive both before build() constructs the component.
 * initialize() then links the repository manager adapter, the model, the module's model and view
 * bindings, and the presenter factory, in that order. Objects are created lazily when injection
 * first asks for the presenter. DoubleCheck then keeps each one, so a second injection through the
 * same component gets the same presenter, model and view.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.EvaluateDetailModule;
import member.mine.di.module.EvaluateDetailModule_ProvideEvaluateDetailModelFactory;
import member.mine.di.module.EvaluateDetailModule_ProvideEvaluateDetailViewFactory;
import member.mine.mvp.contract.EvaluateDetailContract;
import member.mine.mvp.model.EvaluateDetailModel;
import member.mine.mvp.model.EvaluateDetailModel_Factory;
import member.mine.mvp.presenter.EvaluateDetailPresenter;
import member.mine.mvp.presenter.EvaluateDetailPresenter_Factory;
import member.mine.mvp.ui.activity.EvaluateDetailsActivity;

public final class DaggerEvaluateDetailComponent implements EvaluateDetailComponent {
  /**
   * Not cached: every get() calls AppComponent.repositoryManager() again.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<EvaluateDetailModel> evaluateDetailModelProvider;

  private Provider<EvaluateDetailContract.Model> provideEvaluateDetailModelProvider;

  private Provider<EvaluateDetailContract.View> provideEvaluateDetailViewProvider;

  private Provider<EvaluateDetailPresenter> evaluateDetailPresenterProvider;

  private DaggerEvaluateDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step reads providers that earlier steps assigned. Reordering would make a factory keep a
   * null field and fail only when get() is first called.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.evaluateDetailModelProvider =
        DoubleCheck.provider(EvaluateDetailModel_Factory.create(repositoryManagerProvider));

    // Passes the concrete model provider through the module so consumers see only the contract's
    // Model type.
    this.provideEvaluateDetailModelProvider =
        DoubleCheck.provider(
            EvaluateDetailModule_ProvideEvaluateDetailModelFactory.create(
                builder.evaluateDetailModule, evaluateDetailModelProvider));

    this.provideEvaluateDetailViewProvider =
        DoubleCheck.provider(
            EvaluateDetailModule_ProvideEvaluateDetailViewFactory.create(builder.evaluateDetailModule));

    this.evaluateDetailPresenterProvider =
        DoubleCheck.provider(
            EvaluateDetailPresenter_Factory.create(
                provideEvaluateDetailModelProvider, provideEvaluateDetailViewProvider));
  }

  @Override
  public void injectEvaluateDetailsActivity(EvaluateDetailsActivity activity) {
    // Hands off to the private helper, whose returned instance is not used here.
    injectEvaluateDetailsActivity2(activity);
  }

  private EvaluateDetailsActivity injectEvaluateDetailsActivity2(EvaluateDetailsActivity instance) {
    // The first get() here constructs the repository manager, model, view and presenter. A failure
    // in any of them therefore shows up during this injection, and later calls reuse the cached
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, evaluateDetailPresenterProvider.get());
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
      // Checks the value AppComponent returns and throws a NullPointerException with this message
      // on null, so the model never receives null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private EvaluateDetailModule evaluateDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public EvaluateDetailComponent build() {
      // Checking the module before AppComponent means that, with neither set, the exception names
      // EvaluateDetailModule.
      if (evaluateDetailModule == null) {
        throw new IllegalStateException(EvaluateDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluateDetailComponent(this);
    }

    public Builder evaluateDetailModule(EvaluateDetailModule evaluateDetailModule) {
      // A null argument fails at once with a NullPointerException, so build() never sees an
      // explicitly nulled module.
      this.evaluateDetailModule = Preconditions.checkNotNull(evaluateDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
