/*
 * Shows an enterprise user's legal-person or contact ID card details and lets the contact name be
 * edited. initData reads the "type" intent extra, which chooses what the presenter loads and which
 * name label is shown. The presenter returns data to showCompanyLegalIdCardInfo, which caches the
 * bean for the phone-change route and fills the text fields and up to three pictures. The name
 * status button's text is its only state: "修改" opens a confirm dialog that unlocks the field and
 * switches the text to "确认", and "确认" validates and submits the name. A successful submit, or a
 * RefreshEvent of type 2 from EventBus, locks the field or simply reloads the data.
 */
package set.realnameauth.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshEvent;
import set.realnameauth.di.component.DaggerCheckCompanyLegalIdCardComponent;
import set.realnameauth.di.module.CheckCompanyLegalIdCardModule;
import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;
import set.realnameauth.mvp.presenter.CheckCompanyLegalIdCardPresenter;
import set.view.ClearableEditText;

/**
 * 企业类用户法人身份证预览
 */
@Route(path = "/mine/CheckCompanyLegalIdCardActivity")
public class CheckCompanyLegalIdCardActivity extends BaseMvpActivity<CheckCompanyLegalIdCardPresenter> implements CustomPopupWindow.OnDialogCreateListener, CheckCompanyLegalIdCardContract.View {
    @BindView(R2.id.ctb_real_name)
    CommonTitleBar ctbRealName;
    @BindView(R2.id.ll_idcard_date)
    LinearLayout llIdcardDate;
    @BindView(R2.id.tv_idcard_date)
    TextView tvIdcardDate;
    @BindView(R2.id.tv_name_type)
    TextView tvNameType;
    @BindView(R2.id.et_company_contact_name)
    ClearableEditText etCompanyContactName;
    @BindView(R2.id.tv_company_contact_name_status)
    TextView tvCompanyContactNameStatus;
    @BindView(R2.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R2.id.tv_company_contact_phone)
    TextView tvCompanyContactPhone;
    @BindView(R2.id.tv_company_contact_phone_status)
    TextView tvCompanyContactPhoneStatus;
    @BindView(R2.id.tv_pic)
    TextView tvPic;
    @BindView(R2.id.iv_id_positive)
    ImageView ivIdPositive;
    @BindView(R2.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R2.id.tv_power_of_attorney_photo)
    TextView tvPowerOfAttorneyPhoto;
    @BindView(R2.id.iv_power_of_attorney_photo)
    ImageView ivPowerOfAttorneyPhoto;
    @BindView(R2.id.rl_power_of_attorney_photo)
    RelativeLayout rlPowerOfAttorneyPhoto;

    /**
     * Read once from the intent, defaulting to 0. A value of 1 labels the name as the legal
     * person's name, and any other value as the contact's name. It is also passed on every reload
     * and to the phone-change route.
     */
    private int type;
    private ImageLoader imageLoader;
    /**
     * The last bean the presenter delivered, possibly null. It is passed unchanged to
     * openReplacePhone, so tapping the phone status before data arrives passes null.
     */
    private RealNameCertificationInfoBean certificationInfo;

    @Override
    public int getContentView() {
        return R.layout.activity_check_company_legal_id_card;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckCompanyLegalIdCardComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .checkCompanyLegalIdCardModule(new CheckCompanyLegalIdCardModule(this))
                .build()
                .inject(this);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which takes the contact-name branch in
        // showCompanyLegalIdCardInfo.
        type = getIntent().getIntExtra("type", 0);
        mPresenter.loadCertificationInfo(type);
    }

