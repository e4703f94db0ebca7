/*
 * Builds a full-screen popup with a column of action buttons and a cancel button. Builder collects
 * buttons as BtnBean entries through setCommonBtn, and a cancel label and callback through
 * setCancelBtn. createView inflates the layout, fills the content column with buttons separated by
 * one-pixel lines, and wires the click handlers. createPopupwindow then wraps that view in the
 * window. Setters must run before the view is built, because createPopupwindow builds it only
 * while rootView is null.
 */
package com.braderex.app.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.DensityUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.List;

public class MyPopupWindow extends PopupWindow {
    private final static String TAG = "MyPopupWindow";

    /**
     * The constructors are private, so instances come only from Builder.createPopupwindow, which
     * uses the view-and-size form.
     */
    private MyPopupWindow(Context context) {
        super(context);
    }

    private MyPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MyPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**************************************** Builder *****************************************/

    public static class Builder {
        /**
         * Assigned only in createPopupwindow and read by every click handler when it runs, so
         * handlers dismiss the most recently created window.
         */
        private PopupWindow mMyPopupWindow;
        /**
         * Stays null until the first setCommonBtn call; createView treats null as zero buttons and
         * adds none.
         */
        private List<BtnBean> mCommentBtnList;
        private Context mContext;
        private int lineHeight;
        private int height;
        private LayoutInflater inflater;
        private View rootView;
        private String cancelTv = "取消";
        private LinearLayout content;
        private OnCancelBtn mOnCancelBtn;

        public Builder(Context context) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
            // Each button is 50dp tall, converted to pixels. Separators are 1 pixel tall, since
            // LayoutParams sizes are in pixels.
            height = DensityUtils.dp2px(mContext, 50);
            lineHeight = 1;
        }


