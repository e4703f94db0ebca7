/*
 * Provides the receipt-management activity with its presenter. A Builder must receive the
 * receipt-manage module and the application component before build creates the component.
 * initialize chains DoubleCheck providers so that the repository manager feeds the model and the
 * module supplies the model contract and view. Both of those feed the presenter. Each object is
 * created lazily and at most once per component, and inject passes the presenter to the activity.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.ReceiptManageModule;
import set.seting.di.module.ReceiptManageModule_ProvideReceiptManageModelFactory;
import set.seting.di.module.ReceiptManageModule_ProvideReceiptManageViewFactory;
import set.seting.mvp.contract.ReceiptManageContract;
import set.seting.mvp.model.ReceiptManageModel;
import set.seting.mvp.model.ReceiptManageModel_Factory;
import set.seting.mvp.presenter.ReceiptManagePresenter;
import set.seting.mvp.presenter.ReceiptManagePresenter_Factory;
import set.seting.mvp.ui.activity.ReceiptManageActivity;

public final class DaggerReceiptManageComponent implements ReceiptManageComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ReceiptManageModel> modelProvider;

  private Provider<ReceiptManageContract.Model> modelContractProvider;

  private Provider<ReceiptManageContract.View> viewProvider;

  private Provider<ReceiptManagePresenter> presenterProvider;

  private DaggerReceiptManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider fields assigned before it, which fixes this order; a
   * dependent line placed earlier would capture null. No construction happens until the first get.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(ReceiptManageModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(ReceiptManageModule_ProvideReceiptManageModelFactory.create(builder.module, modelProvider));

    // The view is obtained only from the builder's module.
    this.viewProvider =
        DoubleCheck.provider(ReceiptManageModule_ProvideReceiptManageViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            ReceiptManagePresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(ReceiptManageActivity activity) {
    injectPresenter(activity);
  }

  private ReceiptManageActivity injectPresenter(ReceiptManageActivity instance) {
    // Requesting the presenter here first builds it, then caches it for later injections through
    // this component.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReceiptManageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields must be set, or an IllegalStateException reports the first missing type,
     * checking module before appComponent.
     */
    public ReceiptManageComponent build() {
      if (module == null) {
        throw new IllegalStateException(ReceiptManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceiptManageComponent(this);
    }

    /**
     * Null is rejected with a NullPointerException. Calling again swaps in the new module.
     */
    public Builder receiptManageModule(ReceiptManageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Presents the application component's repository manager as a Provider without caching it. The
   * cached model provider depends on it.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws a NullPointerException with this message rather than passing a null repository
      // manager on to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
