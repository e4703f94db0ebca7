/*
 * Fetches version information for display and logs the user out.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

public interface SetContract {
    interface Model extends IModel {
        Observable<HttpRespResult<VersionInfo>> loadVersionInfo();

        Observable<HttpRespResult<Object>> logout();
    }

    interface View extends IView {
        void onLogoutStart();

        void showLogoutSuccess();

        void showVersionInfo(VersionInfo versionInfo);
    }
}
