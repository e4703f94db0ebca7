/*
 * Loads the push notification setting with no parameters for display; the View also has a callback
 * for a completed settings update.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.GetPushBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

public interface PushSettingContract {
    interface Model extends IModel {
        Observable<HttpRespResult<GetPushBean>> loadPushSetting();
    }

    interface View extends IView {
        void showPushSetting(GetPushBean getPushBean);

        void onPushSettingUpdated();
    }
}
