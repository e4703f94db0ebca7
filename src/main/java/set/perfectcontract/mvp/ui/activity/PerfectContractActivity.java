/*
 * Screen at /mine/PerfectContractActivity that hosts PerfectContractInfoFragment for the intent's
 * order id and gets its presenter from DaggerPerfectContractComponent. It posts the first picked
 * image path as a ShowPicEvent on EventBus and shows a review-failure panel with the message of
 * each ShowFailViewEvent it receives. Back navigation runs the default handling, then opens the
 * order list.
 */
package set.perfectcontract.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import org.greenrobot.eventbus.ThreadMode;

import set.event.ShowFailViewEvent;
import set.event.ShowPicEvent;
import set.perfectcontract.di.component.DaggerPerfectContractComponent;
import set.perfectcontract.di.module.PerfectContractModule;
import set.perfectcontract.mvp.contract.PerfectContractContract;
import set.perfectcontract.mvp.presenter.PerfectContractPresenter;
import set.perfectcontract.mvp.ui.fragment.PerfectContractInfoFragment;

@Route(path = "/mine/PerfectContractActivity")
public class PerfectContractActivity extends BaseMvpActivity<PerfectContractPresenter>
        implements PerfectContractContract.View {

    /**
     * Only results returned with request code 1 are handled in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;

    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.ll_review_fail)
    LinearLayout llReviewFail;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPerfectContractComponent
                .builder()
                .appComponent(appComponent)
                .perfectContractModule(new PerfectContractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_perfect_contract;
    }

    @Override
    public void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        // A missing orderId extra is passed on as null.
        addFragment(R.id.fl_content, PerfectContractInfoFragment.newInstance(orderId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, a cancelled pick or another request code is ignored.
        if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            List<String> obtainPathResult = ImageSelector.obtainPathResult(data);
            // Only the first selected path is posted; an empty list posts nothing.
            if (obtainPathResult.size() != 0) {
                String s = obtainPathResult.get(0);
                ShowPicEvent showPicEvent = new ShowPicEvent();
                showPicEvent.setPicUrl(s);
                EventBus.getDefault().post(showPicEvent);
            }
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the views can be changed
     * directly; each event replaces the previous reason text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFailView(ShowFailViewEvent event) {
        // The panel is only ever made visible here, never hidden again by this class.
        llReviewFail.setVisibility(View.VISIBLE);
        tvFailReason.setText(event.getMessage());
    }


    /**
     * Declares EventBus use; showFailView receives events only while this instance is registered.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the order list is opened with argument 1.
        super.onBackPressed();
        MineModuleManager.openOrderList((Context) this, 1);
    }
}
