/*
 * Fetches pages of receipts for the receipt-management view. It builds signed paging parameters,
 * with an optional order filter, and sends one request bound to the view lifecycle without a
 * loading dialog. Where success goes depends on whether a filter was given. HTTP failures report
 * the page number back to the view.
 */
package set.seting.mvp.presenter;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.mine.bean.ReceiptManagerBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import javax.inject.Inject;

import set.seting.mvp.contract.ReceiptManageContract;

@ActivityScope
public class ReceiptManagePresenter extends BasePresenter<ReceiptManageContract.Model,ReceiptManageContract.View> {

    @Inject
    public ReceiptManagePresenter(ReceiptManageContract.Model model, ReceiptManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadReceipts(final int pageNum, int pageSize, final String subOrderNo){
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("pageNum",pageNum);
        builder.add("pageSize",pageSize);
        // An empty or null subOrderNo leaves the key out entirely instead of sending an empty
        // value.
        if(!TextUtils.isEmpty(subOrderNo)){
            builder.add("subOrderNo",subOrderNo);
        }
        mModel.loadReceipts(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<ReceiptManagerBean>unwrapResult())
                .subscribe(new CommonObserver<ReceiptManagerBean>(){
                    @Override
                    public void onSuccess(ReceiptManagerBean receiptManagerBean) {
                        // subOrderNo is captured as final, so the same check decides both the
                        // request and the callback. With a filter such as "A1", showReceipts is
                        // called, and with none, showMoreReceipts is called.
                        if(!TextUtils.isEmpty(subOrderNo)){
                            mRootView.showReceipts(receiptManagerBean);
                        }
                        else{
                            mRootView.showMoreReceipts(receiptManagerBean);
                        }

                    }

                    // A toast appears only for code 400, but showReceiptCount(pageNum) runs for
                    // every HTTP failure. Default failure handling is not invoked, because super
                    // is not called.
                    @Override
                    public void onFailure(HttpRespException e) {
                        if(e.getCode()==400)
                            SimpleToast.showToast("请求失败，稍后再试");
                        mRootView.showReceiptCount(pageNum);
                    }
                });
    }


}
