/*
 * Empty view and model contracts for the phone-change success screen; nothing beyond IView and
 * IModel.
 */
package member.wallet.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

/**
 * 修改手机号码成功契约类
 */
public interface ModifyPhoneSuccessContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
