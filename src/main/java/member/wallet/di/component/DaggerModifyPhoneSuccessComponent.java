/*
 * Injects ModifyPhoneSuccessActivity with a presenter built from a chain of Dagger providers. The
 * Builder must be given a ModifyPhoneSuccessModule and an AppComponent before build() succeeds.
 * Within the chain, the presenter depends on the contract model and view, the contract model on
 * the concrete model, and the model on a repository manager fetched from AppComponent. Creation is
 * deferred until inject, and DoubleCheck makes each link produce one instance that it reuses for
 * every later request on this component.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.ModifyPhoneSuccessModule;
import member.wallet.di.module.ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessModelFactory;
import member.wallet.di.module.ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessViewFactory;
import member.wallet.mvp.contract.ModifyPhoneSuccessContract;
import member.wallet.mvp.model.ModifyPhoneSuccessModel;
import member.wallet.mvp.model.ModifyPhoneSuccessModel_Factory;
import member.wallet.mvp.presenter.ModifyPhoneSuccessPresenter;
import member.wallet.mvp.presenter.ModifyPhoneSuccessPresenter_Factory;
import member.wallet.mvp.ui.activity.ModifyPhoneSuccessActivity;

@SuppressWarnings("unchecked")
public final class DaggerModifyPhoneSuccessComponent implements ModifyPhoneSuccessComponent {
    /**
     * This provider wraps AppComponent.repositoryManager() without caching, so each get() is a
     * fresh call. modelProvider's caching means the call happens at most once per component.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private Provider<ModifyPhoneSuccessModel> modelProvider;

    private Provider<ModifyPhoneSuccessContract.Model> contractModelProvider;

    private Provider<ModifyPhoneSuccessContract.View> contractViewProvider;

    private Provider<ModifyPhoneSuccessPresenter> presenterProvider;

    private DaggerModifyPhoneSuccessComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The steps must run top to bottom, because each factory captures provider fields assigned
     * before it. Swapping two of them would store a null input that throws on first use.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        this.modelProvider =
                DoubleCheck.provider(
                        ModifyPhoneSuccessModel_Factory.create(
                                repositoryManagerProvider));

        // The module's provide method is given the cached concrete model, so the contract model
        // and modelProvider yield the same instance.
        this.contractModelProvider =
                DoubleCheck.provider(
                        ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessModelFactory.create(
                                builder.module, modelProvider));

        // Only the module feeds this provider; it has no dependency on AppComponent or on the
        // model chain.
        this.contractViewProvider =
                DoubleCheck.provider(
                        ModifyPhoneSuccessModule_ProvideModifyPhoneSuccessViewFactory.create(
                                builder.module));

        // With the presenter cached as well, repeated inject calls on this component all receive
        // one presenter instance.
        this.presenterProvider =
                DoubleCheck.provider(
                        ModifyPhoneSuccessPresenter_Factory.create(
                                contractModelProvider, contractViewProvider));
    }

    @Override
    public void inject(ModifyPhoneSuccessActivity modifyPhoneSuccessActivity) {
        injectModifyPhoneSuccessActivity(modifyPhoneSuccessActivity);
    }

    /**
     * The first call to presenterProvider.get() builds the presenter, the contract model and view,
     * the model, and the repository manager, in that dependency order.
     */
    private ModifyPhoneSuccessActivity injectModifyPhoneSuccessActivity(
            ModifyPhoneSuccessActivity instance) {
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
            // Fails with a NullPointerException and this message when AppComponent yields null, so
            // null never gets into the model.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ModifyPhoneSuccessModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Neither input may be missing. The module check comes first, so when both are absent the
         * exception reports the module.
         */
        public ModifyPhoneSuccessComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ModifyPhoneSuccessModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerModifyPhoneSuccessComponent(this);
        }

        /**
         * A null module is refused here with a NullPointerException, so build() can only find this
         * field unset, never set to null.
         */
        public Builder modifyPhoneSuccessModule(ModifyPhoneSuccessModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
