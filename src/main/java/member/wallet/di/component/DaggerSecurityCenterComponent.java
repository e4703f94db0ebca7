/*
 * Builds the object graph for SecurityCenterActivity and hands it a presenter. The Builder takes a
 * SecurityCenterModule and an AppComponent, and build() checks that both are present. initialize()
 * then chains providers: the AppComponent's repository manager feeds the model, the module adapts
 * that model to the contract Model and supplies the View, and both go into the presenter. Each of
 * those four providers is wrapped in DoubleCheck, so one component instance creates each object
 * only once.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.SecurityCenterModule;
import member.wallet.di.module.SecurityCenterModule_ProvideSecurityCenterModelFactory;
import member.wallet.di.module.SecurityCenterModule_ProvideSecurityCenterViewFactory;
import member.wallet.mvp.contract.SecurityCenterContract;
import member.wallet.mvp.model.SecurityCenterModel;
import member.wallet.mvp.model.SecurityCenterModel_Factory;
import member.wallet.mvp.presenter.SecurityCenterPresenter;
import member.wallet.mvp.presenter.SecurityCenterPresenter_Factory;
import member.wallet.mvp.ui.activity.SecurityCenterActivity;

public final class DaggerSecurityCenterComponent implements SecurityCenterComponent {
  private RepositoryManagerProvider repositoryManager;

  private Provider<SecurityCenterModel> modelProvider;

  private Provider<SecurityCenterContract.Model> contractModelProvider;

  private Provider<SecurityCenterContract.View> viewProvider;

  private Provider<SecurityCenterPresenter> presenterProvider;

  private DaggerSecurityCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each factory captures the provider fields as they stand at that
   * moment. Creating the presenter provider first, for example, would give its factory null
   * providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(SecurityCenterModel_Factory.create(repositoryManager));
    this.contractModelProvider =
        DoubleCheck.provider(
            SecurityCenterModule_ProvideSecurityCenterModelFactory.create(
                builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(SecurityCenterModule_ProvideSecurityCenterViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(SecurityCenterPresenter_Factory.create(contractModelProvider, viewProvider));
  }

  @Override
  public void inject(SecurityCenterActivity activity) {
    injectMembers(activity);
  }

  private SecurityCenterActivity injectMembers(SecurityCenterActivity instance) {
    // The first get() here runs the whole chain. A second inject call on the same component
    // receives the same presenter instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecurityCenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input fails here with an IllegalStateException that names its class, before any
     * provider exists. The setters may be called in any order.
     */
    public SecurityCenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SecurityCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecurityCenterComponent(this);
    }

    public Builder securityCenterModule(SecurityCenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent fails at once with this message rather
      // than reaching the model. This provider is not cached, so each get() asks the AppComponent
      // again.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
