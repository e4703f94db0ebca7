/*
 * Supplies EntrustPersonActivity with a presenter built from a model and a view. Builder takes an
 * EntrustPersonModule and an AppComponent, and build() rejects a missing one before constructing.
 * initialize() chains the providers so the repository manager from AppComponent reaches the model,
 * the module wraps model and view as contract types, and the presenter factory takes both. Every
 * link except the repository manager adapter is a DoubleCheck provider, so its object is built on
 * first request and reused while this component lives.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.EntrustPersonModule;
import member.mine.di.module.EntrustPersonModule_ProvideEntrustPersonModelFactory;
import member.mine.di.module.EntrustPersonModule_ProvideEntrustPersonViewFactory;
import member.mine.mvp.contract.EntrustPersonContract;
import member.mine.mvp.model.EntrustPersonModel;
import member.mine.mvp.model.EntrustPersonModel_Factory;
import member.mine.mvp.presenter.EntrustPersonPresenter;
import member.mine.mvp.presenter.EntrustPersonPresenter_Factory;
import member.mine.mvp.ui.activity.EntrustPersonActivity;

public final class DaggerEntrustPersonComponent implements EntrustPersonComponent {
  /**
   * A plain adapter with no caching: each get() calls AppComponent.repositoryManager() anew.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<EntrustPersonModel> entrustPersonModelProvider;

  private Provider<EntrustPersonContract.Model> provideEntrustPersonModelProvider;

  private Provider<EntrustPersonContract.View> provideEntrustPersonViewProvider;

  private Provider<EntrustPersonPresenter> entrustPersonPresenterProvider;

  private DaggerEntrustPersonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each assignment passes fields set by earlier lines into a factory, so
   * moving one up would capture a null provider.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.entrustPersonModelProvider =
        DoubleCheck.provider(EntrustPersonModel_Factory.create(repositoryManagerProvider));

    this.provideEntrustPersonModelProvider =
        DoubleCheck.provider(
            EntrustPersonModule_ProvideEntrustPersonModelFactory.create(
                builder.entrustPersonModule, entrustPersonModelProvider));

    // The view comes straight from the module, with no link to AppComponent.
    this.provideEntrustPersonViewProvider =
        DoubleCheck.provider(
            EntrustPersonModule_ProvideEntrustPersonViewFactory.create(builder.entrustPersonModule));

    this.entrustPersonPresenterProvider =
        DoubleCheck.provider(
            EntrustPersonPresenter_Factory.create(
                provideEntrustPersonModelProvider, provideEntrustPersonViewProvider));
  }

  @Override
  public void injectEntrustPersonActivity(EntrustPersonActivity activity) {
    // Delegates to the private helper and drops its return value, which is just the same activity.
    injectEntrustPersonActivity2(activity);
  }

  private EntrustPersonActivity injectEntrustPersonActivity2(EntrustPersonActivity instance) {
    // Asking for the presenter the first time triggers creation of the whole chain, so an
    // exception from a module method or factory appears during injection. Repeat calls receive the
    // cached presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, entrustPersonPresenterProvider.get());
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
      // Turns a null from AppComponent into an immediate NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private EntrustPersonModule entrustPersonModule;

    private AppComponent appComponent;

    private Builder() {}

    public EntrustPersonComponent build() {
      // The module is tested first, so when both fields are unset the exception names
      // EntrustPersonModule.
      if (entrustPersonModule == null) {
        throw new IllegalStateException(EntrustPersonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntrustPersonComponent(this);
    }

    public Builder entrustPersonModule(EntrustPersonModule entrustPersonModule) {
      // Null is refused here, in the setter, with a NullPointerException, rather than later in
      // build().
      this.entrustPersonModule = Preconditions.checkNotNull(entrustPersonModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
