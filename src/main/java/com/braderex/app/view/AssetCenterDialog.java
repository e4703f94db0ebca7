/*
 * Password dialog for a six-character code, built on the dialog_input_password layout with a
 * title, a message and a price line. The constructor finds the views, focuses the PwdEditText and
 * requests the soft keyboard after a short delay. When the text reaches six characters, the
 * registered AssetCenterCallBack receives it through onLogin, and the close icon calls onDelete.
 * Callers set the callback and the texts after construction, and can reset the input with clearPWD
 * or bring the keyboard back with showJP.
 */
package com.braderex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AssetCenterDialog extends Dialog {

    private AssetCenterCallBack assetCenterCallBack;
    private ImageView deleteLL;
    private TextView titleTV;
    private TextView messageTV;
    private TextView priceTV;
    private PwdEditText inputET;
    private Context context;

    public void setAssetCenterTitle(String title){
        titleTV.setText(title);
    }

    public void setAssetCenterMsg(String msg){
        messageTV.setText(msg);
    }

    public void setAssetCenterPrice(String pri){
        priceTV.setText(pri);
    }

    public String getAssetCenterPassword(){
        return inputET.getText().toString();
    }

    public void setAssetCenterCallBack(AssetCenterCallBack myCallBack){
        assetCenterCallBack = myCallBack;
    }

    public AssetCenterDialog(Context context) {
        this(context, 0);
    }

    public AssetCenterDialog(final Context context, int themeResId) {
        // themeResId is not used; the dialog always takes R.style.top_dialog_style.
        super(context, R.style.top_dialog_style);
        setContentView(R.layout.dialog_input_password);
        deleteLL = (ImageView) this.findViewById(R.id.iv_dialog_input_password);
        titleTV = (TextView) this.findViewById(R.id.tv_dialog_input_title);
        messageTV = (TextView) this.findViewById(R.id.tv_dialog_input_message);
        priceTV = (TextView) this.findViewById(R.id.tv_dialog_input_price);
        inputET = (PwdEditText) this.findViewById(R.id.et_dialog_input);

        inputET.setFocusable(true);
        inputET.setFocusableInTouchMode(true);
        inputET.requestFocus();
        // The keyboard is requested once, 200 ms after construction on a Timer thread, and the
        // timer cancels itself after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputET, 0);
                timer.cancel();
            }
        },200);

        deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The clicked view and this listener's name and signature go to
                // MobileDispatcher.monitorListener before the callback runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/view/AssetCenterDialog$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (assetCenterCallBack != null)
                    assetCenterCallBack.onDelete();
            }
        });

        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each edit that leaves exactly six characters. Typing the sixth digit
                // triggers onLogin, but deleting back to five does not. With no callback set, the
                // text is just kept.
                if (s.length() == 6 && assetCenterCallBack != null) {
                    assetCenterCallBack.onLogin(inputET.getText().toString());
                }
            }
        });
    }

    /**
     * Hooks supplied by the caller: onDelete for the close icon, and onLogin with the full
     * six-character input.
     */
    public interface AssetCenterCallBack{
        void onDelete();
        void onLogin(String password);
    }

    public void clearPWD(){
        // Emptying the field runs afterTextChanged with length 0, which never reaches onLogin.
        inputET.setText("");
    }

    public void showJP(){
        inputET.setFocusable(true);
        inputET.setFocusableInTouchMode(true);
        inputET.requestFocus();
        inputET.findFocus();
        // Uses the field's own context and shows the keyboard at once, without the constructor's
        // delay.
        InputMethodManager inputManager = (InputMethodManager)inputET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputET, 0);
    }

}
