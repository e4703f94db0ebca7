/*
 * Despite the class name, opens MemberListActivity, starting it directly with no extras and no
 * result requested.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.MemberListActivity;

/**
 * 类的作用:跳转会员服务列表页面
 */

public class MemberServiceLandActivityEntry {
    public static void toMemberServiceLandActivity(Activity activity) {
        Intent intent = new Intent(activity, MemberListActivity.class);
        activity.startActivity(intent);
    }
}
