/*
 * Empty view and model contracts for choosing a verification type; nothing is added beyond IView
 * and IModel.
 */
package member.wallet.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

/**
 * 选择验证类型契约类
 */
public interface ChooseVerifyTypeContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
