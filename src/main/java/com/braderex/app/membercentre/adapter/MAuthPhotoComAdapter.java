/*
 * Shows company certificate photo slots, one per URL in the given list. Each slot takes its title
 * from comCard and its description from invoiceCard, by position. Because those arrays have three
 * entries, the list must hold at most three URLs. A slot whose URL is "noImage", or ends in
 * "null", shows the add placeholder; any other slot loads the image. Tapping a photo reports its
 * position to the OnClickImageListener, which must be set before any tap.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MAuthPhotoComAdapter extends CommonAdapter<String> {

    private OnClickImageListener listener;

    /**
     * Slot titles by position. These field initializers run after super(context) returns, so
     * mContext is read after the superclass constructor has run.
     */
    String[] comCard={mContext.getString(R.string.business_license_num3),
            mContext.getString(R.string.organization2),
            mContext.getString(R.string.tax_registration)};
    String[] invoiceCard={mContext.getString(R.string.need_material1),
            mContext.getString(R.string.need_material2),
            mContext.getString(R.string.need_material2)};
    private List<String> urlList;
    private Context context;

    public MAuthPhotoComAdapter(Context context,List<String> urlList) {
        super(context);
        this.urlList= urlList;
        this.context =context;
        this.setList(urlList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auth_photo_item_two;
    }

    @Override
    public void convert(ViewHolder holder, final String model, final int position) {
        // Only the first slot shows the iv_icon marker. Later slots use INVISIBLE rather than
        // GONE, so they keep the same spacing.
        if( position==0){
            holder.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_icon).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_type,comCard[position]);
        holder.setText(R.id.tv_des, invoiceCard[position]);
        final ImageView img = (ImageView) holder.getView(R.id.iv_photo);
        final ImageView imgAdd = (ImageView) holder.getView(R.id.iv_photo_add);
        // A URL ending in "null", such as a prefix joined to a null value, counts as having no
        // image, just like the "noImage" marker.
        if ("noImage".equals(model)||model.endsWith("null")) {
            imgAdd.setVisibility(View.VISIBLE);
            img.setBackgroundResource(R.drawable.border_ll_bg);
        } else {
            img.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.GONE);
            ImageUtil.loadPicByIv(context, model, img);
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/MAuthPhotoComAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Reports only the position; the listener looks up which slot was tapped.
                listener.setClickImage(position);
            }
        });
    }


    public void setOnClickImageListener(OnClickImageListener listener) {
        this.listener = listener;
    }


    public interface OnClickImageListener {
        void setClickImage(int position);
    }
}
