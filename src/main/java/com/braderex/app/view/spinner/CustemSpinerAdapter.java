/*
 * Binds the AbstractSpinerAdapter base to CustemObject items for use with SpinerPopWindow.
 */
package com.braderex.app.view.spinner;

import android.content.Context;

/**
 * 自定义下拉项类型时SpinerPopWindow所需要的Adapter
 *
 */

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject> {

    public CustemSpinerAdapter(Context context) {
        super(context);
    }
}
