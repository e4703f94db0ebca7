/*
 * Contract for the MineTong screen. The Model fetches the user's books with no arguments and
 * payment details from a parameter map, each as an Observable of the response bean, and the View
 * receives the unwrapped item lists.
 */
package member.tong.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserBooksInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MineTongContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes the nested UserBooksBean items, not the whole response bean.
         */
        void showBooks(List<UserBooksInfoBean.UserBooksBean> booksBeanList);

        /**
         * Takes the inner UserPaymentDetailsList entries, so the caller unwraps the response
         * first.
         */
        void showPaymentDetails(List<UserPaymentDetailsBean.UserPaymentDetailsList> listList);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * 获取用户所拥有的账本
         *
         * @return
         */
        Observable<HttpRespResult<UserBooksInfoBean>> fetchBooksInfo();

        /**
         * 获取用户账户金额变动明细
         * @param params
         * @return
         */
        Observable<HttpRespResult<UserPaymentDetailsBean>> fetchDetails(Map<String, Object> params);
    }
}
