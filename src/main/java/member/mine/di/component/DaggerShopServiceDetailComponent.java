/*
 * Builds and caches the presenter for ShopServiceDetailActivity, along with the model and view it
 * depends on, and injects it into the activity. The Builder must receive a ShopServiceDetailModule
 * and an AppComponent before build() will create the component. initialize creates one provider
 * per dependency, each taking earlier providers as input: the repository manager adapter,
 * ShopServiceDetailModel, the module's contract Model and View, then ShopServiceDetailPresenter.
 * The first injectShopServiceDetailActivity call brings the whole chain into existence, and later
 * calls reuse it.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.ShopServiceDetailModule;
import member.mine.di.module.ShopServiceDetailModule_ProvideShopServiceDetailModelFactory;
import member.mine.di.module.ShopServiceDetailModule_ProvideShopServiceDetailViewFactory;
import member.mine.mvp.contract.ShopServiceDetailContract;
import member.mine.mvp.model.ShopServiceDetailModel;
import member.mine.mvp.model.ShopServiceDetailModel_Factory;
import member.mine.mvp.presenter.ShopServiceDetailPresenter;
import member.mine.mvp.presenter.ShopServiceDetailPresenter_Factory;
import member.mine.mvp.ui.activity.ShopServiceDetailActivity;

public final class DaggerShopServiceDetailComponent implements ShopServiceDetailComponent {
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  /**
   * Only read by the module's Model factory, never by the presenter directly.
   */
  private Provider<ShopServiceDetailModel> shopServiceDetailModelProvider;

  private Provider<ShopServiceDetailContract.Model> provideShopServiceDetailModelProvider;

  private Provider<ShopServiceDetailContract.View> provideShopServiceDetailViewProvider;

  private Provider<ShopServiceDetailPresenter> shopServiceDetailPresenterProvider;

  private DaggerShopServiceDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. All provider fields are set here and not reassigned, so the
   * graph is fixed for this component's life.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.shopServiceDetailModelProvider =
        DoubleCheck.provider(ShopServiceDetailModel_Factory.create(repositoryManagerProvider));

    this.provideShopServiceDetailModelProvider =
        DoubleCheck.provider(
            ShopServiceDetailModule_ProvideShopServiceDetailModelFactory.create(
                builder.shopServiceDetailModule, shopServiceDetailModelProvider));

    // Unlike the Model binding, this one takes only the module, so the View does not depend on the
    // AppComponent.
    this.provideShopServiceDetailViewProvider =
        DoubleCheck.provider(
            ShopServiceDetailModule_ProvideShopServiceDetailViewFactory.create(
                builder.shopServiceDetailModule));

    this.shopServiceDetailPresenterProvider =
        DoubleCheck.provider(
            ShopServiceDetailPresenter_Factory.create(
                provideShopServiceDetailModelProvider, provideShopServiceDetailViewProvider));
  }

  @Override
  public void injectShopServiceDetailActivity(ShopServiceDetailActivity activity) {
    injectShopServiceDetailActivity2(activity);
  }

  /**
   * The public method ignores the returned activity. For example, injecting two activities through
   * one component hands both the same cached presenter object.
   */
  private ShopServiceDetailActivity injectShopServiceDetailActivity2(
      ShopServiceDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, shopServiceDetailPresenterProvider.get());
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
      // Not cached itself. A null from AppComponent surfaces as a NullPointerException during the
      // first injection.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ShopServiceDetailModule shopServiceDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields are checked here because callers might skip a setter; each setter itself throws
     * on a null argument.
     */
    public ShopServiceDetailComponent build() {
      if (shopServiceDetailModule == null) {
        throw new IllegalStateException(
            ShopServiceDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopServiceDetailComponent(this);
    }

    public Builder shopServiceDetailModule(ShopServiceDetailModule shopServiceDetailModule) {
      this.shopServiceDetailModule = Preconditions.checkNotNull(shopServiceDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
