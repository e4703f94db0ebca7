/*
 * Runs the refund application screen for the goods passed in as JSON in the launching intent. It
 * collects their goods-instance ids and the sub-order id and asks the presenter for the refund
 * detail. When the presenter calls showRefundDetail, the screen renders the goods, the amount, the
 * invoices and the sub-order info. Bottom popups choose whether invoices are sent back and the
 * refund reason, and picked photos are compressed and uploaded, with onUploadSuccess adding or
 * replacing them by request code. Submit validates the input, sends a signed parameter map and, on
 * onSubmitSuccess, refreshes mine data, opens refund management and finishes; fields such as
 * refundGoodsDetail, needSendInvoice and selectedReasonIndex carry state from these callbacks to
 * the submission.
 */
package set.refund.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsBean;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.common.module.mine.bean.RefundPicItem;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import member.utils.CommonUtil;

import set.refund.adapter.ApplyRefundDetailGoodsAdapter;
import set.refund.adapter.ApplyRefundUpdatePicAdapter;
import set.refund.di.component.DaggerApplyRefundDetailComponent;
import set.refund.di.module.ApplyRefundDetailModule;
import set.refund.layoutmanager.FullyLinearLayoutManager;
import set.refund.mvp.contract.ApplyRefundDetailContract;
import set.refund.mvp.presenter.ApplyRefundDetailPresenter;
import set.view.ClearableEditText;

/**
 * description 退款审核详情
 */
@Route(path = "/mine/ApplyRefundDetailActivity")
public class ApplyRefundDetailActivity extends BaseMvpActivity<ApplyRefundDetailPresenter> implements ApplyRefundDetailContract.View {


    /**
     * Request codes tell adding from replacing, both when the selector returns in onActivityResult
     * and when the upload result comes back in onUploadSuccess.
     */
    private static final int REQUEST_CODE_ADD_PIC = 100;
    private static final int REQUEST_CODE_REPLACE_PIC = 200;
    @BindView(R2.id.ct_title)
    CommonTitleBar ctTitle;
    @BindView(R2.id.rv_refund_goods)
    RecyclerView rvRefundGoods;
    @BindView(R2.id.tv_point_bottom)
    TextView tvPointBottom;
    @BindView(R2.id.tv_goods_acount)
    TextView tvGoodsAcount;
    @BindView(R2.id.tv_is_refund_repicet)
    TextView tvIsRefundRepicet;
    @BindView(R2.id.rl_is_refund_repicet)
    RelativeLayout rlIsRefundRepicet;
    @BindView(R2.id.tv_refund_recycle_address)
    TextView tvRefundRecycleAddress;
    @BindView(R2.id.ll_recepit_number)
    LinearLayout llRecepitNumber;
    @BindView(R2.id.ll_invoiced)
    LinearLayout llInvoiced;
    @BindView(R2.id.fl_recepit_number)
    TagFlowLayout flRecepitNumber;
    @BindView(R2.id.et_express)
    ClearableEditText etExpress;
    @BindView(R2.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R2.id.tv_address_key)
    TextView tvAddressKey;
    @BindView(R2.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R2.id.rl_refund_reason)
    RelativeLayout rlRefundReason;
    @BindView(R2.id.et_refund_desc)
    ClearableEditText etRefundDesc;
    @BindView(R2.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.v_sp)
    View vSp;
    @BindView(R2.id.tv_suborder_info1)
    TextView tvSuborderInfo1;
    @BindView(R2.id.tv_suborder_info2)
    TextView tvSuborderInfo2;
    @BindView(R2.id.tv_suborder_info3)
    TextView tvSuborderInfo3;
    @BindView(R2.id.tv_suborder_info4)
    TextView tvSuborderInfo4;
    @BindView(R2.id.tv_suborder_info5)
    TextView tvSuborderInfo5;
    @BindView(R2.id.tv_suborder_info6)
    TextView tvSuborderInfo6;
    @BindView(R2.id.tv_suborder_info7)
    TextView tvSuborderInfo7;
    @BindView(R2.id.tv_express)
    TextView tvExpress;
    @BindView(R2.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R2.id.ll_goods_content)
    LinearLayout llGoodsContent;

