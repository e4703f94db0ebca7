package com.braderex.app.act.helper;

import android.app.Activity;
import android.content.Intent;

import com.braderex.app.loginandregister.act.RegisterAgreementActivity;

/**
 * Opens the user registration agreement (type "1" of the agreement page).
 */
public class AgreementLauncher {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, RegisterAgreementActivity.class);
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }
}
