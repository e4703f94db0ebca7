/*
 * Shown after a withdrawal request. Its back button posts a RefreshMineWalletDataEvent on the
 * default EventBus before closing, and the record button opens the transaction record screen with
 * "payRecord", leaving this screen open. It uses the base activity with a plain IPresenter type.
 */
package member.minewallet.mvp.ui.activity;

import android.view.View;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.mvp.IPresenter;

import member.minewallet.event.RefreshMineWalletDataEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/WithdrawalResultActivity")
public class WithdrawalResultActivity extends BaseMvpActivity<IPresenter> {

    @Override
    public int getContentView() {
        return R.layout.mine_withdrawal_result_activity;
    }

    @OnClick({R2.id.tv_withdrawal_result_back, R2.id.tv_withdrawal_result_tr})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_withdrawal_result_back) {
            // The event is posted before finish, so subscribers receive it even as this screen
            // closes.
            EventBus.getDefault().post(new RefreshMineWalletDataEvent());
            finish();
        } else if (i == R.id.tv_withdrawal_result_tr) {
            MineModuleManager.openTransactionRecord(this, "payRecord");
        }
    }

}
