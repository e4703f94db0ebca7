/*
 * Provides ModifySecurityPhoneActivity with its presenter. build() accepts a
 * ModifySecurityPhoneModule and an AppComponent, and initialize then arranges the providers so
 * that the presenter draws on the contract model and view, the contract model draws on the
 * concrete model, and the model draws on the repository manager from AppComponent. The chain is
 * resolved lazily on the first inject. After that, each DoubleCheck link keeps returning the
 * object it created first, for as long as this component instance exists.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.ModifySecurityPhoneModule;
import member.wallet.di.module.ModifySecurityPhoneModule_ProvideModifySecurityPhoneModelFactory;
import member.wallet.di.module.ModifySecurityPhoneModule_ProvideModifySecurityPhoneViewFactory;
import member.wallet.mvp.contract.ModifySecurityPhoneContract;
import member.wallet.mvp.model.ModifySecurityPhoneModel;
import member.wallet.mvp.model.ModifySecurityPhoneModel_Factory;
import member.wallet.mvp.presenter.ModifySecurityPhonePresenter;
import member.wallet.mvp.presenter.ModifySecurityPhonePresenter_Factory;
import member.wallet.mvp.ui.activity.ModifySecurityPhoneActivity;

@SuppressWarnings("unchecked")
public final class DaggerModifySecurityPhoneComponent implements ModifySecurityPhoneComponent {
    /**
     * This adapter is uncached, so every get() calls AppComponent again. Only the DoubleCheck
     * around modelProvider keeps that to a single call per component.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<ModifySecurityPhoneModel> modelProvider;

    private Provider<ModifySecurityPhoneContract.Model> contractModelProvider;

    private Provider<ModifySecurityPhoneContract.View> contractViewProvider;

    private Provider<ModifySecurityPhonePresenter> presenterProvider;

    private DaggerModifySecurityPhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory keeps a reference to the provider fields assigned before it, so this order must
     * hold. Creating one before its input field is set would leave it holding null, and it would
     * throw when first asked.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.modelProvider =
                DoubleCheck.provider(
                        ModifySecurityPhoneModel_Factory.create(
                                repositoryManagerProvider));

        // The contract model is built from the model that modelProvider has already cached, so
        // there is one underlying model per component.
        this.contractModelProvider =
                DoubleCheck.provider(
                        ModifySecurityPhoneModule_ProvideModifySecurityPhoneModelFactory.create(
                                builder.module, modelProvider));

        // The view provider depends on the module alone; it draws nothing from AppComponent.
        this.contractViewProvider =
                DoubleCheck.provider(
                        ModifySecurityPhoneModule_ProvideModifySecurityPhoneViewFactory.create(
                                builder.module));

        // Since the presenter is cached, every activity injected through this component would get
        // the same presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        ModifySecurityPhonePresenter_Factory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(ModifySecurityPhoneActivity modifySecurityPhoneActivity) {
        injectModifySecurityPhoneActivity(modifySecurityPhoneActivity);
    }

    /**
     * Here presenterProvider.get() drives the lazy construction of the whole chain, ending with
     * the call to AppComponent.repositoryManager().
     */
    private ModifySecurityPhoneActivity injectModifySecurityPhoneActivity(
            ModifySecurityPhoneActivity instance) {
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
            // A null result is converted into a NullPointerException with this message, so the
            // model is never built with a null repository manager.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ModifySecurityPhoneModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so if both were left unset the exception
         * names ModifySecurityPhoneModule.
         */
        public ModifySecurityPhoneComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ModifySecurityPhoneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerModifySecurityPhoneComponent(this);
        }

        public Builder modifySecurityPhoneModule(ModifySecurityPhoneModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Null is rejected with a NullPointerException as soon as it is passed, so a null value
         * can never reach build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
