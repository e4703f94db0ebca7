/*
 * Supplies AddEvaluateActivity with its presenter for Dagger. injectMembers forwards to
 * injectActivity, which stores one presenter from the provider into the field declared on
 * BaseMvpActivity.
 */
package member.mine.mvp.ui.activity;

import com.braderex.common.basic.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import member.mine.mvp.presenter.AddEvaluatePresenter;

public final class AddEvaluateActivity_MembersInjector implements MembersInjector<AddEvaluateActivity> {
    private final Provider<AddEvaluatePresenter> presenterProvider;

    public AddEvaluateActivity_MembersInjector(Provider<AddEvaluatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddEvaluateActivity> create(Provider<AddEvaluatePresenter> presenterProvider) {
        return new AddEvaluateActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddEvaluateActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(AddEvaluateActivity instance) {
        // A presenter is requested from the provider on every injection; whether it is a new
        // instance depends on how the provider is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
