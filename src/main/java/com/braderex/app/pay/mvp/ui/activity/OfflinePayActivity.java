/*
 * Collects the details of an offline bank transfer for an order and submits them along with a
 * photo of the bank receipt. initData reads the order id and asks the presenter for the receiving
 * account, which comes back through showPlatformAccount. The user picks a remittance time, enters
 * the payer name and bank serial number, and picks an image that is compressed into proofFile.
 * submitOfflinePay validates these inputs and passes an OfflinePayData plus the file to the
 * presenter. On onUploadSuccess the screen refreshes the mine module's data, posts a success
 * result event and closes.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.pay.bean.OfflinePayData;
import com.braderex.app.lib.common.module.pay.bean.PlatformReceiptBankCardBean;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleDateTime;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.pay.R;
import com.braderex.app.pay.R2;
import com.braderex.app.pay.di.component.DaggerOfflinePayComponent;
import com.braderex.app.pay.di.module.OfflinePayModule;
import com.braderex.app.pay.event.WXPayResultEvent;
import com.braderex.app.pay.mvp.contract.OfflinePayContract;
import com.braderex.app.pay.mvp.presenter.OfflinePayPresenter;
import set.view.ClearableEditText;
import set.view.TimePicker;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.http.imageloader.ImageLoader;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.basic.util.SoftKeyBoardUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/OfflinePayActivity")
public class OfflinePayActivity extends BaseMvpActivity<OfflinePayPresenter> implements OfflinePayContract.View {
    /**
     * Only results with this request code are handled in onActivityResult.
     */
    private static final int REQUEST_CODE_IMAGE = 1;
    @BindView(R2.id.tv_offline_bank_name)
    TextView tvOfflineBankName;
    @BindView(R2.id.tv_offline_account_name)
    TextView tvOfflineAccountName;
    @BindView(R2.id.tv_offline_account_num)
    TextView tvOfflineAccountNum;
    @BindView(R2.id.et_offline_remittance_name)
    ClearableEditText etOfflineRemittanceName;
    @BindView(R2.id.tv_offline_remittance_time)
    TextView tvOfflineRemittanceTime;
    @BindView(R2.id.et_offline_bank_serial_number)
    ClearableEditText etOfflineBankSerialNumber;
    @BindView(R2.id.iv_offline_icon)
    ImageView ivOfflineIcon;
    @BindView(R2.id.iv_offline_proof)
    ImageView ivOfflineProof;

    private ImageLoader imageLoader;
    private TimePicker timePicker;
    /**
     * Stays null until an image compresses successfully; submitOfflinePay refuses to submit while
     * it is null.
     */
    private File proofFile = null;
    /**
     * Set in onTimeSelected and formatted into the proof date on submit. It stays 0 until a time
     * is picked.
     */
    private long remittanceTimeMillis;
    private String orderId;
    //是否是速汇订单
    private int quickOrderType = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOfflinePayComponent
                .builder()
                .appComponent(appComponent)
                .offlinePayModule(new OfflinePayModule(this))
                .build()
                .inject(this);
        // Taken straight from the app component instead of being injected; it is used to preview
        // the compressed receipt.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void initWindow() {
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int getContentView() {
        return R.layout.pay_activity_offline_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        // Read from the isQuickOrder extra, defaulting to 0 when the extra is absent.
        quickOrderType = getIntent().getIntExtra("isQuickOrder", 0);
        // The result arrives through showPlatformAccount.
        mPresenter.loadReceiptBankCard();
    }

    /**
     * 显示平台收钱账号
     */
    @Override
    public void showPlatformAccount(PlatformReceiptBankCardBean bean) {
        tvOfflineAccountName.setText(bean.getAccountName());//从接口返回，回显到界面用户名
        tvOfflineBankName.setText(bean.getBankName());//银行名称
        tvOfflineAccountNum.setText(bean.getAccountNo());//从接口返回,回显到界面银行卡号
    }

    @Override
    public void onUploadSuccess() {
        MineProviderManager.getProvider().refreshData();
        // The event carries status 1 and the success message. finish follows, so the screen closes
        // after posting.
        EventBus.getDefault().post(new WXPayResultEvent("支付成功", 1));
        finish();
    }

    @OnClick({R2.id.tv_offline_remittance_time, R2.id.iv_offline_proof, R2.id.tv_offline_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_offline_remittance_time) {
            showTimePicker();
        } else if (id == R.id.iv_offline_proof) {
            pickProofImage();
        } else if (id == R.id.tv_offline_pay) {
            submitOfflinePay();
        }
    }

    //提交凭证
    private void submitOfflinePay() {
        String remittanceName = etOfflineRemittanceName.getText().toString().trim();
        String remittanceTime = tvOfflineRemittanceTime.getText().toString().trim();
        String bankSerialNo = etOfflineBankSerialNumber.getText().toString().trim();
        // Checks run in field order and stop at the first gap, so each tap shows at most one
        // prompt. The time check looks at the displayed text, not at remittanceTimeMillis.
        if (EmptyUtils.isEmpty(remittanceName)) {
            SimpleToast.showToast("请输入汇款方账户名");
            return;
        }
        if (EmptyUtils.isEmpty(remittanceTime)) {
            SimpleToast.showToast("请输入汇款时间");
            return;
        }

        if (EmptyUtils.isEmpty(bankSerialNo)) {
            SimpleToast.showToast("请输入银行流水号");
            return;
        }

        if (proofFile == null) {
            SimpleToast.showToast("请上传银行回执");
            return;
        }
        OfflinePayData offlinePayData = new OfflinePayData();
        offlinePayData.setUserName(UserInfoManager.getInstance().getLoginName());
        offlinePayData.setOrderNo(orderId);
        // Pay type, access channel and client type are fixed codes sent with every submission.
        offlinePayData.setPayType("1");
        offlinePayData.setProofAccountName(remittanceName);
        offlinePayData.setBankSerialNo(bankSerialNo);
        // The submitted date-time comes from the stored millis through formatDateTime, while the
        // field only shows the formatDate form.
        offlinePayData.setProofDate(SimpleDateTime.formatDateTime(remittanceTimeMillis));
        offlinePayData.setAccessChannel("10");
        offlinePayData.setClientType("3");
        mPresenter.submitOfflinePay(offlinePayData, proofFile);
    }

    //显示时间选择
    private void showTimePicker() {
        // Closes the soft keyboard first so it does not cover the picker.
        SoftKeyBoardUtils.closeKeyBord(this);
        // Created on first use and reused afterwards.
        if (timePicker == null) {
            timePicker = new TimePicker(this);
        }
        // The current field text is passed so the picker can start from the value already shown.
        timePicker.show((date, v) -> onTimeSelected(date, v), tvOfflineRemittanceTime.getText().toString());
    }

    private void onTimeSelected(Date date, View v) {
        // Storing the raw millis keeps the full time for submission, independent of how the field
        // formats it.
        remittanceTimeMillis = date.getTime();
        String time = SimpleDateTime.formatDate(remittanceTimeMillis);
        tvOfflineRemittanceTime.setText(time);
        // Changes the text color to gray_33 once a time has been chosen.
        tvOfflineRemittanceTime.setTextColor(getResources().getColor(R.color.gray_33));
    }

    //上传银行凭证
    private void pickProofImage() {
        // Asks for the camera permission before opening the selector. A plain denial shows a
        // toast, and a never-ask-again denial does nothing.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Limits the selection to a single image shown one per row.
                ImageSelector.open(OfflinePayActivity.this, ImageSelector.createBuilder().countable(true).maxSelectable(1).gridSize(1));// 最大图片选择数量,每行数量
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A result with no data is ignored before the request code is checked.
        if (result == null) return;
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> path = ImageSelector.obtainPathResult(result);
            // Only the first path is used, since the selector allows one image.
            if (path.size() == 0) return;
            compressProofImage(path.get(0));
        }
    }

    //压缩凭证图片
    private void compressProofImage(String path) {
        ImageCompress.compress(this, path, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressSuccess(File file) {
                // Replaces any earlier proof; this is the file submitOfflinePay later uploads.
                proofFile = file;
                //显示压缩后的图片
                imageLoader.loadImage(AppContext.getContext(), ImageConfigImpl
                        .builder()
                        .imageView(ivOfflineProof)
                        .uri(Uri.fromFile(file))
                        .build());
                // Hides ivOfflineIcon once the compressed image is loaded into ivOfflineProof.
                ivOfflineIcon.setVisibility(View.GONE);
            }


            @Override
            public void onCompressError(Throwable e) {
                // On failure proofFile keeps its previous value, so an earlier successful image
                // still counts for submission.
                SimpleToast.showToast("图片压缩失败，请重新选择");

            }
        });
    }
}
