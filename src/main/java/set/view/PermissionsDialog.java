/*
 * Shows a permission message dialog with close and confirm controls. Close only dismisses. Confirm
 * first tries an explicit app-management activity, then falls back to the standard application
 * settings action, and dismisses the dialog in either case.
 */
package set.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class PermissionsDialog extends Dialog implements View.OnClickListener {
    private TextView tvConfirm;
    private String content;
    private ImageView ivCancel;
    private Context context;

    public PermissionsDialog(@NonNull Context context, String content) {
        // Delegates to the three-argument constructor, which has already set context and shown the
        // content. The assignments below repeat that work.
        this(context, 0, content);
        this.context = context;
        this.content = content;
    }

    public PermissionsDialog(Context mContext, int theme, String content) {
        super(mContext, R.style.center_dialog_style);
        // Kept because onClick starts the settings activity from this context.
        this.context = mContext;
        setContentView(R.layout.apply_module_mine_dialog);
        initViews(content);
    }

    private void initViews(String content) {
        TextView tvContent1;
        ivCancel = (ImageView) findViewById(R.id.iv_canel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvContent1 = (TextView) findViewById(R.id.tv_content);
        tvContent1.setText(content);
        ivCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_canel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            // Targets an explicit class in the settings package. Falls back to the standard
            // application settings list if that activity is absent on the device.
            intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // A failure of the fallback is swallowed so that the dismiss below still runs.
                try {
                    context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                } catch (ActivityNotFoundException ignored) {
                }
            }
            dismiss();
        }
    }
}
