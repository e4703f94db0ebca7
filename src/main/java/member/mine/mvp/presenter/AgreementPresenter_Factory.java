/*
 * Dagger factory for AgreementPresenter. It holds separate providers for AgreementContract's Model
 * and View, and each get or newInstance call draws one of each and passes them, model first, to a
 * new presenter.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.AgreementContract;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  private final Provider<AgreementContract.Model> modelProvider;

  private final Provider<AgreementContract.View> rootViewProvider;

  public AgreementPresenter_Factory(
      Provider<AgreementContract.Model> modelProvider,
      Provider<AgreementContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AgreementPresenter get() {
    return newInstance();
  }

  public static AgreementPresenter_Factory create(
      Provider<AgreementContract.Model> modelProvider,
      Provider<AgreementContract.View> rootViewProvider) {
    return new AgreementPresenter_Factory(modelProvider, rootViewProvider);
  }

  public AgreementPresenter newInstance() {
    return new AgreementPresenter(modelProvider.get(), rootViewProvider.get());
  }
}
