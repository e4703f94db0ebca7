/*
 * Dialog with an optional title, a text body and either one button or a left/right pair. The
 * chained setters only store values; onCreate, which runs on first show, inflates view_dialog and
 * init copies them into the views once, so everything must be set before show(). Clicks go to the
 * CustomerDialogListener when one is set, then the dialog closes; with no listener any button just
 * closes it.
 */
package com.braderex.app.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.ViewUtils.ViewSizeHelper;
import com.qualenor.androidutils.equipment.DisplayUtil;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类用来创建DialogTitleLayout;
 * 通过CustomerDialog.ButtonMod.Double设置双按钮显示模式；
 * 通过CustomerDialog.ButtonMod.Single设置单按钮显示模式；
 * 通过设置监听方式，可在不同的按钮点击事件中做不同处理；
 */
public class CustomerDialog extends Dialog implements android.view.View.OnClickListener
{

    /**
     * Chooses which button row init makes visible.
     */
    public static enum ButtonMod
    {
        Double, Single
    }

    private Context         context;
    private String            title;
    private String            content;

    private String            leftTxt = "";
    private String            rightTxt = "";
    private String            btnTxt = "";
    private ButtonMod         buttonMod = ButtonMod.Single;//默认为单按钮模式
    /**
     * Optional; null turns every button into a plain dismiss.
     */
    private CustomerDialogListener listener;

    public CustomerDialog(Context context)
    {
        super(context, R.style.customer_dialog);
        this.context = context;
    }

    public CustomerDialog(Context context, int theme)
    {
        super(context, theme);
        this.context = context;
    }

    private RelativeLayout titleLayout;
    private View doubleBtnLayout, singleBtnLayout;
    private TextView titleTV, contentTV;
    private Button leftBTN, rightBTN, singleBTN;
    private LinearLayout contentLayout;//内容布局（设置Padding时需要）

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog);
        init();
    }

    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    /**
     * Read only in init, as is contentLayoutPadding below, so setContentGravity and
     * setContentPadding work only if called before the dialog is first shown.
     */
    private int contentGravity = Gravity.CENTER_HORIZONTAL;//内容水平居中显示
    /**
     * Applied to all four sides through setPadding, so the unit is pixels.
     */
    private int contentLayoutPadding = 10;//内容Padding

    private void init()
    {
        screenWidth = DisplayUtil.getInstance(context).getWidth();
        screenHeight = DisplayUtil.getInstance(context).getHeight();
        titleLayout = (RelativeLayout) findViewById(R.id.layout1);
        // The title bar is set to three quarters of the screen width, e.g. a 1080 px screen gives
        // (int)(1080 * 0.75) = 810.
        ViewSizeHelper.getInstance(context).setWidth(titleLayout, (int) (screenWidth * 0.75));
        // Taps outside do not close the dialog; only the buttons or Back do.
        setCanceledOnTouchOutside(false);
        contentLayout = (LinearLayout) findViewById(R.id.layout2);
        contentLayout.setPadding(contentLayoutPadding, contentLayoutPadding, contentLayoutPadding, contentLayoutPadding);
        titleTV = (TextView) findViewById(R.id.textview1);
        contentTV = (TextView) findViewById(R.id.textview2);
        contentTV.setGravity(contentGravity);
        leftBTN = (Button) findViewById(R.id.btn1);
        leftBTN.setOnClickListener(this);
        rightBTN = (Button) findViewById(R.id.btn2);
        rightBTN.setOnClickListener(this);
        singleBTN = (Button) findViewById(R.id.btn3);
        singleBTN.setOnClickListener(this);
        doubleBtnLayout = findViewById(R.id.layout3);
        singleBtnLayout = findViewById(R.id.layout4);
        // Any mode other than Double, including the default Single, shows only the single-button
        // row.
        if (ButtonMod.Double.equals(buttonMod))
        {//选择是双按钮显示
            doubleBtnLayout.setVisibility(View.VISIBLE);
            singleBtnLayout.setVisibility(View.GONE);
        } else
        {
            doubleBtnLayout.setVisibility(View.GONE);
            singleBtnLayout.setVisibility(View.VISIBLE);
        }
        leftBTN.setText(leftTxt);
        rightBTN.setText(rightTxt);
        singleBTN.setText(btnTxt);
        // When StringUtil.isEmptyOrNull reports the title empty, the whole title bar is hidden
        // instead of shown blank.
        if (!StringUtil.isEmptyOrNull(title))
        {
            titleTV.setText(title);
        } else
        {//设置标题显示为空
            titleLayout.setVisibility(View.GONE);
        }
        // 初始化时decorView还未创建。完成后再次执行一遍刷新显示。
        contentTV.setText(content);
        contentTV.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Runs after layout, when getLineCount is known, and fixes the view to exactly
                // that many lines so the body height fits the wrapped text.
                contentTV.setLines(contentTV.getLineCount());
            }
        });
    }

    /***
     * 设置内容文字显示位置
     *
     * @param contentGravity
     */
    public void setContentGravity(int contentGravity)
    {
        this.contentGravity = contentGravity;
    }

    /***
     * 设置内容文字的周边距离
     *
     * @param padding
     */
    public void setContentPadding(int padding)
    {
        this.contentLayoutPadding = padding;
    }

    /***
     * 设置按钮模式
     *
     * @param mod
     * @return
     */
    public CustomerDialog setMod(CustomerDialog.ButtonMod mod)
    {
        // A null mode falls back to Single.
        this.buttonMod = mod == null ? ButtonMod.Single : mod;
        return this;
    }

    /**
     * 设置dialog触发事件的监听器
     *
     * @param listener
     * @return
     */
    public CustomerDialog setCustomerDialogListener(CustomerDialogListener listener)
    {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v)
    {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/views/CustomerDialog", "onClick",
                "onClick(Landroid/view/View;)V");

        // Without a listener every button, whatever its id, only dismisses.
        if (listener == null)
        {
            defaultCancelAction();
        } else
        {
            switch (v.getId())
            {
                case R.id.btn1:
                    listener.onLeftClick();
                    break;
                case R.id.btn2:
                    listener.onRightClick();
                    break;
                case R.id.btn3:
                    listener.onSingleClick();
                    break;
            }
            // Dismisses after the callback returns, so the callback runs while the dialog is still
            // showing.
            dismiss();
        }
    }

    public CustomerDialog setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public CustomerDialog setContent(String content)
    {
        this.content = content;
        return this;
    }

    /**
     * 设置双按钮的显示内容
     *
     * @param leftTxt
     * @param rightTxt
     * @return
     */
    public CustomerDialog setButtonText(String leftTxt, String rightTxt)
    {
        this.leftTxt = leftTxt;
        this.rightTxt = rightTxt;
        // The single button also gets the left text, so switching to Single mode after this call
        // still shows a label.
        this.btnTxt = leftTxt;
        return this;
    }

    /**
     * 设置单按钮的显示内容
     *
     * @param btnTxt
     * @return
     */
    public CustomerDialog setButtonText(String btnTxt)
    {
        // Leaves the pair texts untouched, and calling the two-argument overload afterwards
        // overwrites this with its left text.
        this.btnTxt = btnTxt;
        return this;
    }

    /**
     * 默认确定点击
     */
    private void defaultOKAction()
    {
        defaultCancelAction();
    }

    /**
     * 默认取消点击
     */
    private void defaultCancelAction()
    {
        this.dismiss();
    }
}
