/*
 * Sets the submit, status and refill views of a certification page from a review state of 0, 1 or
 * 2.
 */
package com.braderex.app.mine.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;

/**
 * 描述：认证的状态设置
 */

public class CheckHelper {

    /**
     * Case 0 hides submit and shows the status view with its text left as is. Case 2 also shows
     * refill and sets check_error in red. Case 1 sets check_success in green. Any other value,
     * including -1, changes nothing. No branch ever hides the status or refill views, so an
     * earlier call's refill view stays visible.
     */
    public static void CheckStateAndSetView(Context mContext, int checkState, TextView tvSubmit, TextView tvRnameAutenState, TextView tvRnameAutenRefill){
        if(checkState==0){
            tvSubmit.setVisibility(View.GONE);
            tvRnameAutenState.setVisibility(View.VISIBLE);

        }else if(checkState==2){
            tvSubmit.setVisibility(View.GONE);
            tvRnameAutenState.setVisibility(View.VISIBLE);
            tvRnameAutenRefill.setVisibility(View.VISIBLE);
            tvRnameAutenState.setText(R.string.check_error);
            tvRnameAutenState.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3));

        }else if(checkState==1){
            tvSubmit.setVisibility(View.GONE);
            tvRnameAutenState.setVisibility(View.VISIBLE);
            tvRnameAutenState.setText(R.string.check_success);
            tvRnameAutenState.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        }
    }

}
