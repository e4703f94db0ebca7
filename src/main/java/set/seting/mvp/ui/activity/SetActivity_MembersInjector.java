/*
 * Sets SetActivity's presenter for Dagger. create wraps a presenter provider. injectMembers takes
 * a presenter from it on each call and stores it as mPresenter through the base activity's
 * injector.
 */
package set.seting.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.seting.mvp.presenter.SetPresenter;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
    private final Provider<SetPresenter> presenterProvider;

    public SetActivity_MembersInjector(Provider<SetPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetActivity> create(Provider<SetPresenter> presenterProvider) {
        return new SetActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
