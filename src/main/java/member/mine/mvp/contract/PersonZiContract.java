/*
 * Read-only profile contract: the model loads a UserBean with no request parameters, and the view
 * shows it, shows an error message, or toggles its loading state.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

/**
 * <pre>
 *      desc   : 个人资料
 * </pre>
 */
public interface PersonZiContract {

    interface View extends IView {

        void showUserInfo(UserBean userBean);

        void showError(String message);

        void showLoadingState(boolean isVisible);
    }

    interface Model extends IModel {

        Observable<HttpRespResult<UserBean>> loadUserInfo();
    }
}
