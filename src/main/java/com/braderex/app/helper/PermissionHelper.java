/*
 * Shows a confirm dialog, with the given text, after a permission is refused. If the user accepts,
 * it opens the system app-details settings screen for this app's own package, where the permission
 * can be granted. Each getInstance call builds a new helper bound to the given context.
 */
package com.braderex.app.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.braderex.kdlibrary.View.ConfirmTipsDialog;

public class PermissionHelper {

    private Context mContext;

    public PermissionHelper(Context mContext) {
        this.mContext = mContext;
    }

    public static PermissionHelper getInstance(Context context) {
        return new PermissionHelper(context);
    }

    public void onDenied(String permission) {
        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(mContext);
        confirmTipsDialog.setTipsInfo(permission);
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                gotoApplicationManager();
            }

            @Override
            public void onCancel() {
                // Only the cancel path dismisses the dialog here; the sure path launches settings
                // without calling dismiss.
                confirmTipsDialog.dismiss();
            }
        });
        confirmTipsDialog.show();
    }

    private void gotoApplicationManager() {
        // The details-settings action takes a URI of the form package:<name> to pick which app's
        // page to show.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        mContext.startActivity(intent);
    }

}
