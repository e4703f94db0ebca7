/*
 * setLabels() rebuilds the layout with one CheckBox per SearchTagBean.DataBean, and every box's
 * click handler shares the checkedCount counter. That counter enforces the limit, and the listener
 * callbacks report each accepted change or each refused tick. Calling setLabels() again drops all
 * boxes and their checked state.
 */
package com.braderex.app.demandcentre.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.braderex.app.demandcentre.bean.SearchTagBean;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;

import java.util.List;

/**
 * 发布需求的搜索标签：每个标签一个可选中的按钮，自动换行；最多选中 MAX_CHECK_COUNT 个，
 * 再选时回调 onBeyondMaxCheckCount 且不选中
 */
public class LabelLayout extends LinearLineWrapLayout {

    /**
     * With 3, the fourth box a user ticks is unticked at once and reported through
     * onBeyondMaxCheckCount().
     */
    private static final int MAX_CHECK_COUNT = 3;

    public interface OnCheckChangeListener {
        void onCheckChanged(SearchTagBean.DataBean label, boolean isChecked);

        void onBeyondMaxCheckCount();
    }

    private OnCheckChangeListener listener;
    /**
     * Number of boxes now ticked; it only tracks changes made through the click handler below, not
     * setChecked() calls from elsewhere.
     */
    private int checkedCount;

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckChangedListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public void setLabels(List<SearchTagBean.DataBean> labels) {
        // Clearing the views and the count together keeps checkedCount equal to the number of
        // ticked boxes; a null list leaves the layout empty.
        removeAllViews();
        checkedCount = 0;
        if (labels == null) {
            return;
        }
        for (final SearchTagBean.DataBean label : labels) {
            final CheckBox box = new CheckBox(getContext());
            box.setText(label.getKeyword());
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before onClick runs, so isChecked() is already the
                    // new state. A fresh tick with three already counted is reverted and reported.
                    if (box.isChecked() && checkedCount >= MAX_CHECK_COUNT) {
                        box.setChecked(false);
                        if (listener != null) {
                            listener.onBeyondMaxCheckCount();
                        }
                        return;
                    }
                    // Accepted change: a tick adds 1 and an untick subtracts 1, so unticking one
                    // of three frees a slot for another.
                    checkedCount += box.isChecked() ? 1 : -1;
                    if (listener != null) {
                        listener.onCheckChanged(label, box.isChecked());
                    }
                }
            });
            // Each box is sized to its own text inside the wrapping parent.
            addView(box, new LinearLineWrapLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
