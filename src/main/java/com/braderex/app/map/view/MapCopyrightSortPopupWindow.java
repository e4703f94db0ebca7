/*
 * Shows a full-screen drop-down popup listing sort labels read from the "map_key_tap" preference,
 * as TextViews in a wrap layout. The label list is built once in the constructor. showPopup
 * highlights the current item in orange and marks the paired ImageView selected, and dismissPopup
 * clears that mark. Tapping a label only reports its index to the listener; the popup closes on a
 * tap on the background container, an outside touch, or a dismissPopup call.
 */
package com.braderex.app.map.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapCopyrightSortPopupWindow {
    private View rootView;
    Context mContext;
    private PopupWindow popupWindow;
    private LinearLineWrapLayout wlSort;
    /**
     * Padding values computed once in initView and reused for every label.
     */
    private int rightPadding;
    private int bottomPadding;
    private int leftPadding;
    private int topPadding;
    private ImageView mImageView;

    public MapCopyrightSortPopupWindow(Context context,ImageView imageView) {
        mContext = context;
        this.mImageView = imageView;
        initView();
        initPopup();
    }


    private void initView(){
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_map_copyright_sort, null);
        wlSort = (LinearLineWrapLayout) rootView.findViewById(R.id.llwl_map_copyright_sort);
        // Tapping the background container closes the popup and with it clears the ImageView's
        // selected state.
        rootView.findViewById(R.id.ll_map_copyright_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/view/MapCopyrightSortPopupWindow$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if(popupWindow!=null) {
                    dismissPopup();
                }
            }
        });
        // Derived from screen width: on a 1080 px screen right is 69 px, left 45 px and top 57 px
        // after truncation; bottom comes from the twenty_dp dimension.
        rightPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.064);
        bottomPadding = (int) mContext.getResources().getDimension(R.dimen.twenty_dp);
        leftPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.042);
        topPadding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.053);
        // Only left and top go on the container; right and bottom are applied per label in
        // addSortView.
        wlSort.setPadding(leftPadding,topPadding, 0,0);
        //填充
        String sortString = PreferenceUtils.getString(mContext,"map_key_tap");
        if(!EmptyUtils.isEmpty(sortString)){
            ArrayList<String> sort = new ArrayList<>();
            if(sortString.contains(",_,")){
                String[] splits = sortString.split(",_,");
                List<String> strings = Arrays.asList(splits);
                sort.addAll(strings);
            }else{
                sort.add(sortString);
            }
            addSortView(sort);
        }
    }
    private void initPopup(){
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.update();
        // An ACTION_OUTSIDE touch dismisses the popup and is consumed; every other touch returns
        // false and goes on to normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/view/MapCopyrightSortPopupWindow$2",
                        "onTouch", "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismissPopup();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Replaces all existing labels; each listener captures its loop index, so reported positions
     * match the order of the stored list. The listener field is read at tap time, so
     * setSortItemListener may be called after construction.
     */
    private void addSortView(ArrayList<String> datas){
        wlSort.removeAllViews();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            TextView tvSort = new TextView(mContext);
            tvSort.setTextSize(16);
            tvSort.setPadding(0,0,rightPadding,bottomPadding);
            tvSort.setTextColor(ContextCompat.getColor(mContext,R.color.black_gray_font));
            tvSort.setText(datas.get(i));
            final int index = i;
            tvSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/map/view/MapCopyrightSortPopupWindow$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (sortItemClickListener != null) {
                        sortItemClickListener.onItemClick(index);
                    }
                }
            });
            wlSort.addView(tvSort);
        }
    }
    /**
     * Colors only the child at position orange and resets the rest; a position outside
     * 0..childCount-1 leaves all of them gray. Every child is cast to TextView, which holds
     * because addSortView adds only TextViews.
     */
    private void setTvSelect(int position){
        for (int i = 0; i < wlSort.getChildCount(); i++) {
           TextView tvSort = (TextView) wlSort.getChildAt(i);
            if(position==i){
                tvSort.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
            }else{
                tvSort.setTextColor(ContextCompat.getColor(mContext,R.color.black_gray_font));
            }
        }
    }

    OnSortItemClickListener sortItemClickListener;
    public void setSortItemListener(OnSortItemClickListener listener) {
        this.sortItemClickListener = listener;
    }
    public interface OnSortItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The popup is created in the constructor, so the null branch is a fallback; the highlight is
     * reapplied on every show since tapping a label doesn't recolor anything.
     */
    public void showPopup(View view,int currentItem){
        if(popupWindow==null){
            initPopup();
        }
        popupWindow.showAsDropDown(view);
        setTvSelect(currentItem);
        mImageView.setSelected(true);
    }
    /**
     * Does nothing when there is no popup, leaving the ImageView's state unchanged.
     */
    public void dismissPopup(){
        if(popupWindow!=null){
            popupWindow.dismiss();
            mImageView.setSelected(false);
        }

    }

    /**
     * Reports false when no popup exists.
     */
    public boolean isShowing(){
        return popupWindow!=null?popupWindow.isShowing():false;
    }
}
