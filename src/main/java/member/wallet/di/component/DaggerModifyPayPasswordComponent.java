/*
 * Supplies ModifyPayPasswordActivity with its presenter. A Builder takes a ModifyPayPasswordModule
 * and an AppComponent and then constructs the component, and initialize connects four cached
 * providers and one uncached adapter. A request for the presenter pulls in the contract model and
 * contract view. The contract model pulls in the concrete model, which pulls in the repository
 * manager that AppComponent exposes. No object exists until inject runs, and after that
 * DoubleCheck returns the first instance of each link for as long as this component lives.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.ModifyPayPasswordModule;
import member.wallet.di.module.ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory;
import member.wallet.di.module.ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory;
import member.wallet.mvp.contract.ModifyPayPasswordContract;
import member.wallet.mvp.model.ModifyPayPasswordModel;
import member.wallet.mvp.model.ModifyPayPasswordModel_Factory;
import member.wallet.mvp.presenter.ModifyPayPasswordPresenter;
import member.wallet.mvp.presenter.ModifyPayPasswordPresenter_Factory;
import member.wallet.mvp.ui.activity.ModifyPayPasswordActivity;

@SuppressWarnings("unchecked")
public final class DaggerModifyPayPasswordComponent implements ModifyPayPasswordComponent {
    /**
     * This adapter has no cache of its own and calls AppComponent on every get(); the cached
     * modelProvider above it keeps that to a single call.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<ModifyPayPasswordModel> modelProvider;

    private Provider<ModifyPayPasswordContract.Model> contractModelProvider;

    private Provider<ModifyPayPasswordContract.View> contractViewProvider;

    private Provider<ModifyPayPasswordPresenter> presenterProvider;

    private DaggerModifyPayPasswordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each assignment reads fields set by the earlier ones, so the sequence must stay as written.
     * A factory created before its input field is assigned would hold null and throw when first
     * asked for a value.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.modelProvider =
                DoubleCheck.provider(
                        ModifyPayPasswordModel_Factory.create(
                                repositoryManagerProvider));

        // The contract model is produced from the concrete model that modelProvider caches, so
        // both names refer to one object per component.
        this.contractModelProvider =
                DoubleCheck.provider(
                        ModifyPayPasswordModule_ProvideModifyPayPasswordModelFactory.create(
                                builder.module, modelProvider));

        // The view comes only from the module; AppComponent plays no part in it.
        this.contractViewProvider =
                DoubleCheck.provider(
                        ModifyPayPasswordModule_ProvideModifyPayPasswordViewFactory.create(
                                builder.module));

        // The presenter is cached, so injecting two activities through one component would share a
        // single presenter between them.
        this.presenterProvider =
                DoubleCheck.provider(
                        ModifyPayPasswordPresenter_Factory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(ModifyPayPasswordActivity modifyPayPasswordActivity) {
        injectModifyPayPasswordActivity(modifyPayPasswordActivity);
    }

    /**
     * This first presenterProvider.get() builds everything lazily, walking down to
     * AppComponent.repositoryManager().
     */
    private ModifyPayPasswordActivity injectModifyPayPasswordActivity(
            ModifyPayPasswordActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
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
            // A null repository manager is turned into a NullPointerException with this message,
            // so the model never receives null.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ModifyPayPasswordModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module is reported before a missing AppComponent, so when neither was set the
         * exception names ModifyPayPasswordModule.
         */
        public ModifyPayPasswordComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ModifyPayPasswordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerModifyPayPasswordComponent(this);
        }

        public Builder modifyPayPasswordModule(ModifyPayPasswordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Passing null throws a NullPointerException immediately, so an unset field is the only
         * case that build() can catch.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
