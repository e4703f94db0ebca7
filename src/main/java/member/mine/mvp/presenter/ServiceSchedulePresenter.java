/*
 * Loads the progress schedule of a service item for an activity-scoped view. loadSchedule copies
 * four identifiers from a ServiceProgressBean into a signed map and sends it through the model.
 * The stream is bound to the view's lifecycle and unwrapped to a list of ServiceDetailBean. Only a
 * non-empty list reaches the view, and this request shows no loading dialog.
 */
package member.mine.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.ServiceDetailBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceProgressBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ServiceScheduleContract;

@ActivityScope
public class ServiceSchedulePresenter extends BasePresenter<ServiceScheduleContract.Model, ServiceScheduleContract.View> {
    @Inject
    public ServiceSchedulePresenter(ServiceScheduleContract.Model model, ServiceScheduleContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadSchedule(ServiceProgressBean bean) {
        // The bean must not be null, since goodsInstId, source, subOrderId and type are all read
        // from it before any request is made.
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsInstId", bean.getGoodsInstId())
                .add("source", bean.getSource())
                .add("subOrderId", bean.getSubOrderId())
                .add("type", bean.getType())
                .toSignedMap();

        mModel.loadServiceSchedule(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<ServiceDetailBean>>unwrapResult())
                .subscribe(new CommonObserver<List<ServiceDetailBean>>() {
                    @Override
                    public void onSuccess(List<ServiceDetailBean> detailBeanList) {
                        // When EmptyUtils reports the list as empty, the view is not called and
                        // keeps whatever it already shows.
                        if (!EmptyUtils.isEmpty(detailBeanList)) {
                            mRootView.showServiceSchedule(detailBeanList);
                        }
                    }

                    @Override
                    public void onHttpError(HttpRespException respException) {
                        // Errors go to the base observer only; the view is not told about them.
                        super.onHttpError(respException);
                    }
                });
    }
}
