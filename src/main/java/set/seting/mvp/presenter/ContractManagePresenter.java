/*
 * Loads pages of contracts and routes each page to the view. loadContracts signs the page number,
 * the page size and an optional sub-order number. It then picks the view callback by whether that
 * sub-order number was given. Errors are handled here instead of by the base observer: a 400 code
 * shows a toast, and every error reports the requested page number back to the view.
 */
package set.seting.mvp.presenter;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.mine.bean.ContractManagerBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ContractManageContract;

@ActivityScope
public class ContractManagePresenter extends BasePresenter<ContractManageContract.Model,ContractManageContract.View>{

    @Inject
    public ContractManagePresenter(ContractManageContract.Model model, ContractManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载合同列表
     * @param pageNum 页码
     * @param pageSize 页大小
     * @param subOrderNo 子单号（可为空）
     */
    public void loadContracts(final int pageNum, int pageSize, final String subOrderNo){
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("pageNum", pageNum);
        builder.add("pageSize", pageSize);
        // subOrderNo is added only when it is non-empty, so a null or empty value sends just
        // pageNum and pageSize.
        if(!TextUtils.isEmpty(subOrderNo)){
            builder.add("subOrderNo", subOrderNo);
        }
        final Map<String, Object> requestMap = builder.toSignedMap();
        mModel.loadContractManager(requestMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<ContractManagerBean>unwrapResult())
                .subscribe(new CommonObserver<ContractManagerBean>() {
                    @Override
                    public void onSuccess(ContractManagerBean bean) {
                        // This uses the same emptiness test as the request. With subOrderNo "A1"
                        // the page goes to showMoreContracts; with none it goes to showContracts.
                        if(!TextUtils.isEmpty(subOrderNo)){
                            mRootView.showMoreContracts(bean);
                        }else {
                            mRootView.showContracts(bean);
                        }
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        if(e.getCode() == 400){
                            SimpleToast.showToast("请求失败，稍后再试");
                        }
                        // pageNum is final so the observer can report it. For example, a failed
                        // request for page 3 calls showPageCount(3) whatever the error code.
                        mRootView.showPageCount(pageNum);
                    }
                });
    }
}
