/*
 * Starts PersonalInformationEditNameActivity directly, with no extras; because it is not started
 * for a result, the edited name is not returned to the caller.
 */
package com.braderex.app.act.entry;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.act.PersonalInformationEditNameActivity;

/**
 * 类的作用:编辑昵称
 */

public class PersonalInformationEditNameActivityEnrty {
    public static void toPersonalInformationEditNameActivity(Activity activity) {
        Intent intent = new Intent(activity, PersonalInformationEditNameActivity.class);
        activity.startActivity(intent);
    }
}
