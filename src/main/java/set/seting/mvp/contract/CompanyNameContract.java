/*
 * Sends a company name update through the Model and passes the returned UserChangerBean to the
 * View, so the screen can refresh from what the server sent back.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CompanyNameContract {
    interface Model extends IModel {
        Observable<HttpRespResult<UserChangerBean>> updateCompanyName(Map<String, Object> params);
    }

    interface View extends IView {
        void onCompanyNameUpdated(UserChangerBean userChangerBean);
    }
}
