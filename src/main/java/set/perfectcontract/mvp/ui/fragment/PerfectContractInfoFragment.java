/*
 * Collects the contract party's details for one order, choosing the form from the verification
 * status that the presenter's checkRealName call returns. showRealNameResult inflates one
 * ViewStub: status 0 inflates the auth stub and hides the confirm button. Status -1 posts the
 * failure reason and shows the company form. Status 1 shows a contract view prefilled from
 * certSubject. Users switch between company and person forms through a bottom popup, and pick a
 * region through one shared AddressPicker whose choice lands in contractSubject. Photos arrive
 * through ShowPicEvent and are compressed, then stored by pictureKey; the confirm button routes to
 * one of three validating submit methods.
 */
package set.perfectcontract.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lib_selector.view.AddressPicker;
import com.braderex.app.lib.common.module.mine.bean.CheckRealNameBean;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.basic.util.SoftKeyBoardUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.dialog.LoadingDialog;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import member.utils.ABRegUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.ShowAuthStateEvent;
import set.event.ShowFailViewEvent;
import set.event.ShowPicEvent;
import set.perfectcontract.di.component.DaggerPerfectContractInfoComponent;
import set.perfectcontract.di.module.PerfectContractInfoModule;
import set.perfectcontract.mvp.contract.PerfectContractInfoContract;
import set.perfectcontract.mvp.presenter.PerfectContractInfoPresenter;

/**
 * Description:完善合同丙方信息
 */
public class PerfectContractInfoFragment extends BaseMvpFragment<PerfectContractInfoPresenter> implements View.OnClickListener, CustomPopupWindow.OnDialogCreateListener, OnOptionsSelectListener, PerfectContractInfoContract.View {
    /**
     * Inflated only when verifyStatus is 0; no other field is read from it.
     */
    @BindView(R2.id.vs_pay_success_auth)
    ViewStub vsPaySuccessAuth;
    /**
     * Inflated at most once, on the first status-1 result; contractView guards against a second
     * inflate, which a ViewStub does not allow.
     */
    @BindView(R2.id.vs_pay_success_have_contract)
    ViewStub vsPaySuccessHaveContract;
    /**
     * Inflated by the first showProgress call; later calls only toggle visibility of the views it
     * produced.
     */
    @BindView(R2.id.vs_pay_success_no_contract_company)
    ViewStub vsPaySuccessNoContractCompany;
    /**
     * Inflated by the first showPersonForm call, which can only follow the company form being
     * shown.
     */
    @BindView(R2.id.vs_pay_success_no_contract_person)
    ViewStub vsPaySuccessNoContractPerson;
    /**
     * Hidden for status 0 and after showUploadSuccess, which leaves no way to reach onViewClicked
     * from this screen.
     */
    @BindView(R2.id.tv_confirm_contract)
    TextView tvConfirmContract;

    /**
     * Set true by submitCompanyInfo once a business licence photo is found; no code here sets it
     * back to false.
     */
    private boolean hasBusinessLicense = false;
    /**
     * Null until showRealNameResult runs; fillContractInfo and submitContractInfo dereference it,
     * which is reachable only for status 1.
     */
    private CheckRealNameBean.CertSubjectBean certSubject;
    /**
     * Read from the fragment arguments in initBundle and copied into contractSubject only by
     * submitContractInfo.
     */
    private String mainOrderNo;

    /**
     * Shared holder for the chosen region: fillContractInfo and onOptionsSelect write province,
     * city and area into it, and all three submit methods read them. Because the company and
     * person forms share this one object, a region picked on one form is what the other form
     * submits.
     */
    private CheckRealNameBean.CertSubjectBean contractSubject = new CheckRealNameBean.CertSubjectBean();
    /**
     * Taken from the app component in setupFragmentComponent; used only to show compressed photos
     * in their ImageViews.
     */
    private ImageLoader imageLoader;
    /**
     * Created lazily by showError and reused, so showContractSaved can cancel whichever message is
     * showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * 1 means company and 0 means person, matching the values written by onCompanyTypeClick and
     * onPersonTypeClick.
     */
    private static final int DEFAULT_CONTRACT_TYPE = 1; //默认是企业主体

