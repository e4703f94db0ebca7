/*
 * Shows the company real-name verification screen in one of two modes, chosen by the launching
 * intent's type extra. One mode is a submit-pending layout; the other is a layout where the user
 * enters the 6-digit code sent with a transfer to the company's bank account. The presenter is
 * injected through setupActivityComponent, and initData asks it for the company card status. The
 * presenter answers through showAuditResult, which fills in the company and bank details and
 * stores cardId. onViewClicked then submits the typed code with that cardId, and the reply comes
 * back through showWalletCodeResult. Back navigation, from the system or the title bar, opens the
 * main activity instead of finishing.
 */
package member.wallet.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.main.router.MainModuleManager;
import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.widget.CommonTitleBar;

import member.wallet.di.component.DaggerCompanyAuditSubmitComponent;
import member.wallet.di.module.CompanyAuditSubmitModule;
import member.wallet.mvp.contract.CompanyAuditSubmitContract;
import member.wallet.mvp.presenter.CompanyAuditSubmitPresenter;

/**
 * 企业实名认证提交
 */
@Route(path = "/mine/CompanyAuditSubmitActivity")
public class CompanyAuditSubmitActivity extends BaseMvpActivity<CompanyAuditSubmitPresenter> implements CompanyAuditSubmitContract.View {


    @BindView(R2.id.title_company)
    CommonTitleBar titleCompany;
    @BindView(R2.id.edit_submit_code)
    EditText editSubmitCode;
    @BindView(R2.id.text_audit_submit)
    TextView textAuditSubmit;
    @BindView(R2.id.layout_audit_pass)
    LinearLayout layoutAuditPass;
    @BindView(R2.id.layout_audit_submit)
    LinearLayout layoutAuditSubmit;
    @BindView(R2.id.text_audit_companyName)
    TextView textAuditCompanyName;
    @BindView(R2.id.text_audit_companyNo)
    TextView textAuditCompanyNo;
    @BindView(R2.id.text_audit_bank)
    TextView textAuditBank;
    @BindView(R2.id.text_audit_bankNo)
    TextView textAuditBankNo;
    @BindView(R2.id.text_audit_passTitle)
    TextView textAuditPassTitle;
    LoadingDialog loadingDialog;
    private String deadline;//截止日期
    /**
     * Set only by showAuditResult from the card data; it stays null until that response arrives,
     * and it is the id passed to submitVerifyCode.
     */
    private String cardId;//支付卡id
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter;
        // initData and the submit click skip their work while mPresenter is still null.
        DaggerCompanyAuditSubmitComponent
                .builder()
                .appComponent(appComponent)
                .companyAuditSubmitModule(new CompanyAuditSubmitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_company_audit_result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if(getIntent()!=null){
            // A missing type extra defaults to 0, which matches neither branch, so both layouts
            // keep the visibility the layout file gives them.
            int code = getIntent().getIntExtra("type",0);
            deadline = getIntent().getStringExtra("time");
            if(code==1){
                layoutAuditSubmit.setVisibility(View.VISIBLE);
                layoutAuditPass.setVisibility(View.GONE);
            }else if(code==2){
                layoutAuditPass.setVisibility(View.VISIBLE);
                layoutAuditSubmit.setVisibility(View.GONE);
                // With type 2 and a non-empty time extra, the deadline is placed into the
                // instruction text; without one, the layout's own title text stays.
                if (!EmptyUtils.isEmpty(deadline)){
                    textAuditPassTitle.setText("我们已向您的银行账户转入一笔金额并发送6位数的验证码，请在 "+deadline+" 前登录该银行账户确认并将所收到的验证码输入下方框内，逾期未操作，将视为放弃认证");
                }
            }
        }
        loadingDialog = new LoadingDialog(this);
        // A click anywhere on the title bar view, not only its back icon, goes to onBackPressed.
        titleCompany.setOnClickListener(this::onTitleBackClicked);
    }

    private void onTitleBackClicked(View view){
        onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(mPresenter!=null){
            //加载银行信息
            mPresenter.loadCompanyCardStatus();
        }
    }


    @OnClick({ R2.id.text_audit_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.text_audit_submit) {
            if(mPresenter!=null){
                // Only emptiness after trimming is checked here; the trimmed text is sent with
                // cardId, which is still null if the card status has not loaded yet.
                if(EmptyUtils.isEmpty(editSubmitCode.getText().toString().trim())){
                    SimpleToast.showToast("请输入6位数验证码");
                }else{
                    mPresenter.submitVerifyCode(cardId,editSubmitCode.getText().toString().trim());
                }
            }

        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen by itself; it opens the main
        // activity with the argument 3 instead.
        MainModuleManager.openMainActivityAt(this, 3);
    }


    @Override
    public void showAuditResult(CardStatusBean bean) {
        // A null bean is ignored, a code other than 200 shows the server message, and a 200 with
        // null data leaves the fields and cardId unchanged; each null detail is shown as empty
        // text.
        if(bean!=null){
            if(bean.getCode()==200){
                if(bean.getData()!=null){
                    textAuditBank.setText(bean.getData().getBankName()==null?"":bean.getData().getBankName());
                    textAuditBankNo.setText(bean.getData().getBankCardNo()==null ? "" : bean.getData().getBankCardNo());
                    textAuditCompanyName.setText(bean.getData().getCorpName()==null?"":bean.getData().getCorpName());
                    textAuditCompanyNo.setText(bean.getData().getCorpLicense()==null?"":bean.getData().getCorpLicense());
                    cardId = bean.getData().getId();
                }
            }else{
                SimpleToast.showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void showWalletCodeResult(WalletCodeBean bean) {
        // Code 200 opens the audit result screen with argument 200; any other code only shows the
        // message and keeps this screen open for another attempt.
        if(bean.getCode()==200){
            MineModuleManager.openAuditResult(this,200);
        }else{
            SimpleToast.showToast(bean.getMsg());
        }
    }

    @Override
    public void showProgress() {
        // The isShowing checks keep repeated show or hide calls from stacking the dialog or
        // dismissing it twice.
        if(loadingDialog!=null&&!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
    }
}
