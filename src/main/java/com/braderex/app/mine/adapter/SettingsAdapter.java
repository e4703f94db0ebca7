/*
 * Supplies a fixed list of seven settings rows, each pairing a label from the
 * settings_item_content_list string array with the drawable at the same index in ivRights. getView
 * inflates a fresh row on every call and fills it only from the position, so row content depends
 * on nothing but the index.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;

public class SettingsAdapter extends BaseAdapter {


    /**
     * Seven drawables, one per row; getCount returns the same number, so every position getView
     * receives stays inside this array.
     */
    private int[] ivRights = {R.drawable.settings_change_password_d, R.drawable.settings_subject_information_d, R.drawable.settings_real_name_d, R.drawable.settings_feedback_d, R.drawable.settings_about_us_d, R.drawable.settings_legal_notices_d, R.drawable.settings_praise_d};
    private String[] tvContents = new String[10];
    private TextView tvContent;
    private ImageView ivRight;
    private LayoutInflater inflater;
    private Context context;

    public SettingsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // This replaces the initial ten-slot array, so the resource array needs at least seven
        // entries or getView fails for the later positions.
        tvContents = context.getResources().getStringArray(R.array.settings_item_content_list);
    }

    @Override
    public int getCount() {
        return 7;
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
        // convertView is never reused, so the visibility change below cannot carry over from one
        // row to another.
        View view = inflater.inflate(R.layout.layout_settings_item, null);
        // Only rows 0 and 3 make v_settings_item visible.
        if (position == 0 || position == 3) {
            view.findViewById(R.id.v_settings_item).setVisibility(View.VISIBLE);
        }
        tvContent = (TextView) view.findViewById(R.id.tv_settings_item_content);
        tvContent.setText(tvContents[position]);
        ivRight = (ImageView) view.findViewById(R.id.iv_settings_item_right);
        ivRight.setImageDrawable(ContextCompat.getDrawable(context, ivRights[position]));
        return view;
    }
}
