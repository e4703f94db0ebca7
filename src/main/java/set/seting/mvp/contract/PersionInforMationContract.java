/*
 * Loads the user's information, updates single fields, and uploads an avatar as a multipart file
 * part. Each Model call has its own View callback, and the upload's String result is handed to
 * showAvatar.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.common.module.mine.bean.UserInformationBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface PersionInforMationContract {
    interface Model extends IModel {
        Observable<HttpRespResult<UserInformationBean>> loadUserInformation();

        Observable<HttpRespResult<UserChangerBean>> updateUserInformation(Map<String, Object> params);

        Observable<HttpRespResult<String>> uploadAvatar(MultipartBody.Part file);
    }

    interface View extends IView {
        void showUserInformation(UserInformationBean userInformationBean);

        /**
         * Alongside the result, the View gets a position and an untyped payload to pick which
         * entry to refresh; neither value is checked at this level.
         */
        void onUserInformationUpdated(UserChangerBean userInformationBean, int position, Object payload);

        void showAvatar(String headUrl);
    }
}
