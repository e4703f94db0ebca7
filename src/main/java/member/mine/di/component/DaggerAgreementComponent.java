/*
 * Builds the presenter for the agreement screen and injects it. The builder collects an
 * AgreementModule and an AppComponent. initialize chains the providers: the repository manager
 * from AppComponent creates AgreementModel, the module turns it into the contract Model, and that
 * Model plus the module's contract View construct AgreementPresenter. All providers except the
 * repository one go through DoubleCheck, so each object is created on first use and reused for the
 * component's life. inject gives the activity that presenter through its mPresenter field.
 */
package member.mine.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.mine.di.module.AgreementModule;
import member.mine.di.module.AgreementModule_ProvideAgreementModelFactory;
import member.mine.di.module.AgreementModule_ProvideAgreementViewFactory;
import member.mine.mvp.contract.AgreementContract;
import member.mine.mvp.model.AgreementModel;
import member.mine.mvp.model.AgreementModel_Factory;
import member.mine.mvp.presenter.AgreementPresenter;
import member.mine.mvp.presenter.AgreementPresenter_Factory;
import member.mine.mvp.ui.activity.AgreementActivity;

public final class DaggerAgreementComponent implements AgreementComponent {
  /**
   * This provider is left uncached because only the cached AgreementModel provider reads it, which
   * happens at most once.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<AgreementModel> agreementModelProvider;

  private Provider<AgreementContract.Model> provideAgreementModelProvider;

  private Provider<AgreementContract.View> provideAgreementViewProvider;

  private Provider<AgreementPresenter> agreementPresenterProvider;

  private DaggerAgreementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step passes in providers assigned earlier, so this order must hold. Reordering would hand
   * a null provider to a factory.
   */
  private void initialize(Builder builder) {
    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    this.agreementModelProvider =
        DoubleCheck.provider(AgreementModel_Factory.create(repositoryManagerProvider));

    this.provideAgreementModelProvider =
        DoubleCheck.provider(
            AgreementModule_ProvideAgreementModelFactory.create(
                builder.agreementModule, agreementModelProvider));

    this.provideAgreementViewProvider =
        DoubleCheck.provider(
            AgreementModule_ProvideAgreementViewFactory.create(builder.agreementModule));

    this.agreementPresenterProvider =
        DoubleCheck.provider(
            AgreementPresenter_Factory.create(
                provideAgreementModelProvider, provideAgreementViewProvider));
  }

  @Override
  public void inject(AgreementActivity activity) {
    // Delegates to the private helper, which sets the presenter and returns the same instance.
    injectAgreementActivity2(activity);
  }

  private AgreementActivity injectAgreementActivity2(AgreementActivity instance) {
    // agreementPresenterProvider is cached, so every activity injected by this component gets the
    // same presenter object.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, agreementPresenterProvider.get());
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
      // If AppComponent's repositoryManager returns null, checkNotNull throws NullPointerException
      // with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AgreementModule agreementModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build checks the module first and then AppComponent. If both are missing, the exception
     * names AgreementModule.
     */
    public AgreementComponent build() {
      if (agreementModule == null) {
        throw new IllegalStateException(AgreementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgreementComponent(this);
    }

    public Builder agreementModule(AgreementModule agreementModule) {
      // Null is rejected here with NullPointerException, so the module field holds either null
      // (never set) or a real module.
      this.agreementModule = Preconditions.checkNotNull(agreementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
