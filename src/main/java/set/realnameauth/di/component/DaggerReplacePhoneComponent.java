/*
 * Builds the same kind of provider chain for the phone replacement screen and injects the
 * resulting presenter into ReplacePhoneActivity. The Builder must receive a ReplacePhoneModule and
 * an AppComponent before build() succeeds. initialize() links repository manager, model, contract
 * Model, View and presenter in that order. DoubleCheck memoizes every link except the repository
 * one, so each component holds a single presenter, and that same presenter is shared by every
 * activity it injects.
 */
package set.realnameauth.di.component;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import set.realnameauth.di.module.ReplacePhoneModule;
import set.realnameauth.di.module.ReplacePhoneModule_ProvideReplacePhoneModelFactory;
import set.realnameauth.di.module.ReplacePhoneModule_ProvideReplacePhoneViewFactory;
import set.realnameauth.mvp.contract.ReplacePhoneContract;
import set.realnameauth.mvp.model.ReplacePhoneModel;
import set.realnameauth.mvp.model.ReplacePhoneModel_Factory;
import set.realnameauth.mvp.presenter.ReplacePhonePresenter;
import set.realnameauth.mvp.presenter.ReplacePhonePresenter_Factory;
import set.realnameauth.mvp.ui.activity.ReplacePhoneActivity;

@SuppressWarnings("unused")
public final class DaggerReplacePhoneComponent implements ReplacePhoneComponent {
  private Provider<ReplacePhoneModel> model;

  private Provider<ReplacePhoneContract.Model> modelProvider;

  private Provider<ReplacePhoneContract.View> viewProvider;

  private Provider<ReplacePhonePresenter> replacePhonePresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerReplacePhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Looks up the repository manager from the AppComponent on every get() and throws
   * NullPointerException if that lookup returns null.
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
    // Each assignment below reads fields set by the lines before it, so the order cannot be
    // changed without passing null providers into the factories.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.model =
        DoubleCheck.provider(ReplacePhoneModel_Factory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(
            ReplacePhoneModule_ProvideReplacePhoneModelFactory.create(builder.module, model));
    this.viewProvider =
        DoubleCheck.provider(ReplacePhoneModule_ProvideReplacePhoneViewFactory.create(builder.module));
    // The presenter depends on both the contract Model and the View providers. Since it is
    // memoized, it is created on the first inject and reused after that.
    this.replacePhonePresenterProvider =
        DoubleCheck.provider(ReplacePhonePresenter_Factory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(ReplacePhoneActivity replacePhoneActivity) {
    injectReplacePhoneActivity(replacePhoneActivity);
  }

  private ReplacePhoneActivity injectReplacePhoneActivity(
      ReplacePhoneActivity instance) {
    // This is the only member injected: the presenter is stored through the base activity's
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, replacePhonePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReplacePhoneModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ReplacePhoneComponent build() {
      // build() fails with IllegalStateException, naming the missing type, when either input was
      // never supplied.
      if (module == null) {
        throw new IllegalStateException(
            ReplacePhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReplacePhoneComponent(this);
    }

    public Builder replacePhoneModule(ReplacePhoneModule module) {
      // Passing null fails right here instead of at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