    /**
     * Besides choosing the stub, this value picks the submit path in onViewClicked and the text
     * view that receives a picked region in onOptionsSelect.
     */
    private int verifyStatus; //认证状态  1是认证成功，-1是认证失败，其他认证中
    /**
     * Replaced by a new popup each time showContractTypePopup runs; the option handlers dismiss
     * whichever popup was built last.
     */
    private CustomPopupWindow contractTypePopup; //合同主体选择弹窗
    /**
     * Read by submitByType and initView; only the popup handlers change it.
     */
    private int contractType = DEFAULT_CONTRACT_TYPE;//选择合同主体（默认企业）
    /**
     * Created on the first address-row click and reused for every form; this fragment is its
     * selection listener, so picks arrive in onOptionsSelect.
     */
    private AddressPicker addressPicker;

    /**
     * Non-null also marks that the status-1 view exists, so a repeated status-1 result does not
     * try to inflate the stub again.
     */
    private View contractView;//合同视图
    private TextView contractTypeText;//合同主体类型
    private TextView typeNameText;//类型名称
    private TextView nameText; //名称
    private TextView typeIdText;//类型ID
    private TextView idText; //ID
    private LinearLayout addressLayout; //地址布局
    private TextView addressText;  //地址
    private EditText addressEdit;  //地址编辑
    private EditText contactNameEdit;//联系人
    private EditText contactPhoneEdit;//联系电话
    private EditText fixationPhoneEdit;//固定电话
    private EditText contactEmailEdit;//邮箱

    /**
     * Null until showProgress first runs; onViewClicked treats a non-null value as the signal that
     * the company or person form can be read.
     */
    private View companyView; //企业合同视图
    private LinearLayout companyLayout;
    private LinearLayout contractTypeLayout;//选择合同主体
    private LinearLayout companyAddressLayout;//所在地
    private EditText companyNameEdit;//企业名称
    private EditText companyContactNameEdit;//企业联系人
    private EditText companyContactPhoneEdit;//企业联系电话
    private EditText companyNumEdit;//统一社会信用代码
    private TextView companyAddressText;//所在地
    private EditText companyAddressEdit;//详细地址
    private ImageView businessLicenseImage;//营业执照正本
    private ImageView organizationCodeImage;//组织机构代码证
    private ImageView taxRegistrationImage;//税务登记证

    private View personView; //个人合同视图
    private LinearLayout personLayout;
    private LinearLayout personContractTypeLayout;//选择合同主体
    private LinearLayout personAddressLayout;//所在地
    private EditText personContactNameEdit;//联系人
    private EditText personContactIdEdit;//联系人身份证号码
    private EditText personContactPhoneEdit;//联系电话
    private TextView personAddressText;//所在地
    private EditText personAddressEdit;//详细地址
    private ImageView positiveImage;//正面图片
    private ImageView backImage;//背面图片


    /**
     * Set in onClick just before the picker opens and read when compression finishes, so the key
     * current at that moment decides where the photo goes. Five values are used:
     * businessLicensePic, organizationCodePic, taxRegistrationPic, positivePic and backPic.
     */
    private String pictureKey; //图片字段

    /**
     * Holds at most three entries, one per company photo key; picking again for a key replaces its
     * file. Only the business licence entry is required on submit.
     */
    private Map<String, File> companyPictures = new HashMap<>(3);
    /**
     * Only positivePic and backPic are ever stored here, so a size of 2 means both sides of the ID
     * card have been picked.
     */
    private Map<String, File> personPictures = new HashMap<>(2);


    /**
     * Puts the order number under the "mainOrderNo" argument key, which initBundle reads back by
     * the same key.
     */
    public static PerfectContractInfoFragment newInstance(String mainOrderNo) {
        PerfectContractInfoFragment fragment = new PerfectContractInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mainOrderNo", mainOrderNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dagger builds the component with a module bound to this view and injects mPresenter; this
     * must run before initData, which calls the presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPerfectContractInfoComponent
                .builder()
                .appComponent(appComponent)
                .perfectContractInfoModule(new PerfectContractInfoModule(this))
                .build()
                .inject(this);
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_perfect_contract_info;
    }

    /**
     * The key must match the one written in newInstance; a missing argument leaves mainOrderNo
     * null.
     */
    @Override
    protected void initBundle(Bundle getBundle){
        mainOrderNo = getBundle.getString("mainOrderNo");
    }

