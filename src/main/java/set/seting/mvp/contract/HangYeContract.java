/*
 * Loads the list of industries and updates the user's chosen industry. The update returns a
 * UserChangerBean that goes to the View alongside the separately shown industry list.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.NewHangYeBean;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HangYeContract {
    interface Model extends IModel {
        Observable<HttpRespResult<List<NewHangYeBean>>> loadIndustries();

        /**
         * Takes a parameter map, unlike loadIndustries, which needs no input.
         */
        Observable<HttpRespResult<UserChangerBean>> updateIndustry(Map<String, Object> params);
    }

    interface View extends IView {
        void showIndustries(List<NewHangYeBean> hangYeBeans);

        void onIndustryUpdated(UserChangerBean userChangerBean);
    }
}
