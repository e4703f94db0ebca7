/*
 * Validates a bank card form and submits it, and loads the bank list for an account type through a
 * per-type cache. submitBankCard stores the card and runs validateBankCard's ordered checks; it
 * sends the card to the model only when every check passes. loadBankCards serves a cached list for
 * that type when one exists, and otherwise fetches from the model and caches non-empty results.
 * onDestroy clears the cache and sets it to null, so loadBankCards must not run after destruction.
 */
package com.braderex.app.pay.mvp.presenter;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleTextCheck;
import com.braderex.app.pay.mvp.contract.BankCardFormContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BankCardFormPresenter extends BasePresenter<BankCardFormContract.Model, BankCardFormContract.View> {
    /**
     * Keyed by account type. Only non-empty lists are stored, so an empty or failed reply is
     * fetched again on the next call for that type.
     */
    private Map<String, List<BankCardBean>> bankCardCache = new HashMap<>();
    /**
     * Starts as an empty bean and is replaced by every submitBankCard argument, even one that then
     * fails validation. getBankCard therefore returns the last card submitted.
     */
    private BankCardBean bankCard = new BankCardBean();

    @Inject
    public BankCardFormPresenter(BankCardFormContract.Model model, BankCardFormContract.View rootView) {
        super(model, rootView);
    }

    public BankCardBean getBankCard() {
        return bankCard;
    }

    public void submitBankCard(final BankCardBean bankCard) {
        this.bankCard = bankCard;
        String msg = validateBankCard(bankCard);
        // validateBankCard returns null when all checks pass, so a non-empty message is the text
        // of the first failing check.
        if (!EmptyUtils.isEmpty(msg)) {
            mRootView.showErrorMessage(msg);
            return;
        }

        // The view is told of success before the request is sent. The server reply then only hides
        // the submitting state or shows the error message.
        mRootView.onAddSuccess();
        mModel.addBankCard(bankCard)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.hideSubmitting();
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        mRootView.showErrorMessage(e.getMessage());
                    }
                });
    }

    /**
     * 加载银行卡列表，结果按参数缓存
     */
    public void loadBankCards(final String acctType) {
        // A cached type is answered at once without a request. For example, two loads of "02"
        // after a non-empty reply make a single network call.
        if (bankCardCache.containsKey(acctType)) {
            mRootView.showBankCards(bankCardCache.get(acctType));
            return;
        }

        mModel.loadBankCardsByType(acctType)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<List<BankCardBean>>() {
                    @Override
                    public void onSuccess(List<BankCardBean> cards) {
                        // A null or empty list is not cached, and the view gets showSubmitting,
                        // just as it does on failure.
                        if (cards != null && cards.size() > 0) {
                            bankCardCache.put(acctType, cards);
                            mRootView.showBankCards(cards);
                        } else {
                            mRootView.showSubmitting();
                        }
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        mRootView.showSubmitting();
                    }
                });
    }

    /**
     * Checks run in a fixed order and return the first failing message, or null when all pass. The
     * order is: card object, holder name, bank name, card number format, ID number format, mobile
     * format, then for type "02" the valid date and CVV2. For example, a card with a holder name
     * but no bank name yields the bank-name message without the card number being checked.
     */
    private String validateBankCard(BankCardBean bankCard) {
        if (bankCard == null) return "数据格式不正确";
        if (EmptyUtils.isEmpty(bankCard.getAcctName()))
            return "持卡人不能为空";
        if (EmptyUtils.isEmpty(bankCard.getBankName()))
            return "所属银行不能为空";
        if (EmptyUtils.isEmpty(bankCard.getAcctNo()) || !SimpleTextCheck.isBankCardNo(bankCard.getAcctNo()))
            return "卡号不正确";
        if (EmptyUtils.isEmpty(bankCard.getIdentityNo()) || !SimpleTextCheck.isIdCardNo(bankCard.getIdentityNo())) {
            return "身份证号格式不正确";
        }
        if (EmptyUtils.isEmpty(bankCard.getMobile()) || !SimpleTextCheck.isMobileNo(bankCard.getMobile()))
            return "手机号码不正确";
        // getAcctType() is dereferenced directly, so a null account type throws here. Only type
        // "02" also requires a valid date and CVV2.
        if (bankCard.getAcctType().equals("02")) {
            if (EmptyUtils.isEmpty(bankCard.getValidDate()))
                return "有效期不能为空";
            if (EmptyUtils.isEmpty(bankCard.getCvv2()))
                return "安全码不能为空";
        }
        return null;
    }

    /**
     * Appends line to sb, with a newline before it unless sb is still empty. For example,
     * appending "a" and then "b" gives "a\nb".
     */
    private void appendLine(StringBuilder sb, String line) {
        if (sb != null && sb.length() == 0) {
            sb.append(line);
        } else {
            sb.append('\n');
            sb.append(line);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing and nulling the cache releases the cached lists when the presenter is
        // destroyed.
        bankCardCache.clear();
        bankCardCache = null;
    }

}
