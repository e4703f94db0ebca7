/*
 * Supplies VerifyPhoneActivity with its presenter. A Builder gathers a VerifyPhoneModule and the
 * shared AppComponent, and build() insists on both before constructing the component. initialize()
 * links providers in a chain: the repository manager from the AppComponent, then the model, then
 * the module's contract Model, the module's View, and the presenter made from those two. The
 * component keeps one cached instance of each of the last four, so repeated inject calls share
 * them.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.VerifyPhoneModule;
import member.wallet.di.module.VerifyPhoneModule_ProvideVerifyPhoneModelFactory;
import member.wallet.di.module.VerifyPhoneModule_ProvideVerifyPhoneViewFactory;
import member.wallet.mvp.contract.VerifyPhoneContract;
import member.wallet.mvp.model.VerifyPhoneModel;
import member.wallet.mvp.model.VerifyPhoneModel_Factory;
import member.wallet.mvp.presenter.VerifyPhonePresenter;
import member.wallet.mvp.presenter.VerifyPhonePresenter_Factory;
import member.wallet.mvp.ui.activity.VerifyPhoneActivity;

public final class DaggerVerifyPhoneComponent implements VerifyPhoneComponent {
  /**
   * Unlike the other providers, this one is stored without DoubleCheck, so each get() queries the
   * AppComponent again.
   */
  private RepositoryManagerProvider repositoryManager;

  private Provider<VerifyPhoneModel> modelProvider;

  private Provider<VerifyPhoneContract.Model> contractModelProvider;

  private Provider<VerifyPhoneContract.View> viewProvider;

  private Provider<VerifyPhonePresenter> verifyPhonePresenterProvider;

  private DaggerVerifyPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields must be assigned in this order. Each factory is handed the current values of the
   * provider fields, and a field not yet assigned would still be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(VerifyPhoneModel_Factory.create(repositoryManager));
    this.contractModelProvider =
        DoubleCheck.provider(
            VerifyPhoneModule_ProvideVerifyPhoneModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(VerifyPhoneModule_ProvideVerifyPhoneViewFactory.create(builder.module));
    this.verifyPhonePresenterProvider =
        DoubleCheck.provider(
            VerifyPhonePresenter_Factory.create(contractModelProvider, viewProvider));
  }

  @Override
  public void inject(VerifyPhoneActivity activity) {
    injectMembers(activity);
  }

  private VerifyPhoneActivity injectMembers(VerifyPhoneActivity instance) {
    // Nothing is built before this point. The first injection creates the whole chain and passes
    // the presenter to the activity through BaseMvpActivity's member injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, verifyPhonePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VerifyPhoneModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Typical use is builder().appComponent(...).verifyPhoneModule(...).build(). Leaving out
     * either setter throws IllegalStateException here.
     */
    public VerifyPhoneComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            VerifyPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyPhoneComponent(this);
    }

    public Builder verifyPhoneModule(VerifyPhoneModule module) {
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
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
