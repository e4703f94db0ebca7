/*
 * Assembles the audit result screen's dependencies and injects the resulting presenter into
 * AuditResultActivity. The Builder collects an AuditResultModule and the app component, build
 * checks both, and the constructor chains providers in order: repository manager, model, contract
 * model, view, presenter. The last four are wrapped by DoubleCheck, so each is created once per
 * component instance and then reused by every lookup, including repeated inject calls.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.AuditResultModule;
import member.wallet.di.module.AuditResultModule_ProvidePersonalAuditResultModelFactory;
import member.wallet.di.module.AuditResultModule_ProvidePersonalAuditResultViewFactory;
import member.wallet.mvp.contract.AuditResultContract;
import member.wallet.mvp.model.AuditResultModel;
import member.wallet.mvp.model.AuditResultModel_Factory;
import member.wallet.mvp.presenter.AuditResultPresenter;
import member.wallet.mvp.presenter.AuditResultPresenter_Factory;
import member.wallet.mvp.ui.activity.AuditResultActivity;

public final class DaggerAuditResultComponent implements AuditResultComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AuditResultModel> modelProvider;

  /**
   * Holds the module's contract-typed model, which wraps the cached concrete model held in
   * modelProvider.
   */
  private Provider<AuditResultContract.Model> personalAuditResultModelProvider;

  private Provider<AuditResultContract.View> personalAuditResultViewProvider;

  private Provider<AuditResultPresenter> presenterProvider;

  private DaggerAuditResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads a field set by an earlier one; if the presenter line ran first, it would
   * receive null providers and fail only when the presenter is first requested.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);

    // The model's only input is the repository manager, taken lazily through the app component.
    this.modelProvider =
        DoubleCheck.provider(AuditResultModel_Factory.create(repositoryManagerProvider));

    this.personalAuditResultModelProvider =
        DoubleCheck.provider(
            AuditResultModule_ProvidePersonalAuditResultModelFactory.create(
                builder.module, modelProvider));

    // Needs only the module, so it is independent of the model chain above it.
    this.personalAuditResultViewProvider =
        DoubleCheck.provider(
            AuditResultModule_ProvidePersonalAuditResultViewFactory.create(builder.module));

    // The presenter is fed the contract-typed providers, not the concrete model provider, so it
    // sees only what the module exposes.
    this.presenterProvider =
        DoubleCheck.provider(
            AuditResultPresenter_Factory.create(
                personalAuditResultModelProvider, personalAuditResultViewProvider));
  }

  @Override
  public void inject(AuditResultActivity activity) {
    injectAuditResultActivity(activity);
  }

  /**
   * Sets the activity's presenter through the shared base injector; the first get builds the whole
   * chain, and later calls return the cached presenter.
   */
  private AuditResultActivity injectAuditResultActivity(AuditResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuditResultModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Both fields must be set before this point; for example, a builder given just an
     * AuditResultModule throws IllegalStateException about AppComponent.
     */
    public AuditResultComponent build() {
      if (module == null) {
        throw new IllegalStateException(AuditResultModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuditResultComponent(this);
    }

    public Builder auditResultModule(AuditResultModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null argument throws NullPointerException here, so build's null check only catches a
     * setter that was never called.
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
      // Null from the app component is turned into a NullPointerException with a clear message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
