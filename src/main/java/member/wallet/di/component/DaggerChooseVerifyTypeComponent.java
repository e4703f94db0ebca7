/*
 * Creates the graph behind the verification-type choice screen and sets its presenter on
 * ChooseVerifyTypeActivity. Use goes Builder, then chooseVerifyTypeModule and appComponent in any
 * order, then build, then inject. The constructor lays out providers so that each depends only on
 * ones already assigned, ending in the presenter. Apart from the repository manager provider,
 * which asks the app component every time, each provider caches its first result through
 * DoubleCheck.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.ChooseVerifyTypeModule;
import member.wallet.di.module.ChooseVerifyTypeModule_ProvideChooseVerifyTypeModelFactory;
import member.wallet.di.module.ChooseVerifyTypeModule_ProvideChooseVerifyTypeViewFactory;
import member.wallet.mvp.contract.ChooseVerifyTypeContract;
import member.wallet.mvp.model.ChooseVerifyTypeModel;
import member.wallet.mvp.model.ChooseVerifyTypeModel_Factory;
import member.wallet.mvp.presenter.ChooseVerifyTypePresenter;
import member.wallet.mvp.presenter.ChooseVerifyTypePresenter_Factory;
import member.wallet.mvp.ui.activity.ChooseVerifyTypeActivity;

public final class DaggerChooseVerifyTypeComponent implements ChooseVerifyTypeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached concrete model; it is the input to the contract model provider below.
   */
  private Provider<ChooseVerifyTypeModel> modelProvider;

  private Provider<ChooseVerifyTypeContract.Model> contractModelProvider;

  /**
   * Cached view from the module, shared by every presenter lookup on this component.
   */
  private Provider<ChooseVerifyTypeContract.View> contractViewProvider;

  private Provider<ChooseVerifyTypePresenter> presenterProvider;

  private DaggerChooseVerifyTypeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reordering these assignments is unsafe: each create call receives the provider fields
   * directly, so one that is still null would be captured and would fail only on first use.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);

    this.modelProvider =
        DoubleCheck.provider(ChooseVerifyTypeModel_Factory.create(repositoryManagerProvider));

    // The module maps the concrete model to the contract type, and DoubleCheck ensures that
    // mapping runs once.
    this.contractModelProvider =
        DoubleCheck.provider(
            ChooseVerifyTypeModule_ProvideChooseVerifyTypeModelFactory.create(
                builder.module, modelProvider));

    this.contractViewProvider =
        DoubleCheck.provider(
            ChooseVerifyTypeModule_ProvideChooseVerifyTypeViewFactory.create(builder.module));

    // The presenter depends only on the contract model and view, so it is the last provider to be
    // set.
    this.presenterProvider =
        DoubleCheck.provider(
            ChooseVerifyTypePresenter_Factory.create(
                contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(ChooseVerifyTypeActivity activity) {
    injectChooseVerifyTypeActivity(activity);
  }

  /**
   * Hands the activity the cached presenter; if this is the first get, it triggers creation of the
   * presenter and its model and view.
   */
  private ChooseVerifyTypeActivity injectChooseVerifyTypeActivity(
      ChooseVerifyTypeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChooseVerifyTypeModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Throws IllegalStateException for whichever input is missing, checking the module first; a
     * builder with only the module set fails on AppComponent.
     */
    public ChooseVerifyTypeComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChooseVerifyTypeModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseVerifyTypeComponent(this);
    }

    public Builder chooseVerifyTypeModule(ChooseVerifyTypeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Preconditions.checkNotNull makes a null app component fail here with NullPointerException
     * instead of at build.
     */
    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /** Supplies the repository manager exposed by the app component. */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the app component stops here with a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
