/*
 * Builds SetPayPasswordPresenter for Dagger from a model provider and a view provider. create
 * wraps the two providers. get delegates to provideInstance, which asks each provider for a value
 * on every call and passes both to the presenter's constructor, so each get call constructs a new
 * presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.SetPayPasswordContract;

public final class SetPayPasswordPresenter_Factory implements Factory<SetPayPasswordPresenter> {
  private final Provider<SetPayPasswordContract.Model> modelProvider;

  private final Provider<SetPayPasswordContract.View> viewProvider;

  public SetPayPasswordPresenter_Factory(
      Provider<SetPayPasswordContract.Model> modelProvider,
      Provider<SetPayPasswordContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SetPayPasswordPresenter get() {
    return provideInstance();
  }

  public SetPayPasswordPresenter provideInstance() {
    return new SetPayPasswordPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SetPayPasswordPresenter_Factory create(
      Provider<SetPayPasswordContract.Model> modelProvider,
      Provider<SetPayPasswordContract.View> viewProvider) {
    return new SetPayPasswordPresenter_Factory(modelProvider, viewProvider);
  }
}
