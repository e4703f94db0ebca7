/*
 * Connects OrderDetailActivity to its presenter through a chain of providers. Builder holds an
 * OrderDetailModule and an AppComponent, and build() fails if either is absent. initialize() wires
 * AppComponent's repository manager into the model, lets the module expose model and view as
 * contract types, and feeds both to the presenter factory. Nothing is created until injection
 * first asks for the presenter. DoubleCheck then caches each object, so all injections through one
 * component share one presenter, model and view.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.OrderDetailModule;
import member.mine.di.module.OrderDetailModule_ProvideOrderDetailModelFactory;
import member.mine.di.module.OrderDetailModule_ProvideOrderDetailViewFactory;
import member.mine.mvp.contract.OrderDetailContract;
import member.mine.mvp.model.OrderDetailModel;
import member.mine.mvp.model.OrderDetailModel_Factory;
import member.mine.mvp.presenter.OrderDetailPresenter;
import member.mine.mvp.presenter.OrderDetailPresenter_Factory;
import member.mine.mvp.ui.activity.OrderDetailActivity;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Uncached adapter: each get() calls AppComponent.repositoryManager() again.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is given providers assigned by earlier lines, so a reordered step would hold a
   * null field and fail on first get().
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.orderDetailModelProvider =
        DoubleCheck.provider(OrderDetailModel_Factory.create(repositoryManagerProvider));

    this.provideOrderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailModelFactory.create(
                builder.orderDetailModule, orderDetailModelProvider));

    // Depends on the module only, not on AppComponent.
    this.provideOrderDetailViewProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailViewFactory.create(builder.orderDetailModule));

    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                provideOrderDetailModelProvider, provideOrderDetailViewProvider));
  }

  @Override
  public void injectOrderDetailActivity(OrderDetailActivity activity) {
    // Calls the private helper and discards its result, which is the activity passed in.
    injectOrderDetailActivity2(activity);
  }

  private OrderDetailActivity injectOrderDetailActivity2(OrderDetailActivity instance) {
    // This first get() creates the full chain, so a failure in any module method or factory
    // surfaces during injection. Later injections reuse the cached presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenterProvider.get());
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
      // A null returned by AppComponent raises a NullPointerException with this message instead of
      // being passed to the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderDetailComponent build() {
      // Because the module is tested first, the message names OrderDetailModule when neither field
      // was set.
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // The setter rejects null immediately with a NullPointerException, so build() only catches
      // fields never set.
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
