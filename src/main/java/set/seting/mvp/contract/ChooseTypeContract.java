/*
 * Offers two parameterless loads of TypeBean lists, one partial and one complete, each with its
 * own View callback, so the two results never share a display path.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.TypeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseTypeContract {
    interface Model extends IModel {
        Observable<HttpRespResult<List<TypeBean>>> loadTypes();

        /**
         * Returns the same list type as loadTypes, so only the View method that receives it tells
         * the two results apart.
         */
        Observable<HttpRespResult<List<TypeBean>>> loadAllTypes();
    }

    interface View extends IView {
        void showTypes(List<TypeBean> types);

        void showAllTypes(List<TypeBean> types);
    }
}
