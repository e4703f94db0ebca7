/*
 * Injects OfflinePayActivity by passing whatever presenterProvider returns to the base activity's
 * mPresenter injector. Nothing else is set.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.OfflinePayPresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflinePayActivity_MembersInjector implements MembersInjector<OfflinePayActivity> {
    private final Provider<OfflinePayPresenter> presenterProvider;

    public OfflinePayActivity_MembersInjector(Provider<OfflinePayPresenter> provider) {
        this.presenterProvider = provider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<OfflinePayActivity> create(Provider<OfflinePayPresenter> presenterProvider) {
        return new OfflinePayActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OfflinePayActivity instance) {
        // The provider is queried on every injection, so whether the presenter is shared depends
        // on how it is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
