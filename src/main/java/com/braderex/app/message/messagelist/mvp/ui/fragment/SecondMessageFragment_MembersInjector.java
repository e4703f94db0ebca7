/*
 * Supplies SecondMessageFragment's presenter during Dagger member injection. create wraps a
 * provider, and injectMembers pulls a presenter from it and stores it through the base fragment's
 * mPresenter injector.
 */
package com.braderex.app.message.messagelist.mvp.ui.fragment;

import com.braderex.app.message.messagelist.mvp.presenter.SecondMessagePresenter;
import com.braderex.common.basic.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondMessageFragment_MembersInjector
        implements MembersInjector<SecondMessageFragment> {
    private final Provider<SecondMessagePresenter> presenterProvider;

    public SecondMessageFragment_MembersInjector(
            Provider<SecondMessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SecondMessageFragment> create(
            Provider<SecondMessagePresenter> presenterProvider) {
        return new SecondMessageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SecondMessageFragment instance) {
        // Calls get on every injection, so whether fragments share a presenter depends on the
        // provider given to create.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
