/*
 * Funds menu with three rows that open the wallet screen, the bank card list, and a third screen.
 * Clicks are sent by view id to the module routers. initData makes one request for the user books
 * info, bound to the screen's lifecycle. It shows or hides the third row depending on the outcome.
 */
package member.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserBooksInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.integration.lifecycle.Lifecycleable;
import com.braderex.common.basic.mvp.IPresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

@Route(path = "/mine/FundsManagementActivity")
public class FundsManagementActivity extends BaseMvpActivity<IPresenter> {

    /**
     * The only row kept as a field, because its visibility is changed after the request finishes.
     */
    @BindView(R2.id.ll_funds_tong)
    LinearLayout llFundsTong;

    @Override
    public int getContentView() {
        return R.layout.mine_activity_funds_management;
    }

    @OnClick({R2.id.ll_funds_wallet, R2.id.ll_funds_bank, R2.id.ll_funds_tong})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this method; any other id falls through and
        // does nothing.
        int id = view.getId();
        if (id == R.id.ll_funds_wallet) {
            MineModuleManager.openHuijuWallet(this);
        } else if (id == R.id.ll_funds_bank) {
            PayModuleManager.openBankCardList(this);
        } else if (id == R.id.ll_funds_tong) {
            MineModuleManager.openMineTong();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Obtains the Retrofit service interface from the app-wide repository manager.
        MineModuleApi service = AppContext.repositoryManager().obtainRetrofitService(MineModuleApi.class);
        // bindToLifecycle stops delivery once the activity's lifecycle ends, so a late response
        // does not touch views. unwrapResult sits before the observer, which gets the data in
        // onSuccess or an HttpRespException in onFailure.
        service.getUserBooksInfo()
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<UserBooksInfoBean>() {
                    @Override
                    public void onSuccess(UserBooksInfoBean data) {
                        // Any successful response shows the row; the content of the returned bean
                        // is not inspected.
                        llFundsTong.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(HttpRespException e) {
                        // Only error code 267 hides the row; every other failure leaves it in its
                        // current state, which starts as the layout's initial visibility.
                        if (e.getCode() == 267) {
                            llFundsTong.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
