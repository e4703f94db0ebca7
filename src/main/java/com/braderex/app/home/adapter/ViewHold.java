/*
 * Holds the six child views of one row for HotInformationAdapter, which fills it once at inflation
 * and stores it in the row's tag for reuse.
 */
package com.braderex.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

class ViewHold {
    TextView hot_information_title;
    TextView hot_information_user;
    TextView hot_information_time;
    ShapedImageView hot_information_icon;
    ImageView hot_information_picture;

    View hot_information_line;
}
