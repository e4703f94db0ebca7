/*
 * Lays its children out in left-to-right rows that wrap to a new row when the next child would
 * overflow the width, and fills itself with tappable text tags of which the click handler keeps at
 * most one selected. onMeasure and onLayout walk the visible children with the same arithmetic, so
 * they agree on where rows break and how tall the layout is. setList_textView must be called
 * first: it sets the row and column gaps, creates one TextView per string and wires each tag's
 * click to the selection logic. Selection lives in each TextView's Boolean tag, with lastPosition
 * remembering the most recently selected index; childPitch sets the same state programmatically.
 */
package com.braderex.app.servicemall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description 用于自动换行的布局
 */

public class LayoutLineWorpView extends LinearLayout implements View.OnClickListener {

    /**
     * Horizontal gap placed before every child except the first; setList_textView clamps it to
     * zero or more, and it is 0 until that call.
     */
    private int width_distance;
    /**
     * Vertical gap added between rows, clamped the same way.
     */
    private int height_distance;

    private List<String> mlist_text;


    /**
     * Tags in creation order; an index here is the position reported to onTextClickListener and
     * accepted by childPitch.
     */
    private List<TextView> mList_child;
    private Context mContext;

    public LayoutLineWorpView(Context context) {
        this(context, null);
    }

