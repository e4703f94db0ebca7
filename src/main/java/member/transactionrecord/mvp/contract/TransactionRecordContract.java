/*
 * The Model's loadConditions takes no arguments and emits a ConditionsBean wrapped in
 * HttpRespResult, while the View's showConditions accepts the unwrapped bean.
 */
package member.transactionrecord.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.ConditionsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

/*
交易记录简单筛选
 */
public interface TransactionRecordContract {
    interface View extends IView {
        void showConditions(ConditionsBean tag);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<ConditionsBean>> loadConditions();
    }
}
