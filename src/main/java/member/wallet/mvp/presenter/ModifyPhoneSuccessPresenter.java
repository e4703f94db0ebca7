/*
 * Presenter with no behaviour of its own: it hands its injected model and view to BasePresenter,
 * sends no requests, and its onDestroy only defers to the base teardown.
 */
package member.wallet.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import member.wallet.mvp.contract.ModifyPhoneSuccessContract;

@ActivityScope
public class ModifyPhoneSuccessPresenter extends BasePresenter<ModifyPhoneSuccessContract.Model, ModifyPhoneSuccessContract.View> {


    @Inject
    public ModifyPhoneSuccessPresenter(ModifyPhoneSuccessContract.Model model, ModifyPhoneSuccessContract.View rootView) {
        super(model, rootView);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
