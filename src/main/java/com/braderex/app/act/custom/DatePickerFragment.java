/*
 * Shows a platform DatePickerDialog preset to today's date through one shared static instance.
 * getInstance creates that instance or points the existing one at the new Context,
 * setOnDateSetListener stores the callback, and show builds a new dialog with it. The listener
 * must be set before show, because the dialog takes it when it is built. On dismiss the dialog
 * clears the shared instance and its own reference, so the next getInstance call starts from a new
 * object.
 */
package com.braderex.app.act.custom;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerFragment {
    Context context;
    DatePickerDialog datePickerDialog;
    DatePickerDialog.OnDateSetListener onDateSetListener;
    public static DatePickerFragment instance;

    private DatePickerFragment(Context context) {
        this.context = context;
    }

    public static DatePickerFragment getInstance(Context context) {
        if (instance == null) {
            instance = new DatePickerFragment(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void show() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        Date myDate = new Date();
        c.setTime(myDate);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, which matches what DatePickerDialog expects, so a March
        // date passes 2 straight through.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(context, onDateSetListener, year, month, day);
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity checks keep an older dialog's late dismiss from clearing a newer
                // instance or dialog.
                if (instance == DatePickerFragment.this) {
                    instance = null;
                }
                if (datePickerDialog == dialog) {
                    datePickerDialog = null;
                }
            }
        });
        datePickerDialog.show();
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }
}