    /**
     * Starts the whole flow; nothing is inflated until the presenter answers through
     * showRealNameResult.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.checkRealName();
    }

    /**
     * Posts the raw status as ShowAuthStateEvent before branching, so subscribers hear every
     * status, including values none of the branches handle. Example: status -1 posts
     * ShowFailViewEvent with the reason, then calls showProgress to show the company form; status
     * 2 posts only the state event and inflates nothing.
     */
    @Override
    public void showRealNameResult(CheckRealNameBean checkRealNameBean) {
        certSubject = checkRealNameBean.getCertSubject();
        verifyStatus = checkRealNameBean.getVerifyStatus();
        ShowAuthStateEvent showAuthStateEvent = new ShowAuthStateEvent();
        showAuthStateEvent.setState(verifyStatus);
        EventBus.getDefault().post(showAuthStateEvent);
        if (verifyStatus == 0) {
            vsPaySuccessAuth.inflate();
            tvConfirmContract.setVisibility(View.GONE);
        } else if (verifyStatus == -1) {
            ShowFailViewEvent showFailViewEvent = new ShowFailViewEvent();
            showFailViewEvent.setMessage(checkRealNameBean.getReason());
            EventBus.getDefault().post(showFailViewEvent);
            showProgress();
        } else if (verifyStatus == 1 && contractView == null) {//success
            contractView = vsPaySuccessHaveContract.inflate();

            contractTypeText = (TextView) contractView.findViewById(R.id.tv_pay_contract_type);
            typeNameText = (TextView) contractView.findViewById(R.id.tv_pay_type_name);
            nameText = (TextView) contractView.findViewById(R.id.tv_pay_name);
            typeIdText = (TextView) contractView.findViewById(R.id.tv_pay_type_id);
            idText = (TextView) contractView.findViewById(R.id.tv_pay_id);
            addressLayout = (LinearLayout) contractView.findViewById(R.id.ll_address);
            addressText = (TextView) contractView.findViewById(R.id.tv_pay_address);
            addressEdit = (EditText) contractView.findViewById(R.id.et_pay_address);
            contactNameEdit = (EditText) contractView.findViewById(R.id.et_pay_contact_name);
            contactPhoneEdit = (EditText) contractView.findViewById(R.id.et_pay_contact_phone);
            fixationPhoneEdit = (EditText) contractView.findViewById(R.id.et_pay_fixation_phone);
            contactEmailEdit = (EditText) contractView.findViewById(R.id.et_pay_contact_email);

            // The address row opens the shared picker; onOptionsSelect writes into addressText
            // because verifyStatus is 1 on this path.
            addressLayout.setOnClickListener(this);

            fillContractInfo();

        }
    }

    /**
     * Chooses labels and the ID by subjectType: "PERSONAL" gives person labels with identityNo,
     * and any other value, null included, gives company labels with businessLicenseNo. Each
     * contact field is prefilled only when the stored value is non-empty, so empty values leave
     * the layout's own content.
     */
    @SuppressLint("SetTextI18n")
    private void fillContractInfo() {
        contractTypeText.setText("PERSONAL".equals(certSubject.getSubjectType()) ? "个人" : "企业");
        typeNameText.setText("PERSONAL".equals(certSubject.getSubjectType()) ? "姓名" : "企业名称");
        typeIdText.setText("PERSONAL".equals(certSubject.getSubjectType()) ? "身份证号码" : "统一社会信用代码");
        nameText.setText(certSubject.getSubjectName());
        idText.setText("PERSONAL".equals(certSubject.getSubjectType()) ? certSubject.getIdentityNo() : certSubject.getBusinessLicenseNo());
        //地址
        if (!EmptyUtils.isEmpty(certSubject.getAddress())) {
            addressEdit.setText(certSubject.getAddress());
        }
        // The region is copied only when all three names are present. Otherwise contractSubject
        // keeps its unset values and addressText stays empty, so the address check in
        // submitContractInfo stops submission until a region is picked.
        if (!EmptyUtils.isEmpty(certSubject.getProvinceName()) && !EmptyUtils.isEmpty(certSubject.getCityName()) &&
                !EmptyUtils.isEmpty(certSubject.getAreaName())) {
            contractSubject.setProvinceId(certSubject.getProvinceId());
            contractSubject.setProvinceName(certSubject.getProvinceName());
            contractSubject.setCityId(certSubject.getCityId());
            contractSubject.setCityName(certSubject.getCityName());
            contractSubject.setAreaId(certSubject.getAreaId());
            contractSubject.setAreaName(certSubject.getAreaName());
            // Same "province city area" space-separated format that onOptionsSelect writes after a
            // pick.
            addressText.setText(certSubject.getProvinceName() + " " + certSubject.getCityName() + " " + certSubject.getAreaName());

        }
        //联系人
        if (!EmptyUtils.isEmpty(certSubject.getContactPerson())) {
            contactNameEdit.setText(certSubject.getContactPerson());
        }
        //联系电话
        if (!EmptyUtils.isEmpty(certSubject.getMobile())) {
            contactPhoneEdit.setText(certSubject.getMobile());
        }
        //固定电话
        if (!EmptyUtils.isEmpty(certSubject.getTelPhone())) {
            fixationPhoneEdit.setText(certSubject.getTelPhone());
        }
        //邮箱
        if (!EmptyUtils.isEmpty(certSubject.getEmail())) {
            contactEmailEdit.setText(certSubject.getEmail());
        }
    }

