/*
 * Supplies a VerificationCodeActivity with its presenter. The Builder collects an AppComponent and
 * the activity's view, and build throws if either is unset. initialize links the providers: the
 * repository manager comes from the AppComponent, feeds a once-created model, and that model with
 * the bound view feeds a once-created presenter. inject hands that presenter to the activity
 * through the base MVP activity's injector, so repeated injects from one component share the same
 * presenter and model.
 */
package com.braderex.app.pay.di.component;

import com.braderex.app.pay.mvp.contract.VerificationCodeContract;
import com.braderex.app.pay.mvp.model.VerificationCodeModel;
import com.braderex.app.pay.mvp.model.VerificationCodeModel_Factory;
import com.braderex.app.pay.mvp.presenter.VerificationCodePresenter;
import com.braderex.app.pay.mvp.presenter.VerificationCodePresenter_Factory;
import com.braderex.app.pay.mvp.ui.activity.VerificationCodeActivity;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.manager.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVerificationCodeComponent implements VerificationCodeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<VerificationCodeModel> verificationCodeModelProvider;

  private Provider<VerificationCodeContract.View> viewProvider;

  private Provider<VerificationCodePresenter> presenterProvider;

  private DaggerVerificationCodeComponent(DaggerVerificationCodeComponent.Builder builder) {
    initialize(builder);
  }

  public static VerificationCodeComponent.Builder builder() {
    return new DaggerVerificationCodeComponent.Builder();
  }

  /**
   * Each assignment depends on the field set just before it; reordering would pass a null field
   * into a factory.
   */
  private void initialize(final DaggerVerificationCodeComponent.Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    // Wrapped in DoubleCheck so the model is built once and then shared.
    this.verificationCodeModelProvider =
        DoubleCheck.provider(VerificationCodeModel_Factory.create(repositoryManagerProvider));

    // The bound view instance, returned unchanged on every get.
    this.viewProvider = InstanceFactory.create(builder.view);

    // The raw cast drops the model provider's type argument so the presenter factory accepts it;
    // DoubleCheck caches the resulting presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            VerificationCodePresenter_Factory.create(
                (Provider) verificationCodeModelProvider, viewProvider));
  }

  @Override
  public void inject(VerificationCodeActivity activity) {
    injectVerificationCodeActivity(activity);
  }

  /**
   * The presenter is created on the first inject and reused on later ones.
   */
  private VerificationCodeActivity injectVerificationCodeActivity(VerificationCodeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Only reachable through builder(), which exposes it as the component's builder interface.
   */
  private static final class Builder implements VerificationCodeComponent.Builder {
    private AppComponent appComponent;

    private VerificationCodeContract.View view;

    @Override
    public VerificationCodeComponent.Builder view(VerificationCodeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VerificationCodeComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VerificationCodeComponent build() {
      // appComponent is tested before view, so the first missing value decides the error message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VerificationCodeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationCodeComponent(this);
    }
  }

  /**
   * Adapts the AppComponent into a provider; every get asks the AppComponent again and throws a
   * NullPointerException on a null manager.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
