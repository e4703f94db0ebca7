/*
 * Puts together the company audit submission screen's objects and gives the presenter to
 * CompanyAuditSubmitActivity. The Builder gathers a CompanyAuditSubmitModule and the app
 * component; build refuses to proceed unless both are present. Initialization links a
 * repository-manager provider to the model, then to the module's contract model and view, and
 * finally to the presenter. Those last four are cached with DoubleCheck, so one component instance
 * yields exactly one of each, however many times inject is called.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.CompanyAuditSubmitModule;
import member.wallet.di.module.CompanyAuditSubmitModule_ProvideCompanyAuditResultModelFactory;
import member.wallet.di.module.CompanyAuditSubmitModule_ProvideCompanyAuditResultViewFactory;
import member.wallet.mvp.contract.CompanyAuditSubmitContract;
import member.wallet.mvp.model.CompanyAuditSubmitModel;
import member.wallet.mvp.model.CompanyAuditSubmitModel_Factory;
import member.wallet.mvp.presenter.CompanyAuditSubmitPresenter;
import member.wallet.mvp.presenter.CompanyAuditSubmitPresenter_Factory;
import member.wallet.mvp.ui.activity.CompanyAuditSubmitActivity;

public final class DaggerCompanyAuditSubmitComponent implements CompanyAuditSubmitComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CompanyAuditSubmitModel> modelProvider;

  /**
   * Despite its name, this holds the CompanyAuditSubmitContract model, built by the module from
   * the cached concrete model.
   */
  private Provider<CompanyAuditSubmitContract.Model> companyAuditResultModelProvider;

  /**
   * Contract view supplied by the module and cached; it carries the same naming as the model
   * provider above.
   */
  private Provider<CompanyAuditSubmitContract.View> companyAuditResultViewProvider;

  private Provider<CompanyAuditSubmitPresenter> presenterProvider;

  private DaggerCompanyAuditSubmitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line consumes the provider fields set before it, so this order must be kept; a provider
   * used before assignment would be captured as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);

    // The repository manager reaches the model only through this provider, which asks the app
    // component each time it is called.
    this.modelProvider =
        DoubleCheck.provider(CompanyAuditSubmitModel_Factory.create(repositoryManagerProvider));

    this.companyAuditResultModelProvider =
        DoubleCheck.provider(
            CompanyAuditSubmitModule_ProvideCompanyAuditResultModelFactory.create(
                builder.module, modelProvider));

    // Relies only on the module, so it could be set before the model chain without changing the
    // result.
    this.companyAuditResultViewProvider =
        DoubleCheck.provider(
            CompanyAuditSubmitModule_ProvideCompanyAuditResultViewFactory.create(builder.module));

    // Combining the two contract providers under DoubleCheck means the presenter and the model and
    // view it is given are shared for the component's lifetime.
    this.presenterProvider =
        DoubleCheck.provider(
            CompanyAuditSubmitPresenter_Factory.create(
                companyAuditResultModelProvider, companyAuditResultViewProvider));
  }

  @Override
  public void inject(CompanyAuditSubmitActivity activity) {
    injectCompanyAuditSubmitActivity(activity);
  }

  /**
   * On the first get, DoubleCheck runs the presenter factory and builds its inputs if they are
   * missing; afterward the same presenter is returned to every activity injected.
   */
  private CompanyAuditSubmitActivity injectCompanyAuditSubmitActivity(
      CompanyAuditSubmitActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CompanyAuditSubmitModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Checks the module before the app component; with both missing, the message names
     * CompanyAuditSubmitModule.
     */
    public CompanyAuditSubmitComponent build() {
      if (module == null) {
        throw new IllegalStateException(CompanyAuditSubmitModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompanyAuditSubmitComponent(this);
    }

    /**
     * A null module throws NullPointerException right here, so only a missing call is caught by
     * build.
     */
    public Builder companyAuditSubmitModule(CompanyAuditSubmitModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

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
      // Guards against the app component returning null, raising NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
