/*
 * Only stores its injected model and view through BasePresenter. It issues no requests, and
 * onDestroy adds nothing to the base cleanup.
 */
package member.wallet.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import member.wallet.mvp.contract.AuditResultContract;

@ActivityScope
public class AuditResultPresenter extends BasePresenter<AuditResultContract.Model, AuditResultContract.View> {

    @Inject
    public AuditResultPresenter(AuditResultContract.Model model, AuditResultContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
