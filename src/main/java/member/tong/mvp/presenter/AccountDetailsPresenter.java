/*
 * Presenter for the account details screen that only joins the injected model and view through the
 * base presenter; it sends no requests of its own and adds nothing to teardown.
 */
package member.tong.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import member.tong.mvp.contract.AccountDetailsContract;

@ActivityScope
public class AccountDetailsPresenter extends BasePresenter<AccountDetailsContract.Model, AccountDetailsContract.View> {

    @Inject
    public AccountDetailsPresenter(AccountDetailsContract.Model model, AccountDetailsContract.View view){
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
