/*
 * Serves the shipping-address screen: listing addresses, deleting one and marking one as the
 * default. All three methods fetch MineModuleApi from the inherited repository manager and return
 * its Observable unchanged, and none of them keeps a copy of the list. After a delete or a change
 * of default, this model does not refresh the list, so the caller has to request it again to see
 * the new state.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ReceiveAddressContract;

@ActivityScope
public class ReceiveAddressModel extends BaseModel implements ReceiveAddressContract.Model {

    @Inject
    public ReceiveAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传了repositoryManager用于管理api接口
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<AddressBean>>> loadAddresses(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getShippingAddressList(map);
    }

    @Override
    public Observable<HttpRespResult<Object>> deleteAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).deleteShippingAddress(map);
    }

    @Override
    public Observable<HttpRespResult<Object>> setDefaultAddress(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).setDefaultShippingAddress(map);
    }

}
