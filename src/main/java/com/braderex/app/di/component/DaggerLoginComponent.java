/*
 * Builds the login screen's presenter and injects it into LoginActivity. A Builder takes a
 * LoginModule and the AppComponent, and build checks that both were given. initialize then chains
 * providers: the repository manager from AppComponent goes into the model, the module adapts that
 * model to the contract type and provides the view, and the presenter is created from the two.
 * Each provider sits inside DoubleCheck, so within one component every object in the chain is
 * created at most once.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.LoginModule;
import com.braderex.app.di.module.LoginModule_ProvideLoginActivityModelFactory;
import com.braderex.app.di.module.LoginModule_ProvideLoginActivityViewFactory;
import com.braderex.app.mvp.contract.LoginContract;
import com.braderex.app.mvp.model.LoginModel;
import com.braderex.app.mvp.model.LoginModel_Factory;
import com.braderex.app.mvp.presenter.LoginPresenter;
import com.braderex.app.mvp.presenter.LoginPresenter_Factory;
import com.braderex.app.mvp.ui.activity.LoginActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Passes through to AppComponent.repositoryManager on each get without storing the result.
     * Only the model provider wrapping it caches.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManager;

    private Provider<LoginModel> modelProvider    ;

    private Provider<LoginContract.Model> modelContractProvider          ;

    private Provider<LoginContract.View> viewProvider    ;

    private Provider<LoginPresenter> presenterProvider;

    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.repositoryManager =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
                        builder.appComponent);
        // Each provider is built from the ones assigned before it, so this order is required:
        // model, contract model, view, then presenter.
        this.modelProvider    =
                DoubleCheck.provider(
                        LoginModel_Factory.create(
                                repositoryManager    ));

        // The module turns the concrete model into the contract model that the presenter depends
        // on.
        this.modelContractProvider    =
                DoubleCheck.provider(
                        LoginModule_ProvideLoginActivityModelFactory.create(
                                builder.
                                        module,    modelProvider    ));

        // The view provider needs only the module.
        this.viewProvider    =
                DoubleCheck.provider(
                        LoginModule_ProvideLoginActivityViewFactory.create(
                                builder.
                                        module));

        // DoubleCheck means one presenter per component instance, shared by every injection
        // through it.
        this.presenterProvider =
                DoubleCheck.provider(
                        LoginPresenter_Factory.create(modelContractProvider,viewProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
        injectMembers(activity);
    }

    private LoginActivity injectMembers(LoginActivity instance) {
        // Sets just the presenter, through the base activity's injector; the first get builds the
        // model and view it needs.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private LoginModule    module;

        private AppComponent appComponent;

        private Builder() {
        }

        public LoginComponent build() {
            // A dependency that was never set stops build with IllegalStateException naming its
            // class.
            if (module == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new                    DaggerLoginComponent(this);
        }

        public Builder loginModule(LoginModule            module) {
            // Null is rejected right away by checkNotNull, so build's checks only catch a setter
            // that was skipped.
            this.module = Preconditions    .checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }

    private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent throws here with this message instead of handing null to
            // the model.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
