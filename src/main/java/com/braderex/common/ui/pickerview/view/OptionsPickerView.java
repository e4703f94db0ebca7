/*
 * Builds a title-less dialog at the bottom of the screen, with a bar of cancel, title and confirm
 * above three equal-width NumberPicker wheels. The wheels are filled from up to three nested lists
 * indexed by the wheels above: level2.get(i) feeds wheel two when wheel one shows i, and
 * level3.get(i).get(j) feeds wheel three. Moving a wheel refills the wheels below it. Confirming
 * closes the dialog, then passes the three current indexes to the listener.
 */
package com.braderex.common.ui.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braderex.common.ui.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 一到三级联动的选项选择器，从屏幕底部弹出；每级一个滚轮，上级变化时下级换成对应的列表。
 * 确定后把各级下标交给 OnOptionsSelectListener。选项显示其 toString()。
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    /**
     * Index 0 is the first level; every fill leaves each wheel on a valid index into the list it
     * shows, or on 0 when hidden.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> level1 = new ArrayList<>();
    private List<List<T>> level2;
    private List<List<List<T>>> level3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor != 0 ? options.bgColor : Color.WHITE);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (options.titleBgColor != 0) {
            bar.setBackgroundColor(options.titleBgColor);
        }
        TextView cancel = button("取消", options.cancelColor);
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        if (options.titleColor != 0) {
            title.setTextColor(options.titleColor);
        }
        final TextView submit = button("确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(options.context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(options.context);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus and
            // opening the keyboard, so values change only by scrolling.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new first-level choice resets wheel two to its first item, and fillLevel2 then
                // refills wheel three as well.
                fillLevel2(newVal, 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel3(wheels[0].getValue(), newVal, 0);
            }
        });
        root.addView(wheelRow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (OptionsPickerView.this.options.listener != null) {
                    // Hidden wheels report 0, so a two-level picker always passes 0 as options3.
                    OptionsPickerView.this.options.listener.onOptionsSelect(wheels[0].getValue(),
                            wheels[1].getValue(), wheels[2].getValue(), submit);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setPadding(30, 20, 30, 20);
        if (color != 0) {
            view.setTextColor(color);
        }
        return view;
    }

    public void setPicker(List<T> level1, List<List<T>> level2) {
        setPicker(level1, level2, null);
    }

    public void setPicker(List<T> level1, List<List<T>> level2, List<List<List<T>>> level3) {
        // A null first level becomes an empty list, so wheel one turns invisible instead of
        // failing.
        this.level1 = level1 != null ? level1 : new ArrayList<T>();
        this.level2 = level2;
        this.level3 = level3;
        fill(wheels[0], this.level1, options.selectOptions[0]);
        // Each level reads the value the wheel above settled on after clamping; for example level1
        // [A, B], level2 [[a1, a2], [b1]] and selectOptions {5, 1, 0} put wheel one on B (5
        // clamped to 1) and wheel two on b1 (1 clamped to 0).
        fillLevel2(wheels[0].getValue(), options.selectOptions[1]);
        // fillLevel2 has already filled wheel three using the restoreItem choice; this call
        // applies the third default index regardless of that choice.
        fillLevel3(wheels[0].getValue(), wheels[1].getValue(), options.selectOptions[2]);
    }

    private void fillLevel2(int index1, int selected) {
        // A missing second-level list, from a null level2 or an index past its end, hides wheel
        // two entirely.
        List<T> items = level2 != null && index1 < level2.size() ? level2.get(index1) : null;
        fill(wheels[1], items, selected);
        fillLevel3(index1, wheels[1].getValue(), options.restoreItem ? 0 : options.selectOptions[2]);
    }

    private void fillLevel3(int index1, int index2, int selected) {
        List<T> items = null;
        // Both indexes are bounds-checked, so a shorter third level hides wheel three instead of
        // throwing.
        if (level3 != null && index1 < level3.size() && index2 < level3.get(index1).size()) {
            items = level3.get(index1).get(index2);
        }
        fill(wheels[2], items, selected);
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        if (items == null || items.isEmpty()) {
            // Null hides the wheel and frees its space, while an empty list keeps the space but
            // shows nothing; either way the value resets to 0.
            wheel.setVisibility(items == null ? View.GONE : View.INVISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setValue(0);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        // The old labels are dropped before the range changes; otherwise NumberPicker would index
        // the previous, possibly shorter label array with the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Clamps the requested index into range: for three items, 5 becomes 2 and -1 becomes 0.
        wheel.setValue(Math.min(Math.max(selected, 0), names.length - 1));
    }

    public void show() {
        dialog.show();
    }
}
