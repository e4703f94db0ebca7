/*
 * MVP contract for the asset screen; its View and Model add nothing to IView and IModel.
 */
package member.minewallet.mvp.contract;

import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

public interface AssetContract {
    interface View extends IView {


    }

    interface Model extends IModel {


    }
}
