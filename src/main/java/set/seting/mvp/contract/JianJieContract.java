/*
 * Sends an introduction text update and passes the server's returned UserChangerBean to the View,
 * so the screen can refresh from the response.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface JianJieContract {
    interface Model extends IModel {
        Observable<HttpRespResult<UserChangerBean>> updateIntroduction(Map<String, Object> params);
    }

    interface View extends IView {
        void onIntroductionUpdated(UserChangerBean userChangerBean);
    }
}
