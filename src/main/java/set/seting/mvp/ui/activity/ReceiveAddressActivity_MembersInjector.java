/*
 * Sets ReceiveAddressActivity's presenter for Dagger. create wraps a presenter provider.
 * injectMembers asks the provider for a presenter on each call and stores it as mPresenter through
 * the base activity's injector, so whether instances are shared depends on the provider's scope.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.ReceiveAddressPresenter;

public final class ReceiveAddressActivity_MembersInjector implements MembersInjector<ReceiveAddressActivity> {
    private final Provider<ReceiveAddressPresenter> presenterProvider;

    public ReceiveAddressActivity_MembersInjector(Provider<ReceiveAddressPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReceiveAddressActivity> create(Provider<ReceiveAddressPresenter> presenterProvider) {
        return new ReceiveAddressActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReceiveAddressActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
