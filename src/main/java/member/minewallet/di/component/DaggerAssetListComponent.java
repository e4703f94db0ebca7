/*
 * Builds the object graph that gives AssetListFragment its presenter. The Builder collects an
 * AppComponent and an AssetListModule, and initialize() chains providers from the AppComponent's
 * repository manager to the model, then to the module's contract model and view, and finally to
 * the presenter. Every provider except the repository one caches its first result, so one
 * component instance hands out a single model, view and presenter. inject() is the only entry
 * point and puts that presenter into the fragment's base-class field.
 */
package member.minewallet.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.minewallet.di.module.AssetListModule;
import member.minewallet.di.module.AssetListModule_ProvideAssetListModelFactory;
import member.minewallet.di.module.AssetListModule_ProvideAssetListViewFactory;
import member.minewallet.mvp.contract.AssetListContract;
import member.minewallet.mvp.model.AssetListModel;
import member.minewallet.mvp.model.AssetListModel_Factory;
import member.minewallet.mvp.presenter.AssetListPresenter;
import member.minewallet.mvp.presenter.AssetListPresenter_Factory;
import member.minewallet.mvp.ui.fragment.AssetListFragment;

public final class DaggerAssetListComponent implements AssetListComponent {
  /**
   * Not cached itself; it is passed only to the model factory, whose output is cached, so the
   * AppComponent is asked for the repository manager when the model is first built.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<AssetListModel> assetListModelProvider;

  private Provider<AssetListContract.Model> provideAssetListModelProvider;

  private Provider<AssetListContract.View> provideAssetListViewProvider;

  private Provider<AssetListPresenter> assetListPresenterProvider;

  private DaggerAssetListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: each factory is created with providers assigned above it,
   * so moving a line earlier would hand it a null provider. Nothing is constructed here; objects
   * appear on the first get().
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.assetListModelProvider =
        DoubleCheck.provider(AssetListModel_Factory.create(repositoryManagerProvider));

    this.provideAssetListModelProvider =
        DoubleCheck.provider(
            AssetListModule_ProvideAssetListModelFactory.create(
                builder.assetListModule, assetListModelProvider));

    this.provideAssetListViewProvider =
        DoubleCheck.provider(
            AssetListModule_ProvideAssetListViewFactory.create(builder.assetListModule));

    this.assetListPresenterProvider =
        DoubleCheck.provider(
            AssetListPresenter_Factory.create(
                provideAssetListModelProvider, provideAssetListViewProvider));
  }

  @Override
  public void inject(AssetListFragment fragment) {
    injectAssetListFragment2(fragment);
  }

  private AssetListFragment injectAssetListFragment2(AssetListFragment instance) {
    // The first get() builds the whole chain; later injections through the same component receive
    // the same presenter, while a new component instance yields a new one.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, assetListPresenterProvider.get());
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
      // A null repository manager becomes a NullPointerException with this message, raised when
      // the model is first built rather than at build().
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AssetListModule assetListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; the module is checked first, so when neither was set the error
     * names the module.
     */
    public AssetListComponent build() {
      if (assetListModule == null) {
        throw new IllegalStateException(AssetListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssetListComponent(this);
    }

    public Builder assetListModule(AssetListModule assetListModule) {
      this.assetListModule = Preconditions.checkNotNull(assetListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
