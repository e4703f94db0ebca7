/*
 * Loads a new contract body, then saves or submits edits to it from parameter maps.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface NewContractBodyContract {
    interface Model extends IModel {
        Observable<HttpRespResult<NewContractBodyBean>> loadNewContractBody();

        Observable<HttpRespResult<Object>> saveNewContractBody(Map<String, Object> params);

        Observable<HttpRespResult<Object>> submitNewContractBody(Map<String, Object> params);
    }

    interface View extends IView {
        void showNewContractBody(NewContractBodyBean newContractBodyBean);

        void showError(String msg);

        void onSaved();
    }
}
