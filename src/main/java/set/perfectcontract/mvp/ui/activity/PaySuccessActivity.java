/*
 * Screen at the ARouter path /mine/PaySuccessActivity that hosts a PerfectContractInfoFragment for
 * the order id from the intent and changes its header text with the auth state. Its presenter is
 * injected through DaggerPaySuccessComponent in setupActivityComponent. It posts the first picked
 * image path as a ShowPicEvent on EventBus, listens for ShowAuthStateEvent to switch its two
 * header TextViews, and opens the order list after the default back handling.
 */
package set.perfectcontract.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import set.event.ShowAuthStateEvent;
import set.event.ShowPicEvent;
import set.perfectcontract.di.component.DaggerPaySuccessComponent;
import set.perfectcontract.di.module.PaySuccessModule;
import set.perfectcontract.mvp.contract.PaySuccessContract;
import set.perfectcontract.mvp.presenter.PaySuccessPresenter;
import set.perfectcontract.mvp.ui.fragment.PerfectContractInfoFragment;

@Route(path = "/mine/PaySuccessActivity")
public class PaySuccessActivity extends BaseMvpActivity<PaySuccessPresenter>
        implements PaySuccessContract.View {

    /**
     * Only results returned with request code 1 are handled in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;

    @BindView(R.id.tv_pay_success_confirm_contract)
    TextView tvPaySuccessConfirmContract;
    @BindView(R.id.tv_pay_success_tip)
    TextView tvPaySuccessTip;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPaySuccessComponent
                .builder()
                .appComponent(appComponent)
                .paySuccessModule(new PaySuccessModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_success;
    }

    @Override
    public void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives null, which is passed to newInstance unchanged.
        String orderId = intent.getStringExtra("orderId");
        addFragment(R.id.fl_content, PerfectContractInfoFragment.newInstance(orderId));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, a cancelled pick or any other request code is ignored.
        if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            List<String> obtainPathResult = ImageSelector.obtainPathResult(data);
            // Only the first path is forwarded even when several images were chosen; an empty list
            // posts nothing.
            if (obtainPathResult.size() != 0) {
                String s = obtainPathResult.get(0);
                ShowPicEvent showPicEvent = new ShowPicEvent();
                showPicEvent.setPicUrl(s);
                EventBus.getDefault().post(showPicEvent);
            }
        }
    }

    /**
     * EventBus calls this for each posted ShowAuthStateEvent while the activity is registered; no
     * thread mode is set, so it runs on the thread that posted the event.
     */
    @Subscribe
    public void showAuthStateView(ShowAuthStateEvent event) {
        // States -1 and 1 show both texts with different wording and 0 hides both; any other
        // value, such as the 1000 posted by PerfectContractInfoPresenter on error 120, hides the
        // confirm text and shows only the tip.
        switch (event.getState()) {
            case -1:
                //提示用户合同不合格
                tvPaySuccessConfirmContract.setVisibility(View.VISIBLE);
                tvPaySuccessTip.setVisibility(View.VISIBLE);
                tvPaySuccessConfirmContract.setText("您的合同主体信息审核未通过");
                tvPaySuccessTip.setText("为了能尽快为您展开服务以及提供合同，请完善合同主体信息");
                break;
            case 1:
                tvPaySuccessConfirmContract.setVisibility(View.VISIBLE);
                tvPaySuccessTip.setVisibility(View.VISIBLE);
                //请确认合同主体信息是否准确
                tvPaySuccessConfirmContract.setText("请确认合同主体信息是否准确");
                tvPaySuccessTip.setText("提示：合同信息以及开票信息将以以下主体信息为准。");
                break;
            case 0:
                tvPaySuccessConfirmContract.setVisibility(View.GONE);
                tvPaySuccessTip.setVisibility(View.GONE);
                break;
            default:

                tvPaySuccessConfirmContract.setVisibility(View.GONE);
                tvPaySuccessTip.setVisibility(View.VISIBLE);
                tvPaySuccessTip.setText("为了能尽快为您展开服务以及提供合同，请完善合同主体信息");
        }
    }


    /**
     * Declares that this screen uses EventBus; showAuthStateView receives events only while this
     * instance is registered.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the order list is opened with argument 1.
        super.onBackPressed();
        MineModuleManager.openOrderList((Context) this, 1);
    }
}
