/*
 * Base activity that lets a screen pick a photo: showPickerDialog opens a bottom dialog with
 * camera, gallery and cancel rows. The camera and gallery rows each store their PickOptions in a
 * field, then ask AndPermission for CAMERA and READ_EXTERNAL_STORAGE; once granted, PicturePicker
 * is launched from the passed activity with REQUEST_PICK_PHOTO and the stored options. The
 * rationale and settings helpers are built in onCreate, so the dialog is only usable after that.
 */
package set.seting.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.braderex.app.lib.pub.base.activity.BaseActivity;
import com.braderex.common.basic.util.DensityUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.pick.PicturePicker;

import java.util.List;

import com.app.lib_selector.view.DefaultRationale;
import com.app.lib_selector.view.PermissionSetting;

public class AuthBaseActivity extends BaseActivity {
    /**
     * Request code every pick uses; the requestCode argument of showPickerDialog is only returned
     * to the caller, not passed to the picker.
     */
    public static final int REQUEST_PICK_PHOTO = 1;
    /**
     * Written by the tapped dialog row just before the permission request and read later in its
     * grant callback.
     */
    private PickOptions pickOptions;
    private Rationale rationale;  //权限配置接口
    private PermissionSetting permissionSetting; //权限提示dialog

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rationale = new DefaultRationale();
        permissionSetting = new PermissionSetting(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public int showPickerDialog(final RxAppCompatActivity activity, final int requestCode) {
        // Gravity BOTTOM, removed decor padding and MATCH_PARENT width make the dialog span the
        // screen bottom, and its height is fixed at 188dp converted to pixels.
        Dialog dialog = new Dialog(this, R.style.newset_dialog);
        View v = View.inflate(this, R.layout.layout_module_mine_auth_photos, null);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogStyle);  //设置窗口弹出动画
        win.getDecorView().setPadding(0, 0, 0, 0);  //去掉窗口内边距，使对话框横向铺满
        WindowManager.LayoutParams attr = win.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = DensityUtils.dip2px(188.0F); //设置dialog高度
        win.setAttributes(attr);
        dialog.setContentView(v);
        TextView tackCamera = (TextView) v.findViewById(R.id.tv_tackCarmar);
        TextView chooseFromGralley = (TextView) v.findViewById(R.id.tv_photos);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tackCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera row builds options with setCrop(true); the gallery row below instead
                // builds them with setShowCamera(false).
                pickOptions = new PickOptions.Builder().setCrop(true).build();
                requestPermissionAndPick(activity);
                // The dialog closes right after the request is started; the pick itself runs from
                // the permission callback.
                dialog.dismiss();
            }
        });
        chooseFromGralley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickOptions = new PickOptions.Builder().setShowCamera(false).build();
                requestPermissionAndPick(activity);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return requestCode;
    }

    private void requestPermissionAndPick(final RxAppCompatActivity activity) {
        // Both permissions are requested together with the DefaultRationale built in onCreate;
        // onGranted opens the picker and onDenied handles refusal.
        AndPermission.with(this).permission(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        ).rationale(rationale).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // Launches the picker from the activity passed to showPickerDialog, with the
                // options the tapped row stored.
                PicturePicker.getInstance().pick(activity, REQUEST_PICK_PHOTO, pickOptions);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                // The settings dialog appears only when hasAlwaysDeniedPermission returns true for the
                // denied list. Otherwise a denial ends with nothing shown.
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    permissionSetting.showSettingDialog(permissions);
                }
            }
        }).start();
    }
}
