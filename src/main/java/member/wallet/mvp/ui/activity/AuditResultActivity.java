/*
 * Shows the outcome of the wallet account audit and routes the user onward. initWidget reads the
 * "code" intent extra and switches between the success layout and the failure layout, with
 * matching icon and title. The retry, give-up and return buttons each open another screen through
 * the module managers. The title-bar back button and the system back key both go through the
 * overridden onBackPressed, which opens the main activity at position 3 instead of finishing
 * normally.
 */
package member.wallet.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.wallet.di.component.DaggerAuditResultComponent;
import member.wallet.di.module.AuditResultModule;
import member.wallet.mvp.contract.AuditResultContract;
import member.wallet.mvp.presenter.AuditResultPresenter;

@Route(path = "/mine/AuditResultActivity")
public class AuditResultActivity extends BaseMvpActivity<AuditResultPresenter> implements AuditResultContract.View {
    @BindView(R2.id.img_personal_type)
    ImageView imgPersonalType;
    @BindView(R2.id.text_personal_type)
    TextView textPersonalType;
    @BindView(R2.id.layout_personal_success)
    LinearLayout layoutPersonalSuccess;
    @BindView(R2.id.layout_personal_fail)
    LinearLayout layoutPersonalFail;
    @BindView(R2.id.text_personal_again)
    TextView textPersonalAgain;
    @BindView(R2.id.text_personal_giveUp)
    TextView textPersonalGiveUp;
    @BindView(R2.id.text_personal_return)
    TextView textPersonalReturn;
    @BindView(R2.id.title_personal)
    CommonTitleBar titlePersonal;
    /**
     * Holds the audit code from the intent. It is read only in initWidget to choose the layout.
     */
    private int resultCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuditResultComponent
                .builder()
                .appComponent(appComponent)
                .auditResultModule(new AuditResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_personal_audit_result;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if(getIntent()!=null){
            // A missing extra defaults to 0. Only 200 counts as success, so 0 or any other value
            // shows the failure layout and the failure text.
            resultCode=getIntent().getIntExtra("code",0);
            // 200: 审核通过
            if(resultCode==200){
                layoutPersonalFail.setVisibility(View.GONE);
                layoutPersonalSuccess.setVisibility(View.VISIBLE);
                imgPersonalType.setImageResource(R.drawable.icon_wallet_success);
                textPersonalType.setText("资金账户认证通过");
            }else{
                layoutPersonalFail.setVisibility(View.VISIBLE);
                layoutPersonalSuccess.setVisibility(View.GONE);
                imgPersonalType.setImageResource(R.drawable.icon_wallet_fail);
                textPersonalType.setText("认证失败");
            }
        }
        // The lambda routes through onTitleBackClicked to the overridden onBackPressed, so the
        // title-bar back button behaves exactly like the system back key.
        titlePersonal.getLeftImageButton().setOnClickListener(v -> onTitleBackClicked(v));
    }

    private void onTitleBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * One handler serves three buttons and branches on the clicked view's id. Retry opens
     * bank-info binding, give-up opens the main activity at position 3, and return opens the
     * wallet screen.
     */
    @OnClick({R2.id.text_personal_again, R2.id.text_personal_giveUp, R2.id.text_personal_return})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.text_personal_again){
            MineModuleManager.openBindBankInfo(this);
        }else if(id == R.id.text_personal_giveUp){
            MainModuleManager.openMainActivityAt(this, 3);
        }else if(id == R.id.text_personal_return){
            MineModuleManager.openHuijuWallet(this);
        }
    }

    /**
     * super.onBackPressed is not called, so this screen is not simply closed. The main activity is
     * opened at position 3 instead.
     */
    @Override
    public void onBackPressed() {
        MainModuleManager.openMainActivityAt(this, 3);
    }
}
