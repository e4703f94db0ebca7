/*
 * Lets a natural person enter a name, ID number and mobile for real-name certification. initData
 * pre-fills the form from an intent extra and from the account's phone, then attaches watchers
 * that recolour the submit button. onViewClicked checks the three fields, builds a signed
 * parameter map from them and passes it to the presenter. The save-success callback,
 * showPersonRealNameInfo, posts a refresh event and opens the certification screen. onEventRefresh
 * reloads the mobile field from shared preferences when a type 2 refresh event arrives.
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
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.SharedPreUtils;

import java.util.Map;

import member.utils.ABRegUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshEvent;
import set.helper.ReplacePhoneSendCodeHelper;
import set.realnameauth.di.component.DaggerPersonRealNameInfoComponent;
import set.realnameauth.di.module.PersonRealNameInfoModule;
import set.realnameauth.mvp.contract.PersonRealNameInfoContract;
import set.realnameauth.mvp.presenter.PersonRealNameInfoPresenter;
import set.view.ClearableEditText;

/**
 * @description 自然人实名认证 - 填写身份信息
 */
@Route(path = "/mine/PersonRealNameInfoActivity")
public class PersonRealNameInfoActivity extends BaseMvpActivity<PersonRealNameInfoPresenter>
        implements PersonRealNameInfoContract.View {

    @BindView(R2.id.et_real_name_name)
    ClearableEditText etRealNameName;
    @BindView(R2.id.et_real_name_id)
    ClearableEditText etRealNameId;
    @BindView(R2.id.et_real_name_mobile)
    ClearableEditText etRealNameMobile;
    @BindView(R2.id.et_auth_code)
    ClearableEditText etAuthCode;
    @BindView(R2.id.tv_get_authcode)
    TextView tvGetAuthcode;
    @BindView(R2.id.tv_point)
    TextView tvPoint;
    @BindView(R2.id.rl_auth_code)
    RelativeLayout rlAuthCode;
    @BindView(R2.id.tv_real_name_submit)
    TextView tvRealNameSubmit;
    @BindView(R2.id.tv_to_update_phone)
    TextView tvToUpdatePhone;

    /**
     * The record passed in by the caller. It is used only to pre-fill the form in initData.
     */
    private RealNameCertificationInfoBean certificationInfo;
    /**
     * Created in initData. It starts the verification-code request for the entered mobile number.
     */
    private ReplacePhoneSendCodeHelper sendCodeHelper;

    /**
     * Injects the activity's members, including mPresenter, which onViewClicked needs before a
     * submit.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonRealNameInfoComponent
                .builder()
                .appComponent(appComponent)
                .personRealNameInfoModule(new PersonRealNameInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_person_real_name_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        sendCodeHelper = new ReplacePhoneSendCodeHelper(this);
        // Read from the serializable extra "realNameCertificationInfoBean". If the extra is absent
        // the record is null and the fields keep their layout text.
        certificationInfo = (RealNameCertificationInfoBean) getIntent().getSerializableExtra(
                "realNameCertificationInfoBean");
        if (certificationInfo != null) {
            etRealNameName.setText(certificationInfo.getIdentityName());
            etRealNameId.setText(certificationInfo.getIdentityNo());
            etRealNameMobile.setText(
                    certificationInfo.getMobile());
        }
        // Runs after the pre-fill, so a non-empty account phone replaces the record's mobile. For
        // example, record mobile "X" and account phone "Y" leaves "Y" in the field.
        if(!TextUtils.isEmpty(UserInfoManager.getInstance().getUserBean().getPhone())){
            etRealNameMobile.setText(
                    UserInfoManager.getInstance().getUserBean().getPhone());
        }else {
            // The mobile watcher is added only on this branch. When the account phone is set,
            // edits to the mobile field do not recolour the submit button.
            watchMobileInput();
        }

        // Watchers are attached after the setText calls above, so pre-filling does not trigger
        // updateSubmitButton. The button keeps its layout background until the first edit.
        watchInput(etRealNameName);
        watchInput(etRealNameId);
    }

    /**
     * Recomputes the submit button colour after every change to the given field.
     */
    private void watchInput(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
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
     * 保存成功
     */
    @Override
    public void showPersonRealNameInfo() {
        // Type 2 is the refresh type that onEventRefresh handles. If this activity is registered
        // as a subscriber, it also reloads its mobile from the "cerPhone" preference when it posts
        // this event.
        EventBus.getDefault().post(new RefreshEvent(2));
        MineModuleManager.openRealNameCertification((Context) this);
    }

    /**
     * Only the background colour changes; the button stays clickable either way, and onViewClicked
     * repeats the checks with a toast for each missing field.
     */
    public void updateSubmitButton() {
        if (isFormFilled()) {
            tvRealNameSubmit.setBackgroundResource(R.color.mine_color_F96600);
        } else {
            tvRealNameSubmit.setBackgroundResource(R.color.orange_tab);
        }
    }

    /**
     * 表单是否填写完整
     *
     * @return boolean
     */
    private boolean isFormFilled() {
        // Each field is trimmed first, so input of only spaces is tested as an empty string.
        // Returns true only when all three fields are non-empty.
        if (EmptyUtils.isEmpty(etRealNameName.getText().toString().trim())) {
            return false;
        }
        if (EmptyUtils.isEmpty(etRealNameMobile.getText().toString().trim())) {
            return false;
        }
        if (EmptyUtils.isEmpty(etRealNameId.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    public void watchMobileInput() {
        etRealNameMobile.addTextChangedListener(new TextWatcher() {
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
     * One handler serves the submit, get-code and update-phone views, dispatched on the view id.
     */
    @OnClick({R2.id.tv_real_name_submit, R2.id.tv_get_authcode,R2.id.tv_to_update_phone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_real_name_submit) {
            // Fields are checked in name, mobile, ID order. The first empty field shows its toast
            // and stops the submit.
            if (EmptyUtils.isEmpty(etRealNameName.getText().toString().trim())) {
                SimpleToast.showToast("姓名不能为空");
                return;
            }
            if (EmptyUtils.isEmpty(etRealNameMobile.getText().toString().trim())) {
                SimpleToast.showToast("手机号不能为空");
                return;
            }
            if (EmptyUtils.isEmpty(etRealNameId.getText().toString().trim())) {
                SimpleToast.showToast("身份证号不能为空");
                return;
            }
            // The same trimmed values that passed the checks are sent under the keys identityName,
            // identityNo and mobile.
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.add("identityName",
                    etRealNameName.getText().toString().trim());
            paramsBuilder.add("identityNo",
                    etRealNameId.getText().toString().trim());
            paramsBuilder.add("mobile",
                    etRealNameMobile.getText().toString().trim());
            // The presenter receives the map produced by toSignedMap, not the raw field values.
            Map<String, Object> params = paramsBuilder.toSignedMap();
            mPresenter.submitInfo(params);
        } else if (id == R.id.tv_get_authcode) {
            if (!ABRegUtil.checkNotEmpty(this,
                    etRealNameMobile.getText().toString(), "手机号码")) {
                if (com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(this, etRealNameMobile.getText().toString()))
                    sendCodeHelper.startCaptchaVerify(this, tvGetAuthcode, null, etRealNameMobile.getText().toString().trim(), null);
            }
        }else if (id == R.id.tv_to_update_phone) {
            MineModuleManager.openReplacePhoneEmpty(this);
        }
    }


    /**
     * Returns true so the base activity can register this screen for EventBus events such as the
     * one onEventRefresh handles.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, which allows setting the EditText directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent event){
        // Refresh events of any other type are ignored.
        if(event.getRefreshType() == 2){
            // The default "" means a missing preference clears the mobile field.
            String mobile = (String) SharedPreUtils.getParam("cerPhone","");
            etRealNameMobile.setText(mobile);
        }
    }
}
