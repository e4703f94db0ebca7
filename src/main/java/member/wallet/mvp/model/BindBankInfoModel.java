/*
 * Serves the bank-card binding screen with three MineModuleApi calls, made through the inherited
 * repository manager, for real-name certification info, the bank list and wallet-code data. Each
 * method returns its Observable unsubscribed, so the caller picks when the request runs and on
 * which thread.
 */
package member.wallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.BindBankListBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.BindBankInfoContract;

/**
 * 绑定银行卡页面
 */
@ActivityScope
public class BindBankInfoModel extends BaseModel implements BindBankInfoContract.Model {

    @Inject
    public BindBankInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameCertificationInfoBean>> fetchRealNameInfo(Map<String, Object> params) {
        // Passes params through unchanged to getRealNameCertification, whose name differs from
        // this method's.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getRealNameCertification(params);
    }

    @Override
    public Observable<HttpRespResult<List<BindBankListBean>>> fetchBankList() {
        // No params; the service call takes none.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getBankList();
    }

    @Override
    public Observable<HttpRespResult<WalletCodeBean>> fetchWalletCode(Map<String, Object> params) {
        // fetchWalletCode forwards to getBankCardInfo, not to a wallet-named call, and the result
        // is still typed as WalletCodeBean.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getBankCardInfo(params);
    }
}
