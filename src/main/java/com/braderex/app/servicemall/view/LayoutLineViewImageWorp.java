/*
 * A LinearLayout subclass that lays out ImageViews, one per image URL, left to right and wraps to
 * a new row when the width runs out. onMeasure and onLayout walk the visible children the same
 * way: they add up widths plus width_distance, start a new line when the sum passes the available
 * width, and compute each line's bottom from the current child's height and height_distance.
 * setList_textView creates and loads the images and sets both spacings.
 */
package com.braderex.app.servicemall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class LayoutLineViewImageWorp extends LinearLayout {

	private List<ImageView> mList_child;

	private Context mContext;

	private int height_distance;// 内部间距
	private int width_distance;// 内部间距

	private List<String> mlist_text;

	public LayoutLineViewImageWorp(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LayoutLineViewImageWorp(Context context) {
		this(context, null);
	}

	public LayoutLineViewImageWorp(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initList();
		mContext=context;
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// 子view的个数
		int childcount = getChildCount();

		// 动态给子view布局
		int maxwidth = r - l;

		// 布置左上角和右上角坐标
		int childleft = 0;
		int currentline = 0;

		// childleft tracks the right edge of the current child, so its left edge is childleft -
		// vw. For example, with a width of 300, children 100×80 and spacing 20, the edges run 100
		// and 220, then 340 > 300, so the third child wraps to x 0..100 and y 100..180.
		for (int i = 0; i < childcount; i++) {

			View childview = getChildAt(i);

			if (childview.getVisibility() != View.GONE) {
				int vw = childview.getMeasuredWidth();
				int vh = childview.getMeasuredHeight();

				int rightdis = width_distance;

				if (i == 0) {
					rightdis = 0;
				}

				childleft += vw + rightdis;

				int bettomdis = currentline * vh + vh + height_distance * currentline;

				if (childleft > maxwidth) {

					// A child that starts a new line gets no leading spacing, so its right edge is
					// just its own width.
					childleft = vw;
					currentline++;
					bettomdis = currentline * vh + vh + height_distance * currentline;
				}

				childview.layout(childleft - vw, bettomdis - vh, childleft, bettomdis);
				childview.measure(vw, vh);
			}
		}
	}

	public interface onTextClickListener {
		public void onTextClick(int position);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Measures at the parent's size, whatever the measure mode is.
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// 没有可见子view时的默认高度
		int childheight = 10;
		int childcount = getChildCount();
		int currentwidth = 0;// 当前行的总width
		int currentline = 0;
		for (int i = 0; i < childcount; i++) {

			View childview = getChildAt(i);

			if (childview.getVisibility() != View.GONE) {
				// A spec of 0 means UNSPECIFIED, so each child reports its natural size.
				childview.measure(0, 0);
				int vw = childview.getMeasuredWidth();
				int vh = childview.getMeasuredHeight();

				currentwidth += vw + (i == 0 ? 0 : width_distance);

				// The height comes from the current child's height, so the result assumes all
				// children have equal height. With the numbers from onLayout, three children give
				// 80 + 80 + 20 = 180.
				childheight = currentline * vh + vh + currentline * height_distance;

				if (currentwidth > width) {

					currentwidth = vw;
					currentline += 1;

					childheight = currentline * vh + vh + currentline * height_distance;
				}

			}


		}

		setMeasuredDimension(width, childheight);
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Appends one ImageView per URL and keeps existing children. Negative spacings are clamped to
	 * 0, and a null or empty list only updates the spacings and does not request a layout.
	 */
	public void setList_textView(List<String> list_text, int W_distance, int H_distance) {

		initList();

		width_distance = W_distance < 0 ? 0 : W_distance;
		height_distance = H_distance < 0 ? 0 : H_distance;

		if (list_text != null && list_text.size() > 0) {

			for (int i = 0; i < list_text.size(); i++) {

				ImageView child = new ImageView(mContext);
				String url = list_text.get(i);
				// ImageUtil.loadPicByIv loads the image at this URL into the child.
				ImageUtil.loadPicByIv(mContext, url,child);

				mList_child.add(child);

				LayoutParams mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

				addView(child, mLayoutParams);
			}
			requestLayout();
		}
	}

	/**
	 * Creates the child list lazily, so both the constructor and setList_textView can call it
	 * without replacing an existing list.
	 */
	public void initList() {
		if (mList_child == null) {
			mList_child = new ArrayList<ImageView>();
		}

	}

}
