/*
 * setBankList copies the caller's banks into a private list. onCreateView turns their names into a
 * simple one-line list, and a row tap looks up the bank at the same position and hands it to the
 * listener before dismissing.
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
import com.braderex.app.pay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑卡表单的"所属银行"选择弹框：列出可绑定的银行，点选一家后通知 OnPickerListener 并关闭。
 */
public class BankPickerFragment extends DialogFragment {

    private final List<BankCardBean> bankList = new ArrayList<>();
    private OnPickerListener onPickerListener;

    public interface OnPickerListener {
        void onBankPicked(BankCardBean bankCard);
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    /**
     * Copies the entries, so later edits to the caller's list do not reach the dialog; null leaves
     * it empty. Call this before the view is created, since the names are read only once there.
     */
    public void setBankList(List<BankCardBean> banks) {
        bankList.clear();
        if (banks != null) {
            bankList.addAll(banks);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_fragment_bank_picker, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_bank_picker);
        List<String> names = new ArrayList<>();
        for (BankCardBean bank : bankList) {
            names.add(bank.getBankName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (onPickerListener != null) {
                    // Rows are in bankList order, so position indexes it directly; this holds as
                    // long as bankList is not reset after the view exists.
                    onPickerListener.onBankPicked(bankList.get(position));
                }
                // Dismisses even without a listener, so a tap always closes the dialog.
                dismiss();
            }
        });
        return view;
    }
}
