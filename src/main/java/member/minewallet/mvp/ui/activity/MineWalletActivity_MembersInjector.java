/*
 * Fills MineWalletActivity's presenter. Each injectMembers call takes one presenter from the
 * provider and passes it to the base activity's injector for the mPresenter field. The constructor
 * and create only store the provider, so nothing is fetched until injection.
 */
package member.minewallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.minewallet.mvp.presenter.MineWalletPresenter;

public final class MineWalletActivity_MembersInjector implements MembersInjector<MineWalletActivity> {
    private final Provider<MineWalletPresenter> presenterProvider;

    public MineWalletActivity_MembersInjector(Provider<MineWalletPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineWalletActivity> create(Provider<MineWalletPresenter> presenterProvider) {
        return new MineWalletActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineWalletActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
