/*
 * Favourited-goods contract: the model loads collected goods and cancels a favourite, both from
 * key-value bodies. The view shows the list, an error, a loading toggle, or a cancel success
 * signal.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.ShopCollectBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 已收藏商品
 * </pre>
 */
public interface GoodsCollectContract {

    interface View extends IView {

        /**
         * Unlike most view callbacks here, this one receives the whole HttpRespResult wrapper
         * rather than the unwrapped ShopCollectBean.
         */
        void showCollectedGoods(HttpRespResult<ShopCollectBean> shopCollectBeanHttpRespResult);

        void showError(String message);

        void showLoadingState(boolean isVisible);

        void showCancelSuccess();
    }

    interface Model extends IModel {

        Observable<HttpRespResult<ShopCollectBean>> loadCollectedGoods(Map<String, Object> body);

        Observable<HttpRespResult<Object>> cancelCollect(Map<String, Object> body);
    }
}
