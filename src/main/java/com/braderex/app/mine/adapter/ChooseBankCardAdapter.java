/*
 * Shows bank cards as a single-choice list and reports the card the user picks. The current choice
 * lives in states, keyed by the position as a string. convert draws each radio from that map
 * rather than from the card's incoming default flag, so nothing is checked until a card is tapped.
 * A tap sets every known key to false and records the tapped position's radio state. It then
 * updates that card's model, redraws the list and, if a callback was given, passes the tapped card
 * to it.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.mine.bean.BankCardBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseBankCardAdapter extends CommonAdapter<BankCardBean> {
    /**
     * A missing key counts as unselected. Keys are added only when a row is bound or tapped.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    private SelCallBack selCallBack;

    public ChooseBankCardAdapter(Context context) {
        super(context);
    }

    /**
     * selCallBack is optional. With the first constructor it stays null, and taps only update
     * states.
     */
    public ChooseBankCardAdapter(Context context, SelCallBack selCallBack) {
        super(context);
        this.selCallBack = selCallBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_choose_bank_card_item;

    }

    @Override
    public void convert(ViewHolder holder, final BankCardBean model, final int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_choose_bank_card_item_icon);
        ImageUtil.loadPicByIv(mContext, model.getLogo(), ivIcon);
        final RadioButton cbChoose = (RadioButton) holder.getView(R.id.rb_choose_bank_card_item);
        // This value is overwritten at the end of convert by the value in states. By the time
        // onClick runs, the RadioButton has already checked itself, so isChecked is true for a
        // tap.
        cbChoose.setChecked(model.isDefault());
        holder.setText(R.id.tv_choose_bank_card_item_name, model.getBank_name() + "（尾号1234）");
        holder.setText(R.id.tv_choose_bank_card_item_quota, model.getBank_name() + "可用额度" + 12.35 + "元");

        cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ChooseBankCardAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                //全部设置成false
                for (String key : states.keySet()) {
                    states.put(key, false);
                    // Inside the loop this clears only the tapped card's own model. Other cards
                    // lose their default flag when their rows are rebound by the check at the end
                    // of convert.
                    model.setDefault(false);
                }

                //单独设置，当前的
                states.put(String.valueOf(position), cbChoose.isChecked());
                // The tapped card's model follows its radio, which is checked after a tap.
                model.setDefault(cbChoose.isChecked());
                // Redrawing makes every other row rebind and read false from states, so only one
                // radio stays checked.
                ChooseBankCardAdapter.this.notifyDataSetChanged();
                if (selCallBack != null) {
                    selCallBack.onClickSel(model);
                }
            }
        });

        boolean res = false;
        // A null or false entry means unselected, and the model's flag is cleared to match.
        // Example: after tapping position 2, states holds 0 and 1 as false and 2 as true, so rows
        // 0 and 1 redraw unchecked with default false.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
            model.setDefault(false);
        } else
            res = true;

        cbChoose.setChecked(res);
    }

    public interface SelCallBack {
        void onClickSel(BankCardBean bankCard);
    }
}
