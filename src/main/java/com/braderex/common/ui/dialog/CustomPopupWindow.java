/*
 * A dialog whose content is inflated from a layout id and placed on one side of the screen or in
 * the centre, with a size and an enter/exit animation chosen from that position. The Builder
 * collects layout, theme, gravity, size and listeners, and build requires a context and a positive
 * layout id. On first show, onCreate inflates the layout, configures the window, then hands the
 * root view to the create listener so the caller can bind its views, and finally attaches the
 * cancel listener. Each show also makes the window background transparent and, off-centre, removes
 * the decor view padding.
 */
package com.braderex.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braderex.commonres.R;

/**
 * 可完全自定义菜单的通用类
 */
public class CustomPopupWindow extends Dialog {

    /**
     * These are the only values the size and animation logic matches exactly; a combined gravity
     * such as Gravity.TOP | Gravity.LEFT falls to the wrap-content branch and gets the bottom
     * animation.
     */
    public static int POSITION_BOTTOM = Gravity.BOTTOM;
    public static int POSITION_CENTER = Gravity.CENTER;
    public static int POSITION_LEFT = Gravity.LEFT;
    public static int POSITION_RIGHT = Gravity.RIGHT;
    public static int POSITION_TOP = Gravity.TOP;

    private int contentLayoutId;
    private int mContentGravity = POSITION_BOTTOM;
    /**
     * Despite its name this is a cancel listener: it runs when the dialog is cancelled, for
     * example by the back key, not on every dismiss.
     */
    private DialogInterface.OnCancelListener mDismissListener;
    private OnDialogCreateListener mCreateListener;

    private View mRootView;
    private int mWidth;
    private int mHeight;


    /**
     * Only Builder.build calls this, after the context and layout id have been checked.
     */
    private CustomPopupWindow(Builder builder, ContextThemeWrapper context) {
        super(context, builder.themeId);
        this.contentLayoutId = builder.contentLayoutId;
        this.mDismissListener = builder.dismissListener;
        this.mCreateListener = builder.createListener;
        mContentGravity = builder.contentGravity;
        mWidth = builder.width;
        mHeight = builder.height;
    }

    public static Builder builder(ContextThemeWrapper context) {
        return new Builder(context);
    }

    private void configWindow() {
        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = mContentGravity;
            configWindowLayoutParams(window, layoutParams);
            configWindowAnimations(window);
        }
    }


    private void configWindowLayoutParams(Window window, WindowManager.LayoutParams layoutParams) {
        layoutParams.gravity = mContentGravity;
        // Side panels wrap their width and fill the height, top and bottom panels fill the width
        // and wrap their height, and anything else wraps both. For example, gravity LEFT with
        // height(600) and the default width gives a window WRAP_CONTENT wide and 600 high.
        if (mContentGravity == POSITION_LEFT || mContentGravity == POSITION_RIGHT) {
            layoutParams.width = getWidthParams(WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.height = getHeightParams(WindowManager.LayoutParams.MATCH_PARENT);
        } else if (mContentGravity == POSITION_TOP || mContentGravity == POSITION_BOTTOM) {
            layoutParams.width = getWidthParams(WindowManager.LayoutParams.MATCH_PARENT);
            layoutParams.height = getHeightParams(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = getWidthParams(WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.height = getHeightParams(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        window.setAttributes(layoutParams);
    }

    private int getWidthParams(int params) {
        // Only a non-negative width replaces the default, so passing MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) to width() has the same effect as not setting it.
        if (mWidth >= 0) {
            return mWidth;
        }
        return params;
    }

    private int getHeightParams(int params) {
        if (mHeight >= 0) {
            return mHeight;
        }
        return params;
    }

    private void configWindowAnimations(Window window) {
        // CENTER keeps whatever window animation the theme provides; any gravity not listed here
        // gets the bottom animation.
        switch (mContentGravity) {
            case Gravity.LEFT:
                window.setWindowAnimations(R.style.LeftDialogAnimation);
                break;

            case Gravity.RIGHT:
                window.setWindowAnimations(R.style.RightDialogAnimation);
                break;

            case Gravity.TOP:
                window.setWindowAnimations(R.style.TopDialogAnimation);
                break;

            case Gravity.CENTER:
                break;

            case Gravity.BOTTOM:
            default:
                window.setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    private void configWindowBackground(Window window) {
        // Off-centre dialogs lose the decor view padding so the content can sit flush with the
        // screen edge; centred dialogs keep it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (mContentGravity != Gravity.CENTER) {
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }


    private void configContentView() {
        // Inflating with a null parent means the layout_ attributes on the layout's root element
        // are not applied; the window size comes from configWindowLayoutParams instead.
        mRootView = View.inflate(getContext(), contentLayoutId, null);
        setContentView(mRootView);
    }

    @Override
    public void show() {
        super.show();
        configWindowBackground(getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be inflated before the create listener runs, because the listener
        // receives mRootView and would otherwise get null.
        configContentView();
        configWindow();
        if (mCreateListener != null) {
            mCreateListener.initView(this, mRootView);
        }
        // The cancel listener is attached here, so it is only in place once the dialog has been
        // created by its first show.
        setOnCancelListener(mDismissListener);
    }


    public static final class Builder {

        private ContextThemeWrapper context;
        /**
         * The full-screen dialog theme is used unless theme() picks another.
         */
        private int themeId = R.style.fullScreenDialog;
        private int contentLayoutId;
        private DialogInterface.OnCancelListener dismissListener;
        private OnDialogCreateListener createListener;
        private int contentGravity = POSITION_BOTTOM;
        // negative: use the default size for the gravity
        private int width = -1;
        private int height = -1;

        public Builder(ContextThemeWrapper context) {
           this.context = context;
        }

        /**
         * @param layoutId 设置对话框显示内容的布局id
         * @return
         */
        public Builder layout(@LayoutRes int layoutId) {
            this.contentLayoutId = layoutId;
            return this;
        }

        /**
         * @param listener 取消
         * @return
         */
        public Builder dismissListener(DialogInterface.OnCancelListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder createListener(OnDialogCreateListener dialogCreateListener) {
            this.createListener = dialogCreateListener;
            return this;
        }

        public Builder gravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder theme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public CustomPopupWindow build() {

            if (context == null) {
                throw new IllegalStateException("context is required");
            }

            // A layout id of 0, the default when layout() is never called, is rejected here.
            if (contentLayoutId <= 0) {
                throw new IllegalStateException("ContentView is required");
            }

            return new CustomPopupWindow(this, context);
        }
    }


    public interface OnDialogCreateListener {
        /**
         * Called once from onCreate with the inflated root view, which is the place to look up and
         * bind the content's child views.
         */
        void initView(CustomPopupWindow dialog, View view);
    }

}
