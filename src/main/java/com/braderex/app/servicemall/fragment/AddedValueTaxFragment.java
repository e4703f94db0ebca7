/*
 * Collects VAT invoice data: a taxpayer number, an address, a phone, a bank, an account number and
 * pictures for up to three slots. getAddedValueTaxFragment stores the invoice detail and an
 * optional earlier request as arguments; init reads them and refills the form when that request
 * has type "2". A choose or reload click calls checkPermission, and on a grant for code 100
 * onClickResult opens the picker. The pick then runs through onResult and cameraResult
 * compression. License and taxpayer pictures are uploaded and their URLs kept, while the third
 * slot is only shown locally. On confirm, the form is validated and a RequestFaPiaoEvent goes to
 * the hosting EditInvoiceActivity.
 */
package com.braderex.app.servicemall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseFragment;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.servicemall.act.EditInvoiceActivity;
import com.braderex.app.servicemall.bean.RefundFaPiaoBean;
import com.braderex.app.servicemall.bean.UpLoadIconBean;
import com.braderex.app.servicemall.event.RequestFaPiaoEvent;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 增值税发票
 */
public class AddedValueTaxFragment extends PCBaseFragment {
    /**
     * Slot codes stored in positionTag. sendIcon compares against the literals 0 and 1, so
     * BUSINESSLICENSE and TAXPAYER must keep these values.
     */
    private static final int BUSINESSLICENSE = 0;
    private static final int TAXPAYER = 1;
    private static final int LFOA = 2;
    @BindView(R.id.tv_addedvaluetax_invoice_title)
    TextView tvTitle;
    @BindView(R.id.et_addedvaluetax_invoice_num)
    ContainNoEmojiEditText etNum;
    @BindView(R.id.et_addedvaluetax_invoice_address)
    ContainNoEmojiEditText etAddress;
    @BindView(R.id.et_addedvaluetax_invoice_phone)
    ContainNoEmojiEditText etPhone;
    @BindView(R.id.et_addedvaluetax_invoice_bank)
    ContainNoEmojiEditText etBank;
    @BindView(R.id.et_addedvaluetax_invoice_bank_num)
    ContainNoEmojiEditText etBankNum;
    @BindView(R.id.iv_choose_business_license)
    ImageView ivChooseBusinessLicense;
    @BindView(R.id.iv_show_business_license)
    ImageView ivShowBusinessLicense;
    @BindView(R.id.tv_reload_business_license)
    TextView tvReloadBusinessLicense;
    @BindView(R.id.iv_choose_taxpayer)
    ImageView ivChooseTaxpayer;
    @BindView(R.id.iv_show_taxpayer)
    ImageView ivShowTaxpayer;
    @BindView(R.id.tv_reload_taxpayer)
    TextView tvReloadTaxpayer;
    @BindView(R.id.iv_choose_lfoa)
    ImageView ivChooseLfoa;
    @BindView(R.id.iv_show_lfoa)
    ImageView ivShowLfoa;
    @BindView(R.id.tv_reload_lfoa)
    TextView tvReloadLfoa;

    /**
     * The slot that the latest click targeted; it starts at the business-license slot.
     * Compression, upload and image-viewer callbacks read it when they run, not when they start,
     * so they act on whichever slot is current at that moment.
     */
    private int positionTag = 0;

    /**
     * Local absolute paths of the shown pictures, one list per slot. Each list holds at most one
     * entry because upLoadPic clears before adding. The lists are handed to showBigImage for
     * preview and are created in init.
     */
    private List<String> fileBusinesslicensePath;
    private List<String> fileTaxpayerPath;
    private List<String> fileLfoaPath;

    /**
     * Read from the arguments in init; only its data title is used, to fill tvTitle.
     */
    private RefundFaPiaoBean fapiaoDetail;
    /**
     * The earlier request passed to the factory, possibly null. When its type equals faPiaoType,
     * initEchoView refills the form from it.
     */
    private RequestFaPiaoEvent fapiaoEventBus;

    /**
     * Server URLs of the license and taxpayer pictures, set by initEchoView or sendIcon. Confirm
     * requires both to be non-empty.
     */
    private String licenseUrl;
    private String taxpayerUrl;

    //2标识增值税发票
    private String faPiaoType = "2";

