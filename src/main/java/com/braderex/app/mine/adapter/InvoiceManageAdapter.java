/*
 * Binds invoice-title records into the shared address-item row layout for a management list. Each
 * row hides the address fields and shows a type tag, the title or company name, and the default
 * marker. The set-default icon, delete and edit buttons each hand that row's record to the
 * ClickInvoiceItemBtnCallBack given at construction. The adapter changes no data itself, so
 * whoever owns the callback must update the list and refresh it.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.mine.bean.InvoiceBean;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManageAdapter extends CommonAdapter<InvoiceBean.DataBean>{


    private Context mContext;
    private ClickInvoiceItemBtnCallBack callBack;
    /**
     * The callback is stored without a check and is called on every button click, so it must be
     * non-null before any row can be tapped.
     */
    public InvoiceManageAdapter(Context mContext, List<InvoiceBean.DataBean> datas, ClickInvoiceItemBtnCallBack callBack) {
        super(mContext);
        setList(datas);
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_receive_address_item;
    }

    @Override
    public void convert(final ViewHolder holder, final InvoiceBean.DataBean model, int position) {
        // The row layout is the receive-address item, so its name, address and phone-label parts
        // are hidden, and the title text goes into tv_receive_usermoblie instead.
        holder.getView(R.id.ll_address_name).setVisibility(View.GONE);
        holder.getView(R.id.ll_address_address).setVisibility(View.GONE);
        holder.getView(R.id.receive_usermoblie).setVisibility(View.GONE);
        TextView tagText = holder.getView(R.id.tv_main_body_info_tag);
        tagText.setVisibility(View.VISIBLE);
        final TextView defaultText = holder.getView(R.id.tv_receive_address_isdefult);
        ImageView ivDef = holder.getView(R.id.iv_receive_address_isdefult);
        TextView tvDef = holder.getView(R.id.tv_receive_address_isdefult);
        // Only the value 1 marks the default; any other value, such as 0 or 2, leaves both the
        // icon and the label unselected. Both branches set the state explicitly, so a row never
        // keeps a state it was given earlier.
        if(model.getIsDefault() == 1){
            // 默认发票
            ivDef.setSelected(true);
            tvDef.setSelected(true);
        }else {
            ivDef.setSelected(false);
            tvDef.setSelected(false);
        }
        // 普票
        if (model.getHeadType().equals(mContext.getResources().getString(R.string.common_invoice_tag))){
            // main_body_info_tag is a format string filled with the head type itself, so the tag
            // shows the type name.
            tagText.setText(StringUtils.getStringUtils(mContext).getRString(R.string.main_body_info_tag, model.getHeadType()));
            holder.setText(R.id.tv_receive_usermoblie, model.getHeadName());
            // 专票
        }else if(model.getHeadType().equals(mContext.getResources().getString(R.string.vat_invoice))){
            tagText.setText(StringUtils.getStringUtils(mContext).getRString(R.string.main_body_info_tag, model.getHeadType()));
            holder.setText(R.id.tv_receive_usermoblie, model.getEnterpriseName());
        }


        // The label text is the same on every row; the selected state set above is what marks the
        // default row.
        defaultText.setText(mContext.getResources().getString(R.string.set_defult));
        // Only the icon, not the label beside it, triggers set-default.
        ivDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // Each listener first reports the clicked view, with its listener's class and
                // method names, to MobileDispatcher.monitorListener. It then forwards the row's
                // model, captured as final at bind time, to the callback.
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/InvoiceManageAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                callBack.clickSetDefault(model);
            }
        });

        holder.getView(R.id.tv_receive_address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/InvoiceManageAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                callBack.clickDelete(model);
            }
        });
        holder.getView(R.id.tv_receive_address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/InvoiceManageAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                callBack.clickChange(model);
            }
        });
    }



    /**
     * Each method receives the record of the row whose button was clicked.
     */
    public interface ClickInvoiceItemBtnCallBack{
        void clickSetDefault(InvoiceBean.DataBean model );
        void clickDelete(InvoiceBean.DataBean model );
        void clickChange(InvoiceBean.DataBean model );
    }
}
