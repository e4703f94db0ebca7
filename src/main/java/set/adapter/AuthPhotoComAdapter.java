/*
 * Lays out a fixed set of up to three photo slots, each with a title and hint from string
 * resources, and shows either the uploaded image or an add placeholder. Each item string is an
 * image path, or the marker "noImage" when the slot is empty. Tapping a slot's photo passes its
 * position to the OnClickImageListener registered through setOnClickImageListener. setItems swaps
 * in a new list and redraws.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.pub.utils.ImageLoader;

import java.util.List;

/**
 * 企业实名认证图片adapter
 */
public class AuthPhotoComAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private final String[] titles;
    private final String[] hints;
    private OnClickImageListener listener;
    private int type;

    public AuthPhotoComAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        this.type = type;
        // Both arrays are indexed by position, so the item list must hold at most three entries.
        // Positions 1 and 2 share the same hint resource.
        titles = new String[]{this.context.getString(R.string.business_license_num3), this.context.getString(R.string.organization2), this.context.getString(R.string.tax_registration)};
        hints = new String[]{this.context.getString(R.string.need_material1), this.context.getString(R.string.need_material2), this.context.getString(R.string.need_material2)};
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String uri = items.get(position);
        Viewhodler viewhodler;
        if (convertView == null) {
            viewhodler = new Viewhodler();
            convertView = View.inflate(context, R.layout.layout_module_mine_auth_photo_item_two, null);
            viewhodler.titleView = (TextView) convertView.findViewById(R.id.tv_des);
            viewhodler.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            viewhodler.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewhodler.photoView = (ImageView) convertView.findViewById(R.id.iv_photo);
            viewhodler.addView = (ImageView) convertView.findViewById(R.id.iv_photo_add);
            convertView.setTag(viewhodler);
        } else {
            viewhodler = (Viewhodler) convertView.getTag();
        }
        // The icon starts out visible only for the first slot. The image branch below turns it
        // visible again for any slot that has a picture.
        if (position == 0) {
            viewhodler.iconView.setVisibility(View.VISIBLE);
        } else {
            viewhodler.iconView.setVisibility(View.INVISIBLE);
        }
        viewhodler.typeView.setText(titles[position]);
        viewhodler.titleView.setText(hints[position]);

        // A slot counts as empty when its string is exactly "noImage" or ends with "null", for
        // example a path built by appending a null value. A slot with an image hides the add icon
        // and loads the picture. An empty slot clears the drawable and shows the bordered
        // background with the add icon.
        if (!"noImage".equals(uri) && !uri.endsWith("null")) {
            viewhodler.iconView.setVisibility(View.VISIBLE);
            viewhodler.addView.setVisibility(View.GONE);
            ImageLoader.loadImage2(uri, viewhodler.photoView);
        } else {
            viewhodler.addView.setVisibility(View.VISIBLE);
            viewhodler.photoView.setImageDrawable(null);
            viewhodler.photoView.setBackgroundResource(R.drawable.module_mine_border_ll_bg);

        }
        // The listener is read at click time, so it must be set before the user taps a photo. The
        // callback gets the row position, not the path.
        viewhodler.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position);
            }
        });
        return convertView;
    }

    public void setItems(List<String> items) {
        // The new list is used as it is, and its size must again not exceed the three titles.
        this.items = items;
        notifyDataSetChanged();
    }

    class Viewhodler {
        TextView titleView;
        TextView typeView;
        ImageView photoView;
        ImageView iconView;
        ImageView addView;
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
        this.listener = listener;
    }

    public interface OnClickImageListener {
        void onImageClick(int positon);
    }

}
