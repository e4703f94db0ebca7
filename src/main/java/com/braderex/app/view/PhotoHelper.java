/*
 * Adds two orange buttons, labelled with the camera and photo-album strings, to a MyPopupWindow
 * builder and shows the popup as a drop-down anchored to view. Each button calls
 * photoPickerHelper.selectPictures with its own limit. The shorter overloads set both limits to 1
 * or both to 9.
 */
package com.braderex.app.view;

import android.content.Context;
import android.view.View;

import com.braderex.app.R;

import me.iwf.photopicker.action.PhotoPickerHelper;

public class PhotoHelper {

    public static void showAvatarPopWindow(MyPopupWindow.Builder builder, final Context context,
                                           final PhotoPickerHelper photoPickerHelper,
                                           View view, final int maxNum1) {
        // Both buttons get a limit of 1.
        showAvatarPopWindow(builder, context, photoPickerHelper, view, 1, 1);
    }

    public static void showAvatarPopWindow(MyPopupWindow.Builder builder, final Context context, final PhotoPickerHelper photoPickerHelper, View view) {
        // Both buttons get a limit of 9.
        showAvatarPopWindow(builder, context, photoPickerHelper, view, 9, 9);
    }

    public static void showAvatarPopWindow(MyPopupWindow.Builder builder,
                                           final Context context,
                                           final PhotoPickerHelper photoPickerHelper,
                                           View view, final int maxNum0, final int maxNum) {
        // A null builder is replaced with a new one. A given builder keeps its earlier buttons and
        // these two are appended after them. If that builder already built its view,
        // createPopupwindow reuses that view without them.
        if (builder == null) {
            builder = new MyPopupWindow.Builder(context);
        }
        builder.
                setCommonBtn(context.getResources().getString(R.string.camera), R.color.orange, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        photoPickerHelper.selectPictures(maxNum0);
                    }
                }).

                setCommonBtn(context.getResources().getString(R.string.my_photo_album), R.color.orange, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        photoPickerHelper.selectPictures(maxNum);
                    }
                }).
                createPopupwindow().showAsDropDown(view);
    }
}
