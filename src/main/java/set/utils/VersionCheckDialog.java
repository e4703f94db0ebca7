/*
 * Shows the size of an available update and offers cancel or download buttons. The constructor
 * inflates the layout and keeps the VersionInfo and Context; bindViews then fills the text and
 * routes both buttons to onClick, which dispatches on the clicked view's id.
 */
package set.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.common.module.main.provider.MainModuleProviderManager;

public class VersionCheckDialog extends Dialog implements View.OnClickListener {

    private TextView cancelButton;
    private TextView loadingButton;
    private TextView contentView;
    private VersionInfo versionInfo;
    private Context context;

    public VersionCheckDialog(@NonNull Context context, VersionInfo versionInfo) {
        this(context, 0, versionInfo);
    }

    /**
     * The style passed to super is always center_dialog_style and the theme argument is not read,
     * so both constructors give the same dialog.
     */
    public VersionCheckDialog(Context context, int theme, VersionInfo versionInfo) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.dialog_module_mine_version_check);
        this.versionInfo = versionInfo;
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        String packageSize = "";
        // A blank package size leaves the label as the prefix alone; otherwise FormatUtil formats
        // the size using the context.
        if (!TextUtils.isEmpty(versionInfo.getPackageSize())) {
           packageSize = FormatUtil.formatStorageSize(context,versionInfo.getPackageSize());
        }
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        loadingButton = (TextView) findViewById(R.id.tv_loading);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText("更新包大小：" + packageSize);
        cancelButton.setOnClickListener(this);
        loadingButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_loading) {
            // The cast requires the dialog to have been built with an RxAppCompatActivity context;
            // any other Context type throws ClassCastException here.
            MainModuleProviderManager.getMainProvider().downloadNewVersion((RxAppCompatActivity) context, versionInfo);
            dismiss();
        }
    }
}
