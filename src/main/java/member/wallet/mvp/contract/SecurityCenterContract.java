/*
 * Empty view and model contracts for the security center screen; nothing beyond IView and IModel.
 */
package member.wallet.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

/**
 * 安全中心契约类
 */
public interface SecurityCenterContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
