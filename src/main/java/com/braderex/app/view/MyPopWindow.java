/*
 * Shows a focusable popup with two rows, and each row calls back a listener and then closes the
 * window. The constructor inflates my_mood_popup, sizes the window to half the display width plus
 * 100 pixels with wrapped height, and wires both rows. showPopupWindow toggles: it places the
 * popup just above the anchor, or dismisses it if it is already shown.
 */
package com.braderex.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.List;

public class MyPopWindow extends PopupWindow{
    OnPopuItemClickListener onPopuItemClickListener;
    private View conentView;
    private Context mContext;
    public MyPopWindow(Activity context){
            mContext = context;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.my_mood_popup, null);
            context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();

            // 设置PopupWindow的View
            this.setContentView(conentView);
            // Example: a display 1080 pixels wide gives 1080 / 2 + 100 = 640 pixels.
            this.setWidth(w/2+100);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow弹出窗体可点击
            this.setFocusable(true);

            // Together with the background drawable set below, this lets a touch outside the
            // window close it.
            this.setOutsideTouchable(true);
            // 刷新状态
            this.update();

            // A ColorDrawable of color 0 is fully transparent, so the layout's own background
            // shows while the window still has a background drawable.
            ColorDrawable dw = new ColorDrawable(0);
            this.setBackgroundDrawable(dw);
            TextView trans = (TextView) conentView.findViewById(R.id.pop_trans);
            TextView comment = (TextView) conentView.findViewById(R.id.pop_comment);
            trans.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list,"com/braderex/app/view/MyPopWindow$1","onClick","onClick(Landroid/view/View;)V");
                    // The listener is called without a null check, so setOnPopuItemClickListener
                    // has to run before either row is tapped.
                    onPopuItemClickListener.onTransClickListener();
                    dismiss();
                }
            });
            comment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list,"com/braderex/app/view/MyPopWindow$2","onClick","onClick(Landroid/view/View;)V");
                    onPopuItemClickListener.onCommentClickListener();
                    dismiss();
                }
            });
        }
    public interface OnPopuItemClickListener{
        public void onTransClickListener();
        public void onCommentClickListener();
    }
    public void setOnPopuItemClickListener(OnPopuItemClickListener onPopuItemClickListener){
        this.onPopuItemClickListener = onPopuItemClickListener;
    }
    /**
     * 显示popupWindow，已显示时关闭
     */
    public  void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 显示在parent的上方
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            L.i("show:", location[0] + "," + (location[1] - this.getHeight())+","+location[1]+","+this.getHeight());
            // The height is WRAP_CONTENT, so the content is measured at the fixed width to learn
            // its real height before the popup is placed.
            conentView.measure(View.MeasureSpec.makeMeasureSpec(this.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED);
            // Setting y to the anchor's top minus the content height puts the popup's bottom on
            // the anchor's top; with the anchor at 900 and a measured height of 240, y is 660.
            this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0],
                    location[1] - conentView.getMeasuredHeight());
        } else {

            this.dismiss();

        }

    }
}
