/*
 * Shows a centred dialog with a single image loaded from the given url, or a fixed placeholder
 * when the url is null or empty, and closes when the parent layout is tapped. Everything is set up
 * in the constructor, so the url cannot be changed after the dialog is built.
 */
package com.braderex.app.servicemall.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowViewDialog extends Dialog {
    private ImageView ivIamge;
    private Context context;
    /**
     * Read once in initView; changing it afterwards has no effect on the image.
     */
    private String url;
    private RelativeLayout ll_parent;

    public ShowViewDialog(@NonNull Context context, String url) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.layout_image_item);
        this.context = context;
        this.url = url;
        initView();
        initListener();
    }

    private void initView() {
        ivIamge = (ImageView) findViewById(R.id.iv_image);
        ll_parent = (RelativeLayout) findViewById(R.id.ll_parent);

        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
        if (!TextUtils.isEmpty(url)) {
            ImageUtil.loadPicByIv(context, url, ivIamge);
        } else {
            ivIamge.setImageResource(R.drawable.zhanwei400);
        }
    }

    private void initListener() {
        // A tap anywhere on the parent layout is reported to the monitor and then dismisses the
        // dialog.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/servicemall/view/ShowViewDialog$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                dismiss();
            }
        });
    }
}
