/*
 * Shows and edits an order's invoice details, split into a plain invoice page and, unless the
 * invoice type is "0", a second special-invoice page, each a fragment from MallModuleManager shown
 * in a pager under two header tabs. onCreate reads the invoice bean, invoice type, default tab,
 * sub-order id and amount from the launching intent and passes them unchanged to the fragments. It
 * also takes the image picker's result, compresses the first chosen picture, uploads it as a
 * multipart file, and posts the returned URI on EventBus as a PictureUrlEvent. initViews must run
 * before bindViews, because bindViews uses the pager and tab views that initViews finds.
 */
package com.braderex.app.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.mine.bean.UpLoadFileBean;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.event.PictureUrlEvent;
import com.braderex.common.ui.layout.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 开票信息页面
 * invoice_type 为 "0" 时只展示普通发票卡片, 否则展示普通发票和增值税专用发票两个卡片;
 * defaultShow 为 "0" 或 "3" 时选中增值税专用发票卡片, 否则选中普通发票卡片
 */
@Route(path="/mall/InvoiceActivity")
public class InvoiceActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Each header tab has a layout that takes the click, a label whose colour marks the selected
     * tab, and an underline shown only under the selected tab.
     */
    private RelativeLayout commonInvoiceLayout, taxLayout;
    private TextView commonInvoiceText, taxText;
    private ImageView commonInvoiceLine, taxLine;
    private NoScrollViewPager viewPager;
    private LinearLayout invoiceShow;
    /**
     * Pages for the pager; InvoiceAdapter reads this list on every call, so it must be filled
     * before setAdapter is called.
     */
    private ArrayList<Fragment> fragments;
    private InvoiceInformationBean invoiceInfo;
    /**
     * Intent extras; they stay null when the intent lacks them, and fragments then receive null.
     */
    private String invoiceType;
    private String defaultShow;
    private String subOrderId;
    private String amount;

    /**
     * Request code that onActivityResult matches before it handles a picked image.
     */
    public static final int IMAGE_PICK_REQUEST = 1;
    private static final String PICK_PICTURES_EXTRA = "extra_result_pick_pictures";

    //0是普票 1是专票
    private static final int TAB_COMMON = 0;
    private static final int TAB_TAX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_invoice);
        setTitle("开票信息");

        // Without an intent all extras stay null, so the two-tab branch is taken and the common
        // tab is selected.
        if (getIntent() != null) {
            invoiceInfo = (InvoiceInformationBean) getIntent().getSerializableExtra("invoice_information");
            invoiceType = getIntent().getStringExtra("invoice_type");
            defaultShow = getIntent().getStringExtra("defaultShow");
            subOrderId = getIntent().getStringExtra("subOrderId");
            amount = getIntent().getStringExtra("amount");
        }

        // bindViews touches invoiceShow and viewPager, which only initViews assigns; calling it
        // first would throw a NullPointerException.
        initViews();
        bindViews();
    }

    private void bindViews() {

        // The literal goes first, so a null invoiceType is safe; null and any value other than "0"
        // lead to the two-tab layout.
        if ("0".equals(invoiceType)) {
            //普通发票tab栏隐藏
            invoiceShow.setVisibility(View.GONE);
            //只展示一个普通票fragment
            fragments = new ArrayList<>();
            fragments.add(MallModuleManager.getCommonInvoiceFragment(invoiceInfo, invoiceType, defaultShow, subOrderId, amount));
            // With a single page no tab is selected, so the pager stays on item 0.
            viewPager.setAdapter(new InvoiceAdapter(getSupportFragmentManager()));
        } else {
            //展示两个tab卡片
            setupTwoTabs();
        }

    }

    /**
     * 初始化views
     */
    private void initViews() {
        commonInvoiceLayout = (RelativeLayout) findViewById(R.id.rl_common_invoice);
        commonInvoiceText = (TextView) findViewById(R.id.tv_common_invoice);
        commonInvoiceLine = (ImageView) findViewById(R.id.iv_common_invoice_line);

        taxLayout = (RelativeLayout) findViewById(R.id.rl_added_value_tax);
        taxText = (TextView) findViewById(R.id.tv_added_value_tax);
        taxLine = (ImageView) findViewById(R.id.iv_tv_added_value_tax_line);

        viewPager = (NoScrollViewPager) findViewById(R.id.invoice_viewpager);

        invoiceShow = (LinearLayout) findViewById(R.id.invoice_show);


        // Both header tabs go through onClick, which picks the page by view id.
        commonInvoiceLayout.setOnClickListener(this);
        taxLayout.setOnClickListener(this);
    }

    /**
     * 开两个tab页
     */
    private void setupTwoTabs() {
        fragments = new ArrayList<>();
        fragments.add(MallModuleManager.getCommonInvoiceFragment(invoiceInfo, invoiceType, defaultShow, subOrderId, amount));
        fragments.add(MallModuleManager.getSpecialInvoiceFragment(invoiceInfo, invoiceType, subOrderId, amount));
        viewPager.setAdapter(new InvoiceAdapter(getSupportFragmentManager()));
        // This position is always overwritten at once by selectTaxTab or selectCommonTab below.
        viewPager.setCurrentItem(1);

        // Example: defaultShow "0" or "3" selects page 1, the tax invoice; null, "1" or anything
        // else selects page 0.
        if ("0".equals(defaultShow)) {
            selectTaxTab();
        } else if ("3".equals(defaultShow)) {
            selectTaxTab();
        } else {
            selectCommonTab();
        }


    }


    @Override
    public void onClick(View view) {
        // Clicks from any other view fall through both checks and are ignored.
        int id = view.getId();
        if (id == R.id.rl_common_invoice) {
            selectCommonTab();
        } else if (id == R.id.rl_added_value_tax) {
            selectTaxTab();
        }
    }

    /**
     * 选中普通发票
     */
    private void selectCommonTab() {
        // Only colours and underlines change here; the setCurrentItem call at the end is what
        // swaps the visible fragment.
        commonInvoiceText.setTextColor(getResources().getColor(R.color.gray_3));
        taxText.setTextColor(getResources().getColor(R.color.gray_99));

        commonInvoiceLine.setVisibility(View.VISIBLE);
        taxLine.setVisibility(View.GONE);

        viewPager.setCurrentItem(0);
    }

    /**
     * 选中增值税专用发票
     */
    private void selectTaxTab() {
        commonInvoiceText.setTextColor(getResources().getColor(R.color.gray_99));
        taxText.setTextColor(getResources().getColor(R.color.gray_3));

        commonInvoiceLine.setVisibility(View.GONE);
        taxLine.setVisibility(View.VISIBLE);

        viewPager.setCurrentItem(1);
    }


    /**
     * 上传照片
     *
     * @param pictureFile
     */
    public void uploadInvoicePicture(File pictureFile) {
        // Two fixed text fields travel with the file as separate multipart bodies built by
        // ParamsBuilder.
        Map<String, RequestBody> map = new ParamsBuilder()
                .add("domain1", "member")
                .add("domain2", "private").
                        toRequestBodies();

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), pictureFile);

        // The file is sent under the part name "idImg" with its own file name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("idImg", pictureFile.getName(), requestFile);
        // The upload is bound to the activity lifecycle, unwrapped to an UpLoadFileBean and shown
        // with a loading dialog; only onSuccess is overridden, so failures take CommonObserver's
        // default handling.
        ServiceManager.getMineModule().uploadOssFile(map, body)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<UpLoadFileBean>unwrapResult())
                .compose(new DialogTransformer(this).<UpLoadFileBean>withLoadingDialog())
                .subscribe(new CommonObserver<UpLoadFileBean>() {
                    @Override
                    public void onSuccess(UpLoadFileBean upLoadFileBean) {
                        // A null or empty URI posts no event, so nothing on the page changes.
                        if (!TextUtils.isEmpty(upLoadFileBean.getUri())) {
                            PictureUrlEvent pictureUrlEvent = new PictureUrlEvent();
                            pictureUrlEvent.setPictureUrl(upLoadFileBean.getUri());
                            EventBus.getDefault().post(pictureUrlEvent);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is dropped before the request code is checked, so a cancelled pick
        // does nothing.
        if (data == null) {
            return;
        }

        if (requestCode == IMAGE_PICK_REQUEST && resultCode == RESULT_OK) {
            // File paths of the picked images, in the picker's order.
            List<String> resultImages = ImageSelector.obtainPathResult(data);

            // Only the first selected image is compressed and uploaded. A compress error is
            // reported, and no upload happens.
            if (resultImages.size() != 0) {
                ImageCompress.compress(this, resultImages.get(0), new OnImageCompressListener() {
                    @Override
                    public void onCompressStart() {

                    }

                    @Override
                    public void onCompressSuccess(File file) {
                        // The compressed file is uploaded, not the picked original.
                        uploadInvoicePicture(file);
                    }

                    @Override
                    public void onCompressError(Throwable error) {
                        SimpleToast.showToast("图片压缩失败，请重新选择");
                    }
                });
            }
        }
    }

    /**
     * Pages are served straight from the activity's fragments list, so the count is 1 or 2
     * depending on the branch bindViews took.
     */
    class InvoiceAdapter extends FragmentPagerAdapter {

        public InvoiceAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