    /**
     * Puts both objects into the arguments Bundle as Serializable under the keys that init reads
     * back. fapiaoEventBus may be null, which skips the refill.
     */
    public static AddedValueTaxFragment getAddedValueTaxFragment(RefundFaPiaoBean fapiaoDetail, RequestFaPiaoEvent fapiaoEventBus) {
        AddedValueTaxFragment addedValueTaxFragment = new AddedValueTaxFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fapiaoDetail", fapiaoDetail);
        bundle.putSerializable("fapiaoEventBus", fapiaoEventBus);
        addedValueTaxFragment.setArguments(bundle);
        return addedValueTaxFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addedvaluetax_invoice;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Assumes creation through getAddedValueTaxFragment: getArguments(), fapiaoDetail and its
        // getData() are dereferenced below without null checks.
        fapiaoDetail = (RefundFaPiaoBean) getArguments().getSerializable("fapiaoDetail");
        fapiaoEventBus = (RequestFaPiaoEvent) getArguments().getSerializable("fapiaoEventBus");
        // The path lists are created here, before initEchoView runs and before any click can reach
        // upLoadPic or showBigImage.
        fileBusinesslicensePath = new ArrayList<>();
        fileTaxpayerPath = new ArrayList<>();
        fileLfoaPath = new ArrayList<>();
        tvTitle.setText(fapiaoDetail.getData().getTitle());
        initEchoView();
    }

    /**
     * Refills only for a type "2" request. Both pictures are loaded from their URLs and their
     * slots are switched to shown state. Copying the URLs lets confirm pass without re-uploading.
     * The local path lists stay empty here, and the third slot is not refilled.
     */
    private void initEchoView() {
        if (fapiaoEventBus != null) {
            if (faPiaoType.equals(fapiaoEventBus.getType())) {
                etNum.setText(fapiaoEventBus.getTaxpayerNo());
                // Moves the cursor to the end of the number; getTaxpayerNo must be non-null at
                // this point.
                etNum.setSelection(fapiaoEventBus.getTaxpayerNo().length());
                etAddress.setText(fapiaoEventBus.getReceiverAddr());
                etPhone.setText(fapiaoEventBus.getReceiverPhone());
                etBank.setText(fapiaoEventBus.getBank());
                etBankNum.setText(fapiaoEventBus.getBankNo());
                ImageUtil.loadPicByIv(getActivity(),fapiaoEventBus.getLicenseUrl(),ivShowBusinessLicense);
                EchoPic(ivShowBusinessLicense,tvReloadBusinessLicense,ivChooseBusinessLicense);
                ImageUtil.loadPicByIv(getActivity(),fapiaoEventBus.getTaxpayerUrl(),ivShowTaxpayer);
                EchoPic(ivShowTaxpayer,tvReloadTaxpayer,ivChooseTaxpayer);
                licenseUrl = fapiaoEventBus.getLicenseUrl();
                taxpayerUrl = fapiaoEventBus.getTaxpayerUrl();
            }
        }
    }


