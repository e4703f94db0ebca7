/*
 * Collects the taxpayer number and a license image for an invoice request and hands them to the
 * host EditInvoiceActivity. A prior entry passed in the arguments is echoed back into the form.
 * Picking an image runs through a permission check, the picker, Luban compression and an upload,
 * and the URL returned is kept in httpimgUrl. Confirm requires a title, a valid taxpayer number
 * and that URL, then builds a RequestFaPiaoEvent. filepath holds the local file for the enlarged
 * preview, and both are cleared when the preview screen reports that all photos were removed.
 */
package com.braderex.app.servicemall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CommonInvoiceFragment extends PCBaseFragment {
    @BindView(R.id.iv_paper)
    ImageView ivPaper;
    @BindView(R.id.iv_electronic)
    ImageView ivElectronic;
    @BindView(R.id.tv_paper)
    TextView tvPaper;
    @BindView(R.id.ll_paper)
    LinearLayout llPaper;
    @BindView(R.id.tv_electronic)
    TextView tvElectronic;
    @BindView(R.id.ll_electronic)
    LinearLayout llElectronic;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.et_invoice_num)
    ContainNoEmojiEditText etInvoiceNum;
    @BindView(R.id.iv_choose_pic)
    ImageView ivChoosePic;
    @BindView(R.id.tv_confirm_invoice)
    TextView tvConfirmInvoice;
    @BindView(R.id.ll_receiver_name)
    LinearLayout llReceiverName;
    @BindView(R.id.ll_receiver_email)
    LinearLayout llReceiverEmail;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_email)
    EditText etReceiverEmail;
    @BindView(R.id.iv_upload_pic)
    ImageView ivUploadPic;
    @BindView(R.id.tv_reload_pic)
    TextView tvReloadPic;
    /**
     * Type written into the confirmed event and matched against the echoed event. It is fixed at
     * "1" in this class.
     */
    private String faPiaoType = "1";
    /**
     * Supplies the read-only invoice title. When null, the title is left as the layout provides
     * it.
     */
    private RefundFaPiaoBean fapiaoDetail;
    /**
     * Local path of the uploaded image, holding at most one entry. It is passed to the enlarged
     * image viewer.
     */
    private List<String> filepath;
    /**
     * URL set by an upload or restored by the echo; confirm is refused while it is empty.
     */
    private String httpimgUrl;
    /**
     * Earlier confirmed entry, used only to prefill the form.
     */
    private RequestFaPiaoEvent fapiaoEventBus;

    public static CommonInvoiceFragment getCommonInvoiceFragment(RefundFaPiaoBean fapiaoDetail, RequestFaPiaoEvent event) {
        CommonInvoiceFragment fragment = new CommonInvoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("fapiaoDetail", fapiaoDetail);
        args.putSerializable("fapiaoEventBus", event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_invoice;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        filepath = new ArrayList<>();
        // Either argument may be null; each use below checks for that.
        fapiaoDetail = (RefundFaPiaoBean) getArguments().getSerializable("fapiaoDetail");

        fapiaoEventBus = (RequestFaPiaoEvent) getArguments().getSerializable("fapiaoEventBus");

        if (fapiaoDetail != null) {
            tvInvoiceTitle.setText(fapiaoDetail.getData().getTitle());
        }
        initEchoView();
    }

    /**
     * 回显数据展示
     */
    private void initEchoView() {
        // The echo applies only when the earlier entry has the same type. Setting httpimgUrl lets
        // confirm pass without a new upload.
        if (fapiaoEventBus != null && faPiaoType.equals(fapiaoEventBus.getType())) {
            etInvoiceNum.setText(fapiaoEventBus.getTaxpayerNo());
            // Places the cursor after the restored number; this needs getTaxpayerNo to be
            // non-null.
            etInvoiceNum.setSelection(fapiaoEventBus.getTaxpayerNo().length());
            ImageUtil.loadPicByIv(getActivity(), fapiaoEventBus.getLicenseUrl(), ivUploadPic);
            ivUploadPic.setVisibility(View.VISIBLE);
            tvReloadPic.setVisibility(View.VISIBLE);
            ivChoosePic.setVisibility(View.GONE);
            httpimgUrl = fapiaoEventBus.getLicenseUrl();
        }
    }

    @OnClick({R.id.ll_paper, R.id.ll_electronic, R.id.iv_choose_pic, R.id.iv_upload_pic, R.id.tv_reload_pic, R.id.tv_confirm_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two type tiles only swap highlight, tick and text color. The electronic choice
            // also shows the receiver name and email rows.
            case R.id.ll_paper:
                llPaper.setBackgroundResource(R.drawable.orange_bg_shape);
                llElectronic.setBackgroundResource(R.drawable.shape_gray9a_rim);
                tvPaper.setTextColor(getResources().getColor(R.color.white));
                tvElectronic.setTextColor(getResources().getColor(R.color.gray_3));
                ivPaper.setImageResource(R.mipmap.invoice_select_tick);
                ivElectronic.setImageResource(R.mipmap.unselect_tick);
                llReceiverName.setVisibility(View.GONE);
                llReceiverEmail.setVisibility(View.GONE);
                break;
            case R.id.ll_electronic:
                llPaper.setBackgroundResource(R.drawable.shape_gray9a_rim);
                llElectronic.setBackgroundResource(R.drawable.orange_bg_shape);
                tvPaper.setTextColor(getResources().getColor(R.color.gray_3));
                tvElectronic.setTextColor(getResources().getColor(R.color.white));
                ivPaper.setImageResource(R.mipmap.unselect_tick);
                ivElectronic.setImageResource(R.mipmap.invoice_select_tick);
                llReceiverName.setVisibility(View.VISIBLE);
                llReceiverEmail.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_choose_pic:
                // Camera permission is checked first. On a grant of code 100 the permission proxy
                // calls onClickResult.
                checkPermission(R.id.iv_choose_pic);
                break;
            case R.id.iv_upload_pic:
                // Opens the enlarged view of the first entry of filepath.
                getPhotoPickerHelper().showBigImage(filepath, 0, true, true);
                break;
            case R.id.tv_reload_pic:
                checkPermission(R.id.tv_reload_pic);
                break;

            case R.id.tv_confirm_invoice:
                String invoicetitle = tvInvoiceTitle.getText().toString();
                String taxpayerNo = etInvoiceNum.getText().toString();
                // All three values are required. httpimgUrl is set only after a successful upload
                // or an echo.
                if (TextUtils.isEmpty(invoicetitle) || TextUtils.isEmpty(taxpayerNo) || TextUtils.isEmpty(httpimgUrl)) {
                    ToastUtil.showToast("请填写完整内容");
                    return;
                }

                // 验证纳税人识别号
                if (!ABRegUtil.checkShiBieHao(taxpayerNo)) {
                    // An invalid number stops here without a toast from this method.
                    return;
                }

                RequestFaPiaoEvent event = new RequestFaPiaoEvent();
                event.setType(faPiaoType);
                event.setLicenseUrl(httpimgUrl);
                event.setTaxpayerNo(taxpayerNo);

                // The host must be EditInvoiceActivity; any other host makes this cast throw
                // ClassCastException.
                EditInvoiceActivity ed = (EditInvoiceActivity) getActivity();
                ed.getFaPiaoInf(event);

                break;
        }
    }

    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        // Requests a single picture from the picker.
        getPhotoPickerHelper().selectPictures(1, this, true);
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        // Shows the camera permission message from resources through PermissionHelper.
        PermissionHelper.getInstance(getContext()).onDenied(getResources().getString(R.string.camera_permission));
    }

    /**
     * Compresses the chosen image with Luban's THIRD_GEAR setting before upload. A compression
     * error only shows a toast and leaves the current image state unchanged.
     */
    @Override
    protected void cameraResult(final String filePath) {
        //压缩
        Luban.get(getActivity())
                .load(new File(filePath))                     //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file, not the original at filePath.
                        sendIcon(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    @Override
    protected void onResult(List<String> photos) {
        // Uses only the first path; an empty list would throw IndexOutOfBoundsException.
        cameraResult(photos.get(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyed on resultCode rather than requestCode; only result 520 is handled.
        switch (resultCode) {
            case 520:
                ArrayList<String> backList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                //选图模式删除了图片
                if (backList.size() == 0) {
                    ivUploadPic.setVisibility(View.GONE);
                    tvReloadPic.setVisibility(View.GONE);
                    ivChoosePic.setVisibility(View.VISIBLE);
                    // Resets the local preview and the uploaded URL.
                    filepath.clear();
                    httpimgUrl = null;
                }
                break;
        }
    }

    private void sendIcon(final File file) {
        // Sends the file as multipart field img, named with the current time in milliseconds plus
        // .jpg.
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/upload/uploadImg")
                .addFile("img", System.currentTimeMillis() + ".jpg", file)
                .build()
                .execute(new BeanCallback<UpLoadIconBean>(getContext()) {
                    @Override
                    public void onSuccess(UpLoadIconBean response) {
                        // A null URL leaves the previous upload and preview in place.
                        if (response.getData().getHttpimgUrl() != null) {
                            httpimgUrl = response.getData().getHttpimgUrl();
                            ivUploadPic.setVisibility(View.VISIBLE);
                            tvReloadPic.setVisibility(View.VISIBLE);
                            ivChoosePic.setVisibility(View.GONE);
                            // Replaces any earlier path so filepath holds exactly one entry, the
                            // one the enlarged view opens.
                            filepath.clear();
                            filepath.add(file.getAbsolutePath());
                            getPhotoPickerHelper().displayImage(ivUploadPic, file);
                        }
                    }
                });
    }
}
