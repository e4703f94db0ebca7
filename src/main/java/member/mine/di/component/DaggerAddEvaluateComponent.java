/*
 * Builds the presenter for the add-evaluate screen and injects it. The builder needs an
 * AddEvaluateModule and an AppComponent. initialize then wires a chain of providers:
 * AppComponent's repository manager feeds AddEvaluateModel, the module exposes that model as the
 * contract Model, and the Model plus the module's contract View construct AddEvaluatePresenter.
 * Every provider except the first is wrapped in DoubleCheck, so each object is created once per
 * component and then reused. inject puts that one presenter into the activity's mPresenter field.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.AddEvaluateModule;
import member.mine.di.module.AddEvaluateModule_ProvideAddEvaluateModelFactory;
import member.mine.di.module.AddEvaluateModule_ProvideAddEvaluateViewFactory;
import member.mine.mvp.contract.AddEvaluateContract;
import member.mine.mvp.model.AddEvaluateModel;
import member.mine.mvp.model.AddEvaluateModel_Factory;
import member.mine.mvp.presenter.AddEvaluatePresenter;
import member.mine.mvp.presenter.AddEvaluatePresenter_Factory;
import member.mine.mvp.ui.activity.AddEvaluateActivity;

public final class DaggerAddEvaluateComponent implements AddEvaluateComponent {
  /**
   * This provider is not cached and asks AppComponent again on each get. Its only user is the
   * cached model provider, so in practice it is called at most once.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<AddEvaluateModel> addEvaluateModelProvider;

  private Provider<AddEvaluateContract.Model> provideAddEvaluateModelProvider;

  private Provider<AddEvaluateContract.View> provideAddEvaluateViewProvider;

  private Provider<AddEvaluatePresenter> addEvaluatePresenterProvider;

  private DaggerAddEvaluateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments is required. Each factory receives providers assigned above it,
   * so moving a line down would pass a still-null field into a factory.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.addEvaluateModelProvider =
        DoubleCheck.provider(AddEvaluateModel_Factory.create(repositoryManagerProvider));

    this.provideAddEvaluateModelProvider =
        DoubleCheck.provider(
            AddEvaluateModule_ProvideAddEvaluateModelFactory.create(
                builder.addEvaluateModule, addEvaluateModelProvider));

    this.provideAddEvaluateViewProvider =
        DoubleCheck.provider(
            AddEvaluateModule_ProvideAddEvaluateViewFactory.create(builder.addEvaluateModule));

    this.addEvaluatePresenterProvider =
        DoubleCheck.provider(
            AddEvaluatePresenter_Factory.create(
                provideAddEvaluateModelProvider, provideAddEvaluateViewProvider));
  }

  @Override
  public void inject(AddEvaluateActivity activity) {
    injectAddEvaluateActivity(activity);
  }

  private AddEvaluateActivity injectAddEvaluateActivity(AddEvaluateActivity instance) {
    // The presenter is the cached instance. Injecting a second activity with the same component
    // gives both activities one shared presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, addEvaluatePresenterProvider.get());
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
      // If AppComponent returns null, checkNotNull throws NullPointerException with this message
      // when the model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AddEvaluateModule addEvaluateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and build reports the first missing one. For example,
     * builder().appComponent(app).build() throws IllegalStateException naming AddEvaluateModule.
     */
    public AddEvaluateComponent build() {
      if (addEvaluateModule == null) {
        throw new IllegalStateException(AddEvaluateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddEvaluateComponent(this);
    }

    public Builder addEvaluateModule(AddEvaluateModule addEvaluateModule) {
      // A null argument fails here at once with NullPointerException. Only a setter that was never
      // called reaches the IllegalStateException in build.
      this.addEvaluateModule = Preconditions.checkNotNull(addEvaluateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
