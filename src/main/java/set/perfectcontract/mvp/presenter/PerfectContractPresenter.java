/*
 * Presenter for the contract-completion screen that only passes the injected model and view to
 * BasePresenter; it adds no requests of its own, and onDestroy defers to the base class.
 */
package set.perfectcontract.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import set.perfectcontract.mvp.contract.PerfectContractContract;

@ActivityScope
public class PerfectContractPresenter extends BasePresenter<PerfectContractContract.Model, PerfectContractContract.View> {


    @Inject
    public PerfectContractPresenter(PerfectContractContract.Model model, PerfectContractContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
