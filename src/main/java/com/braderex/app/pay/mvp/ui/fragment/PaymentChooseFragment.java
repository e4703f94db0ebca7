/*
 * Keeps its own copy of the cards and a selected index, which callers fill through setBankCards
 * and setBalanceEnabled before the view is built. onCreateView reads them once to fill a
 * single-choice list with the selection checked. A row tap stores the position, tells the listener
 * and dismisses, so getSelectedBankCard then returns the tapped card.
 */
package com.braderex.app.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.pay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台选择付款银行卡的弹框：列出已绑定的银行卡（默认选中第一张），点选后通知 OnBankSelectedListener；
 * "添加银行卡"在已设置支付密码（balanceEnabled）时去绑卡，否则先去设置支付密码（pageType 1）。
 */
public class PaymentChooseFragment extends DialogFragment {

    /**
     * Request code handed to openPayPassword when no payment password is set yet.
     */
    private static final int REQUEST_SET_PAY_PASSWORD = 3;

    /**
     * Filled by copying, so later changes to the caller's list don't change it; rows are built
     * from it only in onCreateView.
     */
    private final List<BankCardBean> bankCards = new ArrayList<>();
    private boolean balanceEnabled;
    private int selectedPosition = -1;
    private OnBankSelectedListener onBankSelectedListener;

    public interface OnBankSelectedListener {
        void onBankSelected(int position);
    }

    public void setBankCards(List<BankCardBean> cards) {
        bankCards.clear();
        if (cards != null) {
            bankCards.addAll(cards);
        }
        // Every call resets the selection: 0 when there are cards, -1 when the input is null or
        // empty.
        selectedPosition = bankCards.isEmpty() ? -1 : 0;
    }

    public void setBalanceEnabled(boolean balanceEnabled) {
        this.balanceEnabled = balanceEnabled;
    }

    public BankCardBean getSelectedBankCard() {
        // Null for -1 or any index past the list end, e.g. after setBankCards with an empty list.
        return selectedPosition < 0 || selectedPosition >= bankCards.size() ? null : bankCards.get(selectedPosition);
    }

    public int getBankCount() {
        return bankCards.size();
    }

    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        this.onBankSelectedListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_fragment_payment_choose, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_bank_cards);
        List<String> names = new ArrayList<>();
        for (BankCardBean card : bankCards) {
            // Bank name and account type name are joined with no space, then a space and the
            // account number follow.
            names.add(card.getBankName() + card.getAccTypeName() + " " + card.getAcctNo());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // -1 leaves no row checked.
        if (selectedPosition >= 0) {
            listView.setItemChecked(selectedPosition, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Set before the listener runs, so the listener can call getSelectedBankCard for
                // the tapped card.
                selectedPosition = position;
                if (onBankSelectedListener != null) {
                    onBankSelectedListener.onBankSelected(position);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_add_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceEnabled) {
                    PayModuleManager.openBankCardForm(getActivity());
                } else {
                    PayModuleManager.openPayPassword(getActivity(), 1, REQUEST_SET_PAY_PASSWORD);
                }
                dismiss();
            }
        });
        return view;
    }
}
