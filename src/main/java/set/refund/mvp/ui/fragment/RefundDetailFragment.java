/*
 * Shows one refund's negotiation detail from a RefundManageDetailBean passed in the fragment
 * arguments. initBundle stores the bean, and initData fills three sections from it: the refunded
 * goods, the sub-order info rows with vouchers, and the negotiation records. The fields
 * refundDetail, goodsList and notesList are shared by every render method and dialog. Tapping a
 * record's detail in the notes list opens one of three centred CustomPopupWindow dialogs: buyer,
 * seller or platform. The choice depends on the shop type, the record's status and its operation
 * type. Every voucher picture grid goes through showPictures, which opens a preview of the tapped
 * image.
 */
package set.refund.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.Unbinder;

import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.ui.dialog.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

import set.refund.adapter.ApplyRefundNotesAdapter;
import set.refund.adapter.ApplyRefundShowPicAdapter;
import set.refund.adapter.RefundDetailDifiniteAdapter;
import set.refund.adapter.RefundDetailGoodsAdapter;
import set.refund.layoutmanager.FullyLinearLayoutManager;

/**
 * 文件描述：退款协商记录-详情
 */

public class RefundDetailFragment extends BaseMvpFragment {

    /**
     * These view fields are assigned by RefundDetailFragment_ViewBinding from the inflated layout
     * and reset to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R2.id.tv_goods_acount)
    TextView         tvGoodsAcount;
    @BindView(R2.id.rv_refund_goods)
    RecyclerView     rvRefundGoods;
    @BindView(R2.id.tv_suborder_info1)
    TextView         tvSuborderInfo1;
    @BindView(R2.id.tv_suborder_info2)
    TextView         tvSuborderInfo2;
    @BindView(R2.id.tv_suborder_info3)
    TextView         tvSuborderInfo3;
    @BindView(R2.id.tv_suborder_info4)
    TextView         tvSuborderInfo4;
    @BindView(R2.id.tv_suborder_info5)
    TextView         tvSuborderInfo5;
    @BindView(R2.id.tv_suborder_info6)
    TextView         tvSuborderInfo6;
    @BindView(R2.id.tv_suborder_info7)
    TextView         tvSuborderInfo7;
    @BindView(R2.id.tv_suborder_voucher)
    TextView         tvSuborderVoucher;
    @BindView(R2.id.rv_suborder_pic)
    RecyclerView     rvSuborderPic;
    @BindView(R2.id.rv_refund_notes)
    RecyclerView     rvRefundNotes;
    Unbinder unbinder;
    @BindView(R2.id.ll_goods_content)
    LinearLayout llGoodsContent;

    /**
     * Set only in initBundle. It stays null when there are no arguments or the key is absent, and
     * then initData renders nothing.
     */
    private RefundManageDetailBean                                          refundDetail;//详情bean
    /**
     * Starts empty and is replaced in initData by the bean's goods list. It feeds the goods header
     * count, the paid-total sum and the seller dialog's goods ListView.
     */
    private List<RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean> goodsList     = new ArrayList<>();
    private RefundDetailGoodsAdapter                                        goodsAdapter;
    /**
     * Replaced in initData by the bean's negotiation list, which backs the notes adapter. Click
     * positions from that adapter are used as indexes into the same bean list.
     */
    private List<RefundManageDetailBean.RpcRefundNegotiateDTOListBean> notesList     = new ArrayList<>();
    private ApplyRefundNotesAdapter                                         notesAdapter;

    /**
     * The argument key must match the one initBundle reads back with getSerializable.
     */
    public static RefundDetailFragment newInstance(RefundManageDetailBean refundDetail) {
        RefundDetailFragment fragment = new RefundDetailFragment();
        Bundle               args     = new Bundle();
        args.putSerializable("RefundManageDetailBean", refundDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.mine_fragment_refund_detail;
    }

    /**
     * Renders only when initBundle has already set refundDetail. The lists are assigned before the
     * show methods run because showGoods and showSuborderInfo read goodsList.
     */
    @Override public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (refundDetail != null) {
            goodsList = refundDetail.getRpcRefundDetailDTO().getRefundGoodsInfoList();
            notesList = refundDetail.getRpcRefundNegotiateDTOList();
            showGoods();
            showSuborderInfo();
            showNotes();
        }
    }

