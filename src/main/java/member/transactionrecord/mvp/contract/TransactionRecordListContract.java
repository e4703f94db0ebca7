/*
 * The View is generic in item type M through BaseListView and exposes getters for the same filter
 * and paging values that TransactionRecordListEvent holds. The Model's loadList takes a request
 * path plus a parameter map and returns an Observable of HttpRespResult wrapping a
 * TransactionRecordBean.
 */
package member.transactionrecord.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.BaseListView;
import com.braderex.common.basic.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/*
交易记录列表
 */
public interface TransactionRecordListContract {
    interface View<M> extends BaseListView<M> {
        int getState();

        int getType();

        long getAmount();

        long getBalance();

        String getTitle();

        String getRemark();

        int getPageIndex();

        int getPageSize();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<TransactionRecordBean>> loadList(String path, Map<String, Object> stringObjectMap);
    }
}
