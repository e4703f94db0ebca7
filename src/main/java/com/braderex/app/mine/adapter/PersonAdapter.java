/*
 * Builds the eleven rows of the personal menu list. Row 8 is a standalone item showing the first
 * entry of the VIP class array, and every other row pairs an icon with a title from the menu
 * string array. A new view is inflated on every call, without using convertView.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;

public class PersonAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Ten icons, indexed in step with the menu titles; list rows map onto them by skipping row 8.
     */
    private int[] icons = {R.mipmap.personal_information, R.mipmap.personal_mood, R.mipmap.personal_orders, R.mipmap.personal_evaluation, R.mipmap.personal_attention, R.mipmap.personal_collection, R.mipmap.pensonal_client, R.mipmap.personal_member, R.mipmap.personal_authentication, R.mipmap.personal_settings};
    private String[] tvInContent = new String[10];
    private String[] tvExContent = new String[2];

    public PersonAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        tvInContent = context.getResources().getStringArray(R.array.mine_item_content_list);
        tvExContent = context.getResources().getStringArray(R.array.vip_class_list);
    }

    @Override
    public int getCount() {
        return 11;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView = null;
        if (position == 8) {
            resultView = inflater.inflate(R.layout.layout_person_item_external, null);
            TextView tvTitle = (TextView) resultView.findViewById(R.id.tv_person_item_external);
            tvTitle.setText(tvExContent[0]);
        } else {
            resultView = inflater.inflate(R.layout.layout_person_item_inside, null);
            TextView tvTitle = (TextView) resultView.findViewById(R.id.tv_person_item_inside_content);
            ImageView ivIcon = (ImageView) resultView.findViewById(R.id.iv_person_item_inside_left);
            // Rows 0 to 7 use their own index, and rows 9 and 10 shift down by one past row 8, so
            // row 9 reads index 8 and row 10 reads index 9, the last icon.
            if (position > 10) {
                tvTitle.setText(tvInContent[position - 2]);
                ivIcon.setImageResource(icons[position - 2]);
            } else if (position > 7) {
                tvTitle.setText(tvInContent[position - 1]);
                ivIcon.setImageResource(icons[position - 1]);
            } else {
                tvTitle.setText(tvInContent[position]);
                ivIcon.setImageResource(icons[position]);
            }

            // Only rows 0, 3 and 10 make the extra v_person_item_inside view visible; other rows
            // keep the layout's default.
            if (position == 0 || position == 3 || position == 10) {
                resultView.findViewById(R.id.v_person_item_inside).setVisibility(View.VISIBLE);
            }
        }


        return resultView;
    }
}
