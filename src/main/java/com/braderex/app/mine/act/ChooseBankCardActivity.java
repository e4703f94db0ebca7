/*
 * Shows the user's bank cards from the queryBankCard endpoint in a list and hands the chosen one
 * back to the calling screen. init binds the adapter, registers this activity as both the
 * item-click listener and the adapter's selection callback, then starts the request, whose
 * response fills the adapter. A row tap only moves the default flag between cards, while the
 * adapter's onClickSel callback ends the screen with that card as its result.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.ChooseBankCardAdapter;
import com.braderex.app.mine.bean.BankCardBean;
import com.braderex.app.mine.bean.BankCardRootBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 */

public class ChooseBankCardActivity extends BaseActivity implements AdapterView.OnItemClickListener, ChooseBankCardAdapter.SelCallBack {
    private ChooseBankCardAdapter cardAdapter;
    @BindView(R.id.lv_choose_bank_card)
    ListView lvCard;

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.choose_bank_card);

        lvCard.setOnItemClickListener(this);
        //Adapter
        cardAdapter = new ChooseBankCardAdapter(this, this);
        lvCard.setAdapter(cardAdapter);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank_card;
    }


    /**
     * 单选
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The four click arguments and the method signature go to MobileDispatcher.monitorListener
        // before the selection logic runs.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/ChooseBankCardActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Single choice: every card's default flag is cleared, then only the tapped one is set;
        // for example, tapping position 1 of three cards leaves cards 0 and 2 false and card 1
        // true.
        List<BankCardBean> datas = cardAdapter.getDatas();
        for (BankCardBean bankCardBean : datas) {
            bankCardBean.setDefault(false);
        }
        datas.get(position).setDefault(true);
        cardAdapter.notifyDataSetChanged();
    }

    private void getData() {
        // Token-authenticated POST with no parameters that shows a loading indicator; only the
        // success callback is overridden here.
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/memberaccountapi/queryBankCard", null).build()
                .execute(new BeanCallback<BankCardRootBean>(getThis()) {
                    @Override
                    public void onSuccess(BankCardRootBean response) {
                        cardAdapter.setList(response.getData());
                    }
                });

    }

    @Override
    public void onClickSel(BankCardBean model) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bank_card", model);
        L.e("OkHttpUtil", "mCardBeanId - ChooseBankCard == " + model.getId());
        intent.putExtras(bundle);
        // Callers must check for ExtractCashActivity.RESULT_CARD, not RESULT_OK. The card is in the
        // extras under "bank_card".
        setResult(ExtractCashActivity.RESULT_CARD, intent);
        finish();
    }
}
