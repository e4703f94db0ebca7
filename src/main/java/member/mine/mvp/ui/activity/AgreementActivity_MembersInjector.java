/*
 * Injects AgreementActivity's presenter for Dagger, storing one presenter from the provider into
 * the field that BaseMvpActivity declares.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.AgreementPresenter;

public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
    private final Provider<AgreementPresenter> presenterProvider;

    public AgreementActivity_MembersInjector(Provider<AgreementPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AgreementActivity> create(Provider<AgreementPresenter> presenterProvider) {
        return new AgreementActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AgreementActivity instance) {
        // Both injection entry points end in injectActivity, so injectMembers and a direct
        // injectActivity call behave the same, each fetching a presenter from the provider.
        injectActivity(instance);
    }

    public void injectActivity(AgreementActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
