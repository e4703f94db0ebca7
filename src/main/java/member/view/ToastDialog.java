package member.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

/**
 * A centred tip with a picture and a text (the layout given, its text view tv_toast): shown
 * like a dialog with show(), or like a toast with showToast(), which closes it by itself.
 */
public class ToastDialog extends Dialog {
    private static final long TOAST_DURATION = 2000;

    public ToastDialog(@NonNull Context context, @LayoutRes int layoutId, String text) {
        super(context, R.style.center_dialog_style);
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_toast)).setText(text);
    }

    /** Shows the tip and closes it after two seconds. */
    public void showToast() {
        show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, TOAST_DURATION);
    }
}
