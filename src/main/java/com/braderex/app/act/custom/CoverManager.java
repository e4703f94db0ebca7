/*
 * Keeps one shared instance, created on the first getInstance call and returned after that, and
 * init stores the given activity's window decor view as the root view; each later init replaces
 * the stored view.
 */
package com.braderex.app.act.custom;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 水滴(WaterDrop)拖动时画在其上的一层：init 记下页面的根视图，拖出的水滴画在这一层上。
 */
public class CoverManager {
    private static CoverManager instance;
    private ViewGroup cover;

    public static CoverManager getInstance() {
        if (instance == null) {
            instance = new CoverManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        cover = (ViewGroup) activity.getWindow().getDecorView();
    }
}
