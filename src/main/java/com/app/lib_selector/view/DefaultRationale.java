package com.app.lib_selector.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.app.lib_selector.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Lists the permission names from Permission.transformText, one per line, inside the apply_photo_hint text.
 */
public final class DefaultRationale implements Rationale {
    @Override
    public void showRationale (final Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText (context, permissions);
        String message = context.getString (R.string.apply_photo_hint, TextUtils.join ("\n", permissionNames));
        // The dialog cannot be cancelled, so it closes only through a button. The executor
        // therefore always gets one of the two calls, execute or cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder (context).setTitle ("权限申请").setMessage (message).setPositiveButton (context.getString (R.string.apply), new DialogInterface.OnClickListener () {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                executor.execute ();
            }
        }).setCancelable (false);
        builder.setNegativeButton (context.getString (R.string.cancel), new DialogInterface.OnClickListener () {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                executor.cancel ();
            }
        });
        builder.show ();
    }
}
