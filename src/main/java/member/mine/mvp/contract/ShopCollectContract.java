/*
 * Favourited-stores contract: the model loads collected stores and cancels a favourite, both from
 * key-value bodies. The view shows them, an error, a loading toggle, or a cancel success signal.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.StoreCollectBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 已收藏商店
 * </pre>
 */
public interface ShopCollectContract {

    interface View extends IView {

        /**
         * Receives the whole HttpRespResult wrapper rather than the bare StoreCollectBean.
         */
        void showCollectedShops(HttpRespResult<StoreCollectBean> storeCollectBeanHttpRespResult);

        void showError(String message);

        void showLoadingState(boolean isVisible);

        void showCancelSuccess();
    }

    interface Model extends IModel {

        Observable<HttpRespResult<StoreCollectBean>> loadCollectedShops(Map<String, Object> body);

        Observable<HttpRespResult<Object>> cancelCollect(Map<String, Object> body);
    }
}
