package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.EditAddressModule;
import set.seting.di.module.EditAddressModule_ProvideEditAddressModelFactory;
import set.seting.di.module.EditAddressModule_ProvideEditAddressViewFactory;
import set.seting.mvp.contract.EditAddressContract;
import set.seting.mvp.model.EditAddressModel;
import set.seting.mvp.model.EditAddressModel_Factory;
import set.seting.mvp.presenter.EditAddressPresenter;
import set.seting.mvp.presenter.EditAddressPresenter_Factory;
import set.seting.mvp.ui.activity.EditAddressActivity;

/**
 * Wires EditAddressActivity. A model, contract model, view and presenter are held once per
 * component instance, and the model draws on the AppComponent's repository manager.
 */
public final class DaggerEditAddressComponent implements EditAddressComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EditAddressModel> modelProvider;

  private Provider<EditAddressContract.Model> modelContractProvider;

  private Provider<EditAddressContract.View> viewProvider;

  private Provider<EditAddressPresenter> presenterProvider;

  private DaggerEditAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows the dependencies, since each factory keeps the provider given to it. Providers
   * are only set up here; objects appear on the first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck stores the first model built, so this component shares exactly one.
    this.modelProvider =
        DoubleCheck.provider(EditAddressModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider =
        DoubleCheck.provider(EditAddressModule_ProvideEditAddressModelFactory.create(builder.module, modelProvider));

    // Built only from the module, with no link to the repository manager.
    this.viewProvider =
        DoubleCheck.provider(EditAddressModule_ProvideEditAddressViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            EditAddressPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(EditAddressActivity activity) {
    injectPresenter(activity);
  }

  private EditAddressActivity injectPresenter(EditAddressActivity instance) {
    // The cached presenter means repeated injections through one component get the same presenter
    // and view.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditAddressModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Requires both module and AppComponent; either missing throws IllegalStateException here, not
     * later in a factory.
     */
    public EditAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(EditAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditAddressComponent(this);
    }

    public Builder editAddressModule(EditAddressModule module) {
      // A null argument throws NullPointerException right away.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to the AppComponent on every get() without caching. Only the cached model calls it,
   * so at most once per component.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager is reported as NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
