/*
 * Binds the AbstractSpinerAdapter base to plain String items, adding nothing else.
 */
package com.braderex.app.view.spinner;

import android.content.Context;

/**
 *SpinerPopWindow所需要的Adapter
 *
 */

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

    public NormalSpinerAdapter(Context context) {
        super(context);
    }

}
