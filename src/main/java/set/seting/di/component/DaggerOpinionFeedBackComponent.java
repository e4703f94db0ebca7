/*
 * Supplies the opinion-feedback activity with its presenter. A Builder gathers the feedback module
 * and the application component. The private constructor runs initialize, which links DoubleCheck
 * providers for the repository manager's consumer, the model, the model contract, the view and the
 * presenter. Each of these is built lazily and only once per component. inject asks for the
 * presenter and hands it to the shared base-activity injector.
 */
package set.seting.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.seting.di.module.OpinionFeedBackModule;
import set.seting.di.module.OpinionFeedBackModule_ProvideOpinionFeedBackModelFactory;
import set.seting.di.module.OpinionFeedBackModule_ProvideOpinionFeedBackViewFactory;
import set.seting.mvp.contract.OpinionFeedBackContract;
import set.seting.mvp.model.OpinionFeedBackModel;
import set.seting.mvp.model.OpinionFeedBackModel_Factory;
import set.seting.mvp.presenter.OpinionFeedBackPresenter;
import set.seting.mvp.presenter.OpinionFeedBackPresenter_Factory;
import set.seting.mvp.ui.activity.OpinionFeedBackActivity;

public final class DaggerOpinionFeedBackComponent implements OpinionFeedBackComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OpinionFeedBackModel> modelProvider;

  private Provider<OpinionFeedBackContract.Model> modelContractProvider;

  private Provider<OpinionFeedBackContract.View> viewProvider;

  private Provider<OpinionFeedBackPresenter> presenterProvider;

  private DaggerOpinionFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order mirrors dependency order, because each factory keeps the provider reference it is
   * given at this moment. A provider assigned later would reach its consumer as null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(OpinionFeedBackModel_Factory.create(repositoryManagerProvider));

    // This provider draws on both the module from the builder and the cached model provider, so
    // the model must be set up just above.
    this.modelContractProvider =
        DoubleCheck.provider(OpinionFeedBackModule_ProvideOpinionFeedBackModelFactory.create(builder.module, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(OpinionFeedBackModule_ProvideOpinionFeedBackViewFactory.create(builder.module));

    this.presenterProvider =
        DoubleCheck.provider(
            OpinionFeedBackPresenter_Factory.create(
                modelContractProvider, viewProvider));
  }

  @Override
  public void inject(OpinionFeedBackActivity activity) {
    injectPresenter(activity);
  }

  private OpinionFeedBackActivity injectPresenter(OpinionFeedBackActivity instance) {
    // On the first call this get constructs the presenter through its providers. Repeated inject
    // calls on the same component reuse it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OpinionFeedBackModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * This is the only path to a component, so a built instance always holds a non-null module and
     * app component.
     */
    public OpinionFeedBackComponent build() {
      if (module == null) {
        throw new IllegalStateException(OpinionFeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpinionFeedBackComponent(this);
    }

    public Builder opinionFeedBackModule(OpinionFeedBackModule module) {
      // checkNotNull turns a null argument into an immediate NullPointerException. A second call
      // overwrites the first module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the application component so the repository manager can be requested as a Provider. It
   * performs a fresh lookup on each get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws a NullPointerException with this message when the application component hands back
      // null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
