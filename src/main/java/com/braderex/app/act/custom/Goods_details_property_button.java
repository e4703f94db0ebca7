/*
 * Builds one ToggleButton per position of the data map and keeps at most one of them checked. A
 * click on an unchecked button checks it and unchecks the rest, and a click on the checked one
 * unchecks it. Each click reports the position, that position's map and the button's new checked
 * state.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 商品规格的单选按钮组：每个位置一个按钮(键为规格值，文字为显示名)；点未选中的按钮选中它并取消其它，
 * 点已选中的按钮取消它，每次都回调 onSelect(位置, 该按钮的键值, 是否选中)
 */
public class Goods_details_property_button extends LinearLayout {
    private OnSelectListener onSelectListener;

    public Goods_details_property_button(Context context) {
        super(context);
    }

    public Goods_details_property_button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Entries are read by keys 0 to size minus 1, so the map must use consecutive positions from
     * zero, or option is null and its entrySet call fails. The label is the value of the last
     * entry in that position's map.
     */
    public void setData(HashMap<Integer, LinkedHashMap<String, String>> data) {
        removeAllViews();
        for (int position = 0; position < data.size(); position++) {
            final int index = position;
            final LinkedHashMap<String, String> option = data.get(position);
            String label = "";
            for (Map.Entry<String, String> entry : option.entrySet()) {
                label = entry.getValue();
            }
            final ToggleButton button = new ToggleButton(getContext());
            button.setText(label);
            button.setTextOn(label);
            button.setTextOff(label);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button has already toggled when onClick runs, so isChecked is the new
                    // state. setChecked on the other buttons fires no click, so only the clicked
                    // position is reported.
                    if (button.isChecked()) {
                        for (int i = 0; i < getChildCount(); i++) {
                            if (i != index) {
                                ((ToggleButton) getChildAt(i)).setChecked(false);
                            }
                        }
                    }
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(index, option, button.isChecked());
                    }
                }
            });
            addView(button);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position, HashMap<String, String> hashmap, boolean isChecked);
    }
}