    /**
     * Compresses the picked file with Luban at gear 3, then dispatches by positionTag. Slots 0 and
     * 1 upload through sendIcon, and slot 2 is displayed without upload. If compression fails, a
     * toast asks for a new choice and no slot changes.
     */
    @Override
    protected void cameraResult(String filePath) {
        Luban.get(getActivity())
                .load(new File(filePath))                     //传人要压缩的图片
                .putGear(3)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The switch has no default, so any other positionTag value drops the
                        // compressed file.
                        switch (positionTag) {
                            case AddedValueTaxFragment.BUSINESSLICENSE:
                                sendIcon(file);
                                break;
                            case AddedValueTaxFragment.TAXPAYER:
                                sendIcon(file);
                                break;
                            case AddedValueTaxFragment.LFOA:
                                upLoadPic(ivShowLfoa, tvReloadLfoa, ivChooseLfoa, file, fileLfoaPath);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Posts the compressed file as multipart field "img" named after the current milliseconds plus
     * ".jpg". After a response with a non-null URL, the current slot shows the local file and
     * keeps the server URL. A null URL leaves the slot and the stored URLs unchanged.
     */
    private void sendIcon(File file) {
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/upload/uploadImg")
                .addFile("img", System.currentTimeMillis() + ".jpg", file)
                .build().execute(new BeanCallback<UpLoadIconBean>(getContext()) {
            @Override
            public void onSuccess(UpLoadIconBean response) {
                // response.getData() must be non-null here, and only a non-null URL marks the slot
                // filled.
                if (response.getData().getHttpimgUrl() != null) {
                    if (positionTag == 0) {
                        upLoadPic(ivShowBusinessLicense, tvReloadBusinessLicense, ivChooseBusinessLicense, file, fileBusinesslicensePath);
                        licenseUrl = response.getData().getHttpimgUrl();
                    }else if(positionTag==1){
                        upLoadPic(ivShowTaxpayer,tvReloadTaxpayer,ivChooseTaxpayer,file,fileTaxpayerPath);
                        taxpayerUrl = response.getData().getHttpimgUrl();
                    }
                }
            }
        });
    }


    /**
     * Switches a slot to shown state, with preview and reload visible and choose hidden. It
     * replaces the slot's path list with this one file, so a preview always opens exactly that
     * picture, then displays it.
     */
    private void upLoadPic(ImageView showView, TextView reLoadView, ImageView chooseView, File file, List<String> pathList) {
        showView.setVisibility(View.VISIBLE);
        reLoadView.setVisibility(View.VISIBLE);
        chooseView.setVisibility(View.GONE);
        pathList.clear();
        pathList.add(file.getAbsolutePath());
        getPhotoPickerHelper().displayImage(showView, file);
    }

    /**
     * Same visibility switch as upLoadPic without touching any path list; used for pictures that
     * come from a URL.
     */
    private void EchoPic(ImageView showView,TextView reLoadView,ImageView chooseView){
        showView.setVisibility(View.VISIBLE);
        reLoadView.setVisibility(View.VISIBLE);
        chooseView.setVisibility(View.GONE);
    }

    /**
     * Only the first entry is passed on, so an empty list would throw IndexOutOfBoundsException.
     */
    @Override
    protected void onResult(List<String> photos) {
        cameraResult(photos.get(0));
    }

    /**
     * Called through request code 100 via the permission proxy, and opens the photo picker with
     * this fragment as target.
     */
    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        getPhotoPickerHelper().selectPictures(1, this, true);
    }

    /**
     * Called for a denial of request code 100; PermissionHelper receives the camera permission
     * text.
     */
    @PermissionDenied(100)
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getContext()).onDenied(getResources().getString(R.string.camera_permission));
    }

    /**
     * Choose and reload clicks request permission and then set the slot. Show clicks set the slot
     * and open the preview with that slot's local paths. The confirm click validates and submits.
     */
    @OnClick({R.id.iv_choose_business_license, R.id.iv_show_business_license, R.id.tv_reload_business_license,
            R.id.iv_choose_taxpayer, R.id.iv_show_taxpayer, R.id.tv_reload_taxpayer,
            R.id.iv_choose_lfoa, R.id.iv_show_lfoa, R.id.tv_reload_lfoa,
            R.id.tv_confirm_addedvaluetax_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_business_license:
                checkPermission(R.id.iv_choose_business_license);
                // The slot is set after checkPermission returns; it is only read later, by
                // callbacks that fire once a picture comes back.
                positionTag = AddedValueTaxFragment.BUSINESSLICENSE;
                break;
            case R.id.iv_show_business_license:
                positionTag = AddedValueTaxFragment.BUSINESSLICENSE;
                getPhotoPickerHelper().showBigImage(fileBusinesslicensePath, 0, true, true);
                break;
            case R.id.tv_reload_business_license:
                checkPermission(R.id.tv_reload_business_license);
                positionTag = AddedValueTaxFragment.BUSINESSLICENSE;
                break;
            case R.id.iv_choose_taxpayer:
                checkPermission(R.id.iv_choose_taxpayer);
                positionTag = AddedValueTaxFragment.TAXPAYER;
                break;
            case R.id.iv_show_taxpayer:
                positionTag = AddedValueTaxFragment.TAXPAYER;
                getPhotoPickerHelper().showBigImage(fileTaxpayerPath, 0, true, true);
                break;
            case R.id.tv_reload_taxpayer:
                checkPermission(R.id.tv_reload_taxpayer);
                positionTag = AddedValueTaxFragment.TAXPAYER;
                break;
            case R.id.iv_choose_lfoa:
                checkPermission(R.id.iv_choose_lfoa);
                positionTag = AddedValueTaxFragment.LFOA;
                break;
            case R.id.iv_show_lfoa:
                positionTag = AddedValueTaxFragment.LFOA;
                getPhotoPickerHelper().showBigImage(fileLfoaPath, 0, true, true);
                break;
            case R.id.tv_reload_lfoa:
                checkPermission(R.id.tv_reload_lfoa);
                positionTag = AddedValueTaxFragment.LFOA;
                break;
            // Reads every text field first, then checks them together below.
            case R.id.tv_confirm_addedvaluetax_invoice:
                String title = tvTitle.getText().toString();
                String shibiehao = etNum.getText().toString();
                String address = etAddress.getText().toString();
                String phone = etPhone.getText().toString();
                String bank = etBank.getText().toString();
                String bankNum = etBankNum.getText().toString();

                // All six texts and both uploaded URLs are required; nothing checks the third slot
                // here. One empty value shows a toast and submits nothing.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(shibiehao) || TextUtils.isEmpty(address) ||
                        TextUtils.isEmpty(phone) || TextUtils.isEmpty(bank) || TextUtils.isEmpty(bankNum)
                        ||TextUtils.isEmpty(licenseUrl) || TextUtils.isEmpty(taxpayerUrl)) {
                    ToastUtil.showToast("请填写完整内容");
                    return;
                }
                // These two checks run in order after the emptiness test, and either one returns
                // without submitting when it fails.
                if (!ABRegUtil.checkShiBieHao(shibiehao))
                    return;
                if (!ABRegUtil.checkPhone(getActivity(),phone))
                    return;
                // A new request object is built on each confirm, and its type equals faPiaoType,
                // the value that initEchoView tests when refilling.
                RequestFaPiaoEvent requestFaPiaoEvent = new RequestFaPiaoEvent();
                /**
                 * 2标识是增值税发票
                 */
                requestFaPiaoEvent.setType(faPiaoType);
                requestFaPiaoEvent.setTaxpayerNo(shibiehao);
                requestFaPiaoEvent.setReceiverAddr(address);
                requestFaPiaoEvent.setReceiverPhone(phone);
                requestFaPiaoEvent.setBank(bank);
                requestFaPiaoEvent.setBankNo(bankNum);
                requestFaPiaoEvent.setLicenseUrl(licenseUrl);
                requestFaPiaoEvent.setTaxpayerUrl(taxpayerUrl);
                // The cast assumes the host is EditInvoiceActivity; any other host throws
                // ClassCastException.
                EditInvoiceActivity ed = (EditInvoiceActivity) getActivity();
                ed.getFaPiaoInf(requestFaPiaoEvent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. Only code 520 is handled, and every other
        // result is ignored.
        switch (resultCode) {
            // 图片浏览页返回
            case 520:
                // For code 520, data and its SELECTED_PHOTOS list must be non-null.
                ArrayList<String> backList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (backList.size() == 0) {
                    // An empty list resets the slot named by positionTag. Only visibility and
                    // local paths change, and licenseUrl and taxpayerUrl keep their values.
                    switch (positionTag) {
                        case AddedValueTaxFragment.BUSINESSLICENSE:
                            clearPic(ivShowBusinessLicense, tvReloadBusinessLicense, ivChooseBusinessLicense, fileBusinesslicensePath);
                            break;
                        case AddedValueTaxFragment.TAXPAYER:
                            clearPic(ivShowTaxpayer, tvReloadTaxpayer, ivChooseTaxpayer, fileTaxpayerPath);
                            break;
                        case AddedValueTaxFragment.LFOA:
                            clearPic(ivShowLfoa, tvReloadLfoa, ivChooseLfoa, fileLfoaPath);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * The inverse of upLoadPic: it hides preview and reload, shows choose and empties the slot's
     * path list.
     */
    private void clearPic(ImageView ivShowView, TextView tvReloadView, ImageView ivChooseView, List<String> filePath) {
        ivShowView.setVisibility(View.GONE);
        tvReloadView.setVisibility(View.GONE);
        ivChooseView.setVisibility(View.VISIBLE);
        filePath.clear();
    }
}
