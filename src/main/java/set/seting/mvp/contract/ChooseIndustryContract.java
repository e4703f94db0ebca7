/*
 * Loads a list of categories from request parameters through the Model and hands the unwrapped
 * list to the View for display.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.CategoryBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ChooseIndustryContract {
    interface Model extends IModel {
        /**
         * The parameter map is sent as given, with no key rules set at this level; the list
         * arrives wrapped in an HttpRespResult.
         */
        Observable<HttpRespResult<List<CategoryBean>>> loadCategories(Map<String, Object> params);
    }

    interface View extends IView {
        void showCategories(List<CategoryBean> categoryBeen);
    }
}
