/*
 * Shows personal certificate photo slots in one of two modes, chosen by whatCard. Mode 1 shows
 * work-position proof photos with idPhoto captions and a "need" note on the first slot. Mode 2
 * shows the ID card front and back with idCard captions and a matching icon for each side. Each
 * URL in the list is one slot, indexed into two-entry arrays, so the list must hold at most two
 * URLs. "noImage" shows the current mode's add placeholder, any other value is loaded as an image,
 * and tapping a slot reports its position to the OnClickImageListener.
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

public class MAuthPhotoPerAdapter extends CommonAdapter<String> {

    private OnClickImageListener listener;
    String[] idCard = {mContext.getString(R.string.certificates_front),
            mContext.getString(R.string.certificates_back)};
    String[] idPhoto = {mContext.getString(R.string.work1),
            mContext.getString(R.string.work2)};
    int[] iconPer = {R.mipmap.icon_identity_front, R.mipmap.icon_identity_back};
    private Context context;
    /**
     * 1 means work-position proof and 2 means ID card. With any other value, no caption is set and
     * no placeholder is changed.
     */
    private int whatCard;


    public MAuthPhotoPerAdapter(Context context, int para, List<String> urlList) {
        super(context);
        this.setList(urlList);
        this.context = context;
        this.whatCard = para;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_auth_photo_item;
    }

    @Override
    public void convert(ViewHolder holder, final String model, final int position) {
        // The "need" note appears only on the first slot, and only in work-position mode.
        if (position == 0 && whatCard == 1) {
            holder.getView(R.id.tv_need).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_need).setVisibility(View.GONE);
        }
        final ImageView img = (ImageView) holder.getView(R.id.iv_photo);
        final ImageView imgAdd = (ImageView) holder.getView(R.id.iv_photo_add);
        final ImageView imgAdd2 = (ImageView) holder.getView(R.id.iv_photo_add2);
        if (whatCard == 1) {
            holder.setText(R.id.tv_des, idPhoto[position]);
        } else if (whatCard == 2) {
            // In ID mode the add placeholder shows the side's icon. For example, position 0 gets
            // icon_identity_front and position 1 gets icon_identity_back.
            holder.getView(R.id.iv_photo_add).setBackgroundResource(iconPer[position]);
            holder.setText(R.id.tv_des, idCard[position]);
        }

        // Only the exact string "noImage" counts as empty here. MAuthPhotoComAdapter also treats a
        // URL ending in "null" as empty.
        if (!"noImage".equals(model)) {
            img.setVisibility(View.VISIBLE);
            imgAdd.setVisibility(View.GONE);
            imgAdd2.setVisibility(View.GONE);
            ImageUtil.loadPicByIv(context, model, img);
        }else {
            img.setBackgroundResource(R.drawable.border_ll_bg);
            // Each mode shows its own add placeholder and hides the other one.
            if (whatCard == 1) {  //来自工位证明
                imgAdd2.setVisibility(View.VISIBLE);
                imgAdd.setVisibility(View.GONE);
            } else if(whatCard == 2){ //来自身份证
            imgAdd.setVisibility(View.VISIBLE);
            imgAdd2.setVisibility(View.GONE);
             }
        }


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/adapter/MAuthPhotoPerAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The position is captured when the row is bound and passed unchanged on tap.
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
