/*
 * Acts as a process-wide singleton that carries the state of a picking session between the caller
 * and the picture screens. The pick overloads store the PickOptions here and start
 * PictureGridActivity for a result. The intent has no extras, so the options travel through this
 * object instead. Selection is a shared list changed through selectItem, which then calls every
 * registered listener with the whole list. reset drops the listeners, selection and options but
 * keeps the global config.
 */
package devin.com.picturepicker.pick;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.annotation.NonNull;

import devin.com.picturepicker.activity.PictureGridActivity;
import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.options.PickerGlobalConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择核心类
 */

public class PicturePicker {

    private static final String ERROR_NOT_INIT = "PicturePicker must be init with configuration before using";

    private PickerGlobalConfig globalConfig;

    private List<OnPictureSelectedListener> listeners = new ArrayList<>();

    private static PicturePicker instance;

    private List<PictureItem> selectedItems = new ArrayList<>();

    private PickOptions pickOptions;

    private PicturePicker() {
    }

    /**
     * Creation is double-checked: the lock is only taken while no instance exists, and the second
     * null test stops two threads that both saw null from each creating one.
     */
    public static PicturePicker getInstance() {
        if (instance == null) {
            synchronized (PicturePicker.class) {
                if (instance == null) {
                    instance = new PicturePicker();
                }
            }
        }
        return instance;
    }

    /**
     * 普通选择
     */
    public void pick(Activity activity, int requestCode) {
        // Delegates with a fresh default options object, which replaces whatever options an
        // earlier pick left behind.
        pick(activity, requestCode, PickOptions.createDefault());
    }

    /**
     * 带选择方式的选择
     */
    public void pick(Activity activity, int requestCode, PickOptions options) {
        pickOptions = options;
        Intent intent = new Intent(activity, PictureGridActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

     /**
     * 普通选择
     */
    public void pick(Fragment fragment, int requestCode) {
        pick(fragment, requestCode, PickOptions.createDefault());
    }

    /**
     * 带选择方式的选择
     */
    public void pick(Fragment fragment, int requestCode, PickOptions options) {
        pickOptions = options;
        // The intent is built from the fragment's host activity, but the result is requested
        // through the fragment so that it is delivered to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), PictureGridActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 普通选择
     */
    public void pick(android.support.v4.app.Fragment fragment, int requestCode) {
        pick(fragment, requestCode, PickOptions.createDefault());
    }

    /**
     * 带选择方式的选择
     */
    public void pick(android.support.v4.app.Fragment fragment, int requestCode, PickOptions options) {
        pickOptions = options;
        Intent intent = new Intent(fragment.getActivity(), PictureGridActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * 重置参数
     */
    public void reset() {
        listeners.clear();
        selectedItems.clear();
        pickOptions = null;
    }


    /**
     * 设置全局配置
     */
    public void setGlobalConfig(@NonNull PickerGlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }


    /**
     * 获取全局配置
     */
    public PickerGlobalConfig getGlobalConfig() {
        // The config is created lazily on first read, so callers that never set one get a config
        // whose authority is null.
        if (globalConfig == null) {
            globalConfig = PickerGlobalConfig.createDefault();
        }
        return globalConfig;
    }


    /**
     * 获取选择配置参数
     */
    public PickOptions getPickOptions() {
        return pickOptions;
    }

    /**
     * 设置配置参数
     */
    public void setPickOptions(PickOptions pickOptions) {
        this.pickOptions = pickOptions;
    }

    /**
     * 获取已选择的内容
     */
    public List<PictureItem> getSelectedItems() {
        // Returns the live list rather than a copy, so later selectItem changes show up in a
        // reference the caller already holds.
        return selectedItems;
    }


    /**
     * 该项目是否已选择
     */
    public boolean isSelected(PictureItem item) {
        // Uses PictureItem.equals, so a different object with the same path and dateAdded counts
        // as selected.
        return selectedItems.contains(item);
    }

    /**
     * 已选择数量
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * 改变图片选择状态
     *
     * @param item     图片项
     * @param selected 选择状态 true，选中；false，取消选中
     */
    public void selectItem(PictureItem item, boolean selected) {
        // There is no duplicate or limit check here. Selecting an item already present adds it
        // again, and deselecting removes only the first equal entry. The maxCount from the options
        // is not consulted.
        if (selected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        for (OnPictureSelectedListener listener : listeners) {
            listener.onPictureSelected(selectedItems, item, selected);
        }
    }

    /**
     * 添加图片选择改变监听器
     */
    public void addOnPictureSelectedListener(OnPictureSelectedListener listener) {
        // A null listener is ignored, and the same listener added twice is called twice for each
        // change.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 移除图片选择改变监听器
     */
    public void removeOnPictureSelectedListener(OnPictureSelectedListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public interface OnPictureSelectedListener {

        /**
         * 当图片选择状态改变时回调
         *
         * @param selectedItems 已选择的图片
         * @param item          当前状态改变的图片
         * @param selected      当前状态改变的图片选中状态
         */
        void onPictureSelected(List<PictureItem> selectedItems, PictureItem item, boolean selected);
    }


}
