/*
 * Dagger MembersInjector that fills the presenter of a PaySuccessActivity by passing an instance
 * from the provider to BaseMvpActivity_MembersInjector.
 */
package set.perfectcontract.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.perfectcontract.mvp.presenter.PaySuccessPresenter;

public final class PaySuccessActivity_MembersInjector
        implements MembersInjector<PaySuccessActivity> {
    private final Provider<PaySuccessPresenter> presenterProvider;

    public PaySuccessActivity_MembersInjector(
            Provider<PaySuccessPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaySuccessActivity> create(
            Provider<PaySuccessPresenter> presenterProvider) {
        return new PaySuccessActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaySuccessActivity instance) {
        // The provider is asked for a value on every injection, so whether activities share a
        // presenter depends only on what the provider returns.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
