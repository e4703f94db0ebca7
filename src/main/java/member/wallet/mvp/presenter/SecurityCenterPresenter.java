/*
 * Presenter that adds no behaviour: it only passes its injected model and view to BasePresenter,
 * makes no requests, and its onDestroy defers to the base.
 */
package member.wallet.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import member.wallet.mvp.contract.SecurityCenterContract;

@ActivityScope
public class SecurityCenterPresenter extends BasePresenter<SecurityCenterContract.Model, SecurityCenterContract.View> {
    @Inject
    public SecurityCenterPresenter(SecurityCenterContract.Model model, SecurityCenterContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
