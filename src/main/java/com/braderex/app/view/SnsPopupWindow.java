/*
 * Shows a horizontal strip of action items anchored to a view. update() rebuilds one TextView per
 * ActionItem and tags each with its index. A tap dismisses the popup, reads that index back and
 * hands the item and index to the listener.
 */
package com.braderex.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The small action menu of a feed row: item 0 praise ("赞"), item 1 comment ("评论"). Callers may
 * change an item's title/icon and then call {@link #update()}; a tap on an item goes to the
 * listener with its position.
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final LinearLayout mContent;
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        mContext = context;
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.HORIZONTAL);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // These are added before the first update, so the strip opens with these two items.
        mActionItems.add(new ActionItem(null, "赞"));
        mActionItems.add(new ActionItem(null, "评论"));
        update();
    }

    /**
     * Returns the live list; edits to it show only after update() is called.
     */
    public ArrayList<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void update() {
        mContent.removeAllViews();
        for (int i = 0; i < mActionItems.size(); i++) {
            ActionItem item = mActionItems.get(i);
            TextView tv = new TextView(mContext);
            tv.setText(item.mTitle);
            tv.setCompoundDrawablesWithIntrinsicBounds(item.mDrawable, null, null, null);
            // The tag is the list index that onClick reads back, so the list must not shrink
            // between update() and a tap.
            tv.setTag(i);
            tv.setOnClickListener(this);
            mContent.addView(tv);
        }
        // Lets PopupWindow apply its own pending changes after the content is rebuilt.
        super.update();
    }

    /**
     * Toggles the popup. When hidden, it shows below the anchor with its end edge aligned; when
     * showing, it is dismissed.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0, Gravity.END);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so the listener may show it again.
        dismiss();
        int position = (Integer) v.getTag();
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mActionItems.get(position), position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
