/*
 * Supplies AssetActivity's presenter. Each injectMembers call takes one presenter from the
 * provider and hands it to the base activity's injector for the mPresenter field; the constructor
 * and create only store the provider.
 */
package member.minewallet.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.minewallet.mvp.presenter.AssetPresenter;

public final class AssetActivity_MembersInjector implements MembersInjector<AssetActivity> {
    private final Provider<AssetPresenter> presenterProvider;

    public AssetActivity_MembersInjector(Provider<AssetPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AssetActivity> create(Provider<AssetPresenter> presenterProvider) {
        return new AssetActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AssetActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
