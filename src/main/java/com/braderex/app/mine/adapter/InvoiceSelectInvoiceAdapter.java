/*
 * Shows invoice titles as single-choice rows in the same selection layout used for addresses. The
 * name, address and phone-label parts are hidden, and a type tag plus the title or company name
 * are shown instead. The row at position currentSelect is marked selected; setCurrentSelect
 * changes it and refreshes all rows.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.List;

public class InvoiceSelectInvoiceAdapter extends CommonAdapter<InvoiceBean.DataBean> {

    private Context mContext;
    /**
     * Defaults to 0, so the first title shows as chosen until a selection is set; an out-of-range
     * value marks no row.
     */
    private int currentSelect;

    public InvoiceSelectInvoiceAdapter(Context context, List<InvoiceBean.DataBean> data) {
        super(context);
        setList(data);
        mContext = context;
    }

    public void setCurrentSelect(int select) {
        currentSelect = select;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_inovice_sel;
    }

    @Override
    public void convert(final ViewHolder holder, InvoiceBean.DataBean model, int position) {
        ImageView ivSel = holder.getView(R.id.iv_invoicesel_item_sel);
        holder.getView(R.id.ll_invoicesel_item_name).setVisibility(View.GONE);
        holder.getView(R.id.ll_invoicesel_item_address).setVisibility(View.GONE);
        holder.getView(R.id.invoicesel_item_usermoblie).setVisibility(View.GONE);

        TextView tagText = holder.getView(R.id.tv_invoicesel_item_tag);
        tagText.setVisibility(View.VISIBLE);
        // A null record or a null head type skips the text and selection updates entirely, leaving
        // the tag text and the selection icon as they already were.
        if (model != null && model.getHeadType() != null) {

            // 普票
            if (model.getHeadType().equals(mContext.getResources().getString(R.string.common_invoice_tag))){
                // The tag format string is filled with the head type itself.
                tagText.setText(StringUtils.getStringUtils(mContext).getRString(R.string.main_body_info_tag, model.getHeadType()));
                holder.setText(R.id.tv_invoicesel_item_usermoblie, model.getHeadName());
            // 专票
            }else if(model.getHeadType().equals(mContext.getResources().getString(R.string.vat_invoice))){
                tagText.setText(StringUtils.getStringUtils(mContext).getRString(R.string.main_body_info_tag, model.getHeadType()));
                holder.setText(R.id.tv_invoicesel_item_usermoblie, model.getEnterpriseName());
            }

            if (position == currentSelect) {
                ivSel.setSelected(true);
            } else {
                ivSel.setSelected(false);
            }
        }
    }

}
