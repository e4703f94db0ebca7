/*
 * Only stores its injected model and view through BasePresenter. It sends no requests, and
 * onDestroy adds nothing to the base cleanup.
 */
package member.wallet.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import member.wallet.mvp.contract.ChooseVerifyTypeContract;

@ActivityScope
public class ChooseVerifyTypePresenter extends BasePresenter<ChooseVerifyTypeContract.Model, ChooseVerifyTypeContract.View> {

    @Inject
    public ChooseVerifyTypePresenter(ChooseVerifyTypeContract.Model model, ChooseVerifyTypeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
