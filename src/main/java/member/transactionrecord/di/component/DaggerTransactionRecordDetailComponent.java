/*
 * Builds the object graph for TransactionRecordDetailActivity. The repository manager from the app
 * component goes into the detail model. The module adapts that model to the contract model and
 * provides the contract view, and the presenter is built from both and set on the activity by
 * inject. Both the module and the app component have to be given to the builder, and each provider
 * in initialize is created after the providers it depends on.
 */
package member.transactionrecord.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.transactionrecord.di.module.TransactionRecordDetailModule;
import member.transactionrecord.di.module.TransactionRecordDetailModule_ProvideTransactionRecordDetailModelFactory;
import member.transactionrecord.di.module.TransactionRecordDetailModule_ProvideTransactionRecordDetailViewFactory;
import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;
import member.transactionrecord.mvp.model.TransactionRecordDetailModel;
import member.transactionrecord.mvp.model.TransactionRecordDetailModel_Factory;
import member.transactionrecord.mvp.presenter.TransactionRecordDetailPresenter;
import member.transactionrecord.mvp.presenter.TransactionRecordDetailPresenter_Factory;
import member.transactionrecord.mvp.ui.activity.TransactionRecordDetailActivity;

public final class DaggerTransactionRecordDetailComponent
    implements TransactionRecordDetailComponent {
  /**
   * Plain bridge to the app component; it caches nothing, so each get calls repositoryManager
   * again.
   */
  private AppComponent_RepositoryManager repositoryManager;

  private Provider<TransactionRecordDetailModel> transactionRecordDetailModelProvider;

  private Provider<TransactionRecordDetailContract.Model>
      provideTransactionRecordDetailModelProvider;

  private Provider<TransactionRecordDetailContract.View>
      provideTransactionRecordDetailViewProvider;

  private Provider<TransactionRecordDetailPresenter> presenterProvider;

  private DaggerTransactionRecordDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new AppComponent_RepositoryManager(builder.appComponent);

    // Wrapped in DoubleCheck, like every provider below, so each object is built once on first
    // request and then reused for as long as this component lives.
    this.transactionRecordDetailModelProvider =
        DoubleCheck.provider(
            TransactionRecordDetailModel_Factory.create(repositoryManager));

    // Needs the module held by the builder, so the module must be set before build.
    this.provideTransactionRecordDetailModelProvider =
        DoubleCheck.provider(
            TransactionRecordDetailModule_ProvideTransactionRecordDetailModelFactory.create(
                builder.module, transactionRecordDetailModelProvider));

    // The contract view also comes from the module, so the presenter's view is whatever object
    // that module was built around.
    this.provideTransactionRecordDetailViewProvider =
        DoubleCheck.provider(
            TransactionRecordDetailModule_ProvideTransactionRecordDetailViewFactory.create(
                builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            TransactionRecordDetailPresenter_Factory.create(
                provideTransactionRecordDetailModelProvider,
                provideTransactionRecordDetailViewProvider));
  }

  @Override
  public void inject(TransactionRecordDetailActivity activity) {
    injectTransactionRecordDetailActivity(activity);
  }

  private TransactionRecordDetailActivity injectTransactionRecordDetailActivity(
      TransactionRecordDetailActivity instance) {
    // Fills the inherited presenter field of the activity. The DoubleCheck wrapper hands the same
    // presenter to every inject call on this component.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TransactionRecordDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both required inputs and throws an IllegalStateException naming the first one that is
     * missing, so no half-built component is returned.
     */
    public TransactionRecordDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            TransactionRecordDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransactionRecordDetailComponent(this);
    }

    public Builder transactionRecordDetailModule(TransactionRecordDetailModule module) {
      // Null is rejected on the spot through checkNotNull.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponent_RepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponent_RepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the app component becomes a NullPointerException carrying
      // this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
