/*
 * Provides SubmitMainBodyActivity with a presenter built from a model and a view, using an
 * AppComponent for the repository manager. Callers use builder(), set a SubmitMainBodyModule and
 * the AppComponent, and call build(); a missing value stops build() with IllegalStateException.
 * The constructor runs initialize, which creates providers for the repository manager,
 * SubmitMainBodyModel, the module's Model and View bindings and SubmitMainBodyPresenter, in that
 * order because each one uses the earlier ones. Objects are built on first injection and kept by
 * this component.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.SubmitMainBodyModule;
import member.mine.di.module.SubmitMainBodyModule_ProvideSubmitMainBodyModelFactory;
import member.mine.di.module.SubmitMainBodyModule_ProvideSubmitMainBodyViewFactory;
import member.mine.mvp.contract.SubmitMainBodyContract;
import member.mine.mvp.model.SubmitMainBodyModel;
import member.mine.mvp.model.SubmitMainBodyModel_Factory;
import member.mine.mvp.presenter.SubmitMainBodyPresenter;
import member.mine.mvp.presenter.SubmitMainBodyPresenter_Factory;
import member.mine.mvp.ui.activity.SubmitMainBodyActivity;

/**
 * One instance holds one cached presenter; build a new component to get a fresh presenter.
 */
public final class DaggerSubmitMainBodyComponent implements SubmitMainBodyComponent {
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<SubmitMainBodyModel> submitMainBodyModelProvider;

  private Provider<SubmitMainBodyContract.Model> provideSubmitMainBodyModelProvider;

  private Provider<SubmitMainBodyContract.View> provideSubmitMainBodyViewProvider;

  /**
   * Depends on both contract providers. The concrete model and the repository adapter reach it
   * only through the Model binding.
   */
  private Provider<SubmitMainBodyPresenter> submitMainBodyPresenterProvider;

  private DaggerSubmitMainBodyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.submitMainBodyModelProvider =
        DoubleCheck.provider(SubmitMainBodyModel_Factory.create(repositoryManagerProvider));

    // Receives the module object from the Builder and the cached concrete model. The module method
    // runs at most once per component.
    this.provideSubmitMainBodyModelProvider =
        DoubleCheck.provider(
            SubmitMainBodyModule_ProvideSubmitMainBodyModelFactory.create(
                builder.submitMainBodyModule, submitMainBodyModelProvider));

    this.provideSubmitMainBodyViewProvider =
        DoubleCheck.provider(
            SubmitMainBodyModule_ProvideSubmitMainBodyViewFactory.create(
                builder.submitMainBodyModule));

    this.submitMainBodyPresenterProvider =
        DoubleCheck.provider(
            SubmitMainBodyPresenter_Factory.create(
                provideSubmitMainBodyModelProvider, provideSubmitMainBodyViewProvider));
  }

  @Override
  public void injectSubmitMainBodyActivity(SubmitMainBodyActivity activity) {
    injectSubmitMainBodyActivity2(activity);
  }

  /**
   * The first get() builds the presenter, model and view. A second injection through this
   * component gets the same presenter, and the caller ignores the returned activity.
   */
  private SubmitMainBodyActivity injectSubmitMainBodyActivity2(SubmitMainBodyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, submitMainBodyPresenterProvider.get());
    return instance;
  }

  /**
   * Bridges AppComponent to the Provider type the model factory expects, looking up the repository
   * manager on each get().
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
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubmitMainBodyModule submitMainBodyModule;

    private AppComponent appComponent;

    private Builder() {}

    public SubmitMainBodyComponent build() {
      if (submitMainBodyModule == null) {
        throw new IllegalStateException(
            SubmitMainBodyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmitMainBodyComponent(this);
    }

    public Builder submitMainBodyModule(SubmitMainBodyModule submitMainBodyModule) {
      this.submitMainBodyModule = Preconditions.checkNotNull(submitMainBodyModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException. Calling it again replaces the earlier
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
