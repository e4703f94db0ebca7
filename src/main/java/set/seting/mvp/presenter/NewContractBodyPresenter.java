/*
 * Lists the user's contract bodies and changes them by id, either deleting one or marking one as
 * the default. The load call shows no dialog and forwards the bean to the view, or on error the
 * message. The two id calls send a signed map holding only subjectId and show a loading dialog. On
 * success they show a toast and then call onSaved. Those two calls cast the view to Activity, so
 * the view must be an Activity.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.NewContractBodyContract;

@ActivityScope
public class NewContractBodyPresenter extends BasePresenter<NewContractBodyContract.Model, NewContractBodyContract.View> {
    @Inject
    public NewContractBodyPresenter(NewContractBodyContract.Model model, NewContractBodyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs without a loading dialog. On failure the base handling runs first, then the message
     * goes to showError.
     */
    public void loadContractBody(){
       mModel.loadNewContractBody()
               .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
               .compose(ResultTransformer.unwrapResult())
               .subscribe(new CommonObserver<NewContractBodyBean>() {
                   @Override
                   public void onSuccess(NewContractBodyBean bean) {
                       mRootView.showNewContractBody(bean);
                   }

                   @Override
                   public void onError(HttpRespException e) {
                       super.onError(e);
                       mRootView.showError(e.getMessage());
                   }
               });
    }

    /**
     * Deletion goes through the model's saveNewContractBody call with the id as subjectId. The
     * toast on success reports the deletion.
     */
    public void deleteContractBody(String id){
        Map<String,Object> params = new ParamsBuilder()
                .add("subjectId",id).toSignedMap();
        // The cast to Activity in the dialog step throws ClassCastException if the view is not an
        // Activity.
        mModel.saveNewContractBody(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("删除成功");
                        mRootView.onSaved();
                    }
                });
    }

    /**
     * Uses submitNewContractBody with the same single-field map. onSaved is called only after
     * success; errors get only the observer's default handling.
     */
    public void setDefaultBody(String id){
        Map<String,Object> params = new ParamsBuilder()
                .add("subjectId",id).toSignedMap();
        mModel.submitNewContractBody(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer((Activity) mRootView).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("默认主体设置成功");
                        mRootView.onSaved();
                    }
                });
    }
}
