/*
 * Backs a photo-picker grid of at most five cells, showing one cell per stored file path plus a
 * trailing "add" tile while fewer than five paths are held. getCount and getView agree on the rule
 * that the position equal to the list size is the add tile. Tapping the add tile only calls the
 * registered AddCallBack, so the host must add paths itself and refresh the adapter. Tapping a
 * photo's cancel view removes that path from the shared list and redraws. Every click handler
 * first passes its view and its own class and method signature to
 * MobileDispatcher.monitorListener.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;
import me.iwf.photopicker.widget.SquareItemLayout;

public class PhotoAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor, so removals made here also change the caller's list.
     */
    private List<String> photoPaths = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public PhotoAdapter(Context mContext, List<String> photoPaths) {
        this.photoPaths=photoPaths;
        this.mContext=mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setAddCallBack(AddCallBack addCallBack){
        this.addCallBack=addCallBack;
    }
    @Override
    public int getCount() {
        // Below five paths the count is size+1, the extra cell being the add tile; at exactly five
        // it stays five, so no add tile shows. Example: 3 paths give 4 cells, positions 0-2 are
        // photos and 3 is the add tile.
        return photoPaths.size() != 5?photoPaths.size()+1:5;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the last path, which is the add tile, return the Integer 0 instead of a
        // path.
        return position>photoPaths.size()-1?0:photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so each call inflates a fresh item view.
        View itemView = inflater.inflate(R.layout.demand__picker_item_gv,
                parent, false);
        TextView tvBg =(TextView) itemView.findViewById(R.id.tv_bg);
        ImageView ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
        SquareItemLayout ll_parent=(SquareItemLayout) itemView.findViewById(R.id.ll_parent);
        View vSelected = itemView.findViewById(R.id.iv_cancel);

        // This position is one past the last path, so this cell is the add tile.
        if(position==photoPaths.size()){
            vSelected.setVisibility(View.GONE);
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/PhotoAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (addCallBack != null) {
                        addCallBack.add();
                    }
                }
            });
            // The whole square and the image both call the callback, so a tap anywhere on the tile
            // has the same effect.
            ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/PhotoAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    if (addCallBack != null) {
                        addCallBack.add();
                    }
                }
            });
        }else{
            vSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/PhotoAdapter$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // position is captured when this cell was bound; notifyDataSetChanged rebinds
                    // every cell so later indices shift down by one.
                    photoPaths.remove(position);
                    notifyDataSetChanged();
                }
            });
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
            // The image is only requested when this check passes; otherwise the cell keeps its
            // inflated defaults.
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);
            if (canLoadImage) {
                Glide.with(mContext)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(ivPhoto);
                // After a photo is requested its square is hidden and, for the first photo only,
                // tvBg is shown.
                ll_parent.setVisibility(View.INVISIBLE);
                if(position==0)
                tvBg.setVisibility(View.VISIBLE);
            }
        }

        return itemView;
    }



    /**
     * Implemented by the host to react to a tap on the add tile.
     */
    public interface AddCallBack {
        void add();
    }

    private AddCallBack addCallBack;
}
