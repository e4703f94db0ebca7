/*
 * Sends the user's feedback text to the server and tells the view when it is accepted. The content
 * is put alone into a signed map, sent under a loading dialog on the given Activity, and bound to
 * the view's lifecycle.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.OpinionFeedBackContract;

@ActivityScope
public class OpinionFeedBackPresenter extends BasePresenter<OpinionFeedBackContract.Model, OpinionFeedBackContract.View> {
    @Inject
    public OpinionFeedBackPresenter(OpinionFeedBackContract.Model model, OpinionFeedBackContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On success, with no data returned, onFeedbackSubmitted is called. On failure the base
     * handling runs first, then the error message is passed to showError.
     */
    public void submitFeedback(Activity atx, String content){
        Map<String,Object> map = new ParamsBuilder()
                .add("content",content)
                .toSignedMap();
        mModel.submitFeedback(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(atx).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onFeedbackSubmitted();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.showError(e.getMessage());
                    }
                });

    }
}
