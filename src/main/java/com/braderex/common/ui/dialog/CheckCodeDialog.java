/*
 * Shows an image fetched from codeImage with the current time in milliseconds appended, and
 * reloads it when the image is tapped. When the VerifyCodeView reports complete input, it passes
 * the lowercased text, the timestamp of the latest image request and the constant 1 to the
 * registered CallBcckCode. The caller then answers with onSuccessCode, which closes the dialog, or
 * onErrorCode, which shows the error text, clears the input and fetches a new image. The static
 * VerifyCodeView.error flag is shared state: it is set on error and reset on every dismiss.
 */
package com.braderex.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.ui.widget.VerifyCodeView;
import com.braderex.commonres.R;

import java.util.Timer;
import java.util.TimerTask;

public class CheckCodeDialog extends Dialog implements View.OnClickListener, VerifyCodeView.InputCompleteListener{

    private ImageView ivClose;
    private ImageView ivCode;
    private VerifyCodeView codeView;
    private TextView tvError;
    private String codeImage;
    /**
     * Time of the latest image request; the same value goes into the image URL and into the
     * callback, so the typed code is always reported with the timestamp of the image on screen.
     */
    private long currentTimeMillis;
    public CallBcckCode callBcckCode;

    public CheckCodeDialog(@NonNull Context context,String codeImage) {
        this(context , 0 ,codeImage);
    }

    public CheckCodeDialog(Context context,  int themeResId,String codeImage) {
        // A theme id of 0 falls back to top_dialog_style.
        super(context, themeResId != 0 ? themeResId : R.style.top_dialog_style);
        setContentView(R.layout.dialog_check_code);
        this.codeImage = codeImage;
        initView();
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivCode = (ImageView) findViewById(R.id.iv_code);
        codeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
        tvError = (TextView) findViewById(R.id.tv_error);
        ivClose.setOnClickListener(this);
        ivCode.setOnClickListener(this);
        codeView.setInputCompleteListener(this);
        // The first image is requested while the dialog is being constructed, before show.
        setCodeImage();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == com.braderex.commonres.R.id.iv_close){
            dismiss();
        }else if (view.getId() == R.id.iv_code){
            setCodeImage();
        }

    }

    private void setCodeImage(){
        // The millisecond count is concatenated straight onto codeImage, e.g. codeImage + 12345
        // for one request and codeImage + 12999 for the next, so each reload uses a different URL.
        currentTimeMillis = System.currentTimeMillis();
        AppContext.imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .imageView(ivCode)
                .url(codeImage + currentTimeMillis)
                .build());
    }

    @Override
    public void invalidContent() {
    }

    @Override
    public void inputComplete() {
        // The callback must be registered through setOnCallBcckCode before the user finishes
        // typing, as it is called without a null check.
        callBcckCode.onComplete(codeView.getEditContent().toLowerCase()+"",currentTimeMillis,1);
    }

    public void onSuccessCode(){
        dismiss();
    }

    public void onErrorCode(){
        tvError.setVisibility(View.VISIBLE);
        // The flag is static, so it affects every VerifyCodeView instance until dismiss resets it.
        VerifyCodeView.error = true;
        codeView.clear();
        // A new image also refreshes currentTimeMillis, so the next submission carries the new
        // timestamp.
        setCodeImage();
    }

    @Override
    public void show() {
        super.show();
        showWaitSoftinPut();
    }

    private void showWaitSoftinPut() {
        // After 300 ms the soft keyboard is toggled from the Timer's background thread, and the
        // Timer is cancelled after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 300);

    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the focused view's window token, and only when that view
        // is a TextView, which includes EditText.
        View view = getCurrentFocus();
        if (view instanceof TextView){
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
        super.dismiss();
        // Cleared after the dialog closes so the next code entry starts without the error state.
        VerifyCodeView.error = false;
    }

    public void setOnCallBcckCode(CallBcckCode callBcckCode){
        this.callBcckCode = callBcckCode;
    }

    public interface CallBcckCode{
        void onComplete(String content,long time,int verifyCode);
    }
}
