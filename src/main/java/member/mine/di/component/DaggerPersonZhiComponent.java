package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.PersonZhiModule;
import member.mine.di.module.PersonZhiModule_ProvidesPersonZhiModelFactory;
import member.mine.di.module.PersonZhiModule_ProvidePersonZhiViewFactory;
import member.mine.mvp.contract.PersonZhiContract;
import member.mine.mvp.model.PersonZhiModel;
import member.mine.mvp.model.PersonZhiModel_Factory;
import member.mine.mvp.presenter.PersonZhiPresenter;
import member.mine.mvp.presenter.PersonZhiPresenter_Factory;
import member.mine.mvp.ui.fragment.PersonZhiFragment;

/**
 * Supplies PersonZhiFragment with its presenter. Every object below is made on first request and
 * then reused for as long as this component lives.
 */
public final class DaggerPersonZhiComponent implements PersonZhiComponent {
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<PersonZhiModel> personZhiModelProvider;

  private Provider<PersonZhiContract.Model> providePersonZhiModelProvider;

  private Provider<PersonZhiContract.View> providePersonZhiViewProvider;

  private Provider<PersonZhiPresenter> personZhiPresenterProvider;

  private DaggerPersonZhiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step reads providers assigned by earlier steps, so moving one up would capture a field
   * that is still null.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.personZhiModelProvider =
        DoubleCheck.provider(PersonZhiModel_Factory.create(repositoryManagerProvider));

    this.providePersonZhiModelProvider =
        DoubleCheck.provider(
            PersonZhiModule_ProvidesPersonZhiModelFactory.create(
                builder.personZhiModule, personZhiModelProvider));

    this.providePersonZhiViewProvider =
        DoubleCheck.provider(
            PersonZhiModule_ProvidePersonZhiViewFactory.create(builder.personZhiModule));

    // DoubleCheck caches the first result, so repeated injections through this component receive
    // the same presenter, model and view.
    this.personZhiPresenterProvider =
        DoubleCheck.provider(
            PersonZhiPresenter_Factory.create(
                providePersonZhiModelProvider, providePersonZhiViewProvider));
  }

  @Override
  public void injectPersonZhiFragment(PersonZhiFragment fragment) {
    injectPersonZhiFragment2(fragment);
  }

  private PersonZhiFragment injectPersonZhiFragment2(PersonZhiFragment instance) {
    // The first get() here builds the whole chain, so a failure in any module method surfaces at
    // this point.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, personZhiPresenterProvider.get());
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
      // Fails fast when AppComponent returns null, rather than passing null to the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PersonZhiModule personZhiModule;

    private AppComponent appComponent;

    private Builder() {}

    public PersonZhiComponent build() {
      // The module is checked first, so if both are unset, the message names the module.
      if (personZhiModule == null) {
        throw new IllegalStateException(PersonZhiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonZhiComponent(this);
    }

    public Builder personZhiModule(PersonZhiModule personZhiModule) {
      // Null is rejected here, in the setter, not later in build().
      this.personZhiModule = Preconditions.checkNotNull(personZhiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
