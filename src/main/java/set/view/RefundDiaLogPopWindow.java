/*
 * A dialog configured through Builder with a layout, theme, gravity, size, cancel listener and
 * creation listener. On first show, onCreate inflates the layout, sets the window gravity, picks
 * size defaults and a slide animation for that gravity, registers the cancel listener and hands
 * the dialog and root view to the creation listener. Each show() then clears the window background
 * and, unless the gravity is CENTER, the decor padding. build() requires a context and a layout
 * resource.
 */
package set.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.braderex.commonres.R;

/**
 * 全屏弹窗
 */
public class RefundDiaLogPopWindow extends Dialog {
	private int contentLayoutResId;
    /**
     * These mirror Gravity values for use with setGravity. Only these exact values reach the
     * specific branches below; combined gravity flags fall to the default branches.
     */
    public static int LEFT = Gravity.LEFT;
    public static int RIGHT = Gravity.RIGHT;
    public static int CENTER = Gravity.CENTER;
    public static int TOP = Gravity.TOP;
    public static int BOTTOM = Gravity.BOTTOM;
    private int width;
    private int height;
    private DialogInterface.OnCancelListener cancelListener;
    private int gravity = BOTTOM;
    private View contentView;
	private OnDialogCreateListener onDialogCreateListener;



	public RefundDiaLogPopWindow(Builder builder, ContextThemeWrapper theme) {
		// The builder's context serves as the dialog context. The theme is the builder's,
		// fullScreenDialog unless it was changed.
		super(theme, builder.themeResId);
		this.contentLayoutResId = builder.layoutResId;
		this.cancelListener = builder.cancelListener;
		this.onDialogCreateListener = builder.onDialogCreateListener;
		this.gravity = builder.gravity;
		this.width = builder.width;
		this.height = builder.height;
	}

	public static Builder builder(ContextThemeWrapper context){
		return new Builder(context);
	}
	private void applyLayout() {
		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.gravity = this.gravity;
			applyLayoutParams(window, attributes);
			applyAnimation(window);
		}
	}

	private void applyLayoutParams(Window window, WindowManager.LayoutParams attributes) {
		attributes.gravity = this.gravity;
		// Example: BOTTOM with width and height left at -1 gives a MATCH_PARENT width and a
		// WRAP_CONTENT height, a full-width sheet. CENTER or any unlisted gravity wraps both
		// dimensions.
		switch (gravity){
			case Gravity.LEFT:
			case Gravity.RIGHT:
				attributes.width = resolveWidth(ViewGroup.LayoutParams.MATCH_PARENT);
				attributes.height = resolveHeight(ViewGroup.LayoutParams.MATCH_PARENT);
				break;
			case Gravity.BOTTOM:
			case Gravity.TOP:
				attributes.width = resolveWidth(ViewGroup.LayoutParams.MATCH_PARENT);
				attributes.height = resolveHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				break;
			case Gravity.CENTER:
			default:
				attributes.width = resolveWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
				attributes.height = resolveHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				break;
		}
		window.setAttributes(attributes);
	}



	private int resolveWidth( int widthAuto) {
		// Any value of zero or more overrides the default, including 0. Because MATCH_PARENT (-1)
		// and WRAP_CONTENT (-2) are negative, passing them to setWidth or setHeight is treated as
		// auto.
		return width >= 0 ? width : widthAuto;
	}

	private int resolveHeight( int heightAuto) {
		return height >= 0 ? height : heightAuto;
	}

	private void applyAnimation(Window window) {
		// CENTER gets no animation. BOTTOM and any unlisted gravity use the bottom animation.
		// RIGHT is the last case, so it needs no break.
		switch (gravity){
			case Gravity.CENTER:
				break;
			case Gravity.BOTTOM:
			default:
				window.setWindowAnimations(R.style.BottomDialogAnimation);
				break;
			case Gravity.TOP:
				window.setWindowAnimations(R.style.TopDialogAnimation);
				break;
			case Gravity.LEFT:
				window.setWindowAnimations(R.style.LeftDialogAnimation);
				break;
			case Gravity.RIGHT:
				window.setWindowAnimations(R.style.RightDialogAnimation);

		}
	}

	private void setupWindow(Window window) {
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Zeroing the decor padding lets edge-anchored dialogs reach the screen edges. Centered
		// dialogs keep the default padding.
		if(gravity != Gravity.CENTER){
			window.getDecorView().setPadding(0, 0, 0, 0);
		}
	}


	private void inflateContent() {
		// The layout is inflated with no parent, so the root's XML layout params are not applied.
		// The size comes from the window attributes set in applyLayoutParams.
		contentView = View.inflate(getContext(), contentLayoutResId, null);
		setContentView(contentView);
	}

	@Override
	public void show() {
		super.show();
		// This runs after super.show(), so onCreate, and with it the window layout, has already
		// run on the first show.
		setupWindow(getWindow());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent();
		applyLayout();
		if (onDialogCreateListener != null){
			onDialogCreateListener.onViewCreated(this, contentView);
		}
		setOnCancelListener(cancelListener);
	}
	public interface OnDialogCreateListener {
		void onViewCreated(RefundDiaLogPopWindow dialog, View rootView);
	}

	public static final class Builder {
		/**
		 * The layout resource stays 0 until setLayoutResId is called, and build() rejects that
		 * value.
		 */
		private int themeResId = R.style.fullScreenDialog;
		private ContextThemeWrapper context;
		@LayoutRes
		private int layoutResId;

		private DialogInterface.OnCancelListener cancelListener;
		private OnDialogCreateListener onDialogCreateListener;
		private int gravity = BOTTOM;
		/**
		 * -1 means auto
		 */
		private int width = -1;
		private int height = -1;

		public Builder(ContextThemeWrapper context) {
			this.context = context;
		}

		public Builder setLayoutResId(@LayoutRes int layoutResId) {
			this.layoutResId = layoutResId;
			return this;
		}

		public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener){
			this.cancelListener = cancelListener;
			return this;
		}

		public Builder setOnDialogCreateListener(OnDialogCreateListener onDialogCreateListener){
			this.onDialogCreateListener = onDialogCreateListener;
			return this;
		}

		public Builder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public Builder setThemeResId(int themeResId) {
			this.themeResId = themeResId;
			return this;
		}
		public Builder setWidth(int width){
			this.width = width;
			return this;
		}

		public Builder setHeight(int height) {
			this.height = height;
			return this;
		}

		public RefundDiaLogPopWindow build() {
			if (context == null){
				throw new IllegalStateException("context is required");
			}

			// Any layout resource of zero or less is rejected before construction.
			if (layoutResId <= 0){
				throw new IllegalStateException("ContentView is required");
			}
			return new RefundDiaLogPopWindow(this, context);
		}
	}
}
