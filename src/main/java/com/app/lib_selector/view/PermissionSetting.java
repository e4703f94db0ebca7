package com.app.lib_selector.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.app.lib_selector.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * Uses the same dialog text as DefaultRationale, but the buttons go to a SettingService from
 * AndPermission.permissionSetting instead of a RequestExecutor.
 */
public final class PermissionSetting {

    /**
     * Serves both for string lookup and as the dialog's context, so it must be able to show a
     * dialog.
     */
    private final Context context;

    public PermissionSetting(Context context) {
        this.context = context;
    }

    public void showSettingDialog(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.apply_photo_hint, TextUtils.join("\n", permissionNames));

        // Created once before the dialog and shared by both click listeners.
        final SettingService settingService = AndPermission.permissionSetting(context);
        // The dialog cannot be cancelled and closes only through a button, so either
        // settingService.execute or settingService.cancel always runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.apply), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settingService.execute();
                    }
                })
                .setCancelable(false);
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                settingService.cancel();
            }
        });
        builder.show();
    }
}
