/*
 * Builds the object graph that supplies AccountDetailsActivity with its presenter. The Builder
 * takes an AccountDetailsModule and an AppComponent, and build rejects either one if it is
 * missing. The constructor then wires the providers in dependency order: repository manager,
 * concrete model, module-bound model, module-bound view, then presenter. Each DoubleCheck-wrapped
 * provider caches its first result, so every inject call on one component instance hands out the
 * same presenter.
 */
package member.tong.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.tong.di.module.AccountDetailsModule;
import member.tong.di.module.AccountDetailsModule_ProvideAccountDetailsModelFactory;
import member.tong.di.module.AccountDetailsModule_ProvideAccountDetailsViewFactory;
import member.tong.mvp.contract.AccountDetailsContract;
import member.tong.mvp.model.AccountDetailsModel;
import member.tong.mvp.model.AccountDetailsModel_Factory;
import member.tong.mvp.presenter.AccountDetailsPresenter;
import member.tong.mvp.presenter.AccountDetailsPresenter_Factory;
import member.tong.mvp.ui.activity.AccountDetailsActivity;

public final class DaggerAccountDetailsComponent implements AccountDetailsComponent {
    /**
     * This provider is not cached and asks AppComponent on each get(). The cached model provider
     * above it calls it at most once.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<AccountDetailsModel> accountDetailsModelProvider;

    private Provider<AccountDetailsContract.Model> provideAccountDetailsModelProvider;

    private Provider<AccountDetailsContract.View> provideAccountDetailsViewProvider;

    private Provider<AccountDetailsPresenter> accountDetailsPresenterProvider;

    private DaggerAccountDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is built from fields assigned above it, so reordering these steps would hand a
     * still-null field to a factory.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.accountDetailsModelProvider =
                DoubleCheck.provider(AccountDetailsModel_Factory.create(repositoryManagerProvider));

        // The module method receives the concrete model and exposes it as the contract type the
        // presenter depends on.
        this.provideAccountDetailsModelProvider =
                DoubleCheck.provider(
                        AccountDetailsModule_ProvideAccountDetailsModelFactory.create(
                                builder.accountDetailsModule, accountDetailsModelProvider));

        // The view comes from the module alone and needs no other provider.
        this.provideAccountDetailsViewProvider =
                DoubleCheck.provider(
                        AccountDetailsModule_ProvideAccountDetailsViewFactory.create(
                                builder.accountDetailsModule));

        this.accountDetailsPresenterProvider =
                DoubleCheck.provider(
                        AccountDetailsPresenter_Factory.create(
                                provideAccountDetailsModelProvider, provideAccountDetailsViewProvider));
    }

    @Override
    public void inject(AccountDetailsActivity activity) {
        injectAccountDetailsActivity(activity);
    }

    /**
     * The presenter provider is cached, so repeated injections through one component receive the
     * same presenter instance.
     */
    private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, accountDetailsPresenterProvider.get());
        return instance;
    }

    private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager from AppComponent fails here with a NullPointerException
            // instead of reaching the model.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two inputs until build. The private constructor means instances come only from
     * builder().
     */
    public static final class Builder {
        private AccountDetailsModule accountDetailsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The setters reject null at once. These checks catch a setter that was never called.
         */
        public AccountDetailsComponent build() {
            if (accountDetailsModule == null) {
                throw new IllegalStateException(
                        AccountDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountDetailsComponent(this);
        }

        public Builder accountDetailsModule(AccountDetailsModule accountDetailsModule) {
            this.accountDetailsModule = Preconditions.checkNotNull(accountDetailsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
