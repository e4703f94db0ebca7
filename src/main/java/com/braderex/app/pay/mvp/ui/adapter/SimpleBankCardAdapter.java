/*
 * Binds bank cards as one line of bank name, card type and last four digits, with a check mark on
 * the row at selectedPosition and the divider hidden on the last row.
 */
package com.braderex.app.pay.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.pay.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class SimpleBankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked until a caller sets another value; setting it
     * rebinds nothing, so visible marks change only when rows are bound again.
     */
    private int selectedPosition;

    public SimpleBankCardAdapter(@Nullable List<BankCardBean> data) {
        super(R.layout.pay_item_bankcard_list, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item, int position) {
        AppContext
                .imageLoader()
                .loadImage(mContext,
                        ImageConfigImpl.builder()
                                .url(item.getBankIcon())
                                .imageView((ImageView) helper.getView(R.id.iv_bank_icon))
                                .isCenterCrop(true)
                                .build());
        // acctNo must be non-null and at least four characters long, since its last four are cut
        // out; name ABC, type Debit and a number ending 5678 give ABCDebit(5678) with a trailing
        // space.
        String acctNo = item.getAcctNo();
        helper.setText(R.id.tv_bankname_cradnum, String.format("%s%s(%s) ",
                item.getBankName(),
                item.getAccTypeName(),
                acctNo.substring(acctNo.length() - 4)));

        if (position == selectedPosition) {
            helper.setVisible(R.id.iv_card_selected, true);
        } else {
            helper.setVisible(R.id.iv_card_selected, false);
        }

        if (position == mData.size() - 1) {
            helper.setVisible(R.id.v_split, false);
        } else {
            helper.setVisible(R.id.v_split, true);
        }

    }

}
