/*
 * Loads contract management data one request at a time from a parameter map.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.ContractManagerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ContractManageContract {
    interface Model extends IModel {
        Observable<HttpRespResult<ContractManagerBean>> loadContractManager(Map<String, Object> params);
    }

    interface View extends IView {
        void showPageCount(int pageCount);

        void showContracts(ContractManagerBean managerBean);

        void showMoreContracts(ContractManagerBean managerBean);
    }
}
