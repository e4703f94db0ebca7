/*
 * Dagger factory that builds a PersonZhiPresenter on each get() call from the model and view
 * providers.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.PersonZhiContract;

public final class PersonZhiPresenter_Factory implements Factory<PersonZhiPresenter> {
  private final Provider<PersonZhiContract.Model> modelProvider;

  private final Provider<PersonZhiContract.View> viewProvider;

  public PersonZhiPresenter_Factory(
      Provider<PersonZhiContract.Model> modelProvider,
      Provider<PersonZhiContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonZhiPresenter get() {
    // Each call asks both providers again, model first and then view.
    return new PersonZhiPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PersonZhiPresenter_Factory create(
      Provider<PersonZhiContract.Model> modelProvider,
      Provider<PersonZhiContract.View> viewProvider) {
    return new PersonZhiPresenter_Factory(modelProvider, viewProvider);
  }
}
