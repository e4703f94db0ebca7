/*
 * Builds VerifyPhonePresenter for Dagger from a model provider and a view provider. create only
 * stores the two providers. get delegates to provideInstance, which calls both providers each time
 * and hands their values to the presenter's constructor, so every get call constructs a new
 * presenter.
 */
package member.wallet.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.wallet.mvp.contract.VerifyPhoneContract;

public final class VerifyPhonePresenter_Factory implements Factory<VerifyPhonePresenter> {
  private final Provider<VerifyPhoneContract.Model> modelProvider;

  private final Provider<VerifyPhoneContract.View> viewProvider;

  public VerifyPhonePresenter_Factory(
      Provider<VerifyPhoneContract.Model> modelProvider,
      Provider<VerifyPhoneContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VerifyPhonePresenter get() {
    return provideInstance();
  }

  public VerifyPhonePresenter provideInstance() {
    return new VerifyPhonePresenter(modelProvider.get(), viewProvider.get());
  }

  public static VerifyPhonePresenter_Factory create(
      Provider<VerifyPhoneContract.Model> modelProvider,
      Provider<VerifyPhoneContract.View> viewProvider) {
    return new VerifyPhonePresenter_Factory(modelProvider, viewProvider);
  }
}
