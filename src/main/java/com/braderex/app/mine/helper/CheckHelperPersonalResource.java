/*
 * Variant of the review-state view setup for personal resource lists, where every unknown state
 * counts as an error.
 */
package com.braderex.app.mine.helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;

/**
 * 描述：个人认证资源列表 状态设置
 */

public class CheckHelperPersonalResource {

    /**
     * Case 0 hides submit and shows the status view. Case 1 shows check_success in green. Case -1
     * leaves the views untouched. Every other value, for example 2 or 5, hides submit, shows the
     * status and refill views and sets check_error in red. Views are only ever made visible, apart
     * from submit.
     */
    public static void CheckStateAndSetView(Context mContext, int checkState, TextView tvSubmit, TextView tvRnameAutenState, TextView tvRnameAutenRefill){
        if(checkState==0){
            tvSubmit.setVisibility(View.GONE);
            tvRnameAutenState.setVisibility(View.VISIBLE);

        }else if(checkState==1){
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
