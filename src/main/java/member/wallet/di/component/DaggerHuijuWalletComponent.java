/*
 * Provides the wallet screen's presenter to HuijuWalletActivity by wiring a small provider chain.
 * A caller must give the Builder a HuijuWalletModule and the app component before build, or build
 * throws. The constructor sets providers in dependency order from the repository manager up to the
 * presenter. All of them except the repository manager provider cache their first value with
 * DoubleCheck, so every injection through one component shares the same presenter, model and view.
 */
package member.wallet.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.wallet.di.module.HuijuWalletModule;
import member.wallet.di.module.HuijuWalletModule_ProvideHuijuWalletModelFactory;
import member.wallet.di.module.HuijuWalletModule_ProvideHuijuWalletViewFactory;
import member.wallet.mvp.contract.HuijuWalletContract;
import member.wallet.mvp.model.HuijuWalletModel;
import member.wallet.mvp.model.HuijuWalletModel_Factory;
import member.wallet.mvp.presenter.HuijuWalletPresenter;
import member.wallet.mvp.presenter.HuijuWalletPresenter_Factory;
import member.wallet.mvp.ui.activity.HuijuWalletActivity;

public final class DaggerHuijuWalletComponent implements HuijuWalletComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached concrete model, used only as the input to the module's contract model.
   */
  private Provider<HuijuWalletModel> modelProvider;

  private Provider<HuijuWalletContract.Model> contractModelProvider;

  private Provider<HuijuWalletContract.View> contractViewProvider;

  private Provider<HuijuWalletPresenter> presenterProvider;

  private DaggerHuijuWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies, since each create call reads provider fields
   * that must already be assigned.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);

    this.modelProvider =
        DoubleCheck.provider(HuijuWalletModel_Factory.create(repositoryManagerProvider));

    // The module turns the concrete model into the contract type once; DoubleCheck reuses that
    // result.
    this.contractModelProvider =
        DoubleCheck.provider(
            HuijuWalletModule_ProvideHuijuWalletModelFactory.create(builder.module, modelProvider));

    // Built from the module alone, independent of the repository manager.
    this.contractViewProvider =
        DoubleCheck.provider(HuijuWalletModule_ProvideHuijuWalletViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            HuijuWalletPresenter_Factory.create(contractModelProvider, contractViewProvider));
  }

  @Override
  public void inject(HuijuWalletActivity activity) {
    injectHuijuWalletActivity(activity);
  }

  /**
   * Gives the activity the shared presenter; the first get here creates it along with any inputs
   * not yet made.
   */
  private HuijuWalletActivity injectHuijuWalletActivity(HuijuWalletActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HuijuWalletModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Missing inputs raise IllegalStateException, checked module first, then the app component.
     */
    public HuijuWalletComponent build() {
      if (module == null) {
        throw new IllegalStateException(HuijuWalletModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHuijuWalletComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException; a repeated call replaces the stored
     * module.
     */
    public Builder huijuWalletModule(HuijuWalletModule module) {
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
      // A null from the app component becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
