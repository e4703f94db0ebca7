/*
 * A popup menu of two text items, each with an optional left icon, laid out horizontally or
 * vertically and shown below an anchor view near the right edge of the screen. The constructor
 * inflates the layout and wires the clicks. setItemsWithText or setItemsWithTextResource then
 * fills and shows the items and dividers. show builds the PopupWindow on first use and reuses it
 * after that. Clicking an item dismisses the popup and passes the item's index to the listener.
 */
package com.braderex.app.content.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braderex.app.content.R;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.DeviceUtil;

public class MorePopu implements View.OnClickListener {
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * The index in this array is the position reported to OnPopuItemClickListener: the collect
     * view is 0 and the share view is 1.
     */
    private TextView[] itemViews = new TextView[2]; // 所有需要点击的view
    /**
     * dividerViews[i - 1] is the line shown before item i; initViews fills slot 0.
     */
    private View[] dividerViews = new View[2]; // 用于分割文本的分割线
    private LinearLayout container;
    private boolean horizontal = false;
    Context context;

    public MorePopu(Context context, boolean horizontal) {
        this.context = context;
        this.horizontal = horizontal;
        initViews();
    }

    private void initViews() {
        // It is inflated without a parent, so the popup's size comes from the width and height
        // passed in show.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_trademark_more_popu, null);
        container = (LinearLayout) contentView.findViewById(R.id.ll_trademark_more_popu);
        TextView v0 = (TextView) contentView.findViewById(R.id.tv_trademark_more_popu_collect);
        TextView v1 = (TextView) contentView.findViewById(R.id.tv_trademark_more_popu_share);

        itemViews[0] = v0;
        itemViews[1] = v1;

        dividerViews[0] = contentView.findViewById(R.id.view_trademark_more_popu_one);

        // The orientation is chosen once, at construction.
        if (horizontal) { // 选择排列方式（横排 / 竖排）
            container.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            container.setOrientation(LinearLayout.VERTICAL);
        }

        v0.setOnClickListener(this); // 事件绑定
        v1.setOnClickListener(this);
    }

    public void setItemsWithText(int[] iconResIds, String[] strings) {
        // Nothing is applied unless there is at least one string and icons are either absent or
        // match the string count. For example, two strings with one icon are ignored entirely.
        if (strings != null && strings.length != 0 && (iconResIds == null || iconResIds.length == strings.length)) {
            for (int i = 0; i < strings.length; i++) {
                TextView item = itemViews[i];
                item.setText(strings[i]); // 设置文字
                // Visibility is only ever set to VISIBLE here, so items without a string keep the
                // visibility they have in the layout.
                item.setVisibility(View.VISIBLE);
                if (iconResIds != null && iconResIds.length != 0) { // 设置图标
                    Drawable drawable = ContextCompat.getDrawable(context, iconResIds[i]);
                    // Bounds must be set by hand because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, draws with the bounds the drawable already has.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    item.setCompoundDrawables(drawable, null, null, null);
                    // With the collection_orange icon the text turns orange, and with any other
                    // icon it turns white. Without icons the text color is left as it is.
                    if (iconResIds[i] == R.mipmap.collection_orange) {
                        item.setTextColor(ContextCompat.getColor(context, R.color.orange_default));
                    } else {
                        item.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }
                // A divider goes before each item after the first, so two items show
                // dividerViews[0].
                if (i != 0) {
                    View dividerView = dividerViews[i - 1];
                    dividerView.setVisibility(View.VISIBLE); // 显示分割线
                }
            }
        }
    }

    public void setItemsWithTextResource(int[] iconResIds, int[] stringResIds) {
        // This applies the same checks and filling as setItemsWithText, but from resource ids and
        // without the text color switch.
        if (stringResIds != null && stringResIds.length != 0 && (iconResIds == null || iconResIds.length == stringResIds.length)) {
            for (int i = 0; i < stringResIds.length; i++) {
                TextView item = itemViews[i];
                item.setText(stringResIds[i]); // 设置文字
                item.setVisibility(View.VISIBLE);
                if (iconResIds != null && iconResIds.length != 0) { // 设置图标
                    Drawable drawable = ContextCompat.getDrawable(context, iconResIds[i]);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    item.setCompoundDrawables(drawable, null, null, null);
                }
                if (i != 0) {
                    View dividerView = dividerViews[i - 1];
                    dividerView.setVisibility(View.VISIBLE); // 显示分割线
                }
            }
        }
    }

    /**
     * Null until set, in which case a click only dismisses the popup.
     */
    OnPopuItemClickListener itemClickListener;

    /**
     * 点击事件
     */
    public interface OnPopuItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * 绑定点击事件
     */
    public void setOnPopuItemClickListener(OnPopuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 显示popup window
     */
    public void show(View v) {
        if (popupWindow == null) {
            // The popup is created once with a 116×92 dp size and focusable set to true. Later
            // calls only reposition it.
            popupWindow = new PopupWindow(contentView, DensityUtils.dip2px(116), DensityUtils.dip2px(92), true);
            popupWindow.update();
            // A non-null background lets a focusable PopupWindow close on an outside touch on
            // older platform versions.
            popupWindow.setBackgroundDrawable(new PaintDrawable(ContextCompat.getColor(context, R.color.transparent)));
        }

        int[] l = new int[2];
        // l[0] is the anchor's left edge in screen x coordinates.
        v.getLocationOnScreen(l);
        // Offset from the anchor's left edge: screen width minus the anchor's screen x, the popup
        // width (116) and an 8 margin. y lifts it 7 above the anchor's bottom.
        int x = DeviceUtil.getScreenWidth() - l[0] - DensityUtils.dip2px(116) - DensityUtils.dip2px(8);
        int y = -DensityUtils.dip2px(7);
        // For example, on a 1080 px wide screen at density 3 with the anchor at x 900, x = 1080 −
        // 900 − 348 − 24 = −192. The popup then spans 708 to 1056, which puts its right edge 8 dp
        // from the screen edge.
        popupWindow.showAsDropDown(v, x, y);
    }

    /**
     * 是否正在显示，尚未创建时返回 false
     */
    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 控件点击时的点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Items can only be clicked while the popup is shown, so popupWindow already exists here.
        // The popup closes before the listener runs.
        popupWindow.dismiss();
        // Matching uses view identity against itemViews, so the first item reports 0 and the
        // second reports 1.
        for (int i = 0; i < itemViews.length; i++) {
            if (itemViews[i] == v && itemClickListener != null)
                itemClickListener.onItemClick(i);
        }
    }
}
