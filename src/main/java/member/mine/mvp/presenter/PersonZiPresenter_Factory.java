/*
 * Dagger factory that builds a PersonZiPresenter on each get() call from the model and view
 * providers.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.PersonZiContract;

public final class PersonZiPresenter_Factory implements Factory<PersonZiPresenter> {
  private final Provider<PersonZiContract.Model> modelProvider;

  private final Provider<PersonZiContract.View> viewProvider;

  public PersonZiPresenter_Factory(
      Provider<PersonZiContract.Model> modelProvider,
      Provider<PersonZiContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonZiPresenter get() {
    // Both providers are queried again on every call, model first and then view.
    return new PersonZiPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PersonZiPresenter_Factory create(
      Provider<PersonZiContract.Model> modelProvider,
      Provider<PersonZiContract.View> viewProvider) {
    return new PersonZiPresenter_Factory(modelProvider, viewProvider);
  }
}
