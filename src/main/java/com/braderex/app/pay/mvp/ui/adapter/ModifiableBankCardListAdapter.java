/*
 * Shows bank cards with masked numbers and, in edit mode, a checkbox per row allowing at most one
 * selection. convert makes this adapter each checkbox's listener, tags the box with its position
 * and caches it in checkBoxes; onCheckedChanged records selectedPosition and unchecks the other
 * cached boxes. selectItem drives the same path from code, toggling the given position.
 */
package com.braderex.app.pay.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.pay.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class ModifiableBankCardListAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder>
        implements CompoundButton.OnCheckedChangeListener {
    private boolean editMode = false;

    /**
     * -1 means nothing is selected; leaving edit mode resets both positions.
     */
    private int selectedPosition = -1;
    private int lastPosition = -1;

    SparseArray<CheckBox> checkBoxes;

    public ModifiableBankCardListAdapter(@Nullable List<BankCardBean> data) {
        super(R.layout.pay_item_modified_bankcard_list, data);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedPosition = -1;
            lastPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Only the field changes; checked boxes stay checked until their rows are bound again.
        selectedPosition = -1;
    }


    public boolean isEditable() {
        // An empty list reports editable whatever editMode is.
        if (mData.size() == 0) {
            return true;
        }
        return editMode;
    }

    public BankCardBean getSelectedBankCard() {
        // Returns null when nothing is selected; any other stored position goes to getItem.
        if (selectedPosition == -1 && selectedPosition < mData.size())
            return null;
        return getItem(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean hasSelection() {
        return selectedPosition != -1;
    }


    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item, int position) {
        AppContext.imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(item.getBankIcon())
                        .isCenterCrop(true)
                        .imageView((ImageView) helper.getView(R.id.iv_bankicon))
                        .build());
        helper.setText(R.id.tv_bankname, item.getBankName())
                .setText(R.id.tv_cardtype, item.getAccTypeName())
                .setText(R.id.tv_cardnumber, maskCardNumber(item.getAcctNo()));
        CheckBox cb = (CheckBox) helper.getView(R.id.ck_select);
        if (editMode) {
            cb.setVisibility(View.VISIBLE);
            cb.setTag(position);
            // The listener is attached before setChecked below, so those calls re-enter
            // onCheckedChanged; unchecking a row that is not selected changes nothing, and
            // checking the selected row re-asserts it.
            cb.setOnCheckedChangeListener(this);
            if (checkBoxes == null) {
                checkBoxes = new SparseArray<>(mData.size());
            }
            // A recycled CheckBox stays stored under its earlier positions too, so several keys
            // can map to one view.
            checkBoxes.put(position, cb);
            if (selectedPosition == position) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        } else {
            cb.setVisibility(View.GONE);
        }

    }

    public void selectItem(int selectedPosition) {
        // Passing the current selection gives false and clears it; with 2 selected, selectItem(2)
        // sets -1 and selectItem(3) selects 3.
        boolean isSelected = this.selectedPosition != selectedPosition;
        // Nothing happens until rows have been bound in edit mode.
        if (checkBoxes == null || checkBoxes.size() == 0)
            return;
        CheckBox box = checkBoxes.get(selectedPosition);
        box.setTag(selectedPosition);
        onCheckedChanged(box, isSelected);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = Integer.parseInt(buttonView.getTag().toString());
        if (isChecked) {
            selectedPosition = position;
            for (int i = 0; i < checkBoxes.size(); i++) {
                int index = checkBoxes.keyAt(i);
                CheckBox other = checkBoxes.get(index);
                // The identity check skips the clicked view when it is also cached under another
                // position; each unchecked box re-enters here with false but leaves
                // selectedPosition alone.
                if (index != position && other != buttonView) {
                    other.setChecked(false);
                }
            }
            // Needed when called from selectItem, where the box's own state has not changed.
            buttonView.setChecked(true);
        } else {
            // Unchecking any other row leaves the selection as it is.
            if (position == selectedPosition) {
                selectedPosition = -1;
                buttonView.setChecked(false);
            }
        }
    }

    private String maskCardNumber(String cardNumber) {
        if (EmptyUtils.isEmpty(cardNumber) || cardNumber.length() < 4)
            return cardNumber;
        // For example 1234567890123456 becomes **** **** **** 3456; null, empty or shorter values
        // are returned as they are.
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }
}