    /**
     * Restores the bean that newInstance stored. Missing arguments leave refundDetail null.
     */
    @Override protected void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            refundDetail = (RefundManageDetailBean) arguments.getSerializable("RefundManageDetailBean");
        }
    }

    /***
     * 加载商品列表
     */
    private void showGoods(){
        // The header count is goodsList.size() shown in red small text between grey labels. For
        // example, three goods show 3.
        tvGoodsAcount.setText(Html.fromHtml("退款商品&emsp<font color= \"#999999\"><small>共</small></font><font color= \"#FF5B4D\"><small>"+goodsList.size() +"</small></font><font color= \"#999999\"><small>项</small></font>"));
        goodsAdapter = new RefundDetailGoodsAdapter(getActivity(),goodsList);
        rvRefundGoods.setLayoutManager(new FullyLinearLayoutManager(rvRefundGoods));
        rvRefundGoods.setAdapter(goodsAdapter);
    }

    /**
     *  子订单信息
     */
    private void showSuborderInfo() {
        // String.valueOf turns a null seller name into the text "null". htmlEncode escapes markup
        // characters in the name before Html.fromHtml parses the row.
        tvSuborderInfo1.setText(Html.fromHtml("卖家名称：&emsp&emsp"+"<font color= \"#333333\">"+TextUtils.htmlEncode(String.valueOf(refundDetail.getRpcRefundDetailDTO().getSellerName()))+"</font>"));
        tvSuborderInfo2.setText(Html.fromHtml("订单编号：&emsp&emsp"+"<font color= \"#333333\">"+refundDetail.getRpcRefundDetailDTO().getSubOrderNo()+"</font>"));
        tvSuborderInfo3.setText(Html.fromHtml("成交时间：&emsp&emsp"+"<font color= \"#333333\">"+refundDetail.getRpcRefundDetailDTO().getOrderPayTime()+"</font>"));
        // The paid total is summed from each goods item's payAmount rather than read from the
        // bean. For example, 12.5 + 7.25 shows ¥19.75, and an empty goods list shows ¥0.00.
        double totalRefundMoney = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            totalRefundMoney += goodsList.get(i).getPayAmount();
        }
        tvSuborderInfo4.setText(Html.fromHtml("实付总额：&emsp&emsp"+"<font color= \"#333333\">"+"¥"+ String.format("%.2f", totalRefundMoney) +"</font>"));
        tvSuborderInfo5.setText(Html.fromHtml("流水号：&emsp&emsp&emsp"+"<font color= \"#333333\">"+refundDetail.getRpcRefundDetailDTO().getSerialNumber()+"</font>"));
        // The refund amount comes from the negotiated price in the detail DTO, so it can differ
        // from the summed total on the row above.
        tvSuborderInfo6.setText(Html.fromHtml("退款金额：&emsp&emsp"+"<font color= \"#333333\">"+"¥"+String.format("%.2f", refundDetail.getRpcRefundDetailDTO().getNegotiateRefundPrice())+"</font>"));
        tvSuborderInfo7.setText(Html.fromHtml("退款原因：&emsp&emsp"+"<font color= \"#333333\">"+refundDetail.getRpcRefundDetailDTO().getReasonType().getTypeName()+"</font>"));

        //相关凭证
        int noteSize = refundDetail.getRpcRefundNegotiateDTOList().size();
        // Only the last negotiation record's files are used, so three records means index 2. The
        // voucher label and grid are set only when that record has at least one file; otherwise
        // the label keeps its layout visibility. The picture width here is 80, while the dialogs
        // pass 50.
        if (noteSize > 0) {
            if (refundDetail.getRpcRefundNegotiateDTOList().get(noteSize-1).getFiles() != null && refundDetail.getRpcRefundNegotiateDTOList().get(noteSize-1).getFiles().size() > 0) {
                tvSuborderVoucher.setVisibility(View.VISIBLE);
                tvSuborderVoucher.setText(Html.fromHtml("相关凭证：&emsp&emsp"+"<font color= \"#333333\">" +"</font>"));
                showPictures(rvSuborderPic,refundDetail.getRpcRefundNegotiateDTOList().get(noteSize-1).getFiles(),80);
            }
        }
    }

    /**
     * 显示交涉记录
     */
    private void showNotes(){
        // The adapter receives the same list that refundDetail holds, which keeps the click
        // position valid for showSellerDetailDialog.
        notesAdapter = new ApplyRefundNotesAdapter(getActivity(),notesList);
        rvRefundNotes.setLayoutManager(new FullyLinearLayoutManager(rvRefundNotes));
        rvRefundNotes.setAdapter(notesAdapter);
        notesAdapter.setOnShowDetailClickListener(new ApplyRefundNotesAdapter.ShowDetailOnClickListener() {
            // Dispatch for shop type 0: operation type 0 opens the buyer dialog and any other
            // value opens the seller dialog. For shop type 1, status 6, 13 or 21 opens the
            // platform dialog whatever the operation type; otherwise operation type 0 opens the
            // buyer dialog, 1 opens the seller dialog, and any other value opens nothing. Any
            // other shop type opens nothing.
            @Override public void onShowDetail(RefundManageDetailBean.RpcRefundNegotiateDTOListBean bean,int position) {
                AppContext.logger().e("操作人类型"+bean.getOperationType());
                AppContext.logger().e("position"+position);
                //0综合商城自营
                if(refundDetail.getRpcRefundDetailDTO().getShopType()== 0){
                    //0买家
                    if(bean.getOperationType()== 0){
                        showBuyerDetailDialog(bean);
                    }
                    //1卖家
                    else{
                        // The seller dialog reads the tapped record again through this position,
                        // not through bean.
                        showSellerDetailDialog(refundDetail,position);
                    }
                }
                //1第三方入驻
                else if(refundDetail.getRpcRefundDetailDTO().getShopType()==1){
                    int status = bean.getStatus();

                    if(status == 6 ||
                            status == 13
                            || status == 21){
                        showPlatformDetailDialog(bean);
                    }
                    else {
                        //0买家
                        if(bean.getOperationType()== 0){
                            showBuyerDetailDialog(bean);
                        }
                        //1卖家
                        else if(bean.getOperationType()==1){
                            showSellerDetailDialog(refundDetail,position);
                        }
                    }
                }
            }
        });
    }

    /**
     * 卖家退款详情
     *
     * @param refundDetail
     */
    private void showSellerDetailDialog(final RefundManageDetailBean refundDetail,final int position) {
        // The dialog combines record-level data (remark, files at position) with order-level data
        // (total refund, goodsList).
        CustomPopupWindow.builder(getActivity()).layout(R.layout.mine_refund_detail_difinite_dialog)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override public void initView(final CustomPopupWindow window, View view) {
                        TextView        tvTitle   = (TextView) view.findViewById(R.id.tv_title);
                        ImageView       ivClose   = (ImageView) view.findViewById(R.id.iv_close);
                        TextView        tvAcount  = (TextView) view.findViewById(R.id.tv_account);
                        TextView        tvRemark  = (TextView) view.findViewById(R.id.tv_remark);
                        ListView        lvGoods   = (ListView) view.findViewById(R.id.lv_goods_content);
                        LinearLayout    llCoucher = (LinearLayout) view.findViewById(R.id.ll_coucher);
                        TextView        tvVoucher = (TextView) view.findViewById(R.id.tv_voucher);
                        RecyclerView    rvPic     = (RecyclerView) view.findViewById(R.id.rv_pic);
                        tvTitle.setText("卖家退款详情");

                        // The total refund row is shown only when there are two or more refunded
                        // goods. With one item, or a null list, it keeps its layout visibility.
                        if(refundDetail.getRpcRefundDetailDTO().getRefundGoodsInfoList() !=null&&refundDetail.getRpcRefundDetailDTO().getRefundGoodsInfoList().size()>1){
                            tvAcount.setVisibility(View.VISIBLE);
                            tvAcount.setText(Html.fromHtml("总退款金额："+"：&emsp&emsp<font color= \"#FF5B4D\">¥"+String.format("%.2f", refundDetail.getRpcRefundDetailDTO().getNegotiateRefundPrice())+"</font>"));
                        }
                        tvRemark.setVisibility(View.VISIBLE);
                        // A null or empty remark becomes an empty string, so the label still shows
                        // with no value.
                        tvRemark.setText(Html.fromHtml("备注：&emsp"+"<font>"+ (TextUtils.isEmpty(refundDetail.getRpcRefundNegotiateDTOList().get(position).getRemark()) ? "":refundDetail.getRpcRefundNegotiateDTOList().get(position).getRemark()) + "</font>"));
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                window.dismiss();
                            }
                        });
                        // Voucher pictures appear in the seller dialog only for shop type 1, and
                        // only when the record has at least one file.
                        if(refundDetail.getRpcRefundDetailDTO().getShopType()==1){
                            List<String> files = refundDetail.getRpcRefundNegotiateDTOList().get(position).getFiles();
                            if(files !=null &&files.size()>0){
                                llCoucher.setVisibility(View.VISIBLE);
                                showPictures(rvPic,files,50);
                            }
                        }
                        // The ListView shows the fragment's goodsList, which is the bean's goods
                        // list assigned in initData.
                        RefundDetailDifiniteAdapter goodsListAdapter = new RefundDetailDifiniteAdapter(getActivity(),goodsList,true);
                        lvGoods.setAdapter(goodsListAdapter);
                    }
                }).build().show();
    }



    /**
     * 消费者退款详情弹框
     *
     * @param bean
     */
    private void showBuyerDetailDialog(final RefundManageDetailBean.RpcRefundNegotiateDTOListBean bean) {
        // The buyer dialog's layout is also reused by showPictures' sibling
        // showPlatformDetailDialog. Here all binding is delegated to bindNegotiateDialog.
        CustomPopupWindow.builder(getActivity())
                .layout(R.layout.mine_refund_buyer_difinite_dialog)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override public void initView(final CustomPopupWindow window, View inflate) {
                        bindNegotiateDialog(inflate, bean, window);
                    }
                }).build().show();
    }



    /**
     * Fills the buyer dialog. Reason, explanation, amount and pictures come from the tapped record
     * bean, while invoice data comes from the order-level refundDetail. The close icon dismisses
     * the passed window.
     */
    private void bindNegotiateDialog(View inflate, final RefundManageDetailBean.RpcRefundNegotiateDTOListBean bean, final CustomPopupWindow window) {
        ImageView       ivClose         = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView        tvHaveReceipt   = (TextView) inflate.findViewById(R.id.tv_have_receipt);
        TextView        tvReceiptNumber = (TextView) inflate.findViewById(R.id.tv_receipt_number);
        TextView        tvReason        = (TextView) inflate.findViewById(R.id.tv_reason);
        TextView        tvReasonDes     = (TextView) inflate.findViewById(R.id.tv_reason_des);
        TextView        tvVoucher       = (TextView) inflate.findViewById(R.id.tv_voucher);
        TextView        tvAccount       = (TextView) inflate.findViewById(R.id.tv_account);
        RecyclerView    rvPic           = (RecyclerView) inflate.findViewById(R.id.rv_pic);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                window.dismiss();
            }
        });
        //第三方商城无发票信息
        if(refundDetail.getRpcRefundDetailDTO().getShopType()==1 && refundDetail.getRpcRefundDetailDTO().getIsSendInvoice() == 0){
            //无开票信息
            tvHaveReceipt.setVisibility(View.GONE);
            tvReceiptNumber.setVisibility(View.GONE);
        }
        // Only isSendInvoice == 1 shows "yes"; any other value shows "no".
        tvHaveReceipt.setText(Html.fromHtml("是否退票：&emsp&emsp"+"<font color= \"#333333\">"+(refundDetail.getRpcRefundDetailDTO().getIsSendInvoice() == 1?"是":"否")+"</font>"));
        StringBuffer sb = new StringBuffer();
        sb.append("");
        for (String str :
                refundDetail.getRpcRefundDetailDTO().getRefundInvoiceNos()) {
            sb.append(str+"\u3000");
        }
        tvReceiptNumber.setText(Html.fromHtml("退回发票号："+"&emsp"+"<font color= \"#333333\">"+sb.toString()+"</font>"));
        // The reason row is shown only when the record has a reason type, so one dialog view can
        // serve records with or without a reason.
        if (bean.getReasonType() != null) {
            tvReason.setText(Html.fromHtml("退款原因："+"&emsp&emsp"+"<font color= \"#333333\">"+bean.getReasonType().getTypeName()+"</font>"));
            tvReason.setVisibility(View.VISIBLE);
        } else {
            tvReason.setVisibility(View.GONE);
        }
        tvReasonDes.setText(Html.fromHtml("退款说明："+"&emsp&emsp"+"<font color= \"#333333\">"+ (TextUtils.isEmpty(bean.getRemark()) ? "":bean.getRemark()) + "</font>"));
        // The voucher label has an empty value because the pictures themselves fill rvPic below
        // it.
        tvVoucher.setText(Html.fromHtml("相关凭证："+"&emsp"+"<font color= \"#333333\">" +"</font>"));
        tvAccount.setText(Html.fromHtml("退款金额："+"&emsp&emsp"+"<font color= \"#FF5B4D\">"+"¥"+String.format("%.2f", bean.getRefundPrice())+"</font>"));
        // A non-null but empty file list still attaches an adapter, which leaves an empty grid.
        if (bean.getFiles() != null) {
            showPictures(rvPic,bean.getFiles(),50);
        }
    }

    /**
     * 转跳第三方订单商品图片预览
     * @param rvSuborderPic
     * @param files
     * @param width
     */
    private void showPictures(RecyclerView rvSuborderPic, final List<String> files,int width) {
        // Builds a three-column grid of the given image URLs and passes width through to
        // ApplyRefundShowPicAdapter (80 or 50 at the call sites). Tapping an item opens the
        // preview with the whole list and the tapped index. The cast requires files to be an
        // ArrayList at runtime.
        ApplyRefundShowPicAdapter adapter = new ApplyRefundShowPicAdapter(getActivity(), files,width);
        // The RecyclerView's own size does not depend on its adapter contents, so item changes
        // skip a full relayout.
        rvSuborderPic.setHasFixedSize(true);
        rvSuborderPic.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSuborderPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override public void onItemClick(int position) {
                MineModuleManager.openRefundPreview((Context) getActivity(), (ArrayList<String>)files, position);
            }
        });
    }

    /**
     * 平台介入展示 弹框
     *
     * @param bean
     */
    private void showPlatformDetailDialog(final RefundManageDetailBean.RpcRefundNegotiateDTOListBean bean) {
        // Reuses the buyer dialog layout under a different title. The invoice, reason and voucher
        // rows are hidden, leaving the explanation and amount, with vouchers shown only when files
        // exist.
        CustomPopupWindow.builder(getActivity())
                .layout(R.layout.mine_refund_buyer_difinite_dialog)
                .gravity(CustomPopupWindow.POSITION_CENTER)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .createListener(new CustomPopupWindow.OnDialogCreateListener() {
                    @Override public void initView(final CustomPopupWindow window, View view) {
                        TextView     tvTitle         = (TextView) view.findViewById(R.id.tv_title);
                        ImageView    ivClose         = (ImageView) view.findViewById(R.id.iv_close);
                        TextView     tvHaveReceipt   = (TextView) view.findViewById(R.id.tv_have_receipt);
                        TextView     tvReceiptNumber = (TextView) view.findViewById(R.id.tv_receipt_number);
                        TextView     tvReason        = (TextView) view.findViewById(R.id.tv_reason);
                        TextView     tvReasonDes     = (TextView) view.findViewById(R.id.tv_reason_des);
                        TextView     tvVoucher       = (TextView) view.findViewById(R.id.tv_voucher);
                        TextView     tvAccount       = (TextView) view.findViewById(R.id.tv_account);
                        RecyclerView rvPic           = (RecyclerView) view.findViewById(R.id.rv_pic);
                        tvTitle.setText("官方介入详情");
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                window.dismiss();
                            }
                        });
                        tvHaveReceipt.setVisibility(View.GONE);
                        tvReceiptNumber.setVisibility(View.GONE);
                        tvReason.setVisibility(View.GONE);
                        // The voucher label starts hidden and is made visible again only when the
                        // record has at least one file.
                        tvVoucher.setVisibility(View.GONE);
                        tvReasonDes.setText(Html.fromHtml("退款说明："+"&emsp&emsp"+"<font color= \"#333333\">"+ (TextUtils.isEmpty(bean.getRemark()) ? "":bean.getRemark()) + "</font>"));
                        tvVoucher.setText(Html.fromHtml("相关凭证："+"&emsp<font color= \"#333333\">" +"</font>"));
                        tvAccount.setText(Html.fromHtml("退款金额："+"&emsp&emsp"+"<font color= \"#FF5B4D\">"+"¥"+String.format("%.2f", bean.getRefundPrice())+"</font>"));
                        if (bean.getFiles() != null && bean.getFiles().size() > 0) {
                            tvVoucher.setVisibility(View.VISIBLE);
                            showPictures(rvPic,bean.getFiles(),50);
                        }
                    }
                }).build().show();
    }

}
