/*
 * Wires SetActivity's presenter from a chain of providers built once per component. The repository
 * manager taken from AppComponent feeds SetModel, and SetModule maps that to SetContract.Model.
 * Together with the module's SetContract.View, it yields SetPresenter. A caller gets a Builder
 * from newBuilder, sets both dependencies, calls build and then inject, which stores the presenter
 * on the activity through BaseMvpActivity_MembersInjector.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.SetModule;
import set.seting.di.module.SetModule_ProvideSetModelFactory;
import set.seting.di.module.SetModule_ProvideSetViewFactory;
import set.seting.mvp.contract.SetContract;
import set.seting.mvp.model.SetModel;
import set.seting.mvp.model.SetModel_Factory;
import set.seting.mvp.presenter.SetPresenter;
import set.seting.mvp.presenter.SetPresenter_Factory;
import set.seting.mvp.ui.activity.SetActivity;

@SuppressWarnings("unchecked")
public final class DaggerSetComponent implements SetComponent {
  /**
   * Reads the repository manager from AppComponent on every get and keeps no copy itself. Only the
   * cached SetModel provider calls it, so within one component it is asked once.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManager;

  private Provider<SetModel> setModelProvider;

  private Provider<SetContract.Model> contractModelProvider;

  private Provider<SetContract.View> contractViewProvider;

  private Provider<SetPresenter> presenterProvider;

  private DaggerSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters here, because each provider is built from the fields assigned just above it;
   * moving a line up would hand a still-null field to its factory. Each DoubleCheck wrapper makes
   * its object on the first get and returns that same object afterwards.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.setModelProvider = DoubleCheck.provider(SetModel_Factory.create(repositoryManager));

    this.contractModelProvider =
        DoubleCheck.provider(
            SetModule_ProvideSetModelFactory.create(builder.module, setModelProvider));

    this.contractViewProvider =
        DoubleCheck.provider(SetModule_ProvideSetViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            SetPresenter_Factory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(SetActivity setActivity) {
    injectPresenter(setActivity);
  }

  /**
   * The first call builds the whole chain, down to appComponent.repositoryManager(). Injecting two
   * activities with one component gives both the same presenter.
   */
  private SetActivity injectPresenter(SetActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if AppComponent returns null, so null never
      // reaches SetModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SetModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class whose setter was never called, so initialize
     * never sees a missing module or AppComponent.
     */
    public SetComponent build() {
      if (module == null) {
        throw new IllegalStateException(SetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetComponent(this);
    }

    public Builder setModule(SetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
