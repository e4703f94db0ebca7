/*
 * Collects a company's name, licence number, contact person and contact mobile for real-name
 * certification, checks them, and passes a signed parameter map to the presenter. Text watchers on
 * the inputs call refreshSubmitButton, which recolours the submit view from the current field
 * values and from whether the auth-code row is visible. initData prefills the fields from a
 * serialized RealNameCertificationInfoBean extra and from the logged-in user's phone. The get-code
 * button goes through ReplacePhoneSendCodeHelper. A RefreshEvent of type 2 refills the mobile
 * field from the stored "cerPhone" value, and a successful submit posts that same event and then
 * opens the certification screen.
 */
package set.realnameauth.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.SharedPreUtils;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.Map;

import member.utils.ABRegUtil;
import member.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshEvent;
import set.helper.ReplacePhoneSendCodeHelper;
import set.realnameauth.di.component.DaggerCompanyRealNameComponent;
import set.realnameauth.di.module.CompanyRealNameModule;
import set.realnameauth.mvp.contract.CompanyRealNameContract;
import set.realnameauth.mvp.presenter.CompanyRealNamePresenter;
import set.view.ClearableEditText;

@Route(path = "/mine/CompanyRealNameActivity")
public class CompanyRealNameActivity extends BaseMvpActivity<CompanyRealNamePresenter> implements CompanyRealNameContract.View {

