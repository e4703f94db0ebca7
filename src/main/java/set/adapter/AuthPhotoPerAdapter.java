/*
 * Shows the front and back identity photo slots, with the text and placeholder chosen by a mode
 * fixed in the constructor, type 1 or type 2. Each item string is an image path, or "noImage" for
 * an empty slot. getView picks the text and placeholder from the arrays by position, loads the
 * picture when one is present, and wires the photo to the OnClickImageListener. The arrays hold
 * two entries each, so the list must hold at most two items.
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
 * 个人实名认证图片展示
 */
public class AuthPhotoPerAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private final String [] titles;
    private final String[] descriptions;
    private final int [] icons;
    private OnClickImageListener listener;
    private int type;
    public AuthPhotoPerAdapter(Context context,int type, List<String> items) {
        this.context = context;
        this.items = items;
        this.type=type;
        titles = new String[]{this.context.getString(R.string.certificates_front), this.context.getString(R.string.certificates_back)};
        descriptions = new String[]{this.context.getString(R.string.work1), this.context.getString(R.string.work2)};
        // Icons pair with positions: position 0 takes the front image and position 1 the back.
        icons = new int[]{R.mipmap.icon_identity_front, R.mipmap.icon_identity_back};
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
            convertView = View.inflate(context, R.layout.layout_module_mine_auth_photo_item, null);
            viewhodler.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            viewhodler.descView = (TextView) convertView.findViewById(R.id.tv_des);
            viewhodler.needView = (TextView) convertView.findViewById(R.id.tv_need);
            viewhodler.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewhodler.addView = (ImageView) convertView.findViewById(R.id.iv_photo_add);
            viewhodler.addView2 = (ImageView) convertView.findViewById(R.id.iv_photo_add2);
            viewhodler.photoView = (ImageView) convertView.findViewById(R.id.iv_photo);
            convertView.setTag(viewhodler);
        } else {
            viewhodler = (Viewhodler) convertView.getTag();
        }
        // The tv_need label appears only on the first slot in type 1. Every other case hides it,
        // which also resets recycled rows.
        if (position == 0 && type == 1) {
            viewhodler.needView.setVisibility(View.VISIBLE);
        } else {
            viewhodler.needView.setVisibility(View.GONE);
        }
        // Type 1 puts the work description text in descView. Type 2 sets the slot's icon as the
        // add view's background and puts the certificate title in descView. Any other type leaves
        // both views untouched.
        if(type==1){
        viewhodler.descView.setText(descriptions[position]);}
        else if(type==2){
            viewhodler.addView.setBackgroundResource(icons[position]);
            viewhodler.descView.setText(titles[position]);
        }
        // Only the exact string "noImage" marks an empty slot here, so a path ending in null is
        // loaded like any other.
        if (!"noImage".equals(uri)) {
            viewhodler.photoView.setVisibility(View.VISIBLE);
            viewhodler.addView.setVisibility(View.GONE);
            viewhodler.addView2.setVisibility(View.GONE);
            ImageLoader.loadImage2(uri, viewhodler.photoView);
        } else {
            viewhodler.photoView.setImageDrawable(null);
            viewhodler.photoView.setBackgroundResource(R.drawable.module_mine_border_ll_bg);
            // Each type shows its own placeholder view and hides the other one. For example, type
            // 2 at position 1 with "noImage" shows addView with the back icon set above and hides
            // addView2.
            if(type==1){
            viewhodler.addView2.setVisibility(View.VISIBLE);
            viewhodler.addView.setVisibility(View.GONE);}
            else if(type==2){
                viewhodler.addView.setVisibility(View.VISIBLE);
                viewhodler.addView2.setVisibility(View.GONE);
            }

        }
        viewhodler.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be registered before a tap, and it receives the slot position.
                listener.onImageClick(position);
            }
        });
        return convertView;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    class Viewhodler {
        TextView typeView;
        TextView descView;
        TextView needView;
        ImageView iconView;
        ImageView photoView;
        ImageView addView;
        ImageView addView2;
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
        this.listener = listener;
    }

    public interface OnClickImageListener {
        void onImageClick(int positon);
    }
}
