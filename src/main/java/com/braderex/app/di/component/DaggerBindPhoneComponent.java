/*
 * Builds the phone binding screen's presenter and injects it into BindPhoneActivity. The Builder
 * collects a BindPhoneModule and the AppComponent, and build refuses to continue unless both are
 * set. initialize then wires a chain of providers: the app's repository manager feeds the model,
 * the module exposes that model as the contract type and supplies the view, and the presenter is
 * made from those two. Each DoubleCheck provider creates its object once and returns it from then
 * on, so one component hands out one presenter.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.BindPhoneModule;
import com.braderex.app.di.module.BindPhoneModule_ProvideBindPhoneModelFactory;
import com.braderex.app.di.module.BindPhoneModule_ProvideBindPhoneViewFactory;
import com.braderex.app.mvp.contract.BindPhoneContract;
import com.braderex.app.mvp.model.BindPhoneModel;
import com.braderex.app.mvp.model.BindPhoneModel_Factory;
import com.braderex.app.mvp.presenter.BindPhonePresenter;
import com.braderex.app.mvp.presenter.BindPhonePresenter_Factory;
import com.braderex.app.mvp.ui.activity.BindPhoneActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
    /**
     * Fetches the repository manager from AppComponent on each get without keeping it. Reuse comes
     * from the DoubleCheck around the model that consumes it.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManager;

    private Provider<BindPhoneModel> modelProvider    ;

    private Provider<BindPhoneContract.Model> modelContractProvider          ;

    private Provider<BindPhoneContract.View> viewProvider    ;

    private Provider<BindPhonePresenter> presenterProvider;

    private DaggerBindPhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.repositoryManager =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
                        builder.appComponent);
        // Order matters: each provider is built from ones created before it. The model must exist
        // before the contract model, and both contract pieces before the presenter.
        this.modelProvider    =
                DoubleCheck.provider(
                        BindPhoneModel_Factory.create(
                                repositoryManager    ));

        // The module maps the concrete model onto the contract model type that the presenter
        // takes.
        this.modelContractProvider    =
                DoubleCheck.provider(
                        BindPhoneModule_ProvideBindPhoneModelFactory.create(
                                builder.
                                        module,    modelProvider    ));

        // The view depends on the module alone.
        this.viewProvider    =
                DoubleCheck.provider(
                        BindPhoneModule_ProvideBindPhoneViewFactory.create(
                                builder.
                                        module));

        // Wrapped in DoubleCheck, so every injection through this component receives the same
        // presenter instance.
        this.presenterProvider =
                DoubleCheck.provider(
                        BindPhonePresenter_Factory.create(modelContractProvider,viewProvider));
    }

    @Override
    public void inject(BindPhoneActivity activity) {
        injectMembers(activity);
    }

    private BindPhoneActivity injectMembers(BindPhoneActivity instance) {
        // Only the presenter is set, through the injector for the MVP base activity; the first get
        // here creates the whole chain.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private BindPhoneModule    module;

        private AppComponent appComponent;

        private Builder() {
        }

        public BindPhoneComponent build() {
            // Both dependencies are required. A missing one fails here with IllegalStateException
            // naming its class, before any provider exists.
            if (module == null) {
                throw new IllegalStateException(BindPhoneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new                    DaggerBindPhoneComponent(this);
        }

        public Builder bindPhoneModule(BindPhoneModule            module) {
            // checkNotNull rejects null at once, so build's null checks only catch a setter that
            // was never called.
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
            // A null repository manager from AppComponent throws here with this message instead of
            // reaching the model.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
