/*
 * Wires the model, view and presenter for ServiceScheduleActivity and injects the presenter into
 * the activity. A Builder holds the ServiceScheduleModule and AppComponent until build(), which
 * checks both and passes itself to the private constructor. initialize then chains the providers
 * so each factory reads the ones set before it: the repository manager, ServiceScheduleModel, the
 * module's Model and View bindings, and ServiceSchedulePresenter. Creation waits for the first
 * injection, and the results are cached for the component's lifetime.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.ServiceScheduleModule;
import member.mine.di.module.ServiceScheduleModule_ProvideServiceScheduleModelFactory;
import member.mine.di.module.ServiceScheduleModule_ProvideServiceScheduleViewFactory;
import member.mine.mvp.contract.ServiceScheduleContract;
import member.mine.mvp.model.ServiceScheduleModel;
import member.mine.mvp.model.ServiceScheduleModel_Factory;
import member.mine.mvp.presenter.ServiceSchedulePresenter;
import member.mine.mvp.presenter.ServiceSchedulePresenter_Factory;
import member.mine.mvp.ui.activity.ServiceScheduleActivity;

public final class DaggerServiceScheduleComponent implements ServiceScheduleComponent {
  /**
   * Typed as the nested adapter class, but used only as a Provider of the repository manager.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<ServiceScheduleModel> serviceScheduleModelProvider;

  private Provider<ServiceScheduleContract.Model> provideServiceScheduleModelProvider;

  private Provider<ServiceScheduleContract.View> provideServiceScheduleViewProvider;

  private Provider<ServiceSchedulePresenter> serviceSchedulePresenterProvider;

  /**
   * Private, so a component can only come from Builder.build(), which guarantees both inputs are
   * non-null before initialize runs.
   */
  private DaggerServiceScheduleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    // ServiceScheduleModel_Factory gets the uncached repository adapter. The DoubleCheck here
    // means the repository manager is fetched once, when this model is first needed.
    this.serviceScheduleModelProvider =
        DoubleCheck.provider(ServiceScheduleModel_Factory.create(repositoryManagerProvider));

    this.provideServiceScheduleModelProvider =
        DoubleCheck.provider(
            ServiceScheduleModule_ProvideServiceScheduleModelFactory.create(
                builder.serviceScheduleModule, serviceScheduleModelProvider));

    this.provideServiceScheduleViewProvider =
        DoubleCheck.provider(
            ServiceScheduleModule_ProvideServiceScheduleViewFactory.create(
                builder.serviceScheduleModule));

    this.serviceSchedulePresenterProvider =
        DoubleCheck.provider(
            ServiceSchedulePresenter_Factory.create(
                provideServiceScheduleModelProvider, provideServiceScheduleViewProvider));
  }

  /**
   * Delegates to a private helper that returns the activity; this entry point discards it.
   */
  @Override
  public void injectServiceScheduleActivity(ServiceScheduleActivity activity) {
    injectServiceScheduleActivity2(activity);
  }

  /**
   * Resolves the presenter on each call. Only the first call constructs anything, and later calls
   * reuse the cached graph.
   */
  private ServiceScheduleActivity injectServiceScheduleActivity2(ServiceScheduleActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, serviceSchedulePresenterProvider.get());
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ServiceScheduleModule serviceScheduleModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServiceScheduleComponent build() {
      if (serviceScheduleModule == null) {
        throw new IllegalStateException(
            ServiceScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceScheduleComponent(this);
    }

    /**
     * Checks for null straight away, so a null module fails here with NullPointerException instead
     * of at build().
     */
    public Builder serviceScheduleModule(ServiceScheduleModule serviceScheduleModule) {
      this.serviceScheduleModule = Preconditions.checkNotNull(serviceScheduleModule);
      return this;
    }

    /**
     * Calling a setter twice keeps the last value, and build() reads whatever is set at that
     * moment.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
