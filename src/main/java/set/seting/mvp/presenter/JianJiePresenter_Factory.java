/*
 * Dagger factory for JianJiePresenter. Each get() reads the model and view providers once and
 * returns a new presenter built from them; nothing is cached in the factory.
 */
package set.seting.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import set.seting.mvp.contract.JianJieContract;

public final class JianJiePresenter_Factory implements Factory<JianJiePresenter> {
  private final Provider<JianJieContract.Model> modelProvider;

  private final Provider<JianJieContract.View> viewProvider;

  public JianJiePresenter_Factory(
      Provider<JianJieContract.Model> modelProvider, Provider<JianJieContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public JianJiePresenter get() {
    return new JianJiePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static JianJiePresenter_Factory create(
      Provider<JianJieContract.Model> modelProvider, Provider<JianJieContract.View> viewProvider) {
    return new JianJiePresenter_Factory(modelProvider, viewProvider);
  }
}
