/*
 * Empty view and model contracts for the audit result screen; they add nothing beyond IView and
 * IModel.
 */
package member.wallet.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

/**
 * 审核结果契约类
 */
public interface AuditResultContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
