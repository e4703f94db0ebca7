/*
 * Fetches a single BusinessScope with no parameters and hands it to the View unchanged for
 * display.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.BusinessScope;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

public interface IndustryTypeContract {
    interface Model extends IModel {
        Observable<HttpRespResult<BusinessScope>> loadBusinessScope();
    }

    interface View extends IView {
        void showBusinessScope(BusinessScope businessScope);
    }
}
