/*
 * Personal profile contract that adds real-name certification to the user info. The model loads
 * the UserBean with no parameters and the certification info from a key-value body. The view shows
 * user info, authentication state, update success, errors and a loading toggle.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 个人资料
 * </pre>
 */
public interface PersonZhiContract {

    interface View extends IView {

        void showUserInfo(UserBean userBean);

        void showAuthenticationState();

        void showUpdateSuccess();

        void showError(String message);

        void showLoadingState(boolean isVisible);
    }

    interface Model extends IModel {

        Observable<HttpRespResult<UserBean>> loadUserInfo();

        Observable<HttpRespResult<RealNameCertificationInfoBean>> loadRealNameInfo(Map<String, Object> body);
    }
}