    private ApplyRefundDetailGoodsAdapter goodsAdapter;

    /**
     * Starts empty and is swapped for the detail's list in initGoodsList; showRefundAmountInfo
     * sums it, so the goods list must be loaded first.
     */
    private List<RefundGoodsDetail.RefundGoodsInfoListBean> goodsInfoList = new ArrayList<>();
    private CustomPopupWindow popupWindow;
    /**
     * Tag positions reported by flRecepitNumber index into this list, so it must hold the same
     * list the tag adapter was built from.
     */
    private List<String> invoiceNos = new ArrayList<>();
    /**
     * Cleared and rebuilt from the tag selection on every submit click, before validation reads
     * it.
     */
    private List<String> selectedInvoiceNos = new ArrayList<>();

    /**
     * Null until showRefundDetail receives a non-null detail; the reason and submit click paths
     * read it.
     */
    private RefundGoodsDetail refundGoodsDetail;
    /**
     * Taken from the first selected goods item in loadRefundGoods; sent as subOrderId on submit.
     */
    private long subOrderId;
    /**
     * Ids of every selected goods item, sent as goodsCheckIds on submit.
     */
    private List<Long> goodsInstIds;
    /**
     * Index into reasonTypeList, set when a reason is picked; submit reads the reason type at this
     * index.
     */
    private int selectedReasonIndex;
    /**
     * True by default; picking the second option ("否") in the invoice popup sets it false, which
     * skips the invoice checks and the invoice parameters on submit.
     */
    private boolean needSendInvoice = true;

    private List<RefundGoodsDetail.RefundReasonTypeListBean> reasonTypeList = new ArrayList<>();
    /**
     * Saved before the selector opens, because the replacement image only arrives later in
     * onUploadSuccess.
     */
    private int replacePosition;

    /**
     * Created in initPicView and handed to picAdapter; onUploadSuccess edits this list and then
     * pushes the change to the adapter.
     */
    private ArrayList<RefundPicItem> picItems;
    private ApplyRefundUpdatePicAdapter picAdapter;


