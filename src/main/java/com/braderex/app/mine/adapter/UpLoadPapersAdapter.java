/*
 * Shows each drawable resource id in the given list as an image. Tapping any image reports the
 * click to MobileDispatcher.monitorListener and then shows a short 上传照片 toast.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

public class UpLoadPapersAdapter extends CommonAdapter<Integer> {
    private Context context;

    public UpLoadPapersAdapter(Context context, List<Integer> ims) {
        super(context);
        // ims becomes the backing list. Each entry must be a valid drawable id, because convert
        // unboxes it for setImageResource and a null entry would throw.
        setList(ims);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image;
    }

    @Override
    public void convert(ViewHolder holder, Integer integer, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        imageView.setImageResource(integer);

        // The listener ignores the position, so every image shows the same toast.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/UpLoadPapersAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                T.showShort(context, "上传照片");
            }
        });
    }
}
