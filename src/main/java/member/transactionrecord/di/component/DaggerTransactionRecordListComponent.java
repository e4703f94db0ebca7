/*
 * Builds the object graph for TransactionRecordListFragment. A repository manager drawn from the
 * app component feeds the list model. The module wraps that model as the contract model and
 * provides the contract view, and the presenter built from both is written into the fragment. The
 * builder needs the module and the app component before build, and initialize creates each
 * provider only after the providers it depends on.
 */
package member.transactionrecord.di.component;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.transactionrecord.di.module.TransactionRecordListModule;
import member.transactionrecord.di.module.TransactionRecordListModule_ProvideTransactionRecordListModelFactory;
import member.transactionrecord.di.module.TransactionRecordListModule_ProvideTransactionRecordListViewFactory;
import member.transactionrecord.mvp.contract.TransactionRecordListContract;
import member.transactionrecord.mvp.model.TransactionRecordListModel;
import member.transactionrecord.mvp.model.TransactionRecordListModel_Factory;
import member.transactionrecord.mvp.presenter.TransactionRecordListPresenter;
import member.transactionrecord.mvp.presenter.TransactionRecordListPresenter_Factory;
import member.transactionrecord.mvp.ui.fragment.TransactionRecordListFragment;

public final class DaggerTransactionRecordListComponent implements TransactionRecordListComponent {
  /**
   * Delegates to the app component on every get, with no caching of its own.
   */
  private AppComponent_RepositoryManager repositoryManager;

  private Provider<TransactionRecordListModel> transactionRecordListModelProvider;

  private Provider<TransactionRecordListContract.Model> provideTransactionRecordListModelProvider;

  private Provider<TransactionRecordListContract.View> provideTransactionRecordListViewProvider;

  private Provider<TransactionRecordListPresenter> presenterProvider;

  private DaggerTransactionRecordListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManager =
        new AppComponent_RepositoryManager(builder.appComponent);

    // DoubleCheck wraps this and each later provider, so each dependency is made once per
    // component and then shared.
    this.transactionRecordListModelProvider =
        DoubleCheck.provider(
            TransactionRecordListModel_Factory.create(repositoryManager));

    // Combines the module from the builder with the model provider above, so build must have
    // checked that the module is present.
    this.provideTransactionRecordListModelProvider =
        DoubleCheck.provider(
            TransactionRecordListModule_ProvideTransactionRecordListModelFactory.create(
                builder.module, transactionRecordListModelProvider));

    this.provideTransactionRecordListViewProvider =
        DoubleCheck.provider(
            TransactionRecordListModule_ProvideTransactionRecordListViewFactory.create(
                builder.module));

    // Takes the contract model and view providers created just above; reordering these assignments
    // would hand it null providers.
    this.presenterProvider =
        DoubleCheck.provider(
            TransactionRecordListPresenter_Factory.create(
                provideTransactionRecordListModelProvider,
                provideTransactionRecordListViewProvider));
  }

  @Override
  public void inject(TransactionRecordListFragment f) {
    injectTransactionRecordListFragment(f);
  }

  private TransactionRecordListFragment injectTransactionRecordListFragment(
      TransactionRecordListFragment instance) {
    // The fragment carries presenter fields from both its MVP base and its recycler-view base.
    // Because presenterProvider is double-checked, the two get calls return the same presenter, so
    // both fields point at one object.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseRecyclerViewFragment_MembersInjector.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TransactionRecordListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming the missing module or app component, and constructs
     * the component only when both are set.
     */
    public TransactionRecordListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            TransactionRecordListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransactionRecordListComponent(this);
    }

    /**
     * Null is refused immediately through checkNotNull, so the stored module is never null once
     * set.
     */
    public Builder transactionRecordListModule(TransactionRecordListModule module) {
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
      // Turns a null repository manager from the app component into a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
