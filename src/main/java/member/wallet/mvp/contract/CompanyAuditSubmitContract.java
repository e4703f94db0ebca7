/*
 * Contract for submitting a company audit. Each of the model's two requests yields an Observable
 * of HttpRespResult. The view has a matching display method for each result type, CardStatusBean
 * and WalletCodeBean, plus progress show and hide.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 企业审核提交契约类
 */
public interface CompanyAuditSubmitContract {
    interface View extends IView {
        void showProgress();

        void hideProgress();

        void showAuditResult(CardStatusBean cardStatusBean);

        void showWalletCodeResult(WalletCodeBean walletCode);
    }

    interface Model extends IModel {
        /**
         * Answers with a CardStatusBean, the same type AccountManagerContract fetches.
         */
        Observable<HttpRespResult<CardStatusBean>> submitAudit(Map<String, Object> params);

        Observable<HttpRespResult<WalletCodeBean>> submitWalletInfo(Map<String, Object> params);
    }
}
