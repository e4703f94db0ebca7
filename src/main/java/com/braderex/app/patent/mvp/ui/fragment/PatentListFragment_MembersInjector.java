/*
 * Injects PatentListFragment by taking presenters from a provider and writing them into the two
 * presenter fields its base classes declare, through their own static injector helpers. create and
 * the constructor only capture the provider; injectMembers is the entry point and delegates to
 * injectFragment.
 */
package com.braderex.app.patent.mvp.ui.fragment;

import com.braderex.app.lib.pub.recyclerview.BaseRecyclerViewFragment_MembersInjector;
import com.braderex.app.patent.mvp.presenter.PatentListPresenter;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatentListFragment_MembersInjector implements MembersInjector<PatentListFragment> {

    private final Provider<PatentListPresenter> presenterProvider;

    public PatentListFragment_MembersInjector(Provider<PatentListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PatentListFragment> create(Provider<PatentListPresenter> presenterProvider) {
        return new PatentListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PatentListFragment instance) {
        this.injectFragment(instance);
    }

    public void injectFragment(PatentListFragment instance) {
        // get() is called once per field, so each of the two fields receives whatever the provider
        // returns on its own call.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        BaseRecyclerViewFragment_MembersInjector.setPresenter(instance, presenterProvider.get());
    }
}