    /**
     * Shows the company form: the first call inflates it and wires its five clickable views, and
     * later calls make it visible again and hide the person form. Both the status -1 path and the
     * company choice in the type popup use it.
     */
    @Override
    public void showProgress() {
        if (companyView == null) {
            companyView = vsPaySuccessNoContractCompany.inflate();

            companyLayout = (LinearLayout) companyView.findViewById(R.id.ll_company);
            contractTypeLayout = (LinearLayout) companyView.findViewById(R.id.ll_pay_contract_type);
            companyAddressLayout = (LinearLayout) companyView.findViewById(R.id.ll_address);
            companyNameEdit = (EditText) companyView.findViewById(R.id.et_pay_company_name);
            companyContactNameEdit = (EditText) companyView.findViewById(R.id.et_pay_contact_name);
            companyContactPhoneEdit = (EditText) companyView.findViewById(R.id.et_pay_contact_phone);
            companyNumEdit = (EditText) companyView.findViewById(R.id.et_pay_contact_company_num);
            companyAddressText = (TextView) companyView.findViewById(R.id.tv_pay_address);
            companyAddressEdit = (EditText) companyView.findViewById(R.id.et_pay_address);
            businessLicenseImage = (ImageView) companyView.findViewById(R.id.iv_businessLicense_photo);
            organizationCodeImage = (ImageView) companyView.findViewById(R.id.iv_organizationCode_photo);
            taxRegistrationImage = (ImageView) companyView.findViewById(R.id.iv_taxRegistration_photo);

            // All five listeners go to onClick, which tells them apart by view id.
            contractTypeLayout.setOnClickListener(this);
            companyAddressLayout.setOnClickListener(this);
            businessLicenseImage.setOnClickListener(this);
            organizationCodeImage.setOnClickListener(this);
            taxRegistrationImage.setOnClickListener(this);
        } else {
            companyLayout.setVisibility(View.VISIBLE);
            // the person form may not have been inflated yet
            if (personLayout != null) {
                personLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.tv_confirm_contract)
    public void onViewClicked() {
        // verifyStatus decides which set of fields is read. 1 reads the contract view; any other
        // value reads the company or person form. The button is hidden for status 0, and those
        // forms are read only once the company form has been inflated.
        if (verifyStatus == 1) {
            submitContractInfo();
        } else if (companyView != null) {
            submitByType();
        }

    }

    /**
     * contractType 1 goes to the company form and any other value goes to the person form. The
     * person form exists by then because onPersonTypeClick inflates it in the same handler that
     * sets contractType to 0.
     */
    private void submitByType() {
        if (contractType == 1) {
            submitCompanyInfo();
        } else {
            submitPersonInfo();
        }
    }

    /**
     * Reads the person form, and the first failing check shows its own message and returns. Then
     * it builds parameters with certifType "1" and hands both ID photos to the presenter for
     * upload.
     */
    private void submitPersonInfo() {
        String personContactName = personContactNameEdit.getText().toString().trim();
        String personContactId = personContactIdEdit.getText().toString().trim();
        String personContactPhone = personContactPhoneEdit.getText().toString().trim();
        String personAddressDetailInfo = personAddressEdit.getText().toString().trim();
        String personAddressInfo = personAddressText.getText().toString().trim();

        if (ABRegUtil.checkNotEmpty(getActivity(), personContactName, "联系人姓名")) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), personContactId, "身份证号码")) return;
        if (!com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(getActivity(), personContactPhone)) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), personAddressInfo, "联系地址")) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), personAddressDetailInfo, "详细地址")) return;

        // Checked after the text fields, so missing photos are reported only once every text field
        // passes.
        if (personPictures.size() < 2) {
            SimpleToast.showToast("请上传身份证正反照");
            return;
        }
        Map<String, Object> paramsPerson = new HashMap<>();
        paramsPerson.put("bizCode", "S10");
        paramsPerson.put("identityNo", personContactId);
        paramsPerson.put("identityName", personContactName);
        paramsPerson.put("certifType", "1");
        paramsPerson.put("mobile", personContactPhone);
        paramsPerson.put("fastPlaceOrder", "1");
        // Region values come from contractSubject rather than from the displayed text, so they
        // reflect the last pick on any form.
        paramsPerson.put("provinceId", contractSubject.getProvinceId());
        paramsPerson.put("provinceName", contractSubject.getProvinceName());
        paramsPerson.put("cityId", contractSubject.getCityId());
        paramsPerson.put("cityName", contractSubject.getCityName());
        paramsPerson.put("areaId", contractSubject.getAreaId());
        paramsPerson.put("areaName", contractSubject.getAreaName());
        paramsPerson.put("detailAddress", personAddressDetailInfo);
        mPresenter.uploadQuickOrderPictures(personPictures, paramsPerson);
    }

    /**
     * Same pattern as submitPersonInfo but for a company: certifType "2", a licence number check
     * in place of the ID check, and uploadCertPictures with the company photo map.
     */
    private void submitCompanyInfo() {
        String companyName = companyNameEdit.getText().toString().trim();
        String companyNum = companyNumEdit.getText().toString().trim();
        String companyContactName = companyContactNameEdit.getText().toString().trim();
        String companyContactPhone = companyContactPhoneEdit.getText().toString().trim();
        String companyAddressDetailInfo = companyAddressEdit.getText().toString().trim();
        String companyAddressInfo = companyAddressText.getText().toString().trim();

        if (ABRegUtil.checkNotEmpty(getActivity(), companyName, "企业名称")) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), companyContactName, "联系人姓名")) return;
        if (!ABRegUtil.checkBusinessLicense(getActivity(), companyNum))return;
        if (!com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(getActivity(), companyContactPhone)) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), companyAddressInfo, "联系地址")) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), companyAddressDetailInfo, "详细地址")) return;

        // Only the business licence is required; organization code and tax registration photos are
        // sent if present but their absence does not block submission.
        for (Map.Entry<String, File> entry : companyPictures.entrySet()) {
            if ("businessLicensePic".equals(entry.getKey())) {
                hasBusinessLicense = true;
                break;
            }
        }
        if (!hasBusinessLicense) {
            SimpleToast.showToast("请上传营业执照");
            return;
        }

        Map<String, Object> paramsCompany = new HashMap<>();
        paramsCompany.put("bizCode", "S10");
        paramsCompany.put("certifType", "2");
        paramsCompany.put("mobile", companyContactPhone);
        paramsCompany.put("etpName", companyName);
        paramsCompany.put("etpLinkman", companyContactName);
        paramsCompany.put("licenseNumber", companyNum);
        paramsCompany.put("fastPlaceOrder", "1");
        paramsCompany.put("provinceId", contractSubject.getProvinceId());
        paramsCompany.put("provinceName", contractSubject.getProvinceName());
        paramsCompany.put("cityId", contractSubject.getCityId());
        paramsCompany.put("cityName", contractSubject.getCityName());
        paramsCompany.put("areaId", contractSubject.getAreaId());
        paramsCompany.put("areaName", contractSubject.getAreaName());
        paramsCompany.put("detailAddress", companyAddressDetailInfo);
        mPresenter.uploadCertPictures(companyPictures, paramsCompany);
    }

    /**
     * Used only for status 1: validates address, detail, contact and mobile, then fills
     * contractSubject from the form and certSubject and submits it through the presenter. Fixed
     * phone and email are not checked and may be sent as empty strings.
     */
    private void submitContractInfo() {
        String address = addressText.getText().toString().trim();
        String addressDetail = addressEdit.getText().toString().trim();
        String contactName = contactNameEdit.getText().toString().trim();
        String contactPhone = contactPhoneEdit.getText().toString().trim();
        String fixationPhone = fixationPhoneEdit.getText().toString().trim();
        String contactEmail = contactEmailEdit.getText().toString().trim();

        if (ABRegUtil.checkNotEmpty(getActivity(), address, "联系地址")) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), addressDetail, "详细地址")) return;
        if (ABRegUtil.checkNotEmpty(getActivity(), contactName, "联系人")) return;
        if (!com.braderex.app.content.utils.ABRegUtil.checkPhoneNumber(getActivity(), contactPhone)) return;

        // Maps the subject type to "0" for "PERSONAL" and "1" otherwise, and sets only the
        // matching ID field.
        contractSubject.setSubjectType("PERSONAL".equals(certSubject.getSubjectType()) ? "0" : "1");
        contractSubject.setSubjectName(certSubject.getSubjectName());
        if ("PERSONAL".equals(certSubject.getSubjectType()))
            contractSubject.setIdentityNo(certSubject.getIdentityNo());
        else
            contractSubject.setBusinessLicenseNo(certSubject.getBusinessLicenseNo());
        contractSubject.setContactPerson(contactName);
        contractSubject.setMobile(contactPhone);
        contractSubject.setTelPhone(fixationPhone);
        contractSubject.setEmail(contactEmail);
        // The record id from certSubject and the order number from the arguments tie this
        // submission to the existing subject and order.
        contractSubject.setId(certSubject.getId());
        contractSubject.setMainOrderNo(mainOrderNo);
        contractSubject.setAddress(addressDetail);
        mPresenter.submitCertSubject(contractSubject);
    }

    /**
     * Shows the closing dialog with a short success message; what follows the confirm tap is in
     * showMessageDialog.
     */
    @Override
    public void hideProgress() {
        showMessageDialog("提交成功");
    }

    /**
     * Same closing dialog, with a message that the submitted material is awaiting review.
     */
    @Override
    public void dismissDialog() {
        showMessageDialog("资料提交成功，请您耐心等待审核");
    }

    /**
     * The dialog cannot be cancelled, so its confirm button is the only way out. Confirming
     * dismisses it, refreshes the mine module's data, opens the order list with argument 1 and
     * then finishes the host activity, in that order.
     */
    private void showMessageDialog(final String message) {
        CustomPopupWindow.builder(getActivity()).
                layout(R.layout.dialog_module_mine_perfect_contract).
                gravity(CustomPopupWindow.POSITION_CENTER).
                createListener((window, contentView) -> {
                    window.setCancelable(false);
                    TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                    TextView tvContext = contentView.findViewById(R.id.tv_context);
                    tvContext.setText(message);
                    tvConfirm.setOnClickListener(view -> {
                        window.dismiss();
                        MineProviderManager.getProvider().refreshData();
                        MineModuleManager.openOrderList((Context) getActivity(), 1);
                        getActivity().finish();
                    });
                })
                .build().show();
    }

    /**
     * Dispatches by view id. R.id.ll_address appears in all three forms and
     * R.id.ll_pay_contract_type in both company and person forms, so one branch serves each of
     * those rows wherever it sits.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_pay_contract_type) {
            // Closing the keyboard first keeps it from covering the popup or picker.
            SoftKeyBoardUtils.closeKeyBord(getActivity());
            showContractTypePopup();

        } else if (i == R.id.ll_address) {
            SoftKeyBoardUtils.closeKeyBord(getActivity());
            if (addressPicker == null) {
                addressPicker = new AddressPicker(getActivity(), this);
            }
            addressPicker.show();

        } else if (i == R.id.iv_businessLicense_photo) {
            // Each photo branch records its key before opening the picker, because the result
            // comes back later through the event bus with no key of its own.
            pictureKey = "businessLicensePic";
            pickCertificatePhoto();

        } else if (i == R.id.iv_organizationCode_photo) {
            pictureKey = "organizationCodePic";
            pickCertificatePhoto();

        } else if (i == R.id.iv_taxRegistration_photo) {
            pictureKey = "taxRegistrationPic";
            pickCertificatePhoto();

        } else if (i == R.id.iv_person_positive) {
            pictureKey = "positivePic";
            pickCertificatePhoto();

        } else if (i == R.id.iv_person_back) {
            pictureKey = "backPic";
            pickCertificatePhoto();

        }
    }

    /**
     * Builds a new bottom, full-width popup on every open; passing this fragment as the create
     * listener makes initView fill and wire its content.
     */
    private void showContractTypePopup() {
        contractTypePopup = CustomPopupWindow.builder(getActivity()).
                layout(R.layout.mine_dialog_contract_type).
                width(ViewGroup.LayoutParams.MATCH_PARENT).
                height(ViewGroup.LayoutParams.WRAP_CONTENT).
                gravity(CustomPopupWindow.POSITION_BOTTOM).
                createListener(this).
                build();
        contractTypePopup.show();
    }

    /**
     * Marks the current choice: contractType 0 highlights the person option with a check mark and
     * any other value highlights the company option. The three option views are wired to the
     * close, person and company handlers below.
     */
    @Override
    public void initView(CustomPopupWindow contractTypePopup, View contentView) {
        TextView tvTypeClose = (TextView) contentView.findViewById(R.id.tv_type_close);
        TextView tvTypeCompany = (TextView) contentView.findViewById(R.id.tv_type_company);
        TextView tvTypePerson = (TextView) contentView.findViewById(R.id.tv_type_person);

        if (contractType == 0) {
            tvTypeCompany.setTextColor(getResources().getColor(R.color.gray_33));
            tvTypePerson.setTextColor(getResources().getColor(R.color.orange));
            tvTypePerson.setText("个人  ✔");
            tvTypeCompany.setText("企业");
        } else {
            tvTypeCompany.setTextColor(getResources().getColor(R.color.orange));
            tvTypePerson.setTextColor(getResources().getColor(R.color.gray_33));
            tvTypePerson.setText("个人\ufe0f");
            tvTypeCompany.setText("企业  ✔");
        }


        tvTypeClose.setOnClickListener(this::onCloseTypeClick);
        tvTypePerson.setOnClickListener(this::onPersonTypeClick);
        tvTypeCompany.setOnClickListener(this::onCompanyTypeClick);


    }

    private void onCloseTypeClick(View view) {
        contractTypePopup.dismiss();
    }

    /**
     * Sets the type before showing the form so a later confirm routes to submitPersonInfo.
     */
    private void onPersonTypeClick(View view) {
        contractType = 0;
        showPersonForm();
        contractTypePopup.dismiss();
    }

    /**
     * Reuses showProgress, whose non-first branch shows the company form and hides the person
     * form.
     */
    private void onCompanyTypeClick(View view) {
        contractType = 1;
        showProgress();
        contractTypePopup.dismiss();
    }

    /**
     * Hides the company form first; companyLayout is set because the type row that leads here
     * exists only after the company form has been inflated.
     */
    private void showPersonForm() {
        companyLayout.setVisibility(View.GONE);
        if (personView == null) {
            personView = vsPaySuccessNoContractPerson.inflate();

            personLayout = (LinearLayout) personView.findViewById(R.id.ll_person);
            personContractTypeLayout = (LinearLayout) personView.findViewById(R.id.ll_pay_contract_type);
            personAddressLayout = (LinearLayout) personView.findViewById(R.id.ll_address);
            personContactNameEdit = (EditText) personView.findViewById(R.id.et_pay_contact_name);
            personContactIdEdit = (EditText) personView.findViewById(R.id.et_pay_contact_id);
            personContactPhoneEdit = (EditText) personView.findViewById(R.id.et_pay_contact_phone);
            personAddressText = (TextView) personView.findViewById(R.id.tv_pay_address);
            personAddressEdit = (EditText) personView.findViewById(R.id.et_pay_address);
            positiveImage = (ImageView) personView.findViewById(R.id.iv_person_positive);
            backImage = (ImageView) personView.findViewById(R.id.iv_person_back);

            personContractTypeLayout.setOnClickListener(this);
            personAddressLayout.setOnClickListener(this);
            positiveImage.setOnClickListener(this);
            backImage.setOnClickListener(this);
        } else {
            personLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks for camera permission and, if granted, opens the selector for a single image with the
     * camera shown. This class receives the picked image only through showPicEvent. A plain denial
     * shows a toast, and a deny-and-never-ask-again does nothing.
     */
    private void pickCertificatePhoto() {
        PermissionUtil.launchCamera(getActivity(), new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.open(getActivity(),
                        ImageSelector.createBuilder()
                                .showCamera(true)
                                .maxCount(1)
                                .selectMode(1));

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                SimpleToast.showToast("请在设置中打开相机权限");

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        });
    }

    /**
     * Runs on the main thread and passes the picked image's path on to compression; its target is
     * chosen later from pictureKey.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPicEvent(ShowPicEvent showPicEvent) {
        //压缩图片
        String picUrl = showPicEvent.getPicUrl();
        compressPicture(picUrl);
    }

    /**
     * On success, pictureKey picks both the map and the ImageView: person keys go to
     * personPictures and company keys to companyPictures, and a re-pick replaces the earlier file.
     * A key matching none of the five stores nothing. On error only a toast appears and the maps
     * keep their previous files.
     */
    private void compressPicture(String picUrl) {
        ImageCompress.compress(getActivity(), picUrl, new OnImageCompressListener() {
            @Override
            public void onCompressSuccess(File bitmap) {
                //保存图片
                if ("positivePic".equals(pictureKey)) {
                    personPictures.put(pictureKey, bitmap);
                    imageLoader.loadImage(AppContext.getContext(),
                            ImageConfigImpl.builder()
                                    .imageView(positiveImage)
                                    .uri(Uri.fromFile(bitmap))
                                    .build());
                }
                if ("backPic".equals(pictureKey)) {
                    personPictures.put(pictureKey, bitmap);
                    imageLoader.loadImage(AppContext.getContext(),
                            ImageConfigImpl.builder()
                                    .imageView(backImage)
                                    .uri(Uri.fromFile(bitmap))
                                    .build());
                }
                if ("businessLicensePic".equals(pictureKey)) {
                    companyPictures.put(pictureKey, bitmap);
                    imageLoader.loadImage(AppContext.getContext(),
                            ImageConfigImpl.builder()
                                    .imageView(businessLicenseImage)
                                    .uri(Uri.fromFile(bitmap))
                                    .build());
                }
                if ("organizationCodePic".equals(pictureKey)) {
                    companyPictures.put(pictureKey, bitmap);
                    imageLoader.loadImage(AppContext.getContext(),
                            ImageConfigImpl.builder()
                                    .imageView(organizationCodeImage)
                                    .uri(Uri.fromFile(bitmap))
                                    .build());
                }
                if ("taxRegistrationPic".equals(pictureKey)) {
                    companyPictures.put(pictureKey, bitmap);
                    imageLoader.loadImage(AppContext.getContext(),
                            ImageConfigImpl.builder()
                                    .imageView(taxRegistrationImage)
                                    .uri(Uri.fromFile(bitmap))
                                    .build());
                }
            }

            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressError(Throwable error) {
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }


    /**
     * Opts this fragment into the event bus, which showPicEvent relies on to receive picked
     * images.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Uses the picker's three indexes to look up province, city and district and writes their
     * names and ids into contractSubject. If the chosen city has no districts, area name and id
     * become empty strings and only two parts are shown. Example: with districts present, picking
     * (2, 0, 5) shows "province city district" from those positions.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String proAreaNameStr = addressPicker.getProvinces().get(options1).getAreaName();
        String cityAreaNameStr = addressPicker.getCities().get(options1).get(options2).getAreaName();
        String areaNameStr;
        String address;

        contractSubject.setProvinceName(proAreaNameStr);
        contractSubject.setProvinceId(addressPicker.getProvinces().get(options1).getAreaId() + "");
        contractSubject.setCityName(cityAreaNameStr);
        contractSubject.setCityId(addressPicker.getCities().get(options1).get(options2).getAreaId());
        if (addressPicker.getDistricts().get(options1).get(options2).size() > 0) {
            areaNameStr = addressPicker.getDistricts().get(options1).get(options2).get(options3).getAreaName();
            contractSubject.setAreaName(areaNameStr);
            contractSubject.setAreaId(addressPicker.getDistricts().get(options1).get(options2).get(options3).getAreaId());
            address = proAreaNameStr + " " + cityAreaNameStr + " " + areaNameStr;
        } else {
            contractSubject.setAreaName("");
            contractSubject.setAreaId("");
            address = proAreaNameStr + " " + cityAreaNameStr;
        }

        // Status 1 updates the contract view's text; otherwise contractType 0 updates the person
        // form and any other value updates the company form.
        if(verifyStatus == 1){
            addressText.setText(address);
        }else {
            if (contractType == 0) {
                personAddressText.setText(address);
            } else {
                companyAddressText.setText(address);
            }
        }
    }


    /**
     * Reuses a non-cancellable LoadingDialog to show the message. Showing a dialog on a finishing
     * activity can throw, so it is skipped then, though the message is still stored.
     */
    @Override
    public void showError(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMsg(msg);

        if (!getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Cancels only a dialog that exists and is showing; with no dialog yet this does nothing.
     */
    @Override
    public void showContractSaved() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Shows a toast and hides the confirm button, so no further submission can start from this
     * screen.
     */
    @Override
    public void showUploadSuccess() {
        SimpleToast.showToast("网络错误");
        tvConfirmContract.setVisibility(View.GONE);
    }
}
