/*
 * Service detail contract: the model submits a comment and runs five loads, each from a key-value
 * body. The comment, evaluation and comment-detail loads all yield CommentServiceBean, and the two
 * service loads both yield ShopServiceBean. The view's callbacks therefore split along those two
 * bean types, plus one argument-free success signal.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 服务详情
 * </pre>
 */
public interface ShopServiceDetailContract {

    interface View extends IView {

        void showActionSuccess();

        void showCommentList(CommentServiceBean commentServiceBean);

        void showEvaluationList(CommentServiceBean commentServiceBean);

        void showServiceDetail(ShopServiceBean shopServiceBean);

        void showShopService(ShopServiceBean shopServiceBean);

        void showCommentDetail(CommentServiceBean commentServiceBean);
    }

    interface Model extends IModel {

        /**
         * The payload is typed Object, which matches the argument-free showActionSuccess.
         */
        Observable<HttpRespResult<Object>> submitServiceComment(Map<String, Object> body);

        Observable<HttpRespResult<CommentServiceBean>> loadServiceComments(Map<String, Object> body);

        Observable<HttpRespResult<CommentServiceBean>> loadServiceEvaluations(Map<String, Object> body);

        Observable<HttpRespResult<ShopServiceBean>> loadShopServiceInfo(Map<String, Object> body);

        Observable<HttpRespResult<ShopServiceBean>> loadServiceDetail(Map<String, Object> body);

        Observable<HttpRespResult<CommentServiceBean>> loadCommentDetail(Map<String, Object> body);
    }
}
