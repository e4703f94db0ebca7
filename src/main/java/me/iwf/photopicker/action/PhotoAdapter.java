/*
 * Backs a grid of selected local photo paths followed by an add tile, with at most nine cells
 * while nine paths are held. The adapter keeps the caller's list object, so deleting a photo here
 * changes that list too. Tapping the add tile calls AddCallBack, and tapping a photo's cancel icon
 * removes that photo and refreshes the grid. Photo cells load their files through Glide.
 */
package me.iwf.photopicker.action;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.R;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class PhotoAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with its argument, storing the reference rather
     * than a copy.
     */
    private List<String> photoPaths = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    private AddCallBack addCallBack;

    public void setAddCallBack(AddCallBack addCallBack) {
        this.addCallBack = addCallBack;
    }

    public interface AddCallBack {
        void add();
    }

    public PhotoAdapter(Context context, List<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // With 9 paths there are 9 cells and no add tile. Otherwise one extra cell is added; for
        // example, 3 paths give 4 cells with the add tile at position 3.
        return photoPaths.size() == 9 ? 9 : photoPaths.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Positions past the last path, that is the add tile, return Integer 0 instead of a path.
        return i > photoPaths.size() - 1 ? Integer.valueOf(0) : (Serializable) photoPaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call; the view passed in for reuse is not used.
        View v = inflater.inflate(R.layout.__picker_item_gv, viewGroup, false);
        ImageView ivPhoto = (ImageView) v.findViewById(R.id.iv_photo);
        View vSelected = v.findViewById(R.id.iv_cancel);
        // The position equal to the path count is the add tile.
        if (position == photoPaths.size()) {
            vSelected.setVisibility(View.GONE);
            ivPhoto.setImageResource(R.drawable.__picker_picture_add);
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);

            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The clicked view and a signature naming this handler go to
                    // MobileDispatcher.monitorListener before the handler does its own work.
                    MobileDispatcher.monitorListener(list, "me/iwf/photopicker/action/PhotoAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (addCallBack != null) {
                        addCallBack.add();
                    }
                }
            });
        } else {
            vSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "me/iwf/photopicker/action/PhotoAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // position was captured when this view was built. notifyDataSetChanged
                    // rebuilds the grid so that later cells pick up their shifted positions.
                    photoPaths.remove(position);
                    notifyDataSetChanged();
                }
            });
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
            // Glide is skipped when AndroidLifecycleUtils.canLoadImage returns false for the
            // context.
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mContext);
            if (canLoadImage) {
                Glide.with(mContext)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(ivPhoto);
            }
        }
        return v;
    }
}
