/*
 * Screen for asking the platform to step in on an after-sales refund. Type 1 submits a refusal
 * with a required explanation; any other type also shows an amount field capped at the paid
 * amount, and type 2 also sends that amount. initData reads the type, refund ID and paid amount
 * from the intent, then sets the title, the amount filter and a three-column picture grid. Adding
 * or replacing a picture runs a camera permission check, the image selector, compression and an
 * upload through the presenter, whose onPicUploaded callback updates picItems. Submitting
 * validates the fields, builds a signed map from the type, ID, amount, remark and uploaded picture
 * URLs, and passes it to the presenter; onSubmitSuccess refreshes the mine provider and closes the
 * screen.
 */
package set.refund.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.RefundPicItem;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.ui.widget.CommonTitleBar;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.braderex.app.demandcentre.view.CashierInputFilter;

import set.refund.adapter.ApplyRefundUpdatePicAdapter;
import set.refund.di.component.DaggerRequestOfficeInterventionComponent;
import set.refund.di.module.RequestOfficeInterventionModule;
import set.refund.mvp.contract.RequestOfficeInterventionContract;
import set.refund.mvp.presenter.RequestOfficeInterventionPresenter;
import set.view.ClearableEditText;

/**
 * 申请平台介入
 */
@Route(path = "/mine/RequestOfficeInterventionActivity")
public class RequestOfficeInterventionActivity extends BaseMvpActivity<RequestOfficeInterventionPresenter>
        implements RequestOfficeInterventionContract.View {

    /**
     * Request codes for the image selector. onActivityResult accepts only these two, and the code
     * is carried through the upload so that onPicUploaded can tell whether to append a picture or
     * replace one.
     */
    private static final int ADD_PIC_REQUEST_CODE = 100;
    private static final int REPLACE_PIC_REQUEST_CODE = 200;

    @BindView(R2.id.ctb_back)
    CommonTitleBar ctbBack;
    @BindView(R2.id.et_refund_number)
    ClearableEditText etRefundNumber;
    @BindView(R2.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R2.id.tv_request_desc)
    TextView tvRequestDesc;
    @BindView(R2.id.et_refund_desc)
    ClearableEditText etRefundDesc;
    @BindView(R2.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    /**
     * 1 means a refusal submission and is the default when the intent has no extra. Other values
     * show the amount row, and only 2 validates and sends the refund amount.
     */
    private int refundType;
    private long refundId; //售后ID
    private ApplyRefundUpdatePicAdapter picAdapter;
    private ArrayList<RefundPicItem> picItems; //图片item列表
    /**
     * Grid slot picked for replacement. It is set before the picker opens and read when the
     * REPLACE_PIC_REQUEST_CODE upload completes, so only one pending replacement slot is tracked
     * at a time.
     */
    private int replacePosition;
    /**
     * Upper bound for the amount field; it is 0 when the intent has no such extra.
     */
    private double orderPayAmount; // 实付金额

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module holding this view, then
        // injects mPresenter. This must happen before any presenter call.
        DaggerRequestOfficeInterventionComponent.builder()
                .appComponent(appComponent)
                .requestOfficeInterventionModule(new RequestOfficeInterventionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_request_office_intervention;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to type 1, refund ID 0 and paid amount 0.
        refundType = intent.getIntExtra("type", 1);
        refundId = intent.getLongExtra("refundId", 0);
        orderPayAmount = intent.getDoubleExtra("orderPayAmount", 0);
        ctbBack.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AppContext.logger().e("实付金额:" + orderPayAmount);
        // Refusal mode relabels the title and the description prompt and leaves the amount row
        // hidden. Any other type shows the amount row and installs its filter and watcher.
        if (refundType == 1) {
            ctbBack.getCenterTextView().setText("提交拒绝申请");
            tvRequestDesc.setText(" 拒绝说明");
        } else {
            rlExpress.setVisibility(View.VISIBLE);
            initRefundNumberFilter();
        }
        initPicList();
    }

    /**
     * 初始化退款金额输入，退款金额不能大于实付金额
     */
    private void initRefundNumberFilter() {
        // CashierInputFilter restricts what can be typed. The watcher below then enforces the
        // upper bound after each edit.
        InputFilter[] filters = {new CashierInputFilter()};
        etRefundNumber.setFilters(filters);
        etRefundNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped, so clearing the amount never triggers the bound
                // check.
                if (!TextUtils.isEmpty(s)) {
                    double refundAmount = 0;
                    // Text that cannot be parsed counts as 0, which does not exceed a non-negative
                    // paid amount, so the text stays as typed.
                    try {
                        refundAmount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                    }
                    // Both sides go through BigDecimal(double) and keep the exact binary value of
                    // each double. compareTo returns -1 when the paid amount is the smaller one.
                    // Example: paid 50.0 and typed 60 gives 50 < 60, so the toast shows and the
                    // text becomes 50.00.
                    BigDecimal inputAmount = new BigDecimal(refundAmount);
                    if (new BigDecimal(orderPayAmount).compareTo(inputAmount) == -1) {
                        SimpleToast.showToast("退款金额不能大于实付金额");
                        // Setting the text runs afterTextChanged again, this time with the paid
                        // amount formatted to two decimals in the default locale.
                        etRefundNumber.setText(String.format("%.2f", orderPayAmount));
                    }

                }
            }
        });
    }


    /**
     * Hands picItems to the adapter and lays the pictures out three per row. The adapter reports
     * add taps and replace taps back to this activity through the two listeners.
     */
    private void initPicList() {
        picItems = new ArrayList<>();
        picAdapter = new ApplyRefundUpdatePicAdapter(this, picItems);
        rvPic.setHasFixedSize(true);
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.setAdapter(picAdapter);
        picAdapter.setOnAddPicListener(new ApplyRefundUpdatePicAdapter.OnAddPicListener() {
            @Override
            public void onAddPic() {
                // The cap is 3 minus the value getPictureCount() returns. If that value reaches 3,
                // the picker gets a limit of 0 or less.
                int freeCount = 3 - picAdapter.getPictureCount();
                AppContext.logger().e("可选图片数目" + freeCount);
                pickAddPic(freeCount);
            }
        });
        picAdapter.setOnReplacePicListener(new ApplyRefundUpdatePicAdapter.OnReplacePicListener() {
            @Override
            public void onReplace(int position) {
                // The tapped grid position goes to the replacement flow, which stores it in
                // replacePosition.
                pickReplacementPic(position);
            }
        });
    }

    /**
     * 替换凭证图片
     *
     * @param position 替换位置
     */
    private void pickReplacementPic(final int position) {
        // Stored before the permission prompt because the result arrives later, in
        // onActivityResult and then in onPicUploaded.
        replacePosition = position;
        // The selector opens only after camera permission is granted. A plain denial shows a
        // toast, and a permanent denial does nothing.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A replacement takes exactly one picture, with the camera offered as a source.
                ImageSelector.open(RequestOfficeInterventionActivity.this,
                        ImageSelector.createBuilder().showCamera(true).maxSelectCount(1)
                                .requestCode(REPLACE_PIC_REQUEST_CODE));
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
     * 添加凭证图片
     *
     * @param maxSelectCount 最多选自个数
     */
    private void pickAddPic(final int maxSelectCount) {
        // Same permission flow as the replacement picker, but the selection limit is the free slot
        // count passed in by onAddPic.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.open(RequestOfficeInterventionActivity.this,
                        ImageSelector.createBuilder().showCamera(true).maxSelectCount(maxSelectCount)
                                .requestCode(ADD_PIC_REQUEST_CODE));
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with no data, another request code or a result code other than OK are ignored.
        if (data != null) {
            if ((requestCode == ADD_PIC_REQUEST_CODE || requestCode == REPLACE_PIC_REQUEST_CODE)
                    && resultCode == RESULT_OK) {
                List<String> picPaths = ImageSelector.obtainPathResult(data);
                // Each selected path is compressed and uploaded on its own, and each upload that
                // succeeds calls onPicUploaded once.
                for (String picPath : picPaths) {
                    compressAndUpload(picPath, requestCode);
                }
            }
        }
    }

    /**
     * 压缩并上传图片
     */
    private void compressAndUpload(String picPath, final int requestCode) {
        // Only a successful compression reaches the presenter. On failure a toast is shown and
        // that picture is dropped.
        ImageCompress.compress(this, picPath, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressSuccess(File imgFile) {
                // The request code travels with the upload so that onPicUploaded can tell an add
                // from a replace.
                mPresenter.uploadIdImage(imgFile, requestCode);
            }

            @Override
            public void onCompressError(Throwable e) {
                SimpleToast.showToast("图片处理失败，请重新选择");
            }
        });
    }

    /**
     * 更新已选中图片
     */
    @Override
    public void onPicUploaded(RealNameUploadFile file, int requestType) {
        // For an add, a trailing ADD_ICON placeholder is removed before the new image is appended,
        // and the whole list is then handed back to the adapter.
        if (requestType == ADD_PIC_REQUEST_CODE) {
            RefundPicItem picItem = new RefundPicItem(RefundPicItem.IMAGE, "", file.getImgurl());
            if (picItems.get(picItems.size() - 1).getItemType() == RefundPicItem.ADD_ICON) {
                picItems.remove(picItems.size() - 1);
            }
            picItems.add(picItem);
            picAdapter.setItems2(picItems);
        } else if (requestType == REPLACE_PIC_REQUEST_CODE) {
            RefundPicItem picItem = new RefundPicItem(RefundPicItem.IMAGE, "", file.getImgurl());
            // A replacement updates both picItems and the adapter at the stored slot, keeping the
            // two in step.
            picItems.set(replacePosition, picItem);
            picAdapter.replaceItem(replacePosition, picItem);
        }
    }

    @Override
    public void onSubmitSuccess() {
        SimpleToast.showToast("提交成功");
        // Tells the mine module to refresh its data before this screen closes.
        MineProviderManager.getProvider().refreshData();
        finish();
    }

    @OnClick({R2.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            if (validateInput()) {
                // type and refundId are always sent. refundPrice is sent only for type 2, and
                // remark only when the description is not empty.
                ParamsBuilder paramsBuilder = new ParamsBuilder().add("type", refundType).add("refundId", refundId);
                if (refundType == 2) {
                    paramsBuilder.add("refundPrice", etRefundNumber.getText().toString());
                }
                if (!TextUtils.isEmpty(etRefundDesc.getText().toString())) {
                    paramsBuilder.add("remark", etRefundDesc.getText().toString());
                }
                // Only IMAGE entries are sent, each as a map with a single fileUrl key, so
                // placeholders are skipped. files is left out when no image remains.
                if (picItems.size() > 0) {
                    AppContext.logger().e("选择图片列表大小" + picItems.size());
                    List<Map<String, String>> picUrlList = new ArrayList<>();
                    for (RefundPicItem item : picItems) {
                        if (item.getItemType() == RefundPicItem.IMAGE) {
                            Map<String, String> picUrl = new HashMap<>();
                            picUrl.put("fileUrl", item.getServiceUrl());
                            picUrlList.add(picUrl);
                        }
                    }
                    if (picUrlList.size() > 0) {
                        paramsBuilder.add("files", picUrlList);
                    }
                }
                // The collected parameters are turned into a signed map before the presenter
                // submits them.
                Map<String,Object> map = paramsBuilder.toSignedMap();
                mPresenter.submitIntervention(map);
            }
        }
    }

    /**
     * 验证输入
     * @return true ： 通过
     */
    private boolean validateInput() {
        // The amount is required only for type 2. The description is required for every type; only
        // the toast message changes between refusal and other types.
        if(refundType ==2) {
            if (TextUtils.isEmpty(etRefundNumber.getText().toString())) {
                SimpleToast.showToast("申请退款金额不能为空");
                return false;
            }
        }

        if (refundType == 1) {
            if (TextUtils.isEmpty(etRefundDesc.getText().toString())) {
                SimpleToast.showToast("拒绝说明不能为空");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(etRefundDesc.getText().toString())) {
                SimpleToast.showToast("申请说明不能为空");
                return false;
            }
        }
        return true;
    }
}
