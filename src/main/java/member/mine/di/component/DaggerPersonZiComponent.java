/*
 * Builds the dependency graph for PersonZiFragment and injects its presenter. The Builder takes a
 * PersonZiModule and an AppComponent, and build() stops unless both are set. initialize wires the
 * providers once. The AppComponent's repository manager feeds PersonZiModel, and the module turns
 * that into the contract Model and also supplies the contract View. Both of those feed
 * PersonZiPresenter. Nothing is created until injectPersonZiFragment asks for the presenter.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.PersonZiModule;
import member.mine.di.module.PersonZiModule_ProvidePersonZiModelFactory;
import member.mine.di.module.PersonZiModule_ProvidePersonZiViewFactory;
import member.mine.mvp.contract.PersonZiContract;
import member.mine.mvp.model.PersonZiModel;
import member.mine.mvp.model.PersonZiModel_Factory;
import member.mine.mvp.presenter.PersonZiPresenter;
import member.mine.mvp.presenter.PersonZiPresenter_Factory;
import member.mine.mvp.ui.fragment.PersonZiFragment;

public final class DaggerPersonZiComponent implements PersonZiComponent {
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<PersonZiModel> personZiModelProvider;

  private Provider<PersonZiContract.Model> providePersonZiModelProvider;

  private Provider<PersonZiContract.View> providePersonZiViewProvider;

  private Provider<PersonZiPresenter> personZiPresenterProvider;

  private DaggerPersonZiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes provider fields assigned just above it, so this order must hold or a
   * factory would receive a null provider. DoubleCheck makes every wrapped value a lazy single
   * instance per component.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.personZiModelProvider =
        DoubleCheck.provider(PersonZiModel_Factory.create(repositoryManagerProvider));

    this.providePersonZiModelProvider =
        DoubleCheck.provider(
            PersonZiModule_ProvidePersonZiModelFactory.create(
                builder.personZiModule, personZiModelProvider));

    this.providePersonZiViewProvider =
        DoubleCheck.provider(
            PersonZiModule_ProvidePersonZiViewFactory.create(builder.personZiModule));

    // This provider is cached, so two fragments injected through one component share a presenter.
    // A separately built component makes its own.
    this.personZiPresenterProvider =
        DoubleCheck.provider(
            PersonZiPresenter_Factory.create(
                providePersonZiModelProvider, providePersonZiViewProvider));
  }

  @Override
  public void injectPersonZiFragment(PersonZiFragment fragment) {
    injectPersonZiFragment2(fragment);
  }

  /**
   * The first get() here runs the whole chain, down to a single call of
   * AppComponent.repositoryManager(). The public method ignores the returned instance.
   */
  private PersonZiFragment injectPersonZiFragment2(PersonZiFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, personZiPresenterProvider.get());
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
      // Throws NullPointerException with this message if AppComponent returns null, so no model is
      // built around a missing manager.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PersonZiModule personZiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     * If both are missing, the module is reported first.
     */
    public PersonZiComponent build() {
      if (personZiModule == null) {
        throw new IllegalStateException(PersonZiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonZiComponent(this);
    }

    public Builder personZiModule(PersonZiModule personZiModule) {
      this.personZiModule = Preconditions.checkNotNull(personZiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
