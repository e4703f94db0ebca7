/*
 * A vertical index bar that draws the LETTERS entries in equal-height slots and reports which
 * entry is under the finger. Touch handling maps the y coordinate to a slot and stores it in
 * currentIndex. It then notifies the listener and an optional overlay TextView, and redraws so
 * onDraw highlights that slot. Lifting the finger clears the selection and hides the overlay. The
 * listener and TextView are null-checked on use, so either may be set at any time.
 */
package com.braderex.app.map.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.map.R;
import com.braderex.common.basic.util.DensityUtils;

public class SideBar extends View {
	 private static final String[] LETTERS = {
        "", "", "", "", "", "", "",
        "", "", "", "", "", "", "",
        "", "", "", "", "", "", "",
        "", "", "", "", "", "", ""
	};
	private OnTouchingLetterChangedListener listener;
	/**
	 * Index of the highlighted entry, or -1 when nothing is touched.
	 */
	private int currentIndex = -1;
	private Paint paint = new Paint();
	private TextView textView;
	private int textColor = Color.parseColor("");
	/**
	 * Size in sp, converted to pixels at draw time.
	 */
	private int textSize = 12;
	/**
	 * 构造方法
	 */
	public SideBar(Context context) {
		super(context);

	}
	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * 设置用于显示当前选中字母的TextView
	 */
	public void setTextView(TextView mTextView) {
		this.textView = mTextView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer division leaves any remainder pixels empty at the bottom; for example, 700 px
		// over 28 entries gives 25 px slots.
		int singleHeight = height/LETTERS.length;
		for(int i=0; i<LETTERS.length; i++){
			paint.setColor(textColor);
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);
			paint.setTextSize(DensityUtils.sp2px(textSize));
			if(i == currentIndex){
				paint.setColor(Color.parseColor(""));
				paint.setFakeBoldText(true);
			}
			// Centres the text horizontally by subtracting half its measured width from the
			// midpoint.
			float xPos = width / 2.0F -(paint.measureText(LETTERS[i])) / 2.0F;
			// The baseline sits at the bottom of slot i, so entry 0 draws with its baseline at y =
			// singleHeight.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], xPos, yPos,paint);
			// The reset clears the highlight colour and fake bold so they don't carry into the
			// next entry; the base settings are applied again at the top of each pass.
			paint.reset();
		}
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		int preIndex = currentIndex;
		OnTouchingLetterChangedListener listener = this.listener;
		// The slot is proportional to y; for example, y = 350 on a 700 px bar with 28 entries
		// gives slot 14. Results outside 0 to length-1 are ignored by the check below.
		final int index = (int) (y / getHeight() * LETTERS.length);
		
		switch (action) {
		case MotionEvent.ACTION_UP:
			setBackground(new ColorDrawable(0x00000000));
			currentIndex = -1;
			invalidate();
			if(textView!=null){
				textView.setVisibility(View.INVISIBLE);
			}
			break;

		default:
			setBackgroundResource(R.drawable.sidebar_background);
			// Callbacks fire only when the slot changes, so sliding within one entry does not
			// repeat them.
			if(preIndex != index && index>=0 && index<LETTERS.length){
				if(listener!=null){
					listener.onTouchingLetterChanged(LETTERS[index]);
				}
				if(textView!=null){
					textView.setText(LETTERS[index]);
					textView.setVisibility(View.VISIBLE);
				}
				currentIndex = index;
				invalidate();
			}
			
			break;
		}
		
		// Returning true consumes every event, so move and up events keep arriving after the down.
		return true;
		
	}
	
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener){
		this.listener = onTouchingLetterChangedListener;
	}
	public interface OnTouchingLetterChangedListener{
		public void onTouchingLetterChanged(String letter);
	}

}
