/*
 * Dagger wiring for NewMessageHomeFragment. Builder collects the module and the AppComponent, and
 * build refuses to continue unless both are set. initialize then chains providers: the repository
 * manager from AppComponent feeds the model, the model feeds the module's model binding, and that
 * binding joins the module's view binding to build the presenter. Every provider is wrapped in
 * DoubleCheck, so one component hands out a single instance of each. inject finishes by placing
 * the presenter into the fragment's mPresenter.
 */
package com.braderex.app.message.tab.di.component;

import com.braderex.app.message.tab.di.module.NewMessageHomeModule;
import com.braderex.app.message.tab.di.module.NewMessageHomeModule_ProvideNewMessageHomeModelFactory;
import com.braderex.app.message.tab.di.module.NewMessageHomeModule_ProvideNewMessageHomeViewFactory;
import com.braderex.app.message.tab.mvp.contract.NewMessageHomeContract;
import com.braderex.app.message.tab.mvp.model.NewMessageHomeModel;
import com.braderex.app.message.tab.mvp.model.NewMessageHomeModel_Factory;
import com.braderex.app.message.tab.mvp.presenter.NewMessageHomePresenter;
import com.braderex.app.message.tab.mvp.presenter.NewMessageHomePresenter_Factory;
import com.braderex.app.message.tab.mvp.ui.fragment.NewMessageHomeFragment;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNewMessageHomeComponent implements NewMessageHomeComponent {
    /**
     * Contract-typed model and view bindings feed the presenter factory;
     * newMessageHomeModelProvider holds the concrete model that the module's model binding wraps.
     */
    private Provider<NewMessageHomeContract.Model> modelProvider;
    private Provider<NewMessageHomeContract.View> viewProvider;
    private Provider<NewMessageHomePresenter> presenterProvider;
    private Provider<NewMessageHomeModel> newMessageHomeModelProvider;
    private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private DaggerNewMessageHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order matters: each create receives providers already assigned above it, so moving a
        // line earlier would pass a still-null field.
        this.repositoryManagerProvider =
                new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

        // DoubleCheck caches the first result, so later get calls on this component return the
        // same model.
        this.newMessageHomeModelProvider =
                DoubleCheck.provider(NewMessageHomeModel_Factory.create(repositoryManagerProvider));

        this.modelProvider =
                DoubleCheck.provider(
                        NewMessageHomeModule_ProvideNewMessageHomeModelFactory.create(
                                builder.module, newMessageHomeModelProvider));

        this.viewProvider =
                DoubleCheck.provider(
                        NewMessageHomeModule_ProvideNewMessageHomeViewFactory.create(builder.module));

        // The presenter depends on the cached model and view, and is cached itself, so every
        // inject on this component receives the same presenter.
        this.presenterProvider =
                DoubleCheck.provider(NewMessageHomePresenter_Factory.create(modelProvider, viewProvider));
    }

    @Override
    public void inject(NewMessageHomeFragment newMessageHomeFragment) {
        injectNewMessageHomeFragment(newMessageHomeFragment);
    }

    private NewMessageHomeFragment injectNewMessageHomeFragment(
            NewMessageHomeFragment instance) {
        // Sets the fragment's mPresenter through the shared base-fragment injector; inject ignores
        // the returned instance.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private NewMessageHomeModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must run before build. A missing value raises IllegalStateException naming
         * its class, while passing null to a setter fails earlier in checkNotNull.
         */
        public NewMessageHomeComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        NewMessageHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewMessageHomeComponent(this);
        }

        public Builder setModule(NewMessageHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider so the model factory can depend on it.
     * Each get calls through to AppComponent and rejects a null return with a
     * NullPointerException.
     */
    private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_braderex_common_basic_di_component_AppComponent_repositoryManager(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
