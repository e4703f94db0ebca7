/*
 * An ImageView whose four corners are clipped to elliptical arcs. draw() renders the normal view
 * into an offscreen ARGB bitmap, erases the region between each corner and its arc with a DST_OUT
 * paint, then copies the bitmap onto the real canvas. The radii come from the roundWidth and
 * roundHeight attributes, or from 10 dp when the view is created in code.
 */
package set.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.braderex.com.module_mine.R;

public class RoundAngleImageView extends ImageView {

	// 圆角的横向与纵向半径
	private int roundWidth = 10;
	/**
	 * The radii are in pixels after initAttributes. Without attributes the default 10 is scaled by
	 * density. With attributes but no value, the unscaled 10 is used as pixels.
	 */
	private int roundHeight = 10;
	// 画笔
	private Paint cornerPaint, bitmapPaint;

	public RoundAngleImageView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray roundAngle = context.obtainStyledAttributes(attrs,
					R.styleable.RoundAngleImageView);
			roundWidth = roundAngle.getDimensionPixelSize(
					R.styleable.RoundAngleImageView_roundWidth,
					roundWidth);
			roundHeight = roundAngle.getDimensionPixelSize(
					R.styleable.RoundAngleImageView_roundHeight,
					roundHeight);
			roundAngle.recycle();
		} else {
			float density = context.getResources().getDisplayMetrics().density;
			// Compound assignment narrows the float product back to int. For example, 10 × 2.625 =
			// 26.25 becomes 26.
			roundWidth *= density;
			roundHeight *= density;
		}

		// 设置画笔
		cornerPaint = new Paint();
		// With DST_OUT only the paint's alpha matters. Opaque white fully clears the pixels it
		// covers.
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// 设置图像的叠加模式，绘制的区域会擦除已有的内容
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		bitmapPaint = new Paint();
		bitmapPaint.setXfermode(null);
	}

	@Override
	public void draw(Canvas canvas) {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		// 得到画布
		Canvas canvasRounder = new Canvas(bitmap);
		// The view draws into the offscreen bitmap, so DST_OUT erases only this view's pixels and
		// not content behind it in the window.
		super.draw(canvasRounder);
		//绘制四个圆角
		drawTopLeftCorner(canvasRounder);
		drawBottomLeftCorner(canvasRounder);
		drawTopRightCorner(canvasRounder);
		drawBottomRightCorner(canvasRounder);
		// 绘制成功后，把bitmap绘制在给定的canvas上
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		// A new bitmap is created and recycled on every draw pass.
		bitmap.recycle();
	}

	private void drawTopLeftCorner(Canvas canvas) {
		Path path = new Path();
		//竖线
		path.moveTo(0, roundHeight);
		// The path runs from (0, rh) up to the corner and across to (rw, 0), then the arc returns
		// to (0, rh). The closed shape is the area outside the rounded edge. Example: with rw = rh
		// = 20, the oval is (0, 0, 40, 40) and the arc runs from (20, 0) to (0, 20).
		path.lineTo(0, 0);
		//横线
		path.lineTo(roundWidth, 0);
		// 画弧线，用来修剪
		path.arcTo(new RectF(0, 0, roundWidth *2, roundHeight *2), -90, -90);
		path.close();
		canvas.drawPath(path, cornerPaint);
	}

	private void drawBottomLeftCorner(Canvas canvas) {
		Path path = new Path();
		//竖线
		path.moveTo(0, getHeight() - roundHeight);
		path.lineTo(0, getHeight());

		//横线
		path.lineTo(roundWidth, getHeight());
		// 画弧线，用来修剪
		path.arcTo(new RectF(0, getHeight() - roundHeight *2, roundWidth *2, getHeight()), 90, 90);
		// The arc starts at 90°, the bottom of the oval at (rw, h), and sweeps +90° to its left
		// point (0, h − rh), closing the bottom-left wedge.
		path.close();
		canvas.drawPath(path, cornerPaint);
	}

	private void drawBottomRightCorner(Canvas canvas) {
		Path path = new Path();
		//横线
		path.moveTo(getWidth() - roundWidth, getHeight());
		path.lineTo(getWidth(), getHeight());
		//竖线
		path.lineTo(getWidth(), getHeight() - roundHeight);
		// 画弧线，用来修剪
		path.arcTo(new RectF(getWidth() - roundWidth*2, getHeight() - roundHeight*2, getWidth(), getHeight()), 0, 90);
		// The arc starts at 0°, the oval's right point (w, h − rh), and sweeps +90° to its bottom
		// point (w − rw, h), which closes back to the start.
		path.close();
		canvas.drawPath(path, cornerPaint);
	}

	private void drawTopRightCorner(Canvas canvas) {
		Path path = new Path();
		//竖线，从下往上
		path.moveTo(getWidth(), roundHeight);
		path.lineTo(getWidth(), 0);
		//横线，从右往左
		path.lineTo(getWidth() - roundWidth, 0);
		// 画弧线，用来修剪
		path.arcTo(new RectF(getWidth() - roundWidth*2, 0, getWidth(), roundHeight*2+0), -90, 90);
		// The arc starts at −90°, the top of the oval at (w − rw, 0), and sweeps +90° to its right
		// point (w, rh).
		path.close();
		canvas.drawPath(path, cornerPaint);
	}

}
