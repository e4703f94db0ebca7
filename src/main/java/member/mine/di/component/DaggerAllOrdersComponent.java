/*
 * Builds the presenter for the all-orders fragment and injects it. The builder takes an
 * AllOrdersModule and an AppComponent. initialize links the repository manager to AllOrdersModel,
 * the module maps that model to the contract Model, and the Model with the module's contract View
 * makes AllOrdersPresenter. DoubleCheck wraps each of these providers except the repository one,
 * so every object is built once per component and reused. inject stores the presenter in the
 * fragment through BaseMvpFragment's mPresenter injector rather than the activity one.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.AllOrdersModule;
import member.mine.di.module.AllOrdersModule_ProvideAllOrdersModelFactory;
import member.mine.di.module.AllOrdersModule_ProvideAllOrdersViewFactory;
import member.mine.mvp.contract.AllOrdersContract;
import member.mine.mvp.model.AllOrdersModel;
import member.mine.mvp.model.AllOrdersModel_Factory;
import member.mine.mvp.presenter.AllOrdersPresenter;
import member.mine.mvp.presenter.AllOrdersPresenter_Factory;
import member.mine.mvp.ui.fragment.AllOrdersFragment;

public final class DaggerAllOrdersComponent implements AllOrdersComponent {
  /**
   * Uncached, since its single consumer, the DoubleCheck-wrapped model provider, calls it at most
   * once.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<AllOrdersModel> allOrdersModelProvider;

  private Provider<AllOrdersContract.Model> provideAllOrdersModelProvider;

  private Provider<AllOrdersContract.View> provideAllOrdersViewProvider;

  private Provider<AllOrdersPresenter> allOrdersPresenterProvider;

  private DaggerAllOrdersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned in this order because each factory call reads fields set before it.
   * A later field would still be null here.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.allOrdersModelProvider =
        DoubleCheck.provider(AllOrdersModel_Factory.create(repositoryManagerProvider));

    this.provideAllOrdersModelProvider =
        DoubleCheck.provider(
            AllOrdersModule_ProvideAllOrdersModelFactory.create(
                builder.allOrdersModule, allOrdersModelProvider));

    this.provideAllOrdersViewProvider =
        DoubleCheck.provider(
            AllOrdersModule_ProvideAllOrdersViewFactory.create(builder.allOrdersModule));

    this.allOrdersPresenterProvider =
        DoubleCheck.provider(
            AllOrdersPresenter_Factory.create(
                provideAllOrdersModelProvider, provideAllOrdersViewProvider));
  }

  @Override
  public void inject(AllOrdersFragment fragment) {
    injectAllOrdersFragment(fragment);
  }

  private AllOrdersFragment injectAllOrdersFragment(AllOrdersFragment instance) {
    // The cached presenter is used here, so two fragments injected by one component share a
    // presenter instance.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, allOrdersPresenterProvider.get());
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
      // checkNotNull throws NullPointerException with this message when AppComponent yields a null
      // repository manager.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AllOrdersModule allOrdersModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent. For example, builder().build() with nothing set
     * throws IllegalStateException naming AllOrdersModule.
     */
    public AllOrdersComponent build() {
      if (allOrdersModule == null) {
        throw new IllegalStateException(AllOrdersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllOrdersComponent(this);
    }

    public Builder allOrdersModule(AllOrdersModule allOrdersModule) {
      // Passing null throws NullPointerException right away instead of leaving the field unset.
      this.allOrdersModule = Preconditions.checkNotNull(allOrdersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
