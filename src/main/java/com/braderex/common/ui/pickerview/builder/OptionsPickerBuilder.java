/*
 * Collects settings for a linked options picker as public fields with chained setters, then hands
 * itself to the OptionsPickerView constructor. The view lays out its dialog from these fields and
 * treats colors left at 0 as unset, so its own defaults apply. The view keeps a reference to the
 * builder and reads selectOptions, restoreItem and listener again later, so changing those after
 * build still takes effect.
 */
package com.braderex.common.ui.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;
import com.braderex.common.ui.pickerview.view.OptionsPickerView;

/**
 * 选项选择器（一到三级联动）的构建器；外观设置记在构建器里，build 时交给 OptionsPickerView。
 */
public class OptionsPickerBuilder {

    public final Context context;
    /**
     * Called on submit with the three wheel indexes; it may be null, in which case submit only
     * closes the dialog.
     */
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public int titleColor;
    public int titleBgColor;
    public int bgColor;
    public int backgroundId;
    public int cancelColor;
    public int submitColor;
    public int textColorCenter;
    public int dividerColor;
    public int contentTextSize;
    /**
     * One default index per level; the view clamps each into its list's range when it fills the
     * wheels.
     */
    public int[] selectOptions = new int[3];
    public boolean restoreItem;
    public boolean centerLabel;
    public ViewGroup decorView;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public OptionsPickerBuilder setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /** 默认选中的各级下标 */
    public OptionsPickerBuilder setSelectOptions(int... options) {
        // Copies at most three values and leaves the rest unchanged; for example
        // setSelectOptions(2) on a fresh builder gives {2, 0, 0}, and any fourth value is ignored.
        for (int i = 0; i < options.length && i < selectOptions.length; i++) {
            selectOptions[i] = options[i];
        }
        return this;
    }

    /** 切换上级时是否回到下级的第一项 */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        // In the view this only decides the third wheel's index when the first wheel changes: true
        // gives 0, false gives the third default index.
        this.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    /** 选择器显示在其中的父布局 */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
