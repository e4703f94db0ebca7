/*
 * Loads and deletes the user's bound bank cards, and records a flag fetched when the lifecycle
 * owner is created. loadBankCards and deleteBankCard each set a status message, then call the
 * model bound to the view lifecycle. Each ends with onRefreshComplete on both success and failure.
 * checkHasPayPassword is annotated for the ON_CREATE event and stores the boolean returned by the
 * model's checkBankCardBound in payPasswordSet, which isPayPasswordSet reads.
 */
package com.braderex.app.pay.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.pay.mvp.contract.BankCardListContract;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BankCardListPresenter extends BasePresenter<BankCardListContract.Model, BankCardListContract.View> {
    /**
     * False until the ON_CREATE request succeeds, and reset to false on failure, so callers read
     * false whenever no answer has arrived.
     */
    private boolean payPasswordSet = false;

    @Inject
    public BankCardListPresenter(BankCardListContract.Model model, BankCardListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加载银行卡
     */
    public void loadBankCards() {
        // Clears any previous status message before reloading.
        mRootView.showErrorMessage("");

        mModel.loadBankCards()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<BankCardBean>>unwrapResult())
                .subscribe(new CommonObserver<List<BankCardBean>>() {
                    @Override
                    public void onSuccess(List<BankCardBean> bankCardBeen) {
                        // A null list leaves the current cards on screen, and the refresh
                        // indicator is ended either way.
                        if (bankCardBeen != null) {
                            mRootView.showBankCards(bankCardBeen);
                        }
                        mRootView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        mRootView.onRefreshComplete();
                    }
                });
    }

    /**
     * Annotated to run on the ON_CREATE lifecycle event; being private, no other method in this
     * class calls it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void checkHasPayPassword() {
        mModel.checkBankCardBound()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Boolean>unwrapResult())
                .subscribe(new CommonObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean hasSet) {
                        // This reply value is what isPayPasswordSet reports from now on.
                        payPasswordSet = hasSet;
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        payPasswordSet = false;
                    }
                });
    }

    /**
     * 删除绑定的银行卡
     *
     * @param bankCard 要删除的银行卡
     */
    public void deleteBankCard(BankCardBean bankCard) {
        // A null card or an empty account id returns silently, with no request and no status
        // message.
        if (bankCard == null || EmptyUtils.isEmpty(bankCard.getAcctNoId()))
            return;

        mRootView.showErrorMessage("正在删除...");
        mModel.deleteBankCard(bankCard.getAcctNoId())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        // After a successful delete the view switches to its empty state rather
                        // than reloading the list.
                        mRootView.onRefreshComplete();
                        mRootView.showEmptyState();
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        // The base observer's error handling runs first, then the refresh
                        // indicator is ended.
                        mRootView.onRefreshComplete();
                    }
                });
    }

    public boolean isPayPasswordSet() {
        return payPasswordSet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