    public LayoutLineWorpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutLineWorpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initList();
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {


        int childCount = getChildCount();//子view的个数
        int leftPadding = 0;
        int distance = 0;
        int lineHeight = 0;
        int currentline = 0;


        // The layout's own width is the limit a row may fill.
        int currentWidth = r - l;
        for (int i = 0; i < childCount; i++) {

            View itemView = getChildAt(i);
            if (itemView.getVisibility() != GONE) {
                distance = 0;
                // Index 0 gets no leading gap; every later child gets one even if it ends up first
                // on a new row, where the reset below drops it again.
                if (i != 0) {
                    distance = width_distance;
                }
                int itemViewWidth = itemView.getMeasuredWidth();
                int itemViewHeight = itemView.getMeasuredHeight();
                leftPadding += itemViewWidth + distance;
                // Bottom of the current row, using this child's height as every row's height: with
                // height 40, gap 10 and row 2 it is 40*2 + 40 + 10*2 = 140.
                lineHeight = itemViewHeight * currentline + itemViewHeight + height_distance * currentline;

                //换行
                if (leftPadding > currentWidth) {
                    //如果累加后超过了整行的总宽度 那么就换行
                    leftPadding = itemViewWidth;
                    // On overflow the child opens the next row at x = 0. With width 300, gap 10
                    // and children 100 wide, right edges go 100, 210, then 320 > 300, so the third
                    // child wraps and its right edge becomes 100.
                    currentline++;
                    lineHeight = itemViewHeight * currentline + itemViewHeight + height_distance * currentline;
                }


                // leftPadding is the child's right edge and lineHeight its bottom, so left and top
                // are found by subtracting its size.
                itemView.layout(leftPadding - itemViewWidth, lineHeight - itemViewHeight, leftPadding, lineHeight);
                itemView.measure(itemViewWidth, itemViewHeight);


            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the spec's size is used, whatever its mode, and it becomes the measured width as
        // is.
        int eWidth = MeasureSpec.getSize(widthMeasureSpec);//可用的总宽度


        int lineWidth = 0;
        // Starts at 10, so with no visible children the measured height is 10.
        int lineHeight = 10;
        int currentViewSpentWidth = 0;//某一子view的宽度
        int currentViewSpentHeight = 0;//某一子view的高度


        // Holds the zero-based index of the current row, not a height.
        int viewGroupHeight = 0;//当前所在的行

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // A spec of 0 means UNSPECIFIED with size 0, so each child reports its natural size
            // whatever this layout's width.
            child.measure(0, 0);
            currentViewSpentWidth = child.getMeasuredWidth();
            currentViewSpentHeight = child.getMeasuredHeight();

            lineWidth += (i != 0 ? width_distance : 0) + currentViewSpentWidth;//当前子view的宽度叠加正常情况下累加的宽度
            // Same row-bottom formula and wrap test as onLayout, so the height measured here
            // matches where children are placed.
            lineHeight = currentViewSpentHeight * viewGroupHeight + currentViewSpentHeight + height_distance * viewGroupHeight;

            if (lineWidth > eWidth) {

                // A new row starts with this child's width.
                lineWidth = currentViewSpentWidth;//换行之后 首个子view占用的宽度
                viewGroupHeight = viewGroupHeight + 1;
                lineHeight = currentViewSpentHeight * viewGroupHeight + currentViewSpentHeight + height_distance * viewGroupHeight;

            }
        }
        // The height is the bottom of the row holding the last visible child, computed with that
        // child's height.
        setMeasuredDimension(eWidth, lineHeight);



    }

    /**
     * Index of the tag most recently selected; reported with -1 when a selected tag is tapped
     * again.
     */
    private int lastPosition;
    private TextView mLastText;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Appends one styled WRAP_CONTENT tag per string. The listener receives (index, 0) when a tag
     * becomes selected and (lastPosition, -1) when the selected tag is tapped to clear it. A null
     * or empty list adds nothing and skips requestLayout, but the gaps are still updated.
     */
    public void setList_textView(List<String> list, int widthdistance, int heightdistance, final LayoutLineWorpView.onTextClickListener textClick) {
        initList();
        this.width_distance = widthdistance < 0 ? 0 : widthdistance;
        this.height_distance = heightdistance < 0 ? 0 : heightdistance;
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                final TextView text = new TextView(mContext);
                text.setText(list.get(i));
                text.setPadding(25,6,25,6);
                text.setTextColor(Color.parseColor("#333333"));
                text.setBackgroundResource(R.drawable.shop_detail_combo_radius_not_shape);
                // False marks the tag unselected; the click handler reads this to decide between
                // selecting and clearing.
                text.setTag(false);
                mList_child.add(text);
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click is reported to MobileDispatcher.monitorListener before the
                        // selection logic runs.
                        List<Object> monitorArgs = new ArrayList<>();
                        monitorArgs.add(v);
                        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/LayoutLineWorpView$1",
                                "onClick", "onClick(Landroid/view/View;)V");

                        // Tapping the tag that is already selected clears it, leaving no tag
                        // selected.
                        if ((Boolean) text.getTag() != null && (Boolean) text.getTag()) {

                            text.setTag(false);
                            setNotColor(text);
                            textClick.onTextClick(lastPosition, -1);

                        } else {

                            // Otherwise every tag is visited: the tapped one, found by equals on
                            // the view, is marked and reported, and all others are cleared, so one
                            // tag stays selected.
                            for (int j = 0; j < mList_child.size(); j++) {
                                if (mList_child.get(j).equals(text)  ) {
                                    mList_child.get(j).setTag(true);
                                    setYesColor(mList_child.get(j));
                                    textClick.onTextClick(j, 0);
                                    lastPosition = j;
                                } else {
                                    mList_child.get(j).setTag(false);
                                    setNotColor(mList_child.get(j));
                                }
                            }

                        }

                    }


                });
                LayoutParams mLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                addView(text, mLayoutParams);
            }
            // Runs measure and layout again so the new tags are placed into rows.
            requestLayout();
        }
    }

    public interface onTextClickListener {
        /**
         * viewType is 0 for a selection and -1 for a deselection.
         */
        void onTextClick(int position, int viewType);
    }

    /**
     * Creates the tag list only once; later calls keep the existing list and its tags.
     */
    public void initList() {
        if (mList_child == null) {
            mList_child = new ArrayList<>();
        }
    }

    @Override
    public void onClick(View v) {
        // The layout's own click handler only reports the click to
        // MobileDispatcher.monitorListener.
        List<Object> monitorArgs = new ArrayList<>();
        monitorArgs.add(v);
        MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/LayoutLineWorpView", "onClick",
                "onClick(Landroid/view/View;)V");
    }

    /**
     * Selected look: highlighted background and red text.
     */
    public void setYesColor(TextView textView) {
        textView.setBackgroundResource(R.drawable.shop_detail_combo_radius_shape);
        textView.setTextColor(Color.parseColor("#EF5050"));
    }

    /**
     * Unselected look, the same style each tag is created with.
     */
    public void setNotColor(TextView textView) {
        textView.setBackgroundResource(R.drawable.shop_detail_combo_radius_not_shape);
        textView.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * 自定义 标签的位置变为选中状态
     *
     * @param position
     */
    public void childPitch(int position) {
        // -1 stands for nothing selected and leaves every tag as it is; a position at or past the
        // list size clears all tags.
        if (position == -1) {
            return;
        }

        for (int i = 0; i < mList_child.size(); i++) {
            Log.e("TAG", "childPitch: "+i+"---*--"+position+"tag:"+mList_child.get(i).getTag() );
            if (i == position) {
                // Recording the index here lets a later tap on this tag report it on deselection.
                lastPosition = i;
                mList_child.get(i).setTag(true);
                setYesColor(mList_child.get(i));
            } else {
                mList_child.get(i).setTag(false);
                setNotColor(mList_child.get(i));
            }
        }

    }
}
