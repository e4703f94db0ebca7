/*
 * Pairs the pay-success screen's view and model interfaces, which add nothing beyond IView and
 * IModel.
 */
package set.perfectcontract.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

public interface PaySuccessContract {
    interface View extends IView{//用来实现更新UI的操作

    }
    interface Model extends IModel{//用来和网络交互或者读取缓存中的数据
    }
}
