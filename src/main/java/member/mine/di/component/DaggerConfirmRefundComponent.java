/*
 * Wires ConfirmRefundActivity to its presenter through a chain of providers. Builder collects a
 * ConfirmRefundModule and an AppComponent, and build() insists on both. initialize() then links
 * the providers: AppComponent's repository manager feeds the model, the module exposes that model
 * and the view as contract types, and both feed the presenter factory. No object in the chain
 * exists until inject() asks for the presenter. After that, each DoubleCheck provider returns its
 * cached object for as long as this component is kept.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.ConfirmRefundModule;
import member.mine.di.module.ConfirmRefundModule_ProvideConfirmRefundModelFactory;
import member.mine.di.module.ConfirmRefundModule_ProvideConfirmRefundViewFactory;
import member.mine.mvp.contract.ConfirmRefundContract;
import member.mine.mvp.model.ConfirmRefundModel;
import member.mine.mvp.model.ConfirmRefundModel_Factory;
import member.mine.mvp.presenter.ConfirmRefundPresenter;
import member.mine.mvp.presenter.ConfirmRefundPresenter_Factory;
import member.mine.mvp.ui.activity.ConfirmRefundActivity;

public final class DaggerConfirmRefundComponent implements ConfirmRefundComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() goes back to AppComponent.repositoryManager()
   * instead of reusing an earlier answer.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<ConfirmRefundModel> confirmRefundModelProvider;

  private Provider<ConfirmRefundContract.Model> provideConfirmRefundModelProvider;

  private Provider<ConfirmRefundContract.View> provideConfirmRefundViewProvider;

  private Provider<ConfirmRefundPresenter> confirmRefundPresenterProvider;

  private DaggerConfirmRefundComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each factory receives providers assigned one step
   * earlier. A factory handed a field that is not yet set would hold null and fail on its first
   * get().
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.confirmRefundModelProvider =
        DoubleCheck.provider(ConfirmRefundModel_Factory.create(repositoryManagerProvider));

    this.provideConfirmRefundModelProvider =
        DoubleCheck.provider(
            ConfirmRefundModule_ProvideConfirmRefundModelFactory.create(
                builder.confirmRefundModule, confirmRefundModelProvider));

    // Needs only the module, so this is the one provider here that never reaches AppComponent.
    this.provideConfirmRefundViewProvider =
        DoubleCheck.provider(
            ConfirmRefundModule_ProvideConfirmRefundViewFactory.create(builder.confirmRefundModule));

    this.confirmRefundPresenterProvider =
        DoubleCheck.provider(
            ConfirmRefundPresenter_Factory.create(
                provideConfirmRefundModelProvider, provideConfirmRefundViewProvider));
  }

  @Override
  public void inject(ConfirmRefundActivity activity) {
    injectConfirmRefundActivity(activity);
  }

  private ConfirmRefundActivity injectConfirmRefundActivity(ConfirmRefundActivity instance) {
    // The first get() builds the repository manager, model, view and presenter in turn, so an
    // exception from any module method or factory appears here. Later injections through this
    // component reuse that same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, confirmRefundPresenterProvider.get());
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
      // If AppComponent returns null, this throws a NullPointerException carrying the message
      // below instead of handing null to the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ConfirmRefundModule confirmRefundModule;

    private AppComponent appComponent;

    private Builder() {}

    public ConfirmRefundComponent build() {
      // The module is checked before AppComponent, so when neither was set the message names
      // ConfirmRefundModule.
      if (confirmRefundModule == null) {
        throw new IllegalStateException(ConfirmRefundModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmRefundComponent(this);
    }

    public Builder confirmRefundModule(ConfirmRefundModule confirmRefundModule) {
      // The setter refuses null at once, so build() only sees fields that were never set, never
      // ones set to null.
      this.confirmRefundModule = Preconditions.checkNotNull(confirmRefundModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
