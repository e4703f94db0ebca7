/*
 * Supplies SetNickNameActivity with a presenter assembled from an AppComponent and a
 * SetNickNameModule. The repository manager feeds SetNickNameModel, which the module maps to
 * SetNickNameContract.Model. The module also provides SetNickNameContract.View, and the two
 * together build SetNickNamePresenter. Usage is newBuilder, then setNickNameModule and
 * appComponent, then build, then inject, which hands the presenter to the activity via
 * BaseMvpActivity_MembersInjector.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.SetNickNameModule;
import set.seting.di.module.SetNickNameModule_ProvideSetNickNameModelFactory;
import set.seting.di.module.SetNickNameModule_ProvideSetNickNameViewFactory;
import set.seting.mvp.contract.SetNickNameContract;
import set.seting.mvp.model.SetNickNameModel;
import set.seting.mvp.model.SetNickNameModel_Factory;
import set.seting.mvp.presenter.SetNickNamePresenter;
import set.seting.mvp.presenter.SetNickNamePresenter_Factory;
import set.seting.mvp.ui.activity.SetNickNameActivity;

@SuppressWarnings("unchecked")
public final class DaggerSetNickNameComponent implements SetNickNameComponent {
  /**
   * Provider that asks AppComponent for the repository manager on each get; the cached model
   * provider is its only caller, so one component asks at most once.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManager;

  private Provider<SetNickNameModel> setNickNameModelProvider;

  private Provider<SetNickNameContract.Model> contractModelProvider;

  private Provider<SetNickNameContract.View> contractViewProvider;

  private Provider<SetNickNamePresenter> presenterProvider;

  private DaggerSetNickNameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Every assignment depends on the fields set before it: the model needs repositoryManager, the
   * contract model needs that model, and the presenter needs both contract providers. Reordering
   * would pass null into a factory. DoubleCheck memoizes each result, so one component never holds
   * more than one model, view or presenter.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.setNickNameModelProvider = DoubleCheck.provider(SetNickNameModel_Factory.create(repositoryManager));

    this.contractModelProvider =
        DoubleCheck.provider(
            SetNickNameModule_ProvideSetNickNameModelFactory.create(builder.module, setNickNameModelProvider));

    this.contractViewProvider =
        DoubleCheck.provider(SetNickNameModule_ProvideSetNickNameViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            SetNickNamePresenter_Factory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(SetNickNameActivity setNickNameActivity) {
    injectPresenter(setNickNameActivity);
  }

  /**
   * presenterProvider.get() builds the chain lazily on the first inject. Later calls on the same
   * component reuse that presenter, so two activities injected by one component share it.
   */
  private SetNickNameActivity injectPresenter(SetNickNameActivity instance) {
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
      // A null repository manager from AppComponent becomes a NullPointerException carrying this
      // message here, instead of a null inside SetNickNameModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SetNickNameModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each check fires only when its setter was never called, because the setters already reject
     * null. The exception message names the missing class.
     */
    public SetNickNameComponent build() {
      if (module == null) {
        throw new IllegalStateException(SetNickNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetNickNameComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module, so build's own
     * check covers only an unset module.
     */
    public Builder setNickNameModule(SetNickNameModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
