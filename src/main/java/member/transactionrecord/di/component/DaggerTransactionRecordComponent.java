/*
 * Builds the object graph for TransactionRecordActivity. A repository manager taken from the app
 * component feeds the model. The module turns that model into the contract model and also supplies
 * the contract view, and both go into the presenter that inject places on the activity. The
 * builder must receive the module and the app component before build, and initialize creates each
 * provider after the ones it wraps.
 */
package member.transactionrecord.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.transactionrecord.di.module.TransactionRecordModule;
import member.transactionrecord.di.module.TransactionRecordModule_ProvideTransactionRecordModelFactory;
import member.transactionrecord.di.module.TransactionRecordModule_ProvideTransactionRecordViewFactory;
import member.transactionrecord.mvp.contract.TransactionRecordContract;
import member.transactionrecord.mvp.model.TransactionRecordModel;
import member.transactionrecord.mvp.model.TransactionRecordModel_Factory;
import member.transactionrecord.mvp.presenter.TransactionRecordPresenter;
import member.transactionrecord.mvp.presenter.TransactionRecordPresenter_Factory;
import member.transactionrecord.mvp.ui.activity.TransactionRecordActivity;

public final class DaggerTransactionRecordComponent implements TransactionRecordComponent {
  /**
   * This provider does not memoize anything; each get asks the app component again.
   */
  private AppComponent_RepositoryManager repositoryManager;

  private Provider<TransactionRecordModel> recordModelProvider;

  private Provider<TransactionRecordContract.Model> provideTransactionRecordModelProvider;

  private Provider<TransactionRecordContract.View> provideTransactionRecordViewProvider;

  private Provider<TransactionRecordPresenter> presenterProvider;

  private DaggerTransactionRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new AppComponent_RepositoryManager(builder.appComponent);

    // DoubleCheck makes each provider here hand out one instance for the life of this component.
    // As a result, the model, contract model, view and presenter are each created at most once.
    this.recordModelProvider =
        DoubleCheck.provider(
            TransactionRecordModel_Factory.create(repositoryManager));

    // Reads builder.module, which is why build refuses to run until the module is set.
    this.provideTransactionRecordModelProvider =
        DoubleCheck.provider(
            TransactionRecordModule_ProvideTransactionRecordModelFactory.create(
                builder.module, recordModelProvider));

    this.provideTransactionRecordViewProvider =
        DoubleCheck.provider(
            TransactionRecordModule_ProvideTransactionRecordViewFactory.create(
                builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            TransactionRecordPresenter_Factory.create(
                provideTransactionRecordModelProvider, provideTransactionRecordViewProvider));
  }

  @Override
  public void inject(TransactionRecordActivity activity) {
    injectTransactionRecordActivity(activity);
  }

  private TransactionRecordActivity injectTransactionRecordActivity(
      TransactionRecordActivity instance) {
    // Sets the presenter field the activity inherits from its MVP base. Further inject calls on
    // the same component reuse the same presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TransactionRecordModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or app component fails here with an IllegalStateException naming that
     * class, rather than later during injection.
     */
    public TransactionRecordComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            TransactionRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransactionRecordComponent(this);
    }

    public Builder transactionRecordModule(TransactionRecordModule module) {
      // A null argument fails at once through checkNotNull, so build never sees a null it has to
      // report.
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
      // If the app component's repositoryManager returns null, this throws a NullPointerException
      // with this message before a model is built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
