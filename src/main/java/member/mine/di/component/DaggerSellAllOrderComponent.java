/*
 * Creates the presenter for SellAllOrderFragment and stores it into the fragment through the base
 * fragment's members injector. It needs a SellAllOrderModule and an AppComponent, both collected
 * by the Builder and checked in build(). initialize builds the providers once, in this order:
 * repository manager, SellAllOrderModel, the module's contract Model, the module's contract View,
 * then SellAllOrderPresenter from the last two. Every stage except the repository adapter is
 * cached, so one component yields one presenter.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.SellAllOrderModule;
import member.mine.di.module.SellAllOrderModule_ProvideSellAllOrderModelFactory;
import member.mine.di.module.SellAllOrderModule_ProvideSellAllOrderViewFactory;
import member.mine.mvp.contract.SellAllOrderContract;
import member.mine.mvp.model.SellAllOrderModel;
import member.mine.mvp.model.SellAllOrderModel_Factory;
import member.mine.mvp.presenter.SellAllOrderPresenter;
import member.mine.mvp.presenter.SellAllOrderPresenter_Factory;
import member.mine.mvp.ui.fragment.SellAllOrderFragment;

public final class DaggerSellAllOrderComponent implements SellAllOrderComponent {
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  /**
   * Holds the concrete model. The presenter factory never receives it directly, only through the
   * module's contract Model binding.
   */
  private Provider<SellAllOrderModel> sellAllOrderModelProvider;

  private Provider<SellAllOrderContract.Model> provideSellAllOrderModelProvider;

  private Provider<SellAllOrderContract.View> provideSellAllOrderViewProvider;

  private Provider<SellAllOrderPresenter> sellAllOrderPresenterProvider;

  private DaggerSellAllOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.sellAllOrderModelProvider =
        DoubleCheck.provider(SellAllOrderModel_Factory.create(repositoryManagerProvider));

    // Wrapping the module binding in DoubleCheck as well means the module method runs at most once
    // per component, even though the model behind it is already cached.
    this.provideSellAllOrderModelProvider =
        DoubleCheck.provider(
            SellAllOrderModule_ProvideSellAllOrderModelFactory.create(
                builder.sellAllOrderModule, sellAllOrderModelProvider));

    this.provideSellAllOrderViewProvider =
        DoubleCheck.provider(
            SellAllOrderModule_ProvideSellAllOrderViewFactory.create(builder.sellAllOrderModule));

    // This must come last because it reads both contract providers; placed earlier, it would
    // capture nulls.
    this.sellAllOrderPresenterProvider =
        DoubleCheck.provider(
            SellAllOrderPresenter_Factory.create(
                provideSellAllOrderModelProvider, provideSellAllOrderViewProvider));
  }

  @Override
  public void injectSellAllOrderFragment(SellAllOrderFragment fragment) {
    injectSellAllOrderFragment2(fragment);
  }

  /**
   * For example, injecting the same fragment twice calls get() twice but creates the presenter
   * only once. The second call returns the cached object.
   */
  private SellAllOrderFragment injectSellAllOrderFragment2(SellAllOrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, sellAllOrderPresenterProvider.get());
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
      // A null from AppComponent becomes a NullPointerException here when the model is first
      // created, which happens during injection rather than at build().
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SellAllOrderModule sellAllOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With neither value set, the module check fires first and names SellAllOrderModule in the
     * message.
     */
    public SellAllOrderComponent build() {
      if (sellAllOrderModule == null) {
        throw new IllegalStateException(
            SellAllOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellAllOrderComponent(this);
    }

    public Builder sellAllOrderModule(SellAllOrderModule sellAllOrderModule) {
      this.sellAllOrderModule = Preconditions.checkNotNull(sellAllOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
