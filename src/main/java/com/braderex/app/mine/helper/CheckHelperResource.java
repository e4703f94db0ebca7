/*
 * Variant of the review-state view setup for resource certification, where 0, 3 and 4 share one
 * branch and unknown states count as errors.
 */
package com.braderex.app.mine.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;

/**
 * 描述：资源认证状态
 */

public class CheckHelperResource {

    /**
     * States 0, 3 and 4 hide submit and show the status view without changing its text. State 1
     * sets check_success in green. State -1 changes nothing. Any other value, for example 2, shows
     * the refill view and sets check_error in red.
     */
    public static void CheckStateAndSetView(Context mContext, int checkState, TextView tvSubmit, TextView tvRnameAutenState, TextView tvRnameAutenRefill){
        if (checkState == 0 || checkState == 3 || checkState == 4) {
            tvSubmit.setVisibility(View.GONE);
            tvRnameAutenState.setVisibility(View.VISIBLE);

        } else if (checkState == 1) {
            tvSubmit.setVisibility(View.GONE);
            tvRnameAutenState.setVisibility(View.VISIBLE);
            tvRnameAutenState.setText(R.string.check_success);
            tvRnameAutenState.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        }else if(checkState==-1){
            //不显示
        }else{
            tvSubmit.setVisibility(View.GONE);
            tvRnameAutenState.setVisibility(View.VISIBLE);
            tvRnameAutenRefill.setVisibility(View.VISIBLE);
            tvRnameAutenState.setText(R.string.check_error);
            tvRnameAutenState.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3));
        }
    }
}
