/*
 * Wraps the platform AlertDialog: a Builder collects title, message, cancelability, an optional
 * custom view, two buttons and a dismiss listener. showDialog then copies all of them into a new
 * AlertDialog.Builder and shows the dialog at once.
 */
package com.braderex.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CommonAlertDialog {


    private static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Builds and shows in one step and returns nothing, so the caller reacts to the dialog only
     * through the listeners set on the Builder.
     */
    public static void showDialog(Context context, Builder builder){
        AlertDialog.Builder dialog = getDialog(context);
        dialog.setCancelable(builder.cancelable)
                .setTitle(builder.dialogTitle)
                .setMessage(builder.dialogMessage)
                .setOnDismissListener(builder.dismissListener)
                .setNegativeButton(builder.negativeText,builder.negativeListener)
                .setPositiveButton(builder.positiveText,builder.positiveListener);

        // The custom view is added only when one was given; title, message and buttons are still
        // applied alongside it.
        if (builder.customView != null){
            dialog.setView(builder.customView);
        }

        dialog.show();
    }

    /**
     * Each setter only stores its value and returns the same Builder, so calls can be chained;
     * nothing is checked until showDialog reads the fields.
     */
    public static final class Builder{

        private String dialogTitle;
        private String dialogMessage;
        /**
         * Dialogs are cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private View customView;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(){

        }

        public Builder setDialogTitle(String title){
            dialogTitle = title;
            return this;
        }

        public Builder setDialogMessage(String msg){
            dialogMessage = msg;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentView(View customView){
            this.customView = customView;
            return this;
        }

        public Builder setPositive(String positiveText, DialogInterface.OnClickListener onClickListener){
            this.positiveText = positiveText;
            this.positiveListener = onClickListener;
            return this;
        }

        public Builder setNegative(String negativeText, DialogInterface.OnClickListener onClickListener){
            this.negativeText = negativeText;
            this.negativeListener = onClickListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener){
            this.dismissListener = dismissListener;
            return this;
        }


    }
}
