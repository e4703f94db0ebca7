/*
 * Injects GoodsCollectFragment with a presenter assembled from an AppComponent and a
 * GoodsCollectModule. Builder takes both, and build() refuses to proceed if either is missing.
 * initialize() links the providers in dependency order: repository manager adapter, concrete
 * model, the module's model and view bindings, and the presenter. Except for the repository
 * manager adapter, each link is a DoubleCheck provider. Each object is therefore made on first
 * request during injection and shared by every later injection through this component.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.GoodsCollectModule;
import member.mine.di.module.GoodsCollectModule_ProvideGoodsCollectModelFactory;
import member.mine.di.module.GoodsCollectModule_ProvideGoodsCollectViewFactory;
import member.mine.mvp.contract.GoodsCollectContract;
import member.mine.mvp.model.GoodsCollectModel;
import member.mine.mvp.model.GoodsCollectModel_Factory;
import member.mine.mvp.presenter.GoodsCollectPresenter;
import member.mine.mvp.presenter.GoodsCollectPresenter_Factory;
import member.mine.mvp.ui.fragment.GoodsCollectFragment;

public final class DaggerGoodsCollectComponent implements GoodsCollectComponent {
  /**
   * Each get() asks AppComponent.repositoryManager() again, because no DoubleCheck wraps this
   * adapter.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<GoodsCollectModel> goodsCollectModelProvider;

  private Provider<GoodsCollectContract.Model> provideGoodsCollectModelProvider;

  private Provider<GoodsCollectContract.View> provideGoodsCollectViewProvider;

  private Provider<GoodsCollectPresenter> goodsCollectPresenterProvider;

  private DaggerGoodsCollectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later factories receive fields set by earlier steps, so this order must hold or a factory
   * would keep a null provider.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.goodsCollectModelProvider =
        DoubleCheck.provider(GoodsCollectModel_Factory.create(repositoryManagerProvider));

    // Routes the concrete model through the module, so the presenter receives only the
    // GoodsCollectContract.Model type.
    this.provideGoodsCollectModelProvider =
        DoubleCheck.provider(
            GoodsCollectModule_ProvideGoodsCollectModelFactory.create(
                builder.goodsCollectModule, goodsCollectModelProvider));

    this.provideGoodsCollectViewProvider =
        DoubleCheck.provider(
            GoodsCollectModule_ProvideGoodsCollectViewFactory.create(builder.goodsCollectModule));

    this.goodsCollectPresenterProvider =
        DoubleCheck.provider(
            GoodsCollectPresenter_Factory.create(
                provideGoodsCollectModelProvider, provideGoodsCollectViewProvider));
  }

  @Override
  public void inject(GoodsCollectFragment fragment) {
    // Forwards to the private helper and ignores the returned fragment, which is the same object.
    injectGoodsCollectFragment2(fragment);
  }

  private GoodsCollectFragment injectGoodsCollectFragment2(GoodsCollectFragment instance) {
    // Asking for the presenter the first time builds the repository manager, model, view and
    // presenter, so errors from any of them appear here. Later calls return the cached instance.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, goodsCollectPresenterProvider.get());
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
      // Throws a NullPointerException with this message if AppComponent yields null, stopping null
      // from reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private GoodsCollectModule goodsCollectModule;

    private AppComponent appComponent;

    private Builder() {}

    public GoodsCollectComponent build() {
      // The module is checked ahead of AppComponent, so if both are unset the exception names
      // GoodsCollectModule.
      if (goodsCollectModule == null) {
        throw new IllegalStateException(GoodsCollectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsCollectComponent(this);
    }

    public Builder goodsCollectModule(GoodsCollectModule goodsCollectModule) {
      // Null is turned away at once by the setter with a NullPointerException, not deferred to
      // build().
      this.goodsCollectModule = Preconditions.checkNotNull(goodsCollectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
