package set.realnameauth.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.di.module.PersonRealNameModule;
import set.realnameauth.di.module.PersonRealNameModule_ProvidePersonRealNameModelFactory;
import set.realnameauth.di.module.PersonRealNameModule_ProvidePersonRealNameViewFactory;
import set.realnameauth.mvp.contract.PersonRealNameContract;
import set.realnameauth.mvp.model.PersonRealNameModel;
import set.realnameauth.mvp.model.PersonRealNameModel_Factory;
import set.realnameauth.mvp.presenter.PersonRealNamePresenter;
import set.realnameauth.mvp.presenter.PersonRealNamePresenter_Factory;
import set.realnameauth.mvp.ui.activity.PersonRealNameUpdatePicActivity;

/**
 * Wires PersonRealNameUpdatePicActivity to a presenter built from a model and view held once per component
 * instance. The model uses the AppComponent's repository manager.
 */
public final class DaggerPersonRealNameComponent implements PersonRealNameComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PersonRealNameModel> modelProvider;

  private Provider<PersonRealNameContract.Model> modelContractProvider;

  private Provider<PersonRealNameContract.View> viewProvider;

  private Provider<PersonRealNamePresenter> presenterProvider;

  private DaggerPersonRealNameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because a factory keeps a reference to each
   * provider it was given. Nothing is instantiated until the first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck caches the model after its first creation, so this component never builds a
    // second one.
    this.modelProvider =
        DoubleCheck.provider(PersonRealNameModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(PersonRealNameModule_ProvidePersonRealNameModelFactory.create(builder.module, modelProvider));

    // Comes only from the module, independent of the model chain.
    this.viewProvider =
        DoubleCheck.provider(PersonRealNameModule_ProvidePersonRealNameViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            PersonRealNamePresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(PersonRealNameUpdatePicActivity activity) {
    injectPresenter(activity);
  }

  private PersonRealNameUpdatePicActivity injectPresenter(PersonRealNameUpdatePicActivity instance) {
    // The presenter is cached, so every injection through this component receives the same
    // instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonRealNameModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both module and AppComponent are required; an unset one fails here with
     * IllegalStateException.
     */
    public PersonRealNameComponent build() {
      if (module == null) {
        throw new IllegalStateException(PersonRealNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonRealNameComponent(this);
    }

    public Builder personRealNameModule(PersonRealNameModule module) {
      // A null module throws NullPointerException immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached provider that asks the AppComponent each time. Its sole consumer is the cached model,
   * so it runs at most once per component.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
