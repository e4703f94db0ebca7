/*
 * Contract for the account details list. The View, a BaseListView over item type M, also yields
 * the start and end dates plus empty and error hint texts, and the Model fetches payment details
 * from a parameter map.
 */
package member.tong.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.BaseListView;
import com.braderex.common.basic.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface AccountDetailsListContract {

    interface View<M> extends BaseListView<M> {
        String getStartDate();

        String getEndDate();

        String getEmptyHint();

        String getErrorHint();
    }

    interface Model extends IModel {
        /**
         * 获取用户账户金额变动明细
         *
         * @param params
         * @return
         */
        Observable<HttpRespResult<UserPaymentDetailsBean>> fetchDetails(Map<String, Object> params);
    }
}
