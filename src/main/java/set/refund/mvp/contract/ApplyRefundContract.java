package set.refund.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RefundGoodsBean;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Choosing the goods of a sub-order to refund: the refundable goods, then the detail of the chosen ones.
 */
public interface ApplyRefundContract {

    interface View extends IView {

        /** the refundable goods of the sub-order */
        void showRefundGoods(List<RefundGoodsBean> goods);

        /** the message of a failed goods list */
        void showError(String message);

        /** the checked detail of the chosen goods: the application form opens with it */
        void openRefundResult(RefundGoodsDetail detail);
    }

    interface Model extends IModel {

        /** refund/getRefundGoodsList (subOrderId) */
        Observable<HttpRespResult<List<RefundGoodsBean>>> fetchRefundGoods(Map<String, Object> params);

        /** refund/getSelectedGoodsInfo (subOrderId, goodsInstIds) */
        Observable<HttpRespResult<RefundGoodsDetail>> fetchGoodsDetail(Map<String, Object> params);
    }
}
