package set.refund.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The refund application form: the chosen goods, voucher pictures and the submit.
 */
public interface ApplyRefundDetailContract {

    interface View extends IView {

        /** the goods and amounts of the application */
        void showRefundDetail(RefundGoodsDetail detail);

        /** a voucher picture stored, for the slot at position */
        void onUploadSuccess(RealNameUploadFile file, int position);

        /** the application was accepted */
        void onSubmitSuccess();
    }

    interface Model extends IModel {

        /** refund/getSelectedGoodsInfo (subOrderId, goodsInstIds) */
        Observable<HttpRespResult<RefundGoodsDetail>> fetchGoodsDetail(Map<String, Object> params);

        /** refund/uploadFile (token, idImg) */
        Observable<HttpRespResult<RealNameUploadFile>> uploadIdImage(Map<String, RequestBody> params, MultipartBody.Part file);

        /** refund/refundSubmit */
        Observable<HttpRespResult<Object>> submitRefund(Map<String, Object> params);
    }
}
