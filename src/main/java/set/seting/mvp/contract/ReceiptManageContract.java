/*
 * Loads receipt data one request at a time from a parameter map.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.ReceiptManagerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ReceiptManageContract {
    interface Model extends IModel {
        Observable<HttpRespResult<ReceiptManagerBean>> loadReceipts(Map<String, Object> params);
    }

    interface View extends IView {
        void showReceiptCount(int pageCount);

        void showReceipts(ReceiptManagerBean managerBean);

        void showMoreReceipts(ReceiptManagerBean managerBean);
    }
}
