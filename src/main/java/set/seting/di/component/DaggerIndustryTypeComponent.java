/*
 * Builds the presenter for IndustryTypeActivity and puts it into the activity's mPresenter field.
 * The builder collects an IndustryTypeModule and an AppComponent. initialize then chains
 * providers: the AppComponent's repository manager feeds the model, the module turns the model
 * into the contract Model and supplies the View, and both go into the presenter. Every link except
 * the repository manager is wrapped in DoubleCheck, so one component instance creates each of
 * those objects at most once, on first demand.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.IndustryTypeModule;
import set.seting.di.module.IndustryTypeModule_ProvideIndustryTypeModelFactory;
import set.seting.di.module.IndustryTypeModule_ProvideIndustryTypeViewFactory;
import set.seting.mvp.contract.IndustryTypeContract;
import set.seting.mvp.model.IndustryTypeModel;
import set.seting.mvp.model.IndustryTypeModel_Factory;
import set.seting.mvp.presenter.IndustryTypePresenter;
import set.seting.mvp.presenter.IndustryTypePresenter_Factory;
import set.seting.mvp.ui.activity.IndustryTypeActivity;

public final class DaggerIndustryTypeComponent implements IndustryTypeComponent {
  private Provider<IndustryTypeModel> industryTypeModelProvider;
  private Provider<IndustryTypeContract.Model> provideIndustryTypeModelProvider;
  private Provider<IndustryTypeContract.View> provideIndustryTypeViewProvider;
  private Provider<IndustryTypePresenter> industryTypePresenterProvider;
  /**
   * Uncached; only the cached model provider calls it, so it is asked at most once per component.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private DaggerIndustryTypeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The annotation covers the raw Provider casts below, which hand the typed providers to
   * factories without generic checks. Each provider must be assigned before any factory that takes
   * it, because a factory keeps the reference it receives.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.industryTypeModelProvider = DoubleCheck.provider((Provider) IndustryTypeModel_Factory.create(repositoryManagerProvider));
    this.provideIndustryTypeModelProvider = DoubleCheck.provider(IndustryTypeModule_ProvideIndustryTypeModelFactory.create(builder.industryTypeModule, industryTypeModelProvider));
    // Draws only on the module, not on the model chain.
    this.provideIndustryTypeViewProvider = DoubleCheck.provider(IndustryTypeModule_ProvideIndustryTypeViewFactory.create(builder.industryTypeModule));
    this.industryTypePresenterProvider = DoubleCheck.provider((Provider) IndustryTypePresenter_Factory.create((Provider) provideIndustryTypeModelProvider, (Provider) provideIndustryTypeViewProvider));
  }

  @Override
  public void inject(IndustryTypeActivity activity) {
    injectIndustryTypeActivity(activity);
  }

  private IndustryTypeActivity injectIndustryTypeActivity(IndustryTypeActivity instance) {
    // The first call creates the presenter and, through it, the model, the contract Model and the
    // View; later injections reuse the cached presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, industryTypePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private IndustryTypeModule industryTypeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent; a missing one throws IllegalStateException
     * naming its class.
     */
    public IndustryTypeComponent build() {
      if (industryTypeModule == null) {
        throw new IllegalStateException(IndustryTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIndustryTypeComponent(this);
    }

    public Builder industryTypeModule(IndustryTypeModule industryTypeModule) {
      // Null is rejected here with NullPointerException, so build's null check only catches a
      // setter that was never called.
      this.industryTypeModule = Preconditions.checkNotNull(industryTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager stops here with NullPointerException instead of reaching the
      // model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
