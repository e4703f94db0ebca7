/*
 * MVP contract for the asset list: the View extends BaseListView and supplies an asset type and a
 * start and end time, and the Model returns the list as an Observable of the HTTP result.
 */
package member.minewallet.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.AssetListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.BaseListView;
import com.braderex.common.basic.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface AssetListContract {
    interface View<M> extends BaseListView<M> {



        int getAssetType();

        long getStartTime();

        long getEndTime();

    }

    interface Model extends IModel {

        Observable<HttpRespResult<AssetListBean>> queryAssetList(Map<String,Object> params);

    }
}