    /**
     * Both status texts share this handler. The binding class attaches debounced click listeners
     * that forward here.
     */
    @OnClick({R2.id.tv_company_contact_phone_status, R2.id.tv_company_contact_name_status})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_company_contact_phone_status) {
            // Forwards the cached bean, a fixed 2 and the screen's type to the phone-change
            // screen.
            MineModuleManager.openReplacePhone(this, certificationInfo, 2, type);
        } else if (id == R.id.tv_company_contact_name_status) {
            // The displayed label decides the branch. "修改" must match exactly the texts set in
            // showCompanyLegalIdCardInfo's callers here and in enableContactEdit, or the toggle
            // breaks.
            if (tvCompanyContactNameStatus.getText().toString().equals("修改")) {
                CustomPopupWindow.builder(this)
                        .layout(R.layout.dialog_module_mine_submit)
                        .gravity(CustomPopupWindow.POSITION_CENTER)
                        .createListener(this)
                        .build()
                        .show();
            } else {
                // TextUtils.isEmpty checks only for null or zero length, so a name of spaces
                // passes and is submitted.
                String contactName = etCompanyContactName.getText().toString();
                if (TextUtils.isEmpty(contactName)) {
                    SimpleToast.showToast("联系人姓名不能为空");
                    return;
                }
                // The label flips back before the presenter reports a result. The field is locked
                // again only in showSuccess.
                tvCompanyContactNameStatus.setText("修改");
                // The phone number is taken from what the screen shows, not from the cached bean.
                // The last argument is a fixed 0.
                mPresenter.submitLinkman(contactName, tvCompanyContactPhone.getText().toString(), 0);
            }
        }
    }

    /**
     * Delivered on the main thread, so the reload and its view updates run on the UI thread.
     * Refresh types other than 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent event) {
        if (event.getRefreshType() == 2) {
            mPresenter.loadCertificationInfo(type);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showCompanyLegalIdCardInfo(RealNameCertificationInfoBean info) {
        // Cached before the null check, so a null result also replaces the previous bean.
        certificationInfo = info;
        if (info != null) {
            //照片有效期
            if (info.getMaterialIsEverlasting()==0){
                tvIdcardDate.setText("永久");
            }else {
                if (info.getMaterialBeginTime() != null && info.getMaterialEndTime() != null) {
                    tvIdcardDate.setText(info.getMaterialBeginTime() + "-" + info.getMaterialEndTime());
                } else {
                    llIdcardDate.setVisibility(View.GONE);
                }
            }
            // Only type 1 gets "法人姓名" (legal person name). Type 0 or any other value gets "联系人姓名"
            // (contact name).
            if (this.type == 1) {
                tvNameType.setText("法人姓名");
            } else {
                tvNameType.setText("联系人姓名");
            }
            // Every reload overwrites the field, discarding any unsubmitted edit.
            etCompanyContactName.setText(info.getAgentName());
            tvIdNumber.setText(info.getIdentityNo());
            tvCompanyContactPhone.setText(info.getMobile());

            // The front and back pictures load into always-present image views when their URLs are
            // non-null.
            if (info.getAgentPositivePic() != null) {
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(ivIdPositive)
                        .uri(Uri.parse(info.getAgentPositivePic()))
                        .build());
            }
            if (info.getAgentbackPic() != null) {
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(ivIdBack)
                        .uri(Uri.parse(info.getAgentbackPic()))
                        .build());
            }
            if (info.getAgentBookImgPic() != null) {
                // The power-of-attorney row is revealed only when its picture exists. Nothing here
                // hides it again.
                rlPowerOfAttorneyPhoto.setVisibility(View.VISIBLE);
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(ivPowerOfAttorneyPhoto)
                        .uri(Uri.parse(info.getAgentBookImgPic()))
                        .build());
            }
        }
    }

    @Override
    public void showSuccess() {
        // Locks the name field after a successful submit, then reloads so the displayed values
        // match the presenter's latest data.
        etCompanyContactName.setFocusable(false);
        etCompanyContactName.setFocusableInTouchMode(false);
        mPresenter.loadCertificationInfo(type);
    }

    @Override
    public void initView(CustomPopupWindow helper, View layoutView) {
        helper.setCancelable(false);
        layoutView.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            enableContactEdit(view);
            helper.dismiss();
        });
    }

    /**
     * Unlocks and focuses the name field and sets the label to "确认", so the next tap on it goes to
     * the submit branch of onViewClicked.
     */
    private void enableContactEdit(View view) {
        etCompanyContactName.setFocusable(true);
        etCompanyContactName.setFocusableInTouchMode(true);
        etCompanyContactName.requestFocus();
        tvCompanyContactNameStatus.setText("确认");
    }


}
