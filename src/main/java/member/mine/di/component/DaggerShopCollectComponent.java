/*
 * Supplies ShopCollectFragment with its presenter by building a small provider graph on top of an
 * AppComponent. The Builder gathers a ShopCollectModule and the AppComponent, and build() throws
 * IllegalStateException naming the first one that is missing. initialize links the AppComponent's
 * repository manager to ShopCollectModel, passes that through the module's Model binding, adds the
 * module's View binding, and feeds both to ShopCollectPresenter. Each cached provider creates its
 * object on first request, which is the first injectShopCollectFragment call.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.ShopCollectModule;
import member.mine.di.module.ShopCollectModule_ProvideShopCollectModelFactory;
import member.mine.di.module.ShopCollectModule_ProvideShopCollectViewFactory;
import member.mine.mvp.contract.ShopCollectContract;
import member.mine.mvp.model.ShopCollectModel;
import member.mine.mvp.model.ShopCollectModel_Factory;
import member.mine.mvp.presenter.ShopCollectPresenter;
import member.mine.mvp.presenter.ShopCollectPresenter_Factory;
import member.mine.mvp.ui.fragment.ShopCollectFragment;

public final class DaggerShopCollectComponent implements ShopCollectComponent {
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<ShopCollectModel> shopCollectModelProvider;

  private Provider<ShopCollectContract.Model> provideShopCollectModelProvider;

  private Provider<ShopCollectContract.View> provideShopCollectViewProvider;

  /**
   * Cached, so all fragments injected through this component instance share one presenter.
   */
  private Provider<ShopCollectPresenter> shopCollectPresenterProvider;

  private DaggerShopCollectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Two factories below, Model and View, capture the same module instance, so both bindings read
   * from one module object.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.shopCollectModelProvider =
        DoubleCheck.provider(ShopCollectModel_Factory.create(repositoryManagerProvider));

    this.provideShopCollectModelProvider =
        DoubleCheck.provider(
            ShopCollectModule_ProvideShopCollectModelFactory.create(
                builder.shopCollectModule, shopCollectModelProvider));

    this.provideShopCollectViewProvider =
        DoubleCheck.provider(
            ShopCollectModule_ProvideShopCollectViewFactory.create(builder.shopCollectModule));

    // The presenter factory is given providers, not values, so no model or view exists yet when
    // this line runs.
    this.shopCollectPresenterProvider =
        DoubleCheck.provider(
            ShopCollectPresenter_Factory.create(
                provideShopCollectModelProvider, provideShopCollectViewProvider));
  }

  @Override
  public void injectShopCollectFragment(ShopCollectFragment fragment) {
    injectShopCollectFragment2(fragment);
  }

  /**
   * On first use, fetching the presenter builds, in order, the presenter, the contract Model,
   * ShopCollectModel and the repository manager, plus the contract View.
   */
  private ShopCollectFragment injectShopCollectFragment2(ShopCollectFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, shopCollectPresenterProvider.get());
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
      // Requires that AppComponent never yields null here. A null becomes a NullPointerException
      // with the message below.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ShopCollectModule shopCollectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call makes a new component with its own caches, though they all share the same module
     * and AppComponent objects.
     */
    public ShopCollectComponent build() {
      if (shopCollectModule == null) {
        throw new IllegalStateException(
            ShopCollectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopCollectComponent(this);
    }

    public Builder shopCollectModule(ShopCollectModule shopCollectModule) {
      this.shopCollectModule = Preconditions.checkNotNull(shopCollectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
