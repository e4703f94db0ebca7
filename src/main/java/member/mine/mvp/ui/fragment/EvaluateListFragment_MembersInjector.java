/*
 * Supplies an EvaluateListFragment with its presenter: each injectMembers call takes a presenter
 * from the provider passed to the constructor or to create, and hands it to the base fragment's
 * presenter injector.
 */
package member.mine.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.EvaluateListPresenter;

public final class EvaluateListFragment_MembersInjector
    implements MembersInjector<EvaluateListFragment> {
  private final Provider<EvaluateListPresenter> evaluateListPresenterProvider;

  public EvaluateListFragment_MembersInjector(
      Provider<EvaluateListPresenter> evaluateListPresenterProvider) {
    this.evaluateListPresenterProvider = evaluateListPresenterProvider;
  }

  public static MembersInjector<EvaluateListFragment> create(
      Provider<EvaluateListPresenter> evaluateListPresenterProvider) {
    return new EvaluateListFragment_MembersInjector(evaluateListPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateListFragment instance) {
    // The provider is asked on every call, so each injected fragment receives whatever presenter
    // the provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, evaluateListPresenterProvider.get());
  }
}
