/*
 * Asks the user to retype an image code, drawn with its expected text by the Code singleton;
 * tapping the image draws a new one. When VerifyCodeView reports complete input, a message is
 * queued 600 ms later and the handler compares the entry. A match posts CheckCodeEvent(true, type)
 * on EventBus and dismisses. A mismatch shows the error, sets the static VerifyCodeView.error flag
 * and draws a new image. dismiss hides the keyboard and resets that flag.
 */
package com.braderex.app.membercentre.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.membercentre.event.CheckCodeEvent;
import com.braderex.common.ui.widget.VerifyCodeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CheckCodeDialog extends Dialog implements View.OnClickListener, VerifyCodeView.InputCompleteListener {

    /**
     * Returned unchanged in the CheckCodeEvent posted on a correct entry.
     */
    private int type;
    private Context context;

    public CheckCodeDialog(@NonNull Context context, int type) {
        this(context, 0, type);
    }

    public CheckCodeDialog(Context context, int themeResId, int type) {
        super(context, R.style.top_dialog_style);
        setContentView(R.layout.dialog_check_code);
        this.context = context;
        this.type = type;
        initView();
    }

    private ImageView ivClose;
    private ImageView ivCode;
    private VerifyCodeView codeView;
    /**
     * Lowercased expected code, replaced each time the image is redrawn, so a wrong guess cannot
     * be retried against the old image.
     */
    private String realCode;
    private TextView tvError;

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivCode = (ImageView) findViewById(R.id.iv_code);
        codeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
        tvError = (TextView) findViewById(R.id.tv_error);
        ivClose.setOnClickListener(this);
        ivCode.setOnClickListener(this);
        codeView.setInputCompleteListener(this);
        // Draws the first image here so realCode is set before any input can complete.
        setCodeImage();
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/view/CheckCodeDialog", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_code:
                setCodeImage();
                break;
            default:
                break;
        }
    }

    private void setCodeImage() {
        ivCode.setImageBitmap(Code.getInstance().createBitmap());
        realCode = Code.getInstance().getCode().toLowerCase();
    }

    @Override
    public void invalidContent() {
    }

    @Override
    public void inputComplete() {
        // The Handler is created on the thread that builds the dialog, so the check runs there 600
        // ms after the last character rather than inside the input callback.
        handler.sendEmptyMessageDelayed(1, 600);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Case-insensitive: with image text aB3d, realCode is ab3d and an entry of AB3D
                // matches.
                if (realCode.equalsIgnoreCase(codeView.getEditContent().toLowerCase())) {
                    tvError.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new CheckCodeEvent(true, type));
                    dismiss();
                } else {
                    setCodeImage();
                    // Static, so every VerifyCodeView sees the flag; dismiss sets it back to
                    // false.
                    VerifyCodeView.error = true;
                    tvError.setVisibility(View.VISIBLE);
                }
                // Runs on both outcomes, so the next attempt starts with an empty field.
                codeView.clear();
            }
        }
    };

    public void showWaitSoftinPut() {
        final Timer timer = new Timer();   //此处设置弹出软键盘，设置延时0.3秒后打开软键盘

        timer.schedule(new TimerTask() {
            @Override

            public void run() {

                InputMethodManager imm111 = (InputMethodManager) context

                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // Toggles rather than shows, so a keyboard already open 300 ms later is closed;
                // cancel then ends the one-shot Timer's thread.
                imm111.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                timer.cancel();

            }

        }, 300);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before super.dismiss, while the focused view still has a window
        // token.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
        VerifyCodeView.error = false;
    }
}
