/*
 * Lists the member's bank cards, with an add-card footer at the end. init wires up the list,
 * footer and BankCardAdapter. onResume reloads the cards from the queryBankCard endpoint each time
 * the screen becomes visible, so a card added on AddBankCardActivity appears on return. Tapping
 * the footer opens that screen, and tapping a card marks it as default in the local list only.
 */
package com.braderex.app.mine.act;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.BankCardAdapter;
import com.braderex.app.mine.bean.BankCardBean;
import com.braderex.app.mine.bean.BankCardRootBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */

public class BankCardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_back_card)
    ListView lvBackCard;
    /**
     * Holds the cards on display; getData replaces its contents, and onItemClick edits it in
     * place.
     */
    private BankCardAdapter cardAdapter;

    @Override
    protected void init() {
        setNavTitle(R.string.my_bank_card);
        isShowTitleLine(true);
        lvBackCard.setOnItemClickListener(this);
        // The footer is inflated with a null parent, so its root's layout params are not resolved
        // against the list.
        View addView = LayoutInflater.from(this).inflate(R.layout.layout_bank_card_add, null);
        addView.findViewById(R.id.rl_bank_card_add).setOnClickListener(this);
        // The footer is added before setAdapter, which older Android ListView versions require.
        lvBackCard.addFooterView(addView);
        cardAdapter = new BankCardAdapter(this);
        lvBackCard.setAdapter(cardAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/BankCardActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // The clicked view is not checked, because the footer's add row is the only view
        // registered with this listener.
        gotoActivity(AddBankCardActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/BankCardActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // Clears the flag on every card, then sets it on the tapped one, so exactly one card is
        // default afterward. For example, tapping position 2 in a list of three leaves cards 0 and
        // 1 false and card 2 true. Only the adapter's data changes; no request is sent to the
        // server.
        List<BankCardBean> datas = cardAdapter.getDatas();
        for (BankCardBean bean : datas) {
            bean.setDefault(false);
        }
        datas.get(position).setDefault(true);
        cardAdapter.notifyDataSetChanged();
    }

    private void getData(){
        OkHttpUtil
                .postByToken(this, "openapi/V1/memberaccountapi/queryBankCard")
                .build().execute(new BeanCallback<BankCardRootBean>(getThis()) {
            @Override
            public void onSuccess(BankCardRootBean response) {
                // Each successful response replaces the whole list with the server's data.
                cardAdapter.setList(response.getData());
            }
        });
    }
}
