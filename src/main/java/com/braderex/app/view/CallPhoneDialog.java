/*
 * Non-cancelable dialog that shows a contact number and dials a phone number when tapped.
 * setContact controls what is shown and whether a tap dials, while setPhoneMobie supplies the
 * number actually passed to the dialer, so both are needed for a call. The cancel button and a
 * completed tap both close the dialog.
 */
package com.braderex.app.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneDialog extends Dialog {

    private TextView phone;
    private String contact;
    private String shopMobile;

    /**
     * Every constructor inflates the same layout through init, so phone exists before setContact
     * is called.
     */
    public CallPhoneDialog(Context context) {
        super(context);
        init(context);
    }

    public CallPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CallPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public void setContact(String contact) {
        this.contact = contact;

        // An empty or null contact shows placeholder text and also disables dialing on tap.
        if (!StringUtil.isEmptyOrNull(contact)) {
            phone.setText(contact);
        } else {
            phone.setText("暂无联系电话");
        }

    }

    public void setPhoneMobie(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    private void init(final Context context) {
        setContentView(R.layout.dialog_call_hone);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        phone = (TextView) this.findViewById(R.id.phone);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/view/CallPhoneDialog$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Dialing depends on contact being non-empty, while the tel: URI is built from
                // shopMobile after trimming surrounding spaces.
                if (!StringUtil.isEmptyOrNull(contact)) {
                    // ACTION_CALL places the call directly without the dialer's confirmation step,
                    // and it needs the CALL_PHONE permission checked below.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + shopMobile.trim());
                    intent.setData(data);
                    // Without the call permission the dialog stays open and nothing is dialed
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    context.startActivity(intent);
                }
                // Reached after a call is started or when there is no contact, so the dialog
                // closes in either case.
                cancel();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/view/CallPhoneDialog$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                cancel();
            }
        });
        // The back key and outside touches do not close the dialog; only its own buttons do.
        setCancelable(false);
    }
}
