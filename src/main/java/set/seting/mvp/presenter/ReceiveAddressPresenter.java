/*
 * Handles the receive-address list for its view. It loads one page, removes an entry and marks an
 * entry as default, and each request sends a signed parameter map and is bound to the view
 * lifecycle. Only the list load shows a loading dialog. The two write calls use EmptyDataObserver
 * and notify the view from onEmpty, so their callbacks fire when the unwrapped result carries no
 * data.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;
import com.yy.httpproxy.util.Log;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ReceiveAddressContract;

@ActivityScope
public class ReceiveAddressPresenter extends BasePresenter<ReceiveAddressContract.Model,ReceiveAddressContract.View> {

    @Inject
    public ReceiveAddressPresenter(ReceiveAddressContract.Model model, ReceiveAddressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The parameter names are pageNo and pageSize, which differ from the pageNum used by the
     * receipt request. The signed map is built before the model is called.
     */
    public void loadAddressList(final Activity activity, int pageNo, int pageSize){
        Map<String,Object> params = new ParamsBuilder()
                                        .add("pageNo",pageNo)
                                        .add("pageSize",pageSize)
                                        .toSignedMap();

        mModel.loadAddresses(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<AddressBean>>unwrapResult())
                .compose(new DialogTransformer(activity)
                        .<List<AddressBean>>withLoadingDialog())
                .subscribe(new CommonObserver<List<AddressBean>>(){

                    @Override
                    public void onSuccess(List<AddressBean> addressBeen) {
                        mRootView.showAddresses(addressBeen);
                    }

                    // The default failure handling runs first, and then the exception is handed to
                    // the view so it can show its own error state.
                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        mRootView.showLoadError(e);
                    }
                });

    }

    /**
     * address is not sent to the server. Only linkMainId is. The address object is captured only
     * so onEmpty can give it to onDefaultAddressSet.
     */
    public void deleteAddress(int linkMainId, final AddressBean address){
        Map<String,Object> params = new ParamsBuilder()
                .add("linkMainId",linkMainId)
                .toSignedMap();
        mModel.deleteAddress(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>(){
                    @Override
                    public void onEmpty() {
                        mRootView.onDefaultAddressSet(address);
                    }
                });

    }

    /**
     * Only the id is sent. On an empty result the view is told through onAddressDeleted, with no
     * argument.
     */
    public void setDefaultAddress(int linkMainId){

        Map<String,Object> params = new ParamsBuilder()
                .add("linkMainId",linkMainId)
                .toSignedMap();
        mModel.setDefaultAddress(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>(){
                    @Override
                    public void onEmpty() {
                        mRootView.onAddressDeleted();
                    }

                    // Default failure handling runs, and then the message is logged. The view gets
                    // no callback for this failure.
                    @Override
                    public void onFailure(HttpRespException e) {
                        super.onFailure(e);
                        Log.e("默认地址",e.getMessage());
                    }
                });
    }
}
