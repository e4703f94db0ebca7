/*
 * Compound row view: a RelativeLayout that inflates view_horizontal_itemview into itself and fills
 * a left text, a right text and a left and right icon from XML attributes. The constructor reads
 * every attribute first, then inflates the layout, then applies the values in setViewContent.
 * Later setters change the same child views directly. The icons are TextViews carrying compound
 * drawables rather than ImageViews.
 */
package com.braderex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向条目：左边文字与左图标，右边文字与右图标
 * 可设置右边文本字体颜色，背景，drawableleft
 */
public class HorizontalItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * This is the root returned by inflate with attachToRoot true, which is this view itself.
     */
    private View view;
    private TextView leftTv;
    private TextView rightTv;
    private TextView iconLeft, iconRight;
    private String leftText, rightText;
    /**
     * Each visibility switch defaults to true, so every part shows unless the XML turns it off.
     */
    private boolean showLeftDraw, showRightDraw, showLeftText, showRightText;
    /**
     * Defaults to R.color.gray_22 when the attribute is absent.
     */
    private int rightTextColor;
    private Drawable right_drawable;
    private Drawable left_drawable;
    private Context mContext;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read from R.styleable.HorizontalItemView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView);
        leftText = typedArray.getString(R.styleable.HorizontalItemView_leftText);
        rightText = typedArray.getString(R.styleable.HorizontalItemView_rightText);
        showLeftDraw = typedArray.getBoolean(R.styleable.HorizontalItemView_showLeftDraw, true);
        showRightDraw = typedArray.getBoolean(R.styleable.HorizontalItemView_showRightDraw, true);
        showLeftText = typedArray.getBoolean(R.styleable.HorizontalItemView_showLeftText, true);
        showRightText = typedArray.getBoolean(R.styleable.HorizontalItemView_showRightText, true);
        rightTextColor = typedArray.getColor(R.styleable.HorizontalItemView_rightTextColor, getResources().getColor(R.color.gray_22));
        // The right icon falls back to R.mipmap.personal_more, so it always resolves. The left
        // icon has no default, and -1 marks it as absent.
        int rightDrawable_id = typedArray.getResourceId(R.styleable.HorizontalItemView_rightDrawable, R.mipmap.personal_more);
        right_drawable = context.getResources().getDrawable(rightDrawable_id);
        int leftDrawable_id = typedArray.getResourceId(R.styleable.HorizontalItemView_leftDrawable, -1);
        if(leftDrawable_id !=-1){
            left_drawable = context.getResources().getDrawable(leftDrawable_id);
        }
        // Inflation must come after the attributes are read and before setViewContent, which needs
        // the child views found here.
        view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_itemview, this, true);
        leftTv = (TextView) view.findViewById(R.id.tv_hiv_leftText);
        rightTv = (TextView) view.findViewById(R.id.tv_hiv_rightText);
        iconLeft = (TextView) view.findViewById(R.id.tv_hiv_iconLeft);
        iconRight = (TextView) view.findViewById(R.id.tv_hiv_iconRight);
        setViewContent();

        // Recycled only after every value has been copied into fields.
        typedArray.recycle();
    }

    private void setViewContent() {

        // Hidden parts use GONE rather than INVISIBLE, so they take no space in the row.
        leftTv.setVisibility(showLeftText ? View.VISIBLE : View.GONE);
        rightTv.setVisibility(showRightText ? View.VISIBLE : View.GONE);
        iconLeft.setVisibility(showLeftDraw ? View.VISIBLE : View.GONE);
        iconRight.setVisibility(showRightDraw ? View.VISIBLE : View.GONE);
        if (leftText != null)
            leftTv.setText(leftText);
        if(right_drawable!=null){
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum width and height.
            right_drawable.setBounds(0, 0, right_drawable.getMinimumWidth(), right_drawable.getMinimumHeight());
            iconRight.setCompoundDrawables(null,null,right_drawable,null);
        }
        if(left_drawable!=null){
            left_drawable.setBounds(0, 0, left_drawable.getMinimumWidth(), left_drawable.getMinimumHeight());
            iconLeft.setCompoundDrawables(left_drawable,null,null,null);
        }
        if(rightText!=null)
            rightTv.setText(rightText);
        // The color is always applied, including the default.
        if(rightTv!=null)
            rightTv.setTextColor(rightTextColor);

    }
    /**
     * 设置右边TV的背景
     */
    public void setRightBackgroundResource(int resid){
        rightTv.setBackgroundResource(resid);
    }

    /**
     * 要设置textView的边界
     * 并不直接设置textView的backgroundResource属性
     * 而且设置CompoundDrawables属性
     *
     * 设置在右边
     * */
    public void setRightResource(int resid){
        // The drawable goes on the left side of rightTv. Passing null for the other three sides
        // clears any compound drawables rightTv already had.
        Drawable drawable = mContext.getResources().getDrawable(resid);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        rightTv.setCompoundDrawables(drawable,null,null,null);
    }
    public void setRightTextColor(int color){
        if(rightTv!=null){
            rightTv.setTextColor(color);
        }
    }
    public void setLeftTextColor(int color){
        if(leftTv!=null){
            leftTv.setTextColor(color);
        }
    }
    public void setLeftText(String leftContent) {
        if (leftTv != null) {
            leftTv.setText(leftContent);
        }
    }

    public void setRightText(String rightContent) {
        if (rightTv != null) {
            rightTv.setText(rightContent);
        }
    }

    /**
     * Takes a boolean, while showRightText takes a View visibility constant such as View.GONE.
     */
    public void showRightDraw(boolean showRightDraw) {
        iconRight.setVisibility(showRightDraw ? View.VISIBLE : View.GONE);
    }

    public void showRightText(int visibility) {
        if (rightTv != null) {
            rightTv.setVisibility(visibility);
        }
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public String getRightText() {
        // Trimmed, so a right text made only of spaces returns an empty string.
        return rightTv.getText().toString().trim();
    }

    /**
     * The constructor never registers this listener, so it only runs if a caller passes this view
     * to setOnClickListener. Its body only hands the view and a method name to MobileDispatcher.
     */
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/view/HorizontalItemView", "onClick",
                "onClick(Landroid/view/View;)V");
    }
}
