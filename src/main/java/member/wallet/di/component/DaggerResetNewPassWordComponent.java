/*
 * Gives ResetNewPassWordActivity its presenter through linked Dagger providers. The Builder needs
 * a ResetNewPassWordModule and an AppComponent. initialize connects the presenter to the contract
 * model and view, the contract model to the concrete model, and the model to the repository
 * manager that AppComponent supplies. No object is made until inject requests the presenter. From
 * then on, DoubleCheck returns the same instance at each cached link for the life of this
 * component.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.ResetNewPassWordModule;
import member.wallet.di.module.ResetNewPassWordModule_ProvideResetNewPassWordModelFactory;
import member.wallet.di.module.ResetNewPassWordModule_ProvideResetNewPassWordViewFactory;
import member.wallet.mvp.contract.ResetNewPassWordContract;
import member.wallet.mvp.model.ResetNewPassWordModel;
import member.wallet.mvp.model.ResetNewPassWordModel_Factory;
import member.wallet.mvp.presenter.ResetNewPassWordPresenter;
import member.wallet.mvp.presenter.ResetNewPassWordPresenter_Factory;
import member.wallet.mvp.ui.activity.ResetNewPassWordActivity;

@SuppressWarnings("unchecked")
public final class DaggerResetNewPassWordComponent implements ResetNewPassWordComponent {
    /**
     * This provider wraps AppComponent.repositoryManager() and stores nothing, so each get()
     * repeats the call. Because modelProvider caches the model, that call runs once per component.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<ResetNewPassWordModel> modelProvider;

    private Provider<ResetNewPassWordContract.Model> contractModelProvider;

    private Provider<ResetNewPassWordContract.View> contractViewProvider;

    private Provider<ResetNewPassWordPresenter> presenterProvider;

    private DaggerResetNewPassWordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The ordering is required because each create captures previously assigned provider fields.
     * Reordering would pass a null provider into a factory, causing a failure on the first get().
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.modelProvider =
                DoubleCheck.provider(
                        ResetNewPassWordModel_Factory.create(
                                repositoryManagerProvider));

        // The module receives the cached concrete model, so the contract model and modelProvider
        // always resolve to one object for this component.
        this.contractModelProvider =
                DoubleCheck.provider(
                        ResetNewPassWordModule_ProvideResetNewPassWordModelFactory.create(
                                builder.module, modelProvider));

        // This provider is created from the module with no input from AppComponent.
        this.contractViewProvider =
                DoubleCheck.provider(
                        ResetNewPassWordModule_ProvideResetNewPassWordViewFactory.create(
                                builder.module));

        // Caching the presenter means two inject calls on the same component would share one
        // presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        ResetNewPassWordPresenter_Factory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(ResetNewPassWordActivity resetNewPassWordActivity) {
        injectResetNewPassWordActivity(resetNewPassWordActivity);
    }

    /**
     * The first get() here triggers lazy creation of the presenter, the contract model, the
     * contract view, the model, and finally the repository manager.
     */
    private ResetNewPassWordActivity injectResetNewPassWordActivity(
            ResetNewPassWordActivity instance) {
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
            // When AppComponent returns null, this throws a NullPointerException with the message
            // shown, so the model never receives null.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ResetNewPassWordModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory. Because the module is checked first, the exception names
         * ResetNewPassWordModule when both are missing.
         */
        public ResetNewPassWordComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ResetNewPassWordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerResetNewPassWordComponent(this);
        }

        /**
         * A null module causes a NullPointerException here, so build() only ever detects a module
         * that was never supplied.
         */
        public Builder resetNewPassWordModule(ResetNewPassWordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
