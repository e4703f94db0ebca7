/*
 * Builds the object graph that injects MineTongActivity with its presenter. The Builder must
 * receive a MineTongModule and an AppComponent before build succeeds. Providers are then chained
 * from the AppComponent repository manager through the concrete model and the module's model and
 * view bindings to the presenter. Every link except the repository manager adapter is wrapped in
 * DoubleCheck, so each object is created once per component instance.
 */
package member.tong.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.tong.di.module.MineTongModule;
import member.tong.di.module.MineTongModule_ProvideMineTongModelFactory;
import member.tong.di.module.MineTongModule_ProvideMineTongViewFactory;
import member.tong.mvp.contract.MineTongContract;
import member.tong.mvp.model.MineTongModel;
import member.tong.mvp.model.MineTongModel_Factory;
import member.tong.mvp.presenter.MineTongPresenter;
import member.tong.mvp.presenter.MineTongPresenter_Factory;
import member.tong.mvp.ui.activity.MineTongActivity;

public final class DaggerMineTongComponent implements MineTongComponent {
  /**
   * Uncached adapter that asks AppComponent for the repository manager on every get(). The cached
   * model provider calls it only once.
   */
  private com_braderex_common_basic_di_component_AppComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<MineTongModel> mineTongModelProvider;

  private Provider<MineTongContract.Model> provideMineTongModelProvider;

  private Provider<MineTongContract.View> provideMineTongViewProvider;

  private Provider<MineTongPresenter> mineTongPresenterProvider;

  private DaggerMineTongComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is composed from providers assigned in the lines before it.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_braderex_common_basic_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.mineTongModelProvider =
        DoubleCheck.provider(MineTongModel_Factory.create(repositoryManagerProvider));

    // Exposes the concrete MineTongModel through the module as MineTongContract.Model, the type
    // the presenter factory consumes.
    this.provideMineTongModelProvider =
        DoubleCheck.provider(
            MineTongModule_ProvideMineTongModelFactory.create(
                builder.mineTongModule, mineTongModelProvider));

    this.provideMineTongViewProvider =
        DoubleCheck.provider(MineTongModule_ProvideMineTongViewFactory.create(builder.mineTongModule));

    this.mineTongPresenterProvider =
        DoubleCheck.provider(
            MineTongPresenter_Factory.create(
                provideMineTongModelProvider, provideMineTongViewProvider));
  }

  @Override
  public void inject(MineTongActivity activity) {
    injectMineTongActivity(activity);
  }

  /**
   * Only the MVP activity base receives the presenter, and because it is cached, every activity
   * injected by one component gets the same presenter.
   */
  private MineTongActivity injectMineTongActivity(MineTongActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mineTongPresenterProvider.get());
    return instance;
  }

  private static class com_braderex_common_basic_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_braderex_common_basic_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null return from AppComponent raises a NullPointerException with this message instead of
      // passing null on.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MineTongModule mineTongModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters reject nulls, and these checks reject a builder where a setter was never called.
     */
    public MineTongComponent build() {
      if (mineTongModule == null) {
        throw new IllegalStateException(MineTongModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineTongComponent(this);
    }

    public Builder mineTongModule(MineTongModule mineTongModule) {
      this.mineTongModule = Preconditions.checkNotNull(mineTongModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
