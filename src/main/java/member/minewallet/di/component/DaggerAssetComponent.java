/*
 * Implements AssetComponent by building AssetActivity's presenter from an AssetModule and an
 * AppComponent. Builder must be given both before build() constructs the component. initialize()
 * chains the providers from the repository manager adapter through the concrete model, then the
 * module's model and view bindings, and finally the presenter factory. Objects are created lazily
 * when inject() first requests the presenter. DoubleCheck then keeps each one, so repeated
 * injections through the same component share them.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.di.module.AssetModule;
import member.minewallet.di.module.AssetModule_ProvideAssetModelFactory;
import member.minewallet.di.module.AssetModule_ProvideAssetViewFactory;
import member.minewallet.mvp.contract.AssetContract;
import member.minewallet.mvp.model.AssetModel;
import member.minewallet.mvp.model.AssetModel_Factory;
import member.minewallet.mvp.presenter.AssetPresenter;
import member.minewallet.mvp.presenter.AssetPresenter_Factory;
import member.minewallet.mvp.ui.activity.AssetActivity;

public final class DaggerAssetComponent implements AssetComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() calls AppComponent.repositoryManager() again.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<AssetModel> assetModelProvider;

  private Provider<AssetContract.Model> provideAssetModelProvider;

  private Provider<AssetContract.View> provideAssetViewProvider;

  private Provider<AssetPresenter> assetPresenterProvider;

  private DaggerAssetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: each factory captures providers assigned above it, and moving a
   * step earlier would capture null.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.assetModelProvider =
        DoubleCheck.provider(AssetModel_Factory.create(repositoryManagerProvider));

    this.provideAssetModelProvider =
        DoubleCheck.provider(
            AssetModule_ProvideAssetModelFactory.create(
                builder.assetModule, assetModelProvider));

    // Needs only the module, so this provider never reaches AppComponent.
    this.provideAssetViewProvider =
        DoubleCheck.provider(
            AssetModule_ProvideAssetViewFactory.create(builder.assetModule));

    this.assetPresenterProvider =
        DoubleCheck.provider(
            AssetPresenter_Factory.create(
                provideAssetModelProvider, provideAssetViewProvider));
  }

  @Override
  public void inject(AssetActivity activity) {
    // Delegates to the private helper and ignores the returned activity, which is the same
    // instance.
    injectAssetActivity2(activity);
  }

  private AssetActivity injectAssetActivity2(AssetActivity instance) {
    // The first get() builds the repository manager, model, view and presenter in turn, so any
    // failure among them appears during injection. Later calls reuse the cached presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, assetPresenterProvider.get());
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
      // Throws a NullPointerException with this message when AppComponent returns null, so the
      // model never receives null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AssetModule assetModule;

    private AppComponent appComponent;

    private Builder() {}

    public AssetComponent build() {
      // The module check comes first, so with neither field set the exception names AssetModule.
      if (assetModule == null) {
        throw new IllegalStateException(AssetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssetComponent(this);
    }

    public Builder assetModule(AssetModule assetModule) {
      // Null is rejected here with a NullPointerException rather than later in build().
      this.assetModule = Preconditions.checkNotNull(assetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
