/*
 * Builds the object graph that gives MineWalletActivity its presenter. The Builder takes a
 * MineWalletModule and an AppComponent; initialize() links the AppComponent's repository manager
 * to the model, the model to the module's contract model, and that model plus the module's view to
 * the presenter. All links after the repository one are cached per component instance, so each
 * object in the chain is created at most once. inject() is the single entry point and sets the
 * presenter on the activity's base-class field.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.di.module.MineWalletModule;
import member.minewallet.di.module.MineWalletModule_ProvideMineWalletModelFactory;
import member.minewallet.di.module.MineWalletModule_ProvideMineWalletViewFactory;
import member.minewallet.mvp.contract.MineWalletContract;
import member.minewallet.mvp.model.MineWalletModel;
import member.minewallet.mvp.model.MineWalletModel_Factory;
import member.minewallet.mvp.presenter.MineWalletPresenter;
import member.minewallet.mvp.presenter.MineWalletPresenter_Factory;
import member.minewallet.mvp.ui.activity.MineWalletActivity;

public final class DaggerMineWalletComponent implements MineWalletComponent {
  /**
   * Uncached; its only consumer is the cached model factory, so the AppComponent is queried when
   * the model is first created.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<MineWalletModel> mineWalletModelProvider;

  private Provider<MineWalletContract.Model> provideMineWalletModelProvider;

  private Provider<MineWalletContract.View> provideMineWalletViewProvider;

  private Provider<MineWalletPresenter> mineWalletPresenterProvider;

  private DaggerMineWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every factory receives providers that must already be assigned above it, or it
   * would keep a null reference. No model, view or presenter is created until something calls
   * get().
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.mineWalletModelProvider =
        DoubleCheck.provider(MineWalletModel_Factory.create(repositoryManagerProvider));

    this.provideMineWalletModelProvider =
        DoubleCheck.provider(
            MineWalletModule_ProvideMineWalletModelFactory.create(
                builder.mineWalletModule, mineWalletModelProvider));

    // Depends only on the module, so it is built without touching the repository manager.
    this.provideMineWalletViewProvider =
        DoubleCheck.provider(
            MineWalletModule_ProvideMineWalletViewFactory.create(builder.mineWalletModule));

    this.mineWalletPresenterProvider =
        DoubleCheck.provider(
            MineWalletPresenter_Factory.create(
                provideMineWalletModelProvider, provideMineWalletViewProvider));
  }

  @Override
  public void inject(MineWalletActivity activity) {
    injectMineWalletActivity(activity);
  }

  private MineWalletActivity injectMineWalletActivity(MineWalletActivity instance) {
    // This get() triggers creation of the whole chain on first use; repeated injections through
    // this component reuse the same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mineWalletPresenterProvider.get());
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
      // Turns a null repository manager into a NullPointerException carrying this message, at the
      // time the model is first built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MineWalletModule mineWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input is missing, checking the module before the
     * AppComponent.
     */
    public MineWalletComponent build() {
      if (mineWalletModule == null) {
        throw new IllegalStateException(MineWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineWalletComponent(this);
    }

    public Builder mineWalletModule(MineWalletModule mineWalletModule) {
      this.mineWalletModule = Preconditions.checkNotNull(mineWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
