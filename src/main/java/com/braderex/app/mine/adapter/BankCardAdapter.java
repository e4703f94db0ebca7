/*
 * Lists the user's bank cards, each with a radio marking the default card. convert fills in the
 * logo, the bank name, the card-number line, the radio state and the color of the default label.
 * Tapping the radio on a non-default card passes the view and the listener's names to
 * MobileDispatcher.monitorListener, then calls setDefaultBankCard. On success, that method marks
 * only the chosen card as default and redraws the list.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.bean.BankCardBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的银行卡适配器
 */
public class BankCardAdapter extends CommonAdapter<BankCardBean> {
    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bank_card_item;
    }

    @Override
    public void convert(ViewHolder holder, final BankCardBean model, final int position) {
        RelativeLayout view = (RelativeLayout) holder.getView(R.id.rl_bank_card_item_bg);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_bank_card_item_icon);

        // Glide loads the logo center-cropped into the icon and falls back to a fixed icon if the
        // load fails.
        Glide.with(mContext).load(model.getLogo()).centerCrop().error(R.mipmap.icbc_icon_white).into(ivIcon);
        holder.setText(R.id.tv_bank_card_item_name, model.getBank_name());

        TextView tvNum = (TextView) holder.getView(R.id.tv_bank_card_item_num);
        // Whatever getBank_card_no returns is placed whole between the two fixed text pieces.
        tvNum.setText("尾号" + model.getBank_card_no() + "储蓄卡");
        RadioButton cbDefault = (RadioButton) holder.getView(R.id.cb_bank_card_item);
        cbDefault.setChecked(model.isDefault());
        TextView tvDefault = (TextView) holder.getView(R.id.tv_bank_card_item_default);
        // The default card's label uses the darker gray, and every other card's label uses the
        // lighter one.
        if (model.isDefault()) {
            tvDefault.setTextColor(ContextCompat.getColor(mContext, R.color.gray_33));
        } else {
            tvDefault.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
        }

        cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/BankCardAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Tapping the card that is already the default does nothing beyond the monitor
                // call.
                if (!model.isDefault()) {
                    // The radio stays unchecked until the server confirms the new default.
                    ((RadioButton) v).setChecked(false);
                    setDefaultBankCard(position);
                }
            }
        });
    }

    /**
     * Posts the card id found at position, and on success makes that card the only default.
     * position is read again in the callback, so the list must not change order while the request
     * is in flight.
     */
    public void setDefaultBankCard(final int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", getDatas().get(position).getId());

        OkHttpUtil.postByToken(mContext, "openapi/V1/memberaccountapi/setDefaultBankCard", params).build().execute(new BeanCallback<BaseBean>(mContext) {
            @Override
            public void onSuccess(BaseBean response) {
                // Clearing every flag before setting one leaves exactly one default card.
                // notifyDataSetChanged rebinds the rows, so each radio and label follows the new
                // flags.
                for (BankCardBean bean : getDatas()) {
                    bean.setDefault(false);
                }
                getDatas().get(position).setDefault(true);
                notifyDataSetChanged();
            }
        });
    }
}
