/*
 * Injects BankCardListActivity by handing whatever presenterProvider returns to the base
 * activity's mPresenter injector. No other member is set here.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.BankCardListPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardListActivity_MembersInjector implements MembersInjector<BankCardListActivity> {
    private final Provider<BankCardListPresenter> presenterProvider;

    public BankCardListActivity_MembersInjector(Provider<BankCardListPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<BankCardListActivity> create(Provider<BankCardListPresenter> presenterProvider) {
        return new BankCardListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BankCardListActivity instance) {
        // get is called on each injection, so whether the activity receives a new or a shared
        // presenter depends on how the provider is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