    @BindView(R.id.ll_title)
    CommonTitleBar llTitle;
    @BindView(R.id.et_real_com_name)
    ClearableEditText etRealComName;
    @BindView(R.id.et_real_name_id)
    ClearableEditText etRealNameId;
    @BindView(R.id.et_real_call_name)
    ClearableEditText etRealCallName;
    @BindView(R.id.et_real_name_mobile)
    ClearableEditText etRealNameMobile;
    @BindView(R.id.tv_to_update_phone)
    TextView tvToUpdatePhone;
    @BindView(R.id.et_auth_code)
    ClearableEditText etAuthCode;
    @BindView(R.id.tv_get_authcode)
    TextView tvGetAuthcode;
    @BindView(R.id.rl_auth_code)
    RelativeLayout rlAuthCode;
    @BindView(R.id.tv_real_name_submit)
    TextView tvRealNameSubmit;
    /**
     * Created in initData and used only by the get-code click.
     */
    private ReplacePhoneSendCodeHelper sendCodeHelper;
    /**
     * Optional prefill source read from the intent extra "realNameCertificationInfoBean"; it stays
     * null when the extra is absent.
     */
    private RealNameCertificationInfoBean certificationInfo;
    private String mobile;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module wrapping this view,
        // then injects this activity, which supplies the mPresenter used by the submit click.
        DaggerCompanyRealNameComponent.builder()
                .appComponent(appComponent)
                .companyRealNameModule(new CompanyRealNameModule(this))
                .build().inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_company_real_name_dev;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only these three fields get a watcher here. The mobile field gets one in
        // addMobileTextWatcher, and only when the user has no stored phone. The auth-code field
        // gets none, so typing a code does not recolour the button.
        addTextWatcher(etRealComName);
        addTextWatcher(etRealNameId);
        addTextWatcher(etRealCallName);
        // Sets the starting colour from whatever the fields hold at this point.
        refreshSubmitButton();
    }

    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
    }

    /**
     * Picks the submit background: orange_tab only when company, licence, contact and the
     * space-stripped mobile are all non-empty, the auth-code row is visible and the code is empty;
     * every other combination gives mine_color_F96600. For example, with all four filled, the row
     * visible and the code "", the result is orange_tab; hiding the row gives mine_color_F96600.
     * This method changes only the colour and does not disable the view, so onViewClicked repeats
     * the checks.
     */
    private void refreshSubmitButton() {

        String company = etRealComName.getText().toString().trim();
        String licence = etRealNameId.getText().toString().trim();
        String call = etRealCallName.getText().toString().trim();
        String phone = getStrippedMobile();
        String authcode = etAuthCode.getText().toString().trim();

        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(call)
                && !TextUtils.isEmpty(licence) && !TextUtils.isEmpty(phone) && rlAuthCode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(authcode)) {
                tvRealNameSubmit.setBackgroundResource(R.color.orange_tab);
            } else {
                tvRealNameSubmit.setBackgroundResource(R.color.mine_color_F96600);
            }
        } else {
            tvRealNameSubmit.setBackgroundResource(R.color.mine_color_F96600);
        }
    }




    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast expects a RealNameCertificationInfoBean; when the extra is missing,
        // certificationInfo is null and the prefill is skipped.
        certificationInfo = (RealNameCertificationInfoBean) getIntent().getSerializableExtra("realNameCertificationInfoBean");
        sendCodeHelper = new ReplacePhoneSendCodeHelper(this);
        if (certificationInfo != null) {
            etRealComName.setText(certificationInfo.getEtpName());
            etRealNameId.setText(certificationInfo.getLicenseNumber());
            etRealCallName.setText(certificationInfo.getEtpLinkman());
            etRealNameMobile.setText(certificationInfo.getContactMobile());
        }
        // Runs after the prefill, so a non-empty user phone overwrites the contact mobile taken
        // from the bean. The mobile watcher is attached only when there is no such phone.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserBean().getPhone())) {
            etRealNameMobile.setText(UserInfoManager.getInstance().getUserBean().getPhone());
        } else {
            addMobileTextWatcher();
        }
    }

    /**
     * Makes edits to the mobile field recolour the submit view; every call adds one more watcher.
     */
    public void addMobileTextWatcher() {
        etRealNameMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
    }


    @OnClick({R.id.tv_real_name_submit, R.id.tv_get_authcode, R.id.tv_to_update_phone})
    public void onViewClicked(View view) {
        // All three bound views arrive here and are told apart by id.
        int viewId = view.getId();
        if (viewId == R.id.tv_real_name_submit) {
            //验证公司名
            String company = etRealComName.getText().toString().trim();
            //执照注册号
            String licence = etRealNameId.getText().toString().trim();
            //联系人
            String call = etRealCallName.getText().toString().trim();
            //联系人手机号
            String phone = getStrippedMobile();
            String authcode = etAuthCode.getText().toString().trim();
            // checkNotEmpty stops the submit when it returns true, while checkBusinessLicense,
            // checkPhoneNumber (taken from a different ABRegUtil class) and
            // isValidSocialCreditCode stop it when they return false. The checks run in this
            // order, and the first failure ends the click. The licence text must pass both
            // checkBusinessLicense and isValidSocialCreditCode.
            if (ABRegUtil.checkNotEmpty(this, company, this.getString(R.string.company_name2)))
                return;
            if (!ABRegUtil.checkBusinessLicense(this, licence)) {
                return;
            }
            if (ABRegUtil.checkNotEmpty(this, call, this.getString(R.string.mine_company_contact_person_name))) {
                return;
            }
            if (!com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(this, phone)) {
                return;
            }
            // The code is required only while its row is visible; it is checked but never added to
            // the request parameters.
            if (rlAuthCode.getVisibility() == View.VISIBLE && ABRegUtil.checkNotEmpty(this, authcode, "验证码"))

                return;
            if (!ABRegUtil.isValidSocialCreditCode(licence))

                return;

            // Values are read again from the views. contactMobile is the trimmed text as typed
            // rather than the space-stripped value checked above, and the contact person goes
            // under the key "agentName". toSignedMap builds the map that the presenter submits.
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.add("etpName", etRealComName.getText().toString().trim());
            paramsBuilder.add("licenseNumber", etRealNameId.getText().toString().trim());
            paramsBuilder.add("contactMobile", etRealNameMobile.getText().toString().trim());
            paramsBuilder.add("agentName", etRealCallName.getText().toString().trim());
            Map<String, Object> params = paramsBuilder.toSignedMap();
            mPresenter.submitCompanyRealName(params);
        } else if (viewId == R.id.tv_get_authcode) {

            // The get-code branch checks the raw mobile text without stripping spaces, then passes
            // the trimmed text to the helper along with tvGetAuthcode and null for the other two
            // arguments.
            if (ABRegUtil.checkNotEmpty(this, etRealNameMobile.getText()
                    .toString(), "手机号码"))
                return;

            if (!com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(this, etRealNameMobile.getText().toString()))
                return;

            sendCodeHelper.startCaptchaVerify(this, tvGetAuthcode, null, etRealNameMobile.getText().toString().trim(), null);

        } else if (viewId == R.id.tv_to_update_phone) {
            // Opens the replace-phone flow; a RefreshEvent of type 2 later refills the mobile
            // field through onEventRefresh.
            MineModuleManager.openReplacePhoneEmpty(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent event) {
        // Only type 2 is handled. The value comes from the SharedPreUtils key "cerPhone" with ""
        // as the default, so a missing value clears the field. Because showSubmitSuccess also
        // posts type 2, this activity receives its own event while subscribed. MAIN thread mode
        // keeps setText on the UI thread.
        if (event.getRefreshType() == 2) {
            etRealNameMobile.setText((String) SharedPreUtils.getParam("cerPhone", ""));
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Trims the mobile text and passes it through StringUtils.removeSpaces; this form feeds the
     * button state and the submit phone check.
     */
    private String getStrippedMobile() {
        return StringUtils.removeSpaces(etRealNameMobile.getText().toString().trim());
    }

    @Override
    public void showSubmitSuccess() {
        // The event is posted before navigating so subscribers can refresh, this activity
        // included. The activity is not finished here.
        EventBus.getDefault().post(new RefreshEvent(2));
        MineModuleManager.openRealNameCertification((Context) this);
    }

}
