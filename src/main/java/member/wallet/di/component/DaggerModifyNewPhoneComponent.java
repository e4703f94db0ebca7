/*
 * Wires a presenter into ModifyNewPhoneActivity using Dagger providers. The Builder collects a
 * ModifyNewPhoneModule and an AppComponent, and initialize links the providers into a chain: the
 * presenter needs the contract model and view, the contract model needs the concrete model, and
 * that model needs the repository manager from AppComponent. Nothing is built until inject asks
 * for the presenter. Each DoubleCheck link then creates its object once and hands back the same
 * object on every later call for the life of this component.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.ModifyNewPhoneModule;
import member.wallet.di.module.ModifyNewPhoneModule_ProvideModifyNewPhoneModelFactory;
import member.wallet.di.module.ModifyNewPhoneModule_ProvideModifyNewPhoneViewFactory;
import member.wallet.mvp.contract.ModifyNewPhoneContract;
import member.wallet.mvp.model.ModifyNewPhoneModel;
import member.wallet.mvp.model.ModifyNewPhoneModel_Factory;
import member.wallet.mvp.presenter.ModifyNewPhonePresenter;
import member.wallet.mvp.presenter.ModifyNewPhonePresenter_Factory;
import member.wallet.mvp.ui.activity.ModifyNewPhoneActivity;

@SuppressWarnings("unchecked")
public final class DaggerModifyNewPhoneComponent implements ModifyNewPhoneComponent {
    /**
     * This adapter does not cache, so each get() asks AppComponent again; in practice it is called
     * only once, because modelProvider caches the model it feeds.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<ModifyNewPhoneModel> modelProvider;

    private Provider<ModifyNewPhoneContract.Model> contractModelProvider;

    private Provider<ModifyNewPhoneContract.View> contractViewProvider;

    private Provider<ModifyNewPhonePresenter> presenterProvider;

    private DaggerModifyNewPhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these steps is required: each create call captures the provider fields assigned
     * above it, so moving a step up would give a factory a null provider, which would fail on the
     * first get().
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.modelProvider =
                DoubleCheck.provider(
                        ModifyNewPhoneModel_Factory.create(
                                repositoryManagerProvider));

        // The module's provide method receives the cached concrete model, so the contract model
        // and modelProvider resolve to one shared model per component.
        this.contractModelProvider =
                DoubleCheck.provider(
                        ModifyNewPhoneModule_ProvideModifyNewPhoneModelFactory.create(
                                builder.module, modelProvider));

        // This provider is built from the module alone and takes nothing from AppComponent.
        this.contractViewProvider =
                DoubleCheck.provider(
                        ModifyNewPhoneModule_ProvideModifyNewPhoneViewFactory.create(
                                builder.module));

        // Because the presenter is cached too, two inject calls on one component give both
        // activities the same presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        ModifyNewPhonePresenter_Factory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(ModifyNewPhoneActivity modifyNewPhoneActivity) {
        injectModifyNewPhoneActivity(modifyNewPhoneActivity);
    }

    /**
     * Calling get() here is what runs the whole chain for the first time: presenter, contract
     * model and view, model, and then repository manager.
     */
    private ModifyNewPhoneActivity injectModifyNewPhoneActivity(
            ModifyNewPhoneActivity instance) {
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
            // If AppComponent returns null, the call fails here with a NullPointerException
            // carrying this message instead of handing null to the model.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ModifyNewPhoneModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. When both are missing, the module check runs first, so the
         * exception names the module class.
         */
        public ModifyNewPhoneComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ModifyNewPhoneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerModifyNewPhoneComponent(this);
        }

        /**
         * A null argument is rejected here with a NullPointerException, so build() sees a missing
         * module only if this setter was never called.
         */
        public Builder modifyNewPhoneModule(ModifyNewPhoneModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
