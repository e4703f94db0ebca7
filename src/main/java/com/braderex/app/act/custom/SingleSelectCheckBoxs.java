/*
 * Lays out one CheckBox per option in rows of three and keeps at most one checked. Checking a box
 * unchecks the others while the updating flag is set, so their change events are not reported. It
 * then reports the stored position with the option's map, and unchecking reports null. resetCheck
 * clears every box silently through the same flag.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选条件的单选框组：每个选项一个 CheckBox，三个一行；选中一个时其它的取消。选中时把
 * {值: 名称} 报给 OnSelectListener，取消选中时报 null。
 */
public class SingleSelectCheckBoxs extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(int position, HashMap<String, String> hashmap);
    }

    private static final int COLUMNS = 3;
    private final List<CheckBox> boxes = new ArrayList<>();
    private OnSelectListener onSelectListener;
    /**
     * Passed back unchanged with each selection; it is whatever setPosition stored, not the index
     * of the checked box.
     */
    private int position;
    /**
     * While true, change events from the boxes are ignored, so changes made by this class itself
     * are not reported.
     */
    private boolean updating;

    public SingleSelectCheckBoxs(Context context) {
        this(context, null);
    }

    public SingleSelectCheckBoxs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** data: 第几项 -> {值: 名称}；defaultValue 为先选中的值，可为 null */
    public void setData(HashMap<Integer, HashMap<String, String>> data, String defaultValue) {
        removeAllViews();
        boxes.clear();
        LinearLayout row = null;
        // Keys must run from 0 to size minus 1. Every third item starts a new row, so seven items
        // give rows of 3, 3 and 1, and with no items no row is made.
        for (int i = 0; i < data.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final HashMap<String, String> item = data.get(i);
            // Only the first key of each item's map is used, as the option's value, and its mapped
            // text as the label.
            String value = item.keySet().iterator().next();
            final CheckBox box = new CheckBox(getContext());
            box.setText(item.get(value));
            // The default box is checked before its listener is attached, so the initial selection
            // is not reported.
            box.setChecked(value.equals(defaultValue));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (updating) {
                        return;
                    }
                    if (isChecked) {
                        updating = true;
                        for (CheckBox other : boxes) {
                            if (other != box) {
                                other.setChecked(false);
                            }
                        }
                        updating = false;
                    }
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(position, isChecked ? item : null);
                    }
                }
            });
            boxes.add(box);
            // Zero width with weight 1 shares each row's width equally among the boxes in that
            // row.
            row.addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** 全部取消选中，不报给监听者 */
    public void resetCheck() {
        updating = true;
        for (CheckBox box : boxes) {
            box.setChecked(false);
        }
        updating = false;
    }
}
