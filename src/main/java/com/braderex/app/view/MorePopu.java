/*
 * Shows a small dropdown menu of up to three text items, laid out as a row or a column, and
 * reports which item was tapped by its index. The constructor inflates the layout, keeps the three
 * item views and the two divider views in arrays, sets the orientation and routes item clicks
 * here. setPopupData fills the items from the start of its arrays and reveals the dividers between
 * them. showPopu builds the window on first use and places it so its right edge sits near the
 * screen's right edge. onClick closes the window and passes the item's index on.
 */
package com.braderex.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MorePopu implements View.OnClickListener{
    Context mContext;
    private LinearLayout llMorePopupView;
    /**
     * Index i here is the position passed to OnPopuItemClickListener, and lines[i-1] is the
     * divider placed before item i.
     */
    private TextView[] items = new TextView[3];
    private View[] lines = new View[2];
    private View rootView;
    private boolean isHorizontal = false;
    private PopupWindow popupWindow;
    OnPopuItemClickListener onPopuItemClickListener;

    public MorePopu(Context context,boolean isHorizontal){
        mContext = context;
        this.isHorizontal = isHorizontal;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_trademark_more_popu,null);
        llMorePopupView = (LinearLayout) rootView.findViewById(R.id.ll_trademark_more_popu);
        TextView tvOne = (TextView) rootView.findViewById(R.id.tv_trademark_more_popu_collect);
        TextView tvTwo = (TextView) rootView.findViewById(R.id.tv_trademark_more_popu_share);
        TextView tvThree = (TextView) rootView.findViewById(R.id.tv_trademark_more_popu_tip);
        items[0] = tvOne;
        items[1] = tvTwo;
        items[2] = tvThree;
        View lineOne = rootView.findViewById(R.id.view_trademark_more_popu_one);
        View lineTwo = rootView.findViewById(R.id.view_trademark_more_popu_two);
        lines[0] = lineOne;
        lines[1] = lineTwo;

        if(isHorizontal){
            llMorePopupView.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            llMorePopupView.setOrientation(LinearLayout.VERTICAL);
        }
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
    }

    public void setPopupData(int[] icons,String[] strs){
        // Returns without change when there is no text, or when icons are given with a different
        // count; icons may be null, which leaves the drawables as they are. Entries fill items
        // from index 0, and items has three slots, so up to three entries fit.
        if (strs == null || strs.length == 0 ||(icons != null && icons.length != strs.length)) return;
        for (int i=0;i<strs.length;i++){
            TextView tview = items[i];
            tview.setText(strs[i]);
            tview.setVisibility(View.VISIBLE);
            if (icons != null && icons.length != 0) {
                Drawable drawable = ContextCompat.getDrawable(mContext,icons[i]);
                // Compound drawables take their size from their bounds, so the bounds are set to
                // the drawable's own minimum size before use.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tview.setCompoundDrawables(drawable,null,null,null);
                // The text color is set only when icons are supplied: orange for the
                // collection_orange icon and white for any other.
                if (icons[i] == R.mipmap.collection_orange) {
                    tview.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
                }else{
                    tview.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                }
            }
            // Dividers sit between items, so two entries show items 0 and 1 plus lines[0], and
            // three entries show both lines.
            if (i != 0) {
                lines[i-1].setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Same as the string version but takes string resource ids and leaves the text color
     * unchanged.
     */
    public void setPopupData(int[] icons,int[] strs){
        if (strs == null || strs.length == 0 ||(icons != null && icons.length != strs.length)) return;
        for (int i=0;i<strs.length;i++){
            TextView tview = items[i];
            tview.setText(strs[i]);
            tview.setVisibility(View.VISIBLE);
            if (icons != null && icons.length != 0) {
                Drawable drawable = ContextCompat.getDrawable(mContext,icons[i]);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tview.setCompoundDrawables(drawable,null,null,null);
            }
            if (i != 0) {
                lines[i-1].setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnPopuItemClickListener{
        public void onPopuItemClickListener(int position);
    }

    public void setOnPopuItemClickListener(OnPopuItemClickListener onPopuItemClickListener){
        this.onPopuItemClickListener = onPopuItemClickListener;
    }

    public void showPopu(View view){
        if(popupWindow == null){
            // The third argument makes the window focusable; it is built once here and reused on
            // later calls.
            popupWindow = new PopupWindow(rootView, (int) mContext.getResources().getDimension(R.dimen.trademark_popup_w),
                    ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.update();
            //设置点击返回键或点击空白处Popupwindow是否消失
            popupWindow.setBackgroundDrawable(new PaintDrawable(ContextCompat.getColor(mContext,R.color.transparent)));
        }
        int[] location = {0,0};
        view.getLocationOnScreen(location);
        // showAsDropDown offsets are relative to the anchor's left edge, so the anchor's screen x is
        // subtracted. For example, with screen 1080, popup width 300, padding 30 and the anchor at
        // x = 0, x = 750. The popup's right edge then lands 30 from the screen edge.
        int x = (int) (ScreenUtils.getScreenWidth(mContext) - location[0] - mContext.getResources().getDimension(R.dimen.trademark_popup_w)
                -mContext.getResources().getDimension(R.dimen.trademark_nearby_tv_padding_left));
        // The negative offset lifts the popup by trademark_popup_padding, so it overlaps the
        // anchor's bottom edge by that amount.
        int y = -(int) mContext.getResources().getDimension(R.dimen.trademark_popup_padding);
        popupWindow.showAsDropDown(view,x,y);
    }

    /**
     * Returns false until showPopu has run, since the window does not exist before then.
     */
    public boolean isShowing(){
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list,"com/braderex/app/view/MorePopu","onClick","onClick(Landroid/view/View;)V");
        // The window is dismissed before dispatching, so the menu closes whatever the listener
        // does; the loop compares views by identity to find the tapped item's index.
        popupWindow.dismiss();
        for (int i=0;i<items.length;i++){
            if (items[i] == v && onPopuItemClickListener != null) {
                onPopuItemClickListener.onPopuItemClickListener(i);
            }
        }
    }

}
