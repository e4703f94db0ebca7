/*
 * Presenter for the pay-success screen that only passes the injected model and view to
 * BasePresenter and adds no behaviour of its own; onDestroy just defers to the base class.
 */
package set.perfectcontract.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import set.perfectcontract.mvp.contract.PaySuccessContract;

@ActivityScope
public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.Model, PaySuccessContract.View> {


    @Inject
    public PaySuccessPresenter(PaySuccessContract.Model model, PaySuccessContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
