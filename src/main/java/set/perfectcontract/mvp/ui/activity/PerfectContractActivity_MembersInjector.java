/*
 * Dagger MembersInjector that sets the presenter of a PerfectContractActivity by passing an
 * instance from the provider to BaseMvpActivity_MembersInjector.
 */
package set.perfectcontract.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.perfectcontract.mvp.presenter.PerfectContractPresenter;

public final class PerfectContractActivity_MembersInjector
        implements MembersInjector<PerfectContractActivity> {
    private final Provider<PerfectContractPresenter> presenterProvider;

    public PerfectContractActivity_MembersInjector(
            Provider<PerfectContractPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PerfectContractActivity> create(
            Provider<PerfectContractPresenter> presenterProvider) {
        return new PerfectContractActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PerfectContractActivity instance) {
        // A value is requested from the provider on every injection, so sharing a presenter across
        // activities depends only on that provider.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
