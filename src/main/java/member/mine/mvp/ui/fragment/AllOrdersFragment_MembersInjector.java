/*
 * Injects the presenter into AllOrdersFragment by passing a value from the provider to the base
 * fragment's injector each time injectMembers runs.
 */
package member.mine.mvp.ui.fragment;

import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.AllOrdersPresenter;

public final class AllOrdersFragment_MembersInjector implements MembersInjector<AllOrdersFragment> {

    private final Provider<AllOrdersPresenter> presenterProvider;

    public AllOrdersFragment_MembersInjector(Provider<AllOrdersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AllOrdersFragment> create(Provider<AllOrdersPresenter> presenterProvider) {
        return new AllOrdersFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AllOrdersFragment instance) {
        injectPresenter(instance);
    }

    /**
     * The base injector sets mPresenter, and the Provider decides whether that instance is new or
     * shared.
     */
    public void injectPresenter(AllOrdersFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
