/*
 * Shows a message dialog with a close icon and a confirm button; either button only dismisses it.
 * The centered flag switches the message text to centered gravity, and the dialog always uses the
 * center_dialog_style style.
 */
package set.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class HintDialog extends Dialog implements View.OnClickListener {
    private TextView tvContent, tvConfirm;
    private String content;
    private ImageView ivCancel;
    private boolean centered;

    public HintDialog(@NonNull Context context, String content, boolean centered) {
        // Delegates to the four-argument constructor, which has already run initViews. The
        // assignments below don't change what is shown.
        this(context, 0, content, centered);
        this.content = content;
        this.centered = centered;
    }

    public HintDialog(Context mContext, int theme, String content, boolean centered) {
        super(mContext, R.style.center_dialog_style);
        setContentView(R.layout.dialog_module_mine_hint);
        // These fields must be set before initViews runs, because initViews reads centered and
        // content.
        this.content = content;
        this.centered = centered;
        initViews();
    }

    private void initViews() {
        ivCancel = (ImageView) findViewById(R.id.iv_canel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvContent = (TextView) findViewById(R.id.tv_context);
        if(centered){
            tvContent.setGravity(Gravity.CENTER);
        }
        tvContent.setText(content);
        ivCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_canel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            dismiss();
        }
    }
}
