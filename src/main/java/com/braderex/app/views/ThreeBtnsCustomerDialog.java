/*
 * Three-button dialog whose layout resource can be swapped through the three-argument constructor.
 * setContent stores the title, body and button texts, and init, run from onCreate on first show,
 * looks up views by fixed ids (layout1, layout2, textview1, textview2, btn1 to btn3), so a
 * replacement layout must define all of them with matching view types. Button clicks go to
 * ThreeBtnsDialogListener and then dismiss the dialog; without a listener they only dismiss it.
 */
package com.braderex.app.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.ViewUtils.ViewSizeHelper;
import com.qualenor.androidutils.equipment.DisplayUtil;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类用来创建Dialog;
 * 如有特殊样式时可以修改 @param contentView
 */

public class ThreeBtnsCustomerDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * Per-button callbacks, called before the dialog dismisses.
     */
    public interface ThreeBtnsDialogListener {
        void onFirstClick();

        void onSecondClick();

        void onThirdClick();
    }

    private Context context;
    private int contentView;
    private String title;
    private String content;

    private String firstTxt = "";
    private String secondTxt = "";
    private String thirdTxt = "";
    private ThreeBtnsDialogListener listener;

    public ThreeBtnsCustomerDialog(Context context) {
        super(context, R.style.customer_dialog);
        this.context = context;
        // Default layout; this constructor leaves the dialog cancelable with Back.
        this.contentView = R.layout.view_three_btns_dialog;
    }

    public ThreeBtnsCustomerDialog(Context context, int theme, int contentView) {
        super(context, theme);
        this.context = context;
        this.contentView = contentView;
        // Only this constructor disables cancelling, so with it Back does not close the dialog
        // either.
        setCancelable(false);
    }

    private RelativeLayout titleLayout;
    private TextView titleTV, contentTV;
    private Button firstBTN, secondBTN, thirdBTN;
    private ScrollView contentScrollView;//内容滚动区域

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        init();
    }

    private int screenWidth;//屏幕宽度

    private void init() {
        screenWidth = DisplayUtil.getInstance(context).getWidth();


        titleLayout = (RelativeLayout) findViewById(R.id.layout1);
        // Title bar width is 75% of screen width, e.g. 720 px gives 540.
        ViewSizeHelper.getInstance(context).setWidth(titleLayout, (int) (screenWidth * 0.75));
        setCanceledOnTouchOutside(false);
        contentScrollView = (ScrollView) findViewById(R.id.layout2);

        titleTV = (TextView) findViewById(R.id.textview1);
        contentTV = (TextView) findViewById(R.id.textview2);

        firstBTN = (Button) findViewById(R.id.btn1);
        firstBTN.setOnClickListener(this);
        secondBTN = (Button) findViewById(R.id.btn2);
        secondBTN.setOnClickListener(this);
        thirdBTN = (Button) findViewById(R.id.btn3);
        thirdBTN.setOnClickListener(this);
        firstBTN.setText(firstTxt);
        secondBTN.setText(secondTxt);
        // An empty third text keeps whatever label the layout gives btn3.
        if(thirdTxt!=null&&thirdTxt.length()>0) {
            thirdBTN.setText(thirdTxt);
        }
        titleTV.setText(title);
        contentTV.setText(content);
    }

    /**
     * Sets the body scroll area's height from a content length: 350 or more uses 75% of screen
     * width, less uses 50%, e.g. on a 1080 px screen a length of 400 gives 810 and 200 gives 540.
     * It reads contentScrollView and screenWidth, which init fills, so it must be called after the
     * dialog has been shown.
     */
    public ThreeBtnsCustomerDialog setContentScrollViewHeight(int contentLength){
        if (contentLength>=350){
            ViewSizeHelper.getInstance(context).setHeight(contentScrollView, (int) (screenWidth * 0.75));
        }else {
            ViewSizeHelper.getInstance(context).setHeight(contentScrollView, (int) (screenWidth * 0.5));
        }
        return this;
    }

    public ThreeBtnsCustomerDialog setCustomerDialogListener(ThreeBtnsDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {

        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/views/ThreeBtnsCustomerDialog", "onClick",
                "onClick(Landroid/view/View;)V");

        if (listener == null) {
            defaultCancelAction();
        } else {
            switch (v.getId()) {
                case R.id.btn1:
                    listener.onFirstClick();
                    break;
                case R.id.btn2:
                    listener.onSecondClick();
                    break;
                case R.id.btn3:
                    listener.onThirdClick();
                    break;
            }
            // Dismisses after the chosen callback has run.
            dismiss();
        }
    }

    public ThreeBtnsCustomerDialog setContent(String title, String content, String firstTxt, String secondTxt, String thirdTxt) {
        this.title = title;
        this.content = content;
        this.firstTxt = firstTxt;
        this.secondTxt = secondTxt;
        // A null or empty third text keeps the earlier value, which starts as an empty string.
        if(thirdTxt!=null&&thirdTxt.length()>0) {
            this.thirdTxt = thirdTxt;
        }
        return this;
    }

    private void defaultCancelAction() {
        this.dismiss();
    }
}
