/*
 * Shows a form for VAT invoice details with a two-slot image grid, validates the form, and posts
 * it with two scan images to an add or an edit endpoint. getInstance sets the mode: with a bean
 * the form is prefilled and saved through edit with the bean's id; without one it is saved through
 * add. Tapping a grid slot records the slot index and its ImageView, then checks permission. On
 * grant a single picture is picked, and onResult compresses it, shows it in that ImageView and
 * stores it as the license or taxpayer file by slot. The save button is disabled while a save runs
 * and is re-enabled on any validation failure or request error; success finishes the activity.
 */
package com.braderex.app.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseFragment;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.mine.adapter.MbodyPhotoAdapter;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceVatFragment extends PCBaseFragment {

    /**
     * Grid of the scan slots: position 0 feeds busicenseFile and any other position feeds
     * taxpayerAuthFile, as decided in onResult.
     */
    @BindView(R.id.gv_edit_invoice_info)
    NoScrollGridView gvInvoicePepars;
    private MbodyPhotoAdapter mAdapter;
    private MyPopupWindow.Builder builder;
    /**
     * Existing record in edit mode; null means add mode, which selects the endpoint in saveData.
     */
    private InvoiceBean.DataBean mBean;
    @BindView(R.id.et_invoice_vat_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_invoice_vat_contact_mobile)
    EditText etContactMobile;
    @BindView(R.id.et_invoice_vat_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_invoice_vat_open_account)
    EditText etOpenAccount;
    @BindView(R.id.tv_edit_invoice_vat_save)
    TextView tvSave;
    @BindView(R.id.et_invoice_vat_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_invoice_vat_license)
    EditText etLicense;
    @BindView(R.id.et_invoice_vat_taxregister_num)
    EditText etTaxRegisterNum;

    /**
     * Entries shown by the grid adapter; it starts with two entries and is replaced by the split
     * image URL list in edit mode.
     */
    private List<String> papersList;
    /**
     * Per-entry flags passed to the adapter alongside papersList; both start false.
     */
    private List<Boolean> isLocalList;

    /**
     * Grid slot tapped last; onResult reads it later to decide which file a compressed picture
     * fills.
     */
    private int currentPosition;
    /**
     * ImageView of the tapped slot, where the compressed picture is displayed.
     */
    private ImageView nowImage;
    /**
     * Compressed scan from slot 0; saveData requires it to exist on disk in both modes.
     */
    private File busicenseFile;
    private File taxpayerAuthFile;
    /**
     * Snapshot of the form fields taken by saveData on each save attempt.
     */
    private String mCompany;
    private String mLicense;
    private String mTaxRegisterNum;
    private String mRegisterAddress;
    private String mContactMobile;
    private String mOpenBank;
    private String mOpenAccount;

    /**
     * Stores the bean in the arguments under "bean"; a null bean leaves the arguments unset, so
     * init stays in add mode.
     */
    public static Fragment getInstance(InvoiceBean.DataBean bean) {
        Fragment fragment = new InvoiceVatFragment();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public static Fragment getInstance() {
        return getInstance(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_vat;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        if (getArguments() != null)
            mBean = (InvoiceBean.DataBean) getArguments().getSerializable("bean");
        // initView must run first because it creates mAdapter, which initEditView then fills.
        initView();
        if (mBean != null)
            initEditView();
    }

    private void initView() {
        setCursorEnd(etCompanyName);
        setCursorEnd(etLicense);
        setCursorEnd(etTaxRegisterNum);

        if (papersList == null)
            papersList = new ArrayList<>();
        isLocalList = new ArrayList<>();
        // Two entries give the grid its two tappable slots, matching positions 0 and 1 in the
        // click listener.
        papersList.add("test");
        papersList.add("test");
        isLocalList.add(false);
        isLocalList.add(false);


        if (mAdapter == null)
            mAdapter = new MbodyPhotoAdapter(getActivity(), papersList, 3, isLocalList);
        gvInvoicePepars.setAdapter(mAdapter);

        addGvItemListener();
    }

    private void initEditView() {

        etCompanyName.setText(mBean.getEnterpriseName());
        setCursorEnd(etCompanyName);
        etLicense.setText(mBean.getBusinessLicenseCode());
        setCursorEnd(etLicense);
        etTaxRegisterNum.setText(mBean.getRatepayerid());
        etRegisterAddress.setText(mBean.getRegisteredAddress());
        etContactMobile.setText(mBean.getContactPhone());
        etOpenBank.setText(mBean.getBankName());
        etOpenAccount.setText(mBean.getBankCartid());


        // Image URLs arrive comma-separated; for example "a.jpg,b.jpg" becomes two entries, which
        // replace the initial list in the adapter.
        String[] images = mBean.getImageUrl().split(",");
        papersList = Arrays.asList(images);
        if (papersList != null)
            mAdapter.setList(papersList);


    }

    private void setCursorEnd(EditText et) {
        // Moves the cursor to the end of the current text; for empty text that is position 0.
        Editable etext = et.getText();
        Selection.setSelection(etext, etext.length());
    }


    private void addGvItemListener() {
        gvInvoicePepars.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(l));
                // Reports the click arguments and the listener's identity strings to
                // MobileDispatcher before the tap is handled.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/fragment/InvoiceVatFragment$1",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Saved before the permission check because the picture arrives later in onResult,
                // which needs to know the slot and its view.
                currentPosition = position;
                nowImage = (ImageView) view.findViewById(R.id.iv_mbody_gvitem);

                // Both slots run the same permission check; taps at other positions only update
                // the saved slot and view.
                switch (position) {
                    case 0:
                        checkPermission(R.id.iv_person_info_avatar);
                        break;
                    case 1:
                        checkPermission(R.id.iv_person_info_avatar);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_edit_invoice_vat_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_invoice_vat_save:
                // Disabled before validation so repeated taps cannot send duplicate requests;
                // every failing path in saveData and each request error re-enables it.
                tvSave.setEnabled(false);
                saveData();

                break;
        }
    }

    private void saveData() {
        Map<String, Object> map = new HashMap<>();

        mCompany = etCompanyName.getText().toString();
        mLicense = etLicense.getText().toString();
        mTaxRegisterNum = etTaxRegisterNum.getText().toString();
        mRegisterAddress = etRegisterAddress.getText().toString();
        mContactMobile = etContactMobile.getText().toString();
        mOpenBank = etOpenBank.getText().toString();
        mOpenAccount = etOpenAccount.getText().toString();
        // Checks run in form order and stop at the first failure, which shows a message and
        // re-enables save; for example, an empty company name stops before the license is checked.
        if (StringUtils.isEmptyContent(mCompany)) {
            T.showShort(getActivity(), getActivity().getResources().getString(R.string.error_invoicesel_company));
            tvSave.setEnabled(true);
        } else if (!StringUtils.checkAccountMark(mCompany)) {
            T.showShort(getActivity(), "公司名称不合法");
            tvSave.setEnabled(true);
        } else if (StringUtils.isEmptyContent(mLicense)) {
            T.showShort(getActivity(), getActivity().getResources().getString(R.string.error_invoicesel_license));
            tvSave.setEnabled(true);
        } else if (StringUtils.isEmptyContent(mTaxRegisterNum)) {
            T.showShort(getActivity(), getActivity().getResources().getString(R.string.error_invoicesel_taxregister_num));
            tvSave.setEnabled(true);
        } else if (StringUtils.isEmptyContent(mRegisterAddress)) {
            T.showShort(getActivity(), getActivity().getResources().getString(R.string.error_invoicesel_register_address));
            tvSave.setEnabled(true);
        } else if (!StringUtils.checkAccountMark(mRegisterAddress)) {
            T.showShort(getActivity(), "注册地址不合法");
            tvSave.setEnabled(true);
        } else if (!ABRegUtil.checkPhone(getActivity(), mContactMobile)) {
            tvSave.setEnabled(true);
        } else if (StringUtils.isEmptyContent(mOpenBank)) {
            T.showShort(getActivity(), getActivity().getResources().getString(R.string.error_invoicesel_open_bank));
            tvSave.setEnabled(true);
        } else if (!StringUtils.checkChinese(mOpenBank)) {
            T.showShort(getActivity(), "银行名称不合法");
            tvSave.setEnabled(true);
        } else if (StringUtils.isEmptyContent(mOpenAccount)) {
            T.showShort(getActivity(), getActivity().getResources().getString(R.string.error_invoicesel_open_account));
            tvSave.setEnabled(true);
        } else {
            map.put("bankCartid", mOpenAccount);
            map.put("bankName", mOpenBank);
            map.put("contactPhone", mContactMobile);
            map.put("enterpriseName", mCompany);
            map.put("ratepayerid", mTaxRegisterNum);
            map.put("businessLicenseCode", mLicense);
            map.put("registeredAddress", mRegisterAddress);

            // Both scans must exist on disk in either mode before any request is sent.
            if (busicenseFile == null || !busicenseFile.exists()) {
                tvSave.setEnabled(true);
                T.showShort(getActivity(), "请上传营业执照扫件");
            } else if (taxpayerAuthFile == null || !taxpayerAuthFile.exists()) {
                tvSave.setEnabled(true);
                T.showShort(getActivity(), "请上传一般纳税人扫件");
            } else {
                // No bean means a new record, so add is used; otherwise edit is used with the
                // bean's id.
                if (mBean == null) {
                    if (isCheck()) {
                        sendSaveAddData(map);
                    }
                } else {
                    sendSaveEditData(map, mBean.getId());
                }
            }
        }
    }


    /**
     * 添加发票信息
     */
    private void sendSaveAddData(Map<String, Object> map) {

        // Posts the form fields with the token and shows a loading indicator; both scans are
        // attached as img1 and img2, each named by the current time in milliseconds.
        PostFormBuilder builer = OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/memberapi/addZZSInvoiceHead", map);

        builer.addFile("img1", System.currentTimeMillis() + ".jpg", busicenseFile);
        builer.addFile("img2", System.currentTimeMillis() + ".jpg", taxpayerAuthFile);
        builer.build().execute(new BeanCallback<BaseBean>(getContext()) {
            @Override
            public void onError(int code, String message) {
                tvSave.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseBean response) {
                // The screen closes on success; an error only re-enables save so the user can
                // retry.
                getActivity().finish();

            }
        });
    }

    /**
     * 编辑发票信息
     */
    private void sendSaveEditData(Map<String, Object> map, String id) {
        // Adds the record id to the caller's map, so it is posted along with the other fields.
        map.put("id", id);
        PostFormBuilder builer = OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/memberapi/editZZSInvoiceHead", map);
        // Each scan is attached only when set, so a null file is skipped rather than posted.
        if (busicenseFile != null)
            builer.addFile("img1", System.currentTimeMillis() + ".jpg", busicenseFile);
        if (taxpayerAuthFile != null)
            builer.addFile("img2", System.currentTimeMillis() + ".jpg", taxpayerAuthFile);
        builer.build().execute(new BeanCallback<BaseBean>(getContext()) {
            @Override
            public void onError(int code, String message) {
                tvSave.setEnabled(true);
            }

            @Override
            public void onSuccess(BaseBean response) {

                getActivity().finish();

            }
        });
    }


    @Override
    protected void onResult(List<String> photos) {

        L.i("StaggeredGridLayoutManager", "onResult");

        try {
            // Compresses the first picked photo with Luban at gear 3 before it is shown or
            // uploaded.
            top.zibin.luban.Luban.get(getActivity())
                    .load(new File(photos.get(0)))
                    .putGear(3)      //设置压缩档次
                    .setCompressListener(new top.zibin.luban.OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            getPhotoPickerHelper().displayImage(nowImage, file);

                            // Slot 0 holds the business license; any other slot is taken as the
                            // taxpayer proof.
                            if (currentPosition == 0) {
                                busicenseFile = file;
                            } else {
                                taxpayerAuthFile = file;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression leaves the stored file and the displayed image
                            // unchanged.
                            e.printStackTrace();
                        }
                    }).launch();    //启动压缩
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 在对应的回调方法上添加注解
    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        // Runs when permission for request code 100 is granted; opens the picker for one picture,
        // whose result comes back through onResult.
        getPhotoPickerHelper().selectPictures(1, this, true);
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        // Runs when request code 100 is denied and reports the missing camera permission through
        // PermissionHelper.
        PermissionHelper.getInstance(getContext()).onDenied(getResources().getString(R.string.camera_permission));
    }

    /**
     * Returns true in edit mode. In add mode it returns true only when both scan files are set;
     * otherwise it shows the message for the first missing one.
     */
    private boolean isCheck() {
        boolean b = false;
        if (mBean == null) {
            if (busicenseFile == null) {
                T.showShort(getActivity(), getResources().getString(R.string.error_business_license_scan));
            } else if (taxpayerAuthFile == null) {
                T.showShort(getActivity(), getResources().getString(R.string.error_general_taxpayer_prove_scan));
            } else {
                b = true;
            }
        } else {
            b = true;
        }
        return b;

    }


}
