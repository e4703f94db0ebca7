/*
 * Wires the real-name certification screen's dependencies and injects its presenter into the
 * activity. A Builder collects a RealNameCertificationModule and an AppComponent, and build()
 * refuses to continue if either is missing. The constructor then links a chain of providers once:
 * the AppComponent's repository manager feeds the model, the module turns that model into the
 * contract Model and supplies the View, and both feed the presenter. Every provider except the
 * repository one is wrapped in DoubleCheck, so one component instance creates at most one model,
 * view and presenter. inject() fetches that presenter and stores it on the activity.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.di.module.RealNameCertificationModule;
import set.realnameauth.di.module.RealNameCertificationModule_ProvideRealNameCertificationModelFactory;
import set.realnameauth.di.module.RealNameCertificationModule_ProvideRealNameCertificationViewFactory;
import set.realnameauth.mvp.contract.RealNameCertificationContract;
import set.realnameauth.mvp.model.RealNameCertificationModel;
import set.realnameauth.mvp.model.RealNameCertificationModel_Factory;
import set.realnameauth.mvp.presenter.RealNameCertificationPresenter;
import set.realnameauth.mvp.presenter.RealNameCertificationPresenter_Factory;
import set.realnameauth.mvp.ui.activity.RealNameCertificationActivity;

@SuppressWarnings("unused")
public final class DaggerRealNameCertificationComponent implements RealNameCertificationComponent {
  private Provider<RealNameCertificationModel> model;

  private Provider<RealNameCertificationContract.Model> modelProvider;

  private Provider<RealNameCertificationContract.View> viewProvider;

  private Provider<RealNameCertificationPresenter> realNameCertificationPresenterProvider;

  /**
   * Not memoized, unlike the other fields, so each model creation asks the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerRealNameCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider interface. It keeps no cache of its
   * own and fails fast if the AppComponent returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each factory keeps the provider reference it is given, so a provider
    // must be assigned before any later line passes it on. Moving the presenter line first, for
    // example, would hand its factory null fields.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(RealNameCertificationModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(
            RealNameCertificationModule_ProvideRealNameCertificationModelFactory.create(
                builder.module, model));
    this.viewProvider =
        DoubleCheck.provider(
            RealNameCertificationModule_ProvideRealNameCertificationViewFactory.create(
                builder.module));
    // Because this is memoized, calling inject twice on the same component gives both activities
    // the same presenter.
    this.realNameCertificationPresenterProvider =
        DoubleCheck.provider(
            RealNameCertificationPresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(RealNameCertificationActivity realNameCertificationActivity) {
    injectRealNameCertificationActivity(realNameCertificationActivity);
  }

  private RealNameCertificationActivity injectRealNameCertificationActivity(
      RealNameCertificationActivity instance) {
    // The first get() builds the graph lazily in this order: repository manager, model, contract
    // Model, View, then presenter. Later calls return the cached presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, realNameCertificationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RealNameCertificationModule module;

    private AppComponent appComponent;

    private Builder() {}

    public RealNameCertificationComponent build() {
      // Both inputs are required. A component built without them would fail later, inside a
      // provider, rather than here.
      if (module == null) {
        throw new IllegalStateException(
            RealNameCertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRealNameCertificationComponent(this);
    }

    public Builder realNameCertificationModule(RealNameCertificationModule module) {
      // Null is rejected at once with NullPointerException, so build() only sees null when the
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