        public Builder createView() {

            rootView = inflater.inflate(R.layout.popupwindow_my, null);
            final TextView cancleText = (TextView) rootView.findViewById(R.id.popupwindow_cancel);
            cancleText.setText(cancelTv);//设置默认标题
            // A tap on the root view itself, rather than on a button that takes the click,
            // dismisses the window without calling the cancel callback.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/view/MyPopupWindow$Builder$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    mMyPopupWindow.dismiss();
                }
            });
            content = (LinearLayout) rootView.findViewById(R.id.popupwindow_comment);
            // Removes any children the inflated content already holds, so only the list's buttons
            // show.
            if (content.getChildCount() != 0) {
                content.removeAllViews();
            }
            final int count = mCommentBtnList == null ? 0 : mCommentBtnList.size();
            // The position picks the background level. A lone button gets 0. Otherwise the first
            // gets 1, the last gets 2 and those between get 3, with a line after every button but
            // the last. For three buttons: level 1, line, level 3, line, level 2.
            if (count == 1) {
                //只有一个按钮的样式
                addView(0, 0);
            } else {
                for (int i = 0; i < count; i++) {
                    if (i == 0) {
                        addView(1, i);
                        addLine();
                    } else if (i == count - 1) {
                        addView(2, i);
                    } else {
                        addView(3, i);
                        addLine();
                    }
                }
            }

            // This is the same view as cancleText above. Its handler dismisses first, then runs
            // the cancel callback if one is set.
            TextView textView = (TextView) rootView.findViewById(R.id.popupwindow_cancel);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/view/MyPopupWindow$Builder$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    mMyPopupWindow.dismiss();
                    if (mOnCancelBtn != null) {
                        mOnCancelBtn.onClick();
                    }
                }
            });
            return this;
        }


        /**
         * 添加一个按钮，level 决定背景的圆角样式
         */
        private void addView(int level, final int i) {
            // Inflated without a parent, so its size comes only from layoutParams below: full
            // width and height pixels tall.
            TextView tmpView = (TextView) inflater.inflate(R.layout.item_popupwindow_style, null);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            int drawableId = 0;

            // A level outside 0 to 3 leaves drawableId at 0, so no background drawable is set.
            switch (level) {
                case 0:
                    drawableId = R.drawable.click_white_circle;
                    break;
                case 1:
                    drawableId = R.drawable.click_white_top_circle;
                    break;
                case 2:
                    drawableId = R.drawable.click_white_bottom_circle;
                    break;
                case 3:
                    drawableId = R.drawable.click_white_empty_circle;
                    break;
            }
            tmpView.setBackgroundResource(drawableId);
            // The handler captures i and reads mCommentBtnList.get(i) at click time, so the list's
            // contents when tapped decide which callback runs.
            tmpView.setText(mCommentBtnList.get(i).title);
            // colorId is a color resource id, resolved through the context.
            tmpView.setTextColor(ContextCompat.getColor(mContext, mCommentBtnList.get(i).colorId));
            tmpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/view/MyPopupWindow$Builder$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The button's callback runs before the window is dismissed.
                    mCommentBtnList.get(i).mOnCommenBtn.onClick();
                    mMyPopupWindow.dismiss();
                }
            });
            content.addView(tmpView, layoutParams);
        }

        private void addLine() {
            View view = new View(mContext);
            // A full-width separator lineHeight pixels tall, in the gray_line color.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight);
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_line));
            content.addView(view, layoutParams);
        }

        /**
         * One button's label, text color resource id and click callback, kept in list order.
         */
        class BtnBean {
            public String title;
            public int colorId;
            public OnCommenBtn mOnCommenBtn;

            public BtnBean(String title, int colorId, OnCommenBtn mOnCommenBtn) {
                this.title = title;
                this.colorId = colorId;
                this.mOnCommenBtn = mOnCommenBtn;
            }
        }


        /**
         * A null or empty text keeps the current label, while the callback is replaced either way.
         * Both take effect only if called before the view is built.
         */
        public Builder setCancelBtn(String text, OnCancelBtn onCancelBtn) {
            L.i(TAG, text);
            this.mOnCancelBtn = onCancelBtn;
            if (!EmptyUtils.isEmpty(text))
                this.cancelTv = text;
            return this;
        }

        public Builder setCancelBtn(OnCancelBtn onCancelBtn) {
            this.mOnCancelBtn = onCancelBtn;
            return this;
        }

        public Builder setCommonBtn(String str, int colorID, OnCommenBtn onCommenBtn) {
            L.i(TAG, str);
            // An index of -1 appends the button at the end of the list.
            setCommonBtn(str, colorID, onCommenBtn, -1);
            return this;
        }

        /**
         * 默认的字体颜色
         */
        public Builder setCommonBtn(String str, OnCommenBtn onCommenBtn) {
            L.i(TAG, str);
            setCommonBtn(str, R.color.gray_33, onCommenBtn, -1);
            return this;
        }

        /**
         * A negative index appends the button. Otherwise it is inserted at index and later buttons
         * shift down. An index above the current count throws IndexOutOfBoundsException. Calls accumulate on
         * the same builder.
         */
        public Builder setCommonBtn(String str, int colorID, OnCommenBtn onCommenBtn, int index) {
            if (mCommentBtnList == null) {
                mCommentBtnList = new ArrayList<>();
            }
            BtnBean tmpBean = new BtnBean(str, colorID, onCommenBtn);
            if (index < 0) {
                mCommentBtnList.add(tmpBean);
            } else {
                mCommentBtnList.add(index, tmpBean);
            }
            return this;
        }

        public PopupWindow createPopupwindow() {

            // The view is built once. A later call wraps the same rootView in a new window, so
            // buttons or labels set after the first build are not shown.
            if (rootView == null) {
                createView();
            }

            // Both sizes are MATCH_PARENT, so the window fills its container and taps outside the
            // buttons reach the root view's dismiss handler.
            mMyPopupWindow = new MyPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The window resizes when the soft keyboard appears, and animates with the AnimBottom
            // style.
            mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mMyPopupWindow.setAnimationStyle(R.style.AnimBottom);
            return mMyPopupWindow;
        }
    }

    /**************************************** OnClickListener *****************************************/


    public interface OnCommenBtn {
        /**
         * Called when its button is tapped, before the window is dismissed.
         */
        void onClick();
    }

    /**
     * Its onClick runs only after the cancel button dismisses the window; taps on the root view
     * dismiss without it.
     */
    public interface OnCancelBtn {
        void onClick();
    }

}
