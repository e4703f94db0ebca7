/*
 * Lets a user enter a replacement phone number, optionally confirm it with a verification code,
 * and submit it. The outcome depends on the certifyType passed in the launching intent. Dagger
 * injects the presenter before use. Text watchers keep the submit button's background in step with
 * the inputs. A tap on submit validates the fields, then either hands a signed parameter map to
 * the presenter (types 1 and 2) or completes locally (type 0). On success, showReplaceSuccess
 * stores the number, posts a RefreshEvent and closes the screen.
 */
package set.realnameauth.mvp.ui.activity;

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
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.SharedPreUtils;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.util.Map;

import member.utils.ABRegUtil;

import org.greenrobot.eventbus.EventBus;

import set.event.RefreshEvent;
import set.helper.ReplacePhoneSendCodeHelper;
import set.realnameauth.di.component.DaggerReplacePhoneComponent;
import set.realnameauth.di.module.ReplacePhoneModule;
import set.realnameauth.mvp.contract.ReplacePhoneContract;
import set.realnameauth.mvp.presenter.ReplacePhonePresenter;
import set.view.ClearableEditText;

/**
 * Description：更换手机号
 */

@Route(path = "/mine/ReplacePhoneActivity")
public class ReplacePhoneActivity extends BaseMvpActivity<ReplacePhonePresenter> implements
    ReplacePhoneContract.View {
    //    1--个人  2--企业，
    private int certifyType;
    /**
     * Read from the intent; only used on the type-2 path, which requires this extra to be present.
     */
    private RealNameCertificationInfoBean certificationInfo;
    /**
     * Passed through unchanged as the "type" parameter of the type-2 submission; defaults to 0
     * when the extra is absent.
     */
    private int isLegal;

    @BindView(R.id.ctb_back)
    CommonTitleBar ctbBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_real_name_mobile)
    ClearableEditText etRealNameMobile;
    @BindView(R.id.tv_get_authcode)
    TextView tvGetAuthcode;
    @BindView(R.id.rl_auth_code)
    RelativeLayout rlGetAuthcode;
    @BindView(R.id.et_auth_code)
    ClearableEditText etAuthCode;
    @BindView(R.id.tv_real_name_submit)
    TextView tvRealNameSubmit;
    @BindView(R.id.tv_auth)
    TextView tvAuth;


    /**
     * Drives the captcha-then-send-code flow for the auth code button; created once per activity
     * in initData.
     */
    private ReplacePhoneSendCodeHelper sendCodeHelper;

    /**
     * Builds the Dagger graph with this activity as the module's view, then injects. The injector
     * fills mPresenter, which onViewClicked dereferences, so this must run before any click.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReplacePhoneComponent
                .builder()
                .appComponent(appComponent)
                .replacePhoneModule(new ReplacePhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_replace_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        certificationInfo = (RealNameCertificationInfoBean) getIntent().getSerializableExtra("realNameCertificationInfoBean");
        // A missing extra yields 0, which hides the code row below and makes submit finish locally
        // without a presenter call.
        certifyType = getIntent().getIntExtra("certifyType", 0);
        isLegal = getIntent().getIntExtra("isLegal", 0);

        ctbBack.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Created before any click can reach the auth-code branch that uses it.
        sendCodeHelper = new ReplacePhoneSendCodeHelper(this);

        addInputWatcher(etRealNameMobile);
        // The code field is watched only when its row is shown; for type 0 the row is GONE, so
        // only the phone field drives the button state.
        if (certifyType != 0) {
            addInputWatcher(etAuthCode);
        } else {
            rlGetAuthcode.setVisibility(View.GONE);
        }
        // Runs once with the initial empty fields, so the button starts in the incomplete state.
        updateSubmitButton();
    }

    /**
     * Only afterTextChanged does work, so the button is refreshed once per edit, after the text is
     * final.
     */
    private void addInputWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    /**
     * Changes only the background resource; the button stays clickable, and onViewClicked repeats
     * the checks itself. Example: phone "13800000000" with the code row visible and code "" gives
     * orange_tab. Typing "1234" as the code switches it to mine_color_F96600. With the row hidden
     * the code is ignored and the non-empty phone alone selects mine_color_F96600.
     */
    private void updateSubmitButton() {
        String phone = etRealNameMobile.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) &&
                !(rlGetAuthcode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(authCode))) {
            tvRealNameSubmit.setBackgroundResource(R.color.mine_color_F96600);
        } else {
            tvRealNameSubmit.setBackgroundResource(R.color.orange_tab);
        }
    }

    /**
     * Both buttons share this handler, which branches on the clicked id.
     */
    @OnClick({R.id.tv_get_authcode, R.id.tv_real_name_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_authcode) {
            // The code is requested only when checkNotEmpty returns false for the raw phone text
            // and the content-package checkPhoneNumber accepts it. The two ABRegUtil classes come
            // from different packages.
            if (!ABRegUtil.checkNotEmpty(this, etRealNameMobile.getText().toString(), "手机号码")) {
                if (com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(this, etRealNameMobile.getText().toString())) {
                    sendCodeHelper.startCaptchaVerify(this, tvGetAuthcode, null,
                            etRealNameMobile.getText().toString().trim(), null);
                }
            }
        } else if (id == R.id.tv_real_name_submit) {
            // the auth code is only required while its input row is shown
            if (!ABRegUtil.checkNotEmpty(this, etRealNameMobile.getText().toString(), "手机号码")
                    && com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(this, etRealNameMobile.getText().toString())
                    && (rlGetAuthcode.getVisibility() != View.VISIBLE
                    || !ABRegUtil.checkNotEmpty(this, etAuthCode.getText().toString(), "验证码"))) {
                Map<String, Object> param;
                new ParamsBuilder();
                // Type 1 (personal) sends the trimmed phone and code under "phone" and "authCode"
                // to submitNewPhone.
                if (certifyType == 1) {
                    param = new ParamsBuilder()
                            .add("phone", etRealNameMobile.getText().toString().trim())
                            .add("authCode", etAuthCode.getText().toString().trim())
                            .toSignedMap();
                    mPresenter.submitNewPhone(param);
                } else if (certifyType == 2) {
                    // Type 2 (company) reads certificationInfo.getEtpLinkman(), so a null extra
                    // throws here. It then signs the entered number, code and isLegal into a map
                    // for submitPhoneVerification.
                    param = new ParamsBuilder()
                            .add("mobile", certificationInfo.getEtpLinkman())
                            .add("mobile", etRealNameMobile.getText().toString().trim())
                            .add("verifyCode", etAuthCode.getText().toString().trim())
                            .add("type", isLegal)
                            .toSignedMap();

                    mPresenter.submitPhoneVerification(param);
                } else if (certifyType == 0) {
                    // Type 0 has no server call and treats the submission as done immediately; any
                    // other value does nothing.
                    showReplaceSuccess();
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * As a ReplacePhoneContract.View method it is also reachable from the presenter. It stores the
     * untrimmed phone text under "cerPhone", posts RefreshEvent(2) for subscribers, then finishes
     * the activity.
     */
    @Override
    public void showReplaceSuccess() {
        SharedPreUtils.putParam("cerPhone", etRealNameMobile.getText().toString());
        EventBus.getDefault().post(new RefreshEvent(2));
        finish();
    }
}
