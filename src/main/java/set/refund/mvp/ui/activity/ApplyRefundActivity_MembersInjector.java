/*
 * Injects the presenter into an ApplyRefundActivity. The presenter provider is fixed at
 * construction. Each injectMembers call takes a presenter from it and hands it to the base-class
 * helper that sets mPresenter.
 */
package set.refund.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import set.refund.mvp.presenter.ApplyRefundPresenter;

public final class ApplyRefundActivity_MembersInjector
        implements MembersInjector<ApplyRefundActivity> {
    private final Provider<ApplyRefundPresenter> presenterProvider;

    public ApplyRefundActivity_MembersInjector(
            Provider<ApplyRefundPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ApplyRefundActivity> create(
            Provider<ApplyRefundPresenter> presenterProvider) {
        return new ApplyRefundActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApplyRefundActivity instance) {
        // Calls get() once per injection; whether this yields a new presenter each time depends on
        // the provider.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
