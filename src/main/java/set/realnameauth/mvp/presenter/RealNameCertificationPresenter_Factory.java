/*
 * Dagger factory that builds RealNameCertificationPresenter from a model provider and a view
 * provider. Both providers are stored at construction and queried only when get() runs, so model
 * and view are resolved lazily; create is a static shortcut for the constructor.
 */
package set.realnameauth.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.realnameauth.mvp.contract.RealNameCertificationContract;

public final class RealNameCertificationPresenter_Factory implements Factory<RealNameCertificationPresenter> {
  private final Provider<RealNameCertificationContract.Model> modelProvider;

  private final Provider<RealNameCertificationContract.View> viewProvider;

  public RealNameCertificationPresenter_Factory(Provider<RealNameCertificationContract.Model> modelProvider, Provider<RealNameCertificationContract.View> viewProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RealNameCertificationPresenter get() {  
    // Constructs a new presenter on each call without caching it.
    return new RealNameCertificationPresenter(modelProvider.get(), viewProvider.get());
  }

  public static RealNameCertificationPresenter_Factory create(Provider<RealNameCertificationContract.Model> modelProvider, Provider<RealNameCertificationContract.View> viewProvider) {  
    return new RealNameCertificationPresenter_Factory(modelProvider, viewProvider);
  }
}
