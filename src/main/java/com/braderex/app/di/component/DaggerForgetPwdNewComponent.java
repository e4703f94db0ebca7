/*
 * Builds the password reset screen's presenter and injects it into ForgetPwdActivity. The Builder
 * must receive a ForgetPwdNewModule and the AppComponent before build succeeds. initialize links
 * providers in dependency order: the repository manager from AppComponent feeds the model, the
 * module turns it into the contract model and also supplies the view, and the presenter takes
 * both. DoubleCheck makes each provider create its object once per component, so repeated
 * injections from the same component share one model, view and presenter.
 */
package com.braderex.app.di.component;

import com.braderex.app.di.module.ForgetPwdNewModule;
import com.braderex.app.di.module.ForgetPwdNewModule_ProvideForgetPwdNewModelFactory;
import com.braderex.app.di.module.ForgetPwdNewModule_ProvideForgetPwdNewViewFactory;
import com.braderex.app.mvp.contract.ForgetPwdNewContract;
import com.braderex.app.mvp.model.ForgetPwdNewModel;
import com.braderex.app.mvp.model.ForgetPwdNewModel_Factory;
import com.braderex.app.mvp.presenter.ForgetPwdNewPresenter;
import com.braderex.app.mvp.presenter.ForgetPwdNewPresenter_Factory;
import com.braderex.app.mvp.ui.activity.ForgetPwdActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPwdNewComponent implements ForgetPwdNewComponent {
    /**
     * Reads the repository manager from AppComponent on every get and keeps nothing. Single
     * creation comes from the DoubleCheck model provider that wraps it.
     */
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManager;

    private Provider<ForgetPwdNewModel> modelProvider    ;

    private Provider<ForgetPwdNewContract.Model> modelContractProvider          ;

    private Provider<ForgetPwdNewContract.View> viewProvider    ;

    private Provider<ForgetPwdNewPresenter> presenterProvider;

    private DaggerForgetPwdNewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.repositoryManager =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
                        builder.appComponent);
        // Providers are built in dependency order, since each one receives the providers created
        // above it. Moving a line above the provider it uses would pass a null field.
        this.modelProvider    =
                DoubleCheck.provider(
                        ForgetPwdNewModel_Factory.create(
                                repositoryManager    ));

        // The module converts the concrete model into the contract model type expected by the
        // presenter.
        this.modelContractProvider    =
                DoubleCheck.provider(
                        ForgetPwdNewModule_ProvideForgetPwdNewModelFactory.create(
                                builder.
                                        module,    modelProvider    ));

        // The view needs nothing but the module.
        this.viewProvider    =
                DoubleCheck.provider(
                        ForgetPwdNewModule_ProvideForgetPwdNewViewFactory.create(
                                builder.
                                        module));

        // DoubleCheck keeps one presenter per component; a second inject call gets the same
        // object.
        this.presenterProvider =
                DoubleCheck.provider(
                        ForgetPwdNewPresenter_Factory.create(modelContractProvider,viewProvider));
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
        injectMembers(activity);
    }

    private ForgetPwdActivity injectMembers(ForgetPwdActivity instance) {
        // Sets only the presenter field of the MVP base activity; this first get triggers creation
        // of the model and view behind it.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ForgetPwdNewModule    module;

        private AppComponent appComponent;

        private Builder() {
        }

        public ForgetPwdNewComponent build() {
            // build fails with IllegalStateException naming the missing class when either
            // dependency was never supplied, so no half-wired component can exist.
            if (module == null) {
                throw new IllegalStateException(ForgetPwdNewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new                    DaggerForgetPwdNewComponent(this);
        }

        public Builder forgetPwdNewModule(ForgetPwdNewModule            module) {
            // A null module throws here at once rather than later at build.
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
            // Throws with this message if AppComponent returns a null repository manager, so the
            // model never receives null.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