    /**
     * Builds the Dagger component with this view and injects it, which sets mPresenter through the
     * generated members injector.
     */
    @Override
    public void setupActivityComponent( @NonNull AppComponent appComponent) {
        DaggerApplyRefundDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .applyRefundDetailModule(new ApplyRefundDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_apply_refund_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra holds a JSON array of refund goods; it is parsed into beans and used to
        // request the detail.
        String toJson = getIntent().getStringExtra("selectRefundListJson");
        List<RefundGoodsBean> refundGoodsBeanList = SimpleGson.fromJsonList(toJson,
                new TypeToken<List<RefundGoodsBean>>() {
                }.getType());
        loadRefundGoods(refundGoodsBeanList);

        // Focus is moved to a plain text view so that neither ClearableEditText holds focus when
        // the screen opens.
        tvGoodsAcount.setFocusable(true);
        tvGoodsAcount.setFocusableInTouchMode(true);
        tvGoodsAcount.requestFocus();

    }


    /**
     * Stops without a request on null or empty input. Every goods-instance id is collected, but
     * the sub-order id comes only from the first item; for example, items with ids 11 and 12 in
     * sub-order 5 give subOrderId 5 and goodsInstIds [11, 12].
     */
    private void loadRefundGoods(List<RefundGoodsBean> refundGoodsBeanList) {

        if (refundGoodsBeanList == null || refundGoodsBeanList.size() == 0) {
            return;
        }
        goodsInstIds = new ArrayList<>();
        subOrderId = 0;
        for (int i = 0; i < refundGoodsBeanList.size(); i++) {
            goodsInstIds.add(refundGoodsBeanList.get(i).getGoodsInstId());
            if (i == 0) {
                subOrderId = refundGoodsBeanList.get(i).getSubOrderId();
            }
        }

        mPresenter.loadGoodsDetail(subOrderId, goodsInstIds);
    }

    /**
     * A null detail is ignored and leaves the screen unfilled. initGoodsList runs before
     * showRefundAmountInfo because the paid total there is summed from goodsInfoList.
     */
    @Override
    public void showRefundDetail(RefundGoodsDetail refundGoodsDetail) {
        if (refundGoodsDetail == null) {
            return;
        }
        this.refundGoodsDetail = refundGoodsDetail;
        initGoodsList();
        showRefundAmountInfo();
        initPicView();

    }

    /**
     * Builds a three-column picture grid on a new picItems list. Adding allows 3 minus the current
     * picture count, so with one picture the selector lets two more be chosen; tapping an existing
     * picture starts a replacement at its position.
     */
    private void initPicView() {

        picItems = new ArrayList<>();
        picAdapter = new ApplyRefundUpdatePicAdapter(this, picItems);
        rvPic.setHasFixedSize(true);
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.setAdapter(picAdapter);

        picAdapter.setOnAddPicListener(new ApplyRefundUpdatePicAdapter.OnAddPicListener() {
            @Override
            public void onAddPic() {
                int remainNum = 3 - picAdapter.getPictureCount();
                AppContext.logger().e("可选图片数目" + remainNum);
                pickAddPic(remainNum);
            }
        });
        picAdapter.setOnReplacePicListener(new ApplyRefundUpdatePicAdapter.OnReplacePicListener() {
            @Override
            public void onReplace(int position) {
                pickReplacePic(position);
            }
        });
    }

    private void showRefundAmountInfo() {

        // The agreed refund amount is shown with two decimals, so 12.5 becomes "12.50".
        tvRefundAccount.setText(Html.fromHtml("退款金额&emsp" +
                "<font color= \"#FF5B4D\">¥" + String.format("%.2f", refundGoodsDetail.getNegotiateRefundPrice()) + "</font>"));

        //退款金额为0 ，不能退款
        BigDecimal decimal0 = new BigDecimal(0);
        // A zero or negative amount disables submit and greys the button, so no request can be
        // sent; a positive amount leaves the button as laid out.
        BigDecimal decimalRefundAccount = new BigDecimal(refundGoodsDetail.getNegotiateRefundPrice());
        if (decimalRefundAccount.compareTo(decimal0) == 0 || decimalRefundAccount.compareTo(decimal0) == -1) {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackground(getResources().getDrawable(R.color.gray_99));
        }

        double negotiateRefundPrice = refundGoodsDetail.getNegotiateRefundPrice();
        // The invoice block appears only when the order has at least one invoice number; the tags
        // are built only in that case.
        if (refundGoodsDetail.getOrderInvoiceNos() != null && refundGoodsDetail.getOrderInvoiceNos().size() > 0) {
            llInvoiced.setVisibility(View.VISIBLE);

            initInvoiceTags();

            // A nonzero invoice type also shows the return address and the express-number row;
            // type 0 leaves them as laid out.
            int deliverType = refundGoodsDetail.getInvoiceType();
            if (deliverType != 0) {
                tvAddressKey.setVisibility(View.VISIBLE);
                tvRefundRecycleAddress.setVisibility(View.VISIBLE);
                rlExpress.setVisibility(View.VISIBLE);
                tvRefundRecycleAddress.setText(Html.fromHtml("示例市示例区示例大道1号客服部<br>" +
                        "联系电话：4000000000或01000000000<br><font color= \"#999999\"><small>请勿到付，并请耐心等待卖家处理</small></font>"));
            }


        } else {
            llInvoiced.setVisibility(View.GONE);

        }

        // Only the seller name is HTML-encoded before it goes into the markup; the order number,
        // pay time and amounts are inserted as they are.
        Spanned suborderInfo1Key = Html.fromHtml("卖家名称：&emsp&emsp&emsp<font color= \"#333333\">" + TextUtils.htmlEncode(String.valueOf(refundGoodsDetail.getSellerName())) + "</font>");
        tvSuborderInfo1.setText(suborderInfo1Key);
        Spanned suborderInfo2Key = Html.fromHtml("订单编号：&emsp&emsp&emsp<font color= \"#333333\">" + refundGoodsDetail.getSubOrderNo() + "</font>");
        tvSuborderInfo2.setText(suborderInfo2Key);
        Spanned suborderInfo3Key = Html.fromHtml("成交时间：&emsp&emsp&emsp<font color= \"#333333\">" + refundGoodsDetail.getOrderPayTime() + "</font>");
        tvSuborderInfo3.setText(suborderInfo3Key);

        // The paid total is the sum of each goods item's pay amount, so items of 30.00 and 19.90
        // show "49.90".
        double actualPayTotal = 0;
        for (int i = 0; i < goodsInfoList.size(); i++) {
            actualPayTotal = actualPayTotal + goodsInfoList.get(i).getPayAmount();
        }
        Spanned suborderInfo4Key = Html.fromHtml("实付总额：&emsp&emsp&emsp<font color= \"#333333\">¥" + String.format("%.2f", actualPayTotal) + "</font>");
        tvSuborderInfo4.setText(suborderInfo4Key);
        // Rows 5 and 7 are filled with empty values and then hidden.
        Spanned suborderInfo5Key = Html.fromHtml("流水号：&emsp&emsp&emsp<font color= \"#333333\"></font>");
        tvSuborderInfo5.setText(suborderInfo5Key);
        tvSuborderInfo5.setVisibility(View.GONE);
        Spanned suborderInfo6Key = Html.fromHtml("退款金额：&emsp&emsp&emsp<font color= \"#333333\">¥" + String.format("%.2f", refundGoodsDetail.getNegotiateRefundPrice()) + "</font>");
        tvSuborderInfo6.setText(suborderInfo6Key);
        Spanned suborderInfo7Key = Html.fromHtml("退款原因：&emsp&emsp&emsp<font color= \"#333333\"></font>");
        tvSuborderInfo7.setText(suborderInfo7Key);
        tvSuborderInfo7.setVisibility(View.GONE);
    }

    /**
     * The invoice-number row always follows visibility. The address and express rows follow it
     * only when isHideAddress is true, which the caller passes for a nonzero invoice type.
     */
    private void setInvoiceVisibility(boolean isHideAddress, int visibility) {

        llRecepitNumber.setVisibility(visibility);

        if (isHideAddress) {
            tvAddressKey.setVisibility(visibility);
            tvRefundRecycleAddress.setVisibility(visibility);
            rlExpress.setVisibility(visibility);
        }

    }

    private void initInvoiceTags() {
        // The list is replaced by the detail's invoice numbers, and the tag layout's max select
        // count is set to their number, so every tag can be checked at once.
        invoiceNos = refundGoodsDetail.getOrderInvoiceNos();
        if (invoiceNos.size() == 0) {
            return;
        }
        flRecepitNumber.setMaxSelectCount(invoiceNos.size());
        flRecepitNumber.setAdapter(new TagAdapter<String>(invoiceNos) {
            private ViewGroup.LayoutParams layoutParams;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(AppContext.getContext())
                        .inflate(R.layout.mine_refund_recepit_item,
                                flRecepitNumber, false);
                layoutParams = tv.getLayoutParams();
                int[] widthHeight = DensityUtils.getScreenPixelSize(ApplyRefundDetailActivity.this);
                // Three tags fit per row: screen width minus 30dp, divided by 3. For example, a
                // 1080px screen at 3x density gives (1080 - 90) / 3 = 330px.
                layoutParams.width = (widthHeight[0] - DensityUtils.dip2px(30)) / 3;
                AppContext.logger().e("item宽度" + layoutParams.width);
                tv.setLayoutParams(layoutParams);

                tv.setText(invoiceNos.get(position));
                return tv;
            }
        });
        flRecepitNumber.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                return true;
            }
        });
    }

    /**
     * A null goods list returns early, keeping the previous (initially empty) goodsInfoList and
     * setting no adapter. The count text and the adapter are set only when there is at least one
     * item.
     */
    private void initGoodsList() {
        if (refundGoodsDetail.getRefundGoodsInfoList() == null) {
            return;
        }
        goodsInfoList = refundGoodsDetail.getRefundGoodsInfoList();

        if (goodsInfoList.size() > 0) {
            tvGoodsAcount.setText(Html.fromHtml("退款商品&emsp" +
                    "<font color= \"#999999\"><small>共</small></font>" +
                    "<font color= \"#FF5B4D\"><small>" + goodsInfoList.size() + "</small></font>" +
                    "<font color= \"#999999\"><small>项</small></font>"));
            goodsAdapter = new ApplyRefundDetailGoodsAdapter(this, goodsInfoList);
            rvRefundGoods.setLayoutManager(new FullyLinearLayoutManager(rvRefundGoods));
            rvRefundGoods.setAdapter(goodsAdapter);

        }
    }


    /**
     * One handler serves three views and dispatches on the view id. The alignLeft flag given to
     * showChooseDialog also tells the popup which mode it is in: false for the yes/no invoice
     * choice, true for the reason list.
     */
    @OnClick({R2.id.tv_is_refund_repicet, R2.id.tv_refund_reason, R2.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_is_refund_repicet) {

            List<String> items = new ArrayList<>();
            items.add("是");
            items.add("否");
            showChooseDialog(items, tvIsRefundRepicet, false);

        } else if (view.getId() == R.id.tv_refund_reason) {
            // The reason list is reloaded from the detail on each tap; an empty list opens no
            // popup.
            reasonTypeList = refundGoodsDetail.getRefundReasonTypeList();
            if (reasonTypeList.size() == 0) {
                return;
            }
            List<String> items = new ArrayList<>();
            for (int i = 0; i < reasonTypeList.size(); i++) {
                items.add(reasonTypeList.get(i).getTypeName());
            }
            showChooseDialog(items, tvRefundReason, true);


        } else if (view.getId() == R.id.tv_submit) {
            // Submit goes on only when CommonUtil.isClickAllowed returns true.
            if (!CommonUtil.isClickAllowed()) {
                return;
            }
            // Checked tag positions are mapped back to invoice numbers, so positions {0, 2} of [A,
            // B, C] give [A, C].
            Set<Integer> selectedList = flRecepitNumber.getSelectedList();
            StringBuffer stringBuffer = new StringBuffer();
            selectedInvoiceNos.clear();
            for (Integer integer : selectedList) {
                selectedInvoiceNos.add(invoiceNos.get(integer));
                stringBuffer.append("" + invoiceNos.get(integer));

            }
            AppContext.logger().e("选择退还发票号:" + stringBuffer.toString());

            if (validateSubmitInput()) {
                // isSendInvoice is 1 only when the order has invoices and the choice text reads
                // "是"; in every other case it is 0.
                ParamsBuilder paramsBuilder = new ParamsBuilder()
                        .add("subOrderId", subOrderId)
                        .add("goodsCheckIds", goodsInstIds)
                        .add("applyRefundPrice", refundGoodsDetail.getNegotiateRefundPrice())
                        .add("isSendInvoice", refundGoodsDetail.getOrderInvoiceNos() != null
                                && refundGoodsDetail.getOrderInvoiceNos().size() > 0
                                && "是".equals(tvIsRefundRepicet.getText().toString().trim()) ? 1 : 0);

                // Invoice type and numbers are sent only when the order has invoices and returning
                // them was not declined; the express number is added only for a nonzero invoice
                // type.
                if (refundGoodsDetail.getOrderInvoiceNos() != null
                        && refundGoodsDetail.getOrderInvoiceNos().size() > 0 && needSendInvoice) {
                    paramsBuilder.add("invoiceType", refundGoodsDetail.getInvoiceType());
                    paramsBuilder.add("invoiceNos", selectedInvoiceNos);
                    if (refundGoodsDetail.getInvoiceType() != 0) {
                        paramsBuilder.add("expressNo", etExpress.getText().toString().trim());
                    }
                }
                //退款原因
                paramsBuilder.add("reasonType", reasonTypeList.get(selectedReasonIndex).getType());
                //退款描述
                if (!TextUtils.isEmpty(etRefundDesc.getText().toString().trim())) {
                    // The description is sent trimmed, and only when it is not blank.
                    paramsBuilder.add("remark", etRefundDesc.getText().toString().trim());
                }

                //退款凭证
                if (picItems.size() > 0) {

                    // Only IMAGE items contribute their server URLs, so the add-icon placeholder
                    // is skipped; fileUrls is left out when no image remains.
                    AppContext.logger().e("选择图片列表大小" + picItems.size());

                    List<String> picUrlList = new ArrayList<>();
                    for (RefundPicItem picItem : picItems) {
                        if (picItem.getItemType() == RefundPicItem.IMAGE) {
                            picUrlList.add(picItem.getServiceUrl());
                        }
                    }
                    if (picUrlList.size() > 0) {
                        paramsBuilder.add("fileUrls", picUrlList);
                    }

                }

                // ParamsBuilder turns the collected fields into a signed map for the presenter,
                // and a successful request comes back through onSubmitSuccess.
                final Map<String, Object> params = paramsBuilder.toSignedMap();

                mPresenter.submitRefund(params);
            }
        }

    }

    /**
     * Invoice checks apply only while the invoice block is visible and invoices are being
     * returned: at least one invoice number, plus an express number when invoiceType is nonzero.
     */
    private boolean validateSubmitInput() {

        if (llInvoiced.getVisibility() == View.VISIBLE && needSendInvoice) {

            //选择退还发票
            if (selectedInvoiceNos.size() == 0) {
                SimpleToast.showToast("请选择退回发票号");
                return false;
            }

            //快递单号
            if (refundGoodsDetail.getInvoiceType() != 0 && TextUtils.isEmpty(etExpress.getText().toString())) {
                SimpleToast.showToast("请填写退回发票快递单号");
                return false;
            }
        }
        //退款类型
        if ("请选择".equals(tvRefundReason.getText().toString())) {
            // The reason text still showing the placeholder means no reason was picked; this check
            // applies whether or not invoices are involved.
            SimpleToast.showToast("请选择退款原因");
            return false;
        }
        return true;
    }


    /**
     * In yes/no mode (alignLeft false) the title is hidden, and a pick toggles the invoice rows
     * and needSendInvoice. In reason mode the items are left-aligned and the picked index is
     * stored. In both modes the picked text is written to target before the popup closes. The
     * popupWindow field is replaced on each call, and the cancel and item listeners dismiss
     * through it.
     */
    private void showChooseDialog(final List<String> items, final TextView target, final boolean alignLeft) {
        popupWindow = CustomPopupWindow.builder(this)
                .layout(R.layout.mine_refund_bootom_choose_dialog)
                .gravity(CustomPopupWindow.POSITION_BOTTOM)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override
                    public void initView(final CustomPopupWindow popup, View view) {

                        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                        ListView lv_choose = (ListView) view.findViewById(R.id.lv_choose_content);

                        if (alignLeft == false) {
                            tv_title.setVisibility(View.GONE);
                        }

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });

                        //设置菜单内容
                        BootomItemAdapter<String> adapter = new BootomItemAdapter<>(ApplyRefundDetailActivity.this, items, alignLeft);
                        lv_choose.setAdapter(adapter);
                        lv_choose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                target.setText(items.get(i));
                                if (!alignLeft) {
                                    //显示隐藏退货信息
                                    setInvoiceVisibility(refundGoodsDetail.getInvoiceType() != 0, i == 0 ? View.VISIBLE : View.GONE);
                                    if (i == 0) {
                                        needSendInvoice = true;
                                    } else {
                                        needSendInvoice = false;
                                    }

                                } else {
                                    selectedReasonIndex = i;
                                }
                                popupWindow.dismiss();
                            }


                        });

                    }

                })
                .build();
        popupWindow.show();
    }

    /**
     * 上传，替换 动态图片
     */
    private void pickReplacePic(final int position) {
        // The position is stored before the permission request because the image comes back later,
        // through onActivityResult and the upload callback. The selector allows a single image,
        // and a denial with ask-never-again does nothing.
        replacePosition = position;
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.open(ApplyRefundDetailActivity.this, ImageSelector.createBuilder()
                        .useCamera(true)
                        .maxCount(1)
                        .requestCode(REQUEST_CODE_REPLACE_PIC));
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                SimpleToast.showToast("请在设置中打开相机权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {

            }
        });
    }

    /**
     * 选择图片上传
     */
    private void pickAddPic(final int remainNum) {
        // The selector limit is the remainNum computed from the current picture count; a plain
        // denial shows a toast asking to enable the camera permission.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.open(ApplyRefundDetailActivity.this, ImageSelector.createBuilder()
                        .useCamera(true)
                        .maxCount(remainNum)
                        .requestCode(REQUEST_CODE_ADD_PIC));
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                SimpleToast.showToast("请在设置中打开相机权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Null data, foreign request codes and results other than OK are all ignored.
        if (data == null || (requestCode != REQUEST_CODE_ADD_PIC && requestCode != REQUEST_CODE_REPLACE_PIC)) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> paths = ImageSelector.obtainPathResult(data);
        // Each returned path is compressed and uploaded on its own with the same request code, so
        // three picked images lead to three uploads and three onUploadSuccess calls.
        for (String path : paths) {
            compressAndUpload(path, requestCode);
        }
    }

    @Override
    public void onUploadSuccess(RealNameUploadFile file, int requestCode) {

        // When adding, a trailing add-icon item is removed before the new image is appended, so
        // [img1, +] becomes [img1, img2]; the whole list is then handed to the adapter.
        if (requestCode == REQUEST_CODE_ADD_PIC) {    //静态上传

            RefundPicItem picItem = new RefundPicItem(RefundPicItem.IMAGE,//一定不是 动态添加类型
                    "",
                    file.getImgurl());

            if (picItems.get(picItems.size() - 1).getItemType() == RefundPicItem.ADD_ICON) {     //如果最后一个 显示‘+’ 类型
                picItems.remove(picItems.size() - 1);
            }

            picItems.add(picItem);
            picAdapter.setItems2(picItems);

        } else if (requestCode == REQUEST_CODE_REPLACE_PIC) { //替换上传

            RefundPicItem picItem = new RefundPicItem(RefundPicItem.IMAGE,//一定不是 动态添加类型
                    "",
                    file.getImgurl());
            // When replacing, the slot at replacePosition is overwritten both in picItems and in
            // the adapter.
            picItems.set(replacePosition, picItem);
            picAdapter.replaceItem(replacePosition, picItem);

        }

    }

    @Override
    public void onSubmitSuccess() {
        SimpleToast.showToast("提交成功");
        // After a successful submit, mine data is refreshed and refund management is opened;
        // finish removes this form from the back stack.
        MineProviderManager.getProvider().refreshData();
        MineModuleManager.openRefundManage(this);
        finish();

    }

    //压缩，上传
    private void compressAndUpload(String path, final int requestCode) {
        // Compression is asynchronous. On success the compressed file is uploaded with the request
        // code, which lets onUploadSuccess tell adding from replacing; on error a toast is shown
        // and nothing is uploaded.
        ImageCompress.compress(this, path, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressSuccess(File file) {

                mPresenter.uploadIdImage(file, requestCode);
            }

            @Override
            public void onCompressError(Throwable e) {
                AppContext.logger().e("图片压缩失败" + e);
                SimpleToast.showToast("图片处理失败，请重新选择");
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Its type parameter is named String, so inside the class String is that parameter and not
     * java.lang.String, which is why getView casts the item to CharSequence.
     */
    public class BootomItemAdapter<String> extends ArrayAdapter<String> {

        private final List<String> items;
        private boolean alignLeft;


        public BootomItemAdapter(Context context, List<String> items, boolean alignLeft) {
            super(context, R.layout.mine_simple_list_item, items);
            this.items = items;
            this.alignLeft = alignLeft;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call; items are left-aligned only in reason mode, and
            // otherwise the layout's own gravity applies.
            View view = LayoutInflater.from(ApplyRefundDetailActivity.this).inflate(R.layout.mine_simple_list_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_item);

            if (alignLeft) {
                textView.setGravity(Gravity.LEFT);
            }

            textView.setText((CharSequence) getItem(position));
            return view;
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        /**
         * Returns the same list given to the constructor.
         */
        public List<String> getData() {
            return items;
        }

    }
}
