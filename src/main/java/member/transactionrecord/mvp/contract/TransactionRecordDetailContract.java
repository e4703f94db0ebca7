/*
 * The Model's loadDetail takes a parameter map and returns an Observable of HttpRespResult
 * wrapping one TransactionRecordBean. The View offers showLoading, showDetail for the unwrapped
 * bean, and hideLoading.
 */
package member.transactionrecord.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/*
交易记录详情
 */
public interface TransactionRecordDetailContract {
    interface View extends IView {
        void showLoading();

        void showDetail(TransactionRecordBean data);

        void hideLoading();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<TransactionRecordBean>> loadDetail(Map<String, Object> stringObjectMap);
    }
}
