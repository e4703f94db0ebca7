/*
 * Supplies ResetPasswordActivity with its presenter. A Builder gathers a ResetPasswordModule and
 * an AppComponent, then initialize chains the providers: the presenter draws on the contract model
 * and view, the contract model on the concrete model, and the model on the repository manager from
 * AppComponent. Construction waits until inject. After that, each DoubleCheck link returns the
 * object it created first, for the lifetime of this component.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.ResetPasswordModule;
import member.wallet.di.module.ResetPasswordModule_ProvideResetPasswordModelFactory;
import member.wallet.di.module.ResetPasswordModule_ProvideResetPasswordViewFactory;
import member.wallet.mvp.contract.ResetPasswordContract;
import member.wallet.mvp.model.ResetPasswordModel;
import member.wallet.mvp.model.ResetPasswordModel_Factory;
import member.wallet.mvp.presenter.ResetPasswordPresenter;
import member.wallet.mvp.presenter.ResetPasswordPresenter_Factory;
import member.wallet.mvp.ui.activity.ResetPasswordActivity;

@SuppressWarnings("unchecked")
public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
    /**
     * This adapter does not cache and calls AppComponent on each get(). Only modelProvider's
     * caching limits it to one call per component.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<ResetPasswordModel> modelProvider;

    private Provider<ResetPasswordContract.Model> contractModelProvider;

    private Provider<ResetPasswordContract.View> contractViewProvider;

    private Provider<ResetPasswordPresenter> presenterProvider;

    private DaggerResetPasswordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every factory captures provider fields set earlier in this method, so the sequence cannot
     * change without a null provider being captured and failing on first use.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.modelProvider =
                DoubleCheck.provider(ResetPasswordModel_Factory.create(repositoryManagerProvider));

        // The contract model is built from the model cached by modelProvider, so the two share one
        // instance per component.
        this.contractModelProvider =
                DoubleCheck.provider(
                        ResetPasswordModule_ProvideResetPasswordModelFactory.create(
                                builder.module, modelProvider));

        // The view depends on the module alone and draws nothing from AppComponent.
        this.contractViewProvider =
                DoubleCheck.provider(
                        ResetPasswordModule_ProvideResetPasswordViewFactory.create(builder.module));

        // Because the presenter is cached, repeated inject calls through this component receive
        // the same presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        ResetPasswordPresenter_Factory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
        injectResetPasswordActivity(resetPasswordActivity);
    }

    /**
     * Calling presenterProvider.get() here builds the full chain lazily, down to the repository
     * manager.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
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
            // A null from AppComponent becomes a NullPointerException with this message rather
            // than a null repository manager passed to the model.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ResetPasswordModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module check comes before the AppComponent check, so when both are unset the
         * exception names ResetPasswordModule.
         */
        public ResetPasswordComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ResetPasswordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerResetPasswordComponent(this);
        }

        public Builder resetPasswordModule(ResetPasswordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Null is rejected immediately with a NullPointerException, so build() only has to handle
         * a field that was never set.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
