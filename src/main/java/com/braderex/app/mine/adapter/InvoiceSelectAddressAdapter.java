/*
 * Shows delivery addresses as single-choice rows in the invoice selection layout and marks the row
 * whose position equals currentSelect. Callers change the choice through setCurrentSelect, which
 * rebinds every row.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.AddressListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.List;

public class InvoiceSelectAddressAdapter extends CommonAdapter<AddressListBean.DataBean> {

    /**
     * Position of the chosen row. It starts at 0, so the first row is marked until
     * setCurrentSelect is called, and a value outside the list marks no row.
     */
    private int currentSelect;

    public InvoiceSelectAddressAdapter(Context context, List<AddressListBean.DataBean> data) {
        super(context);
        setList(data);
    }

    public void setCurrentSelect(int select){
        currentSelect = select;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_inovice_sel;
    }

    @Override
    public void convert(ViewHolder holder, AddressListBean.DataBean model, int position) {
        final ImageView ivSel = holder.getView(R.id.iv_invoicesel_item_sel);
        // A null record skips the whole bind, leaving that row's texts and icon as they already
        // were.
        if (model != null){
            holder.getView(R.id.tv_invoicesel_item_tag).setVisibility(View.GONE);
            holder.setText(R.id.tv_invoicesel_item_username, model.getTrueName());
            // The full address is a plain concatenation of province, city, area and street, with
            // no separators between them.
            holder.setText(R.id.tv_invoicesel_item_useraddress, model.getProvinceName()+model.getCityName() + model.getAreaName() + model.getAddress());
            holder.setText(R.id.tv_invoicesel_item_usermoblie, model.getMobPhone());
            if (position == currentSelect){
                ivSel.setSelected(true);
            }else{
                ivSel.setSelected(false);
            }
        }

    }

}
