/*
 * Sends a nickname update from a parameter map and passes the server's returned UserChangerBean to
 * the View, so the shown nickname can follow the response.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SetNickNameContract {
    interface Model extends IModel {
        Observable<HttpRespResult<UserChangerBean>> updateNickName(Map<String, Object> param);
    }

    interface View extends IView {
        void onNickNameUpdated(UserChangerBean userInformationBean);
    }
}
