/*
 * Pairs an account details View, which adds nothing to IView, with a Model whose single call
 * returns an Observable of the server response wrapping UserPaymentDetailsBean, built from a
 * caller-supplied parameter map.
 */
package member.tong.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface AccountDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * 获取用户账户金额变动明细
         * @param params
         * @return
         */
        Observable<HttpRespResult<UserPaymentDetailsBean>> fetchDetails(Map<String, Object> params);
    }
}
