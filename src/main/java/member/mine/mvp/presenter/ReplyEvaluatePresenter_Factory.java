/*
 * Dagger factory that builds a ReplyEvaluatePresenter on each get() call from the model and view
 * providers.
 */
package member.mine.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import member.mine.mvp.contract.ReplyEvaluateContract;

public final class ReplyEvaluatePresenter_Factory implements Factory<ReplyEvaluatePresenter> {
  private final Provider<ReplyEvaluateContract.Model> modelProvider;

  private final Provider<ReplyEvaluateContract.View> viewProvider;

  public ReplyEvaluatePresenter_Factory(
      Provider<ReplyEvaluateContract.Model> modelProvider,
      Provider<ReplyEvaluateContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReplyEvaluatePresenter get() {
    // Each call asks both providers again, model first and then view, so the two instances come
    // from whatever binding each provider has.
    return new ReplyEvaluatePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ReplyEvaluatePresenter_Factory create(
      Provider<ReplyEvaluateContract.Model> modelProvider,
      Provider<ReplyEvaluateContract.View> viewProvider) {
    return new ReplyEvaluatePresenter_Factory(modelProvider, viewProvider);
  }
}
