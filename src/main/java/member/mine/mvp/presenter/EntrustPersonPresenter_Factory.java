/*
 * Dagger Factory that builds EntrustPersonPresenter from a model provider and a view provider.
 * create wraps the two providers, and every get call asks each provider for its object and
 * constructs a new presenter from them.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.EntrustPersonContract;

public final class EntrustPersonPresenter_Factory implements Factory<EntrustPersonPresenter> {
  private final Provider<EntrustPersonContract.Model> modelProvider;

  private final Provider<EntrustPersonContract.View> viewProvider;

  public EntrustPersonPresenter_Factory(
      Provider<EntrustPersonContract.Model> modelProvider,
      Provider<EntrustPersonContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EntrustPersonPresenter get() {
    // A new presenter is built on every call; no instance is cached here.
    return new EntrustPersonPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EntrustPersonPresenter_Factory create(
      Provider<EntrustPersonContract.Model> modelProvider,
      Provider<EntrustPersonContract.View> viewProvider) {
    return new EntrustPersonPresenter_Factory(modelProvider, viewProvider);
  }
}
