/*
 * Binds each invoice request entry to a ReceiptManageHolder row of six label and value pairs:
 * order number, amount, invoice title, invoice type, apply time and invoicing status. bindHolder
 * maps the integer type and status codes to display text. Taps on the detail text and on the first
 * line go to two listeners set through setters; both are null-checked, so either can be left
 * unset.
 */
package set.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.ReceiptManagerBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;

import java.util.List;

import set.adapter.holder.ReceiptManageHolder;

public class ReceiptManageAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    private ViewGroup.LayoutParams layoutParams;
    private ShowDetailOnClickListener showDetailListener;
    private JumpOrderDetailOnClickListener jumpDetailListener;

    /**
     * 构造方法
     */
    public ReceiptManageAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder as a ReceiptManageHolder.
        bindHolder((ReceiptManageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReceiptManageHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder layout.
        return new ReceiptManageHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ReceiptManageHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final ReceiptManageHolder mHolder = holder;

        // The list must contain only ResultBean entries, or this cast throws.
        final ReceiptManagerBean.ResultBean bean = ((ReceiptManagerBean.ResultBean) items.get(position));

        // Code 0 maps to an electronic ordinary invoice, 1 to a paper ordinary invoice and 2 to a
        // special VAT invoice. Any other code leaves the string empty, so the value shows blank.
        int invoiceType = bean.getInvoiceType();
        String invoiceTypeStr = "";
        if (invoiceType == 0) {
            invoiceTypeStr = "普通发票(电子发票)";
        } else if (invoiceType == 1) {
            invoiceTypeStr = "普通发票(纸质发票)";
        } else if (invoiceType == 2) {
            invoiceTypeStr = "增值税专用发票";
        }

        // Code 0 means invoicing is in progress and 1 means it is complete; any other code shows
        // blank.
        int invoicedStatus = bean.getInvoicedStatus();
        String invoicedStatusStr = "";
        if (invoicedStatus == 0) {
            invoicedStatusStr = "开票中";
        } else if (invoicedStatus == 1) {
            invoicedStatusStr = "开票完成";
        }

        // The key labels are constant, but they are rewritten on every bind along with the values.
        mHolder.getKeyText1().setText("订单号");
        mHolder.getValueText1().setText(bean.getSubOrderNo());
        mHolder.getKeyText2().setText("订单金额");
        // A yen sign (U+00A5) is prepended to payAmount as it is, with no formatting or rounding.
        mHolder.getValueText2().setText("\u00a5" + bean.getPayAmount());
        mHolder.getKeyText3().setText("发票抬头");
        mHolder.getValueText3().setText(bean.getInvoiceTitle());
        mHolder.getKeyText4().setText("发票类型");
        mHolder.getValueText4().setText(invoiceTypeStr);
        mHolder.getKeyText5().setText("申请时间");
        mHolder.getValueText5().setText(bean.getApplyInvoiceTime());
        mHolder.getKeyText6().setText("开票状态");
        mHolder.getValueText6().setText(invoicedStatusStr);
        // The highlight color is applied whatever the status, including a blank one.
        mHolder.getValueText6().setTextColor(AppContext.getContext().getResources().getColor(R.color.mine_color_F36600));

        // Both listeners are set on every bind, so a recycled holder always reports its current
        // bean.
        mHolder.getDetailText().setOnClickListener(v -> {
            onShowDetailClick(bean, v);
        });

        mHolder.getLine1Layout().setOnClickListener(v -> {
            onJumpDetailClick(bean, v);
        });
    }

    /**
     * 查看详情点击事件
     */
    private void onShowDetailClick(ReceiptManagerBean.ResultBean bean, View v) {
        // The null check makes this listener optional; with none set, the tap does nothing.
        if (showDetailListener != null) {
            showDetailListener.onListener(bean);
        }
    }

    /**
     * 跳转至订单详情点击事件
     */
    private void onJumpDetailClick(ReceiptManagerBean.ResultBean bean, View v) {
        // Like the detail tap, this does nothing until a listener is registered.
        if (jumpDetailListener != null) {
            jumpDetailListener.onListener(bean);
        }
    }

    /** 查看详情点击监听 */
    public void setShowDetailListener(ShowDetailOnClickListener showDetailListener) {
        this.showDetailListener = showDetailListener;
    }

    /** 跳转至订单详情点击监听 */
    public void setJumpDetailListener(JumpOrderDetailOnClickListener jumpDetailListener) {
        this.jumpDetailListener = jumpDetailListener;
    }

    public interface ShowDetailOnClickListener {
        void onListener(ReceiptManagerBean.ResultBean bean);
    }

    public interface JumpOrderDetailOnClickListener {
        void onListener(ReceiptManagerBean.ResultBean bean);
    }
}
