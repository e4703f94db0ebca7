/*
 * Dagger injector for VerificationCodeActivity that only sets its presenter: create wraps a
 * presenter provider, and injectMembers takes one value from it and passes it to the base
 * activity's injector, which assigns mPresenter.
 */
package com.braderex.app.pay.mvp.ui.activity;

import com.braderex.app.pay.mvp.presenter.VerificationCodePresenter;
import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeActivity_MembersInjector implements MembersInjector<VerificationCodeActivity> {
    private final Provider<VerificationCodePresenter> presenterProvider;

    public VerificationCodeActivity_MembersInjector(Provider<VerificationCodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VerificationCodeActivity> create(Provider<VerificationCodePresenter> presenterProvider) {
        return new VerificationCodeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VerificationCodeActivity instance) {
        // Whether get returns a new or a shared presenter depends on the provider's scope in the
        // component.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
