/*
 * Loads real-name info and a bank list for display, then validates bank card fields and submits
 * them to get a code back. Each request is bound to the view's lifecycle and unwrapped, and the
 * view is checked for null before it is updated. bindBankCard runs validation first. Only a pass
 * shows progress and sends the request, and both success and failure hide progress again.
 */
package member.wallet.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.BindBankListBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.BindBankInfoContract;

@ActivityScope
public class BindBankInfoPresenter extends BasePresenter<BindBankInfoContract.Model, BindBankInfoContract.View> {

    @Inject
    public BindBankInfoPresenter(BindBankInfoContract.Model model, BindBankInfoContract.View rootView) {
        super(model, rootView);
    }

    public void loadBankInfo() {
        // The single type filter is sent as 1.
        Map<String, Object> paramsMap = new ParamsBuilder()
                .add("type", 1)
                .toSignedMap();
        mModel.fetchRealNameInfo(paramsMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameCertificationInfoBean>() {
                    @Override
                    public void onSuccess(RealNameCertificationInfoBean bean) {
                        // A null result is dropped, so the view keeps what it showed before.
                        if (mRootView != null && bean != null)
                            mRootView.showRealNameInfo(bean);
                    }

                    // Only delegates, so errors get the default handling of CommonObserver.
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sent with no parameters and no signing, unlike the other requests here.
     */
    public void loadBankList() {
        mModel.fetchBankList()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<BindBankListBean>>() {
                    @Override
                    public void onSuccess(List<BindBankListBean> bindBankListBeen) {
                        // An empty result never reaches the view, so the view is not cleared.
                        if (mRootView != null && !EmptyUtils.isEmpty(bindBankListBeen))
                            mRootView.showBankList(bindBankListBeen);
                    }
                });
    }

    /**
     * customerType only picks the validation message and is not sent. Three names change for the
     * server: bankCardId becomes bankCardNo, bankAreaCode becomes bankAddrCode, and bankOpen
     * becomes bankOpenName.
     */
    public void bindBankCard(int customerType, String bankCardId, String bankCardName, String bankName, String bankCode, String bankAddr, String bankAreaCode, String bankOpen) {
        if (validateBankInput(customerType, bankCardId, bankCardName, bankName, bankCode, bankAddr, bankAreaCode, bankOpen)) {
            // There is no null check here, so the view must be attached when this is called.
            mRootView.showProgress();
            Map<String, Object> paramsMap = new ParamsBuilder()
                    .add("bankCardNo", bankCardId)
                    .add("bankCardName", bankCardName)
                    .add("bankName", bankName)
                    .add("bankCode", bankCode)
                    .add("bankAddr", bankAddr)
                    .add("bankAddrCode", bankAreaCode)
                    .add("bankOpenName", bankOpen)
                    .toSignedMap();
            mModel.fetchWalletCode(paramsMap)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .compose(ResultTransformer.unwrapResult())
                    .subscribe(new CommonObserver<WalletCodeBean>() {
                        @Override
                        public void onSuccess(WalletCodeBean result) {
                            if (mRootView != null) {
                                mRootView.hideProgress();
                                mRootView.showWalletCode(result);
                            }
                        }

                        // Does not call super.onError. The default handling is replaced by passing
                        // the server's code to the view, and progress is hidden after that.
                        @Override
                        public void onError(HttpRespException e) {
                            if (mRootView != null) {
                                mRootView.showErrorCode(e.getCode());
                                mRootView.hideProgress();
                            }
                        }
                    });
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows one toast and returns
     * false. If every check passes, it returns true. cardName, bankCode and bankAreaCode are not
     * checked.
     */
    private boolean validateBankInput(int customerType, String cardNo, String cardName, String bankName, String bankCode, String bankArea, String bankAreaCode, String bankOpenBank) {
        if (EmptyUtils.isEmpty(cardNo)) {
            // A customerType of 1 gets a prompt for a card that matches the real name. Any other
            // value gets a prompt for a company account.
            if (customerType == 1) {
                SimpleToast.showToast("请输入与真实姓名对应的银行卡号");
            } else {
                SimpleToast.showToast("请输入企业的对公账号");
            }

            return false;
        }

        // The empty check above sees the untrimmed text. So "   " passes it, trims to length 0 and
        // fails here with the wrong-number toast. A 16-digit number padded with spaces trims to 16
        // and passes; 15 digits fail.
        String formatedBankCardNo = cardNo.trim();
        if (formatedBankCardNo.length() < 16) {
            SimpleToast.showToast("请输入正确的银行卡号");

            return false;
        }

        if (EmptyUtils.isEmpty(bankName)) {
            SimpleToast.showToast("请选择所属银行");

            return false;
        }

        if (EmptyUtils.isEmpty(bankArea)) {
            SimpleToast.showToast("请选择开户所在地");

            return false;
        }

        if (EmptyUtils.isEmpty(bankOpenBank)) {
            SimpleToast.showToast("请输入具体开户支行，例：天河北支行");

            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
