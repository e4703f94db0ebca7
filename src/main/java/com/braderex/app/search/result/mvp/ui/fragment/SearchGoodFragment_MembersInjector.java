/*
 * Supplies a SearchGoodFragment with its presenter through Dagger's MembersInjector. injectMembers
 * hands off to injectFragment. That method asks the provider twice and stores the results in two
 * fields declared by the base fragment classes: the generic MVP presenter slot and the
 * search-fragment presenter slot.
 */
package com.braderex.app.search.result.mvp.ui.fragment;

import com.braderex.app.search.result.mvp.presenter.SearchGoodPresenter;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGoodFragment_MembersInjector implements MembersInjector<SearchGoodFragment> {

    private final Provider<SearchGoodPresenter> presenterProvider;

    public SearchGoodFragment_MembersInjector ( Provider<SearchGoodPresenter> presenterProvider ) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchGoodFragment> create ( Provider<SearchGoodPresenter> presenterProvider ) {
        return new SearchGoodFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers ( SearchGoodFragment instance ) {
        injectFragment(instance);
    }

    public void injectFragment ( SearchGoodFragment instance ) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        // This is a second call to presenterProvider.get(). Whether both slots end up holding one
        // instance depends on the scope of the provider that was passed to create.
        BaseSearchFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
