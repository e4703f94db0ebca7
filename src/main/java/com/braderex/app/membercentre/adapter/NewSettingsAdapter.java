/*
 * Builds the rows of a fixed fourteen-entry settings list whose labels come from a string-array
 * resource loaded once in the constructor. getView inflates a fresh row on each call and applies
 * per-position decorations: it shows a separator view at some positions and hides a divider line
 * at others. The last row, position 13, becomes a status row whose look depends on the newVersion
 * flag given at construction.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;

public class NewSettingsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * These view fields are overwritten on every getView call, so they refer only to the most
     * recently built row.
     */
    private TextView tvCheck;
    private TextView tvContent;
    private ImageView ivRight;
    private String[] tvContents = new String[10];
    private ImageView ivBack;
    private boolean newVersion;
    private Context context;

    public NewSettingsAdapter(Context context, boolean newVersion) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.newVersion = newVersion;
        // Replaces the ten-slot array set above. getView indexes it by position 0 to 13, so the
        // resource array needs at least fourteen entries.
        tvContents = context.getResources().getStringArray(R.array.new_settings_item_content_list);
    }

    @Override
    public int getCount() {
        return 14;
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
        // A new row per call means every row starts from the layout defaults, so only the changes
        // below need to be applied.
        View view = inflater.inflate(R.layout.layout_settings_item, null);
        if (position == 0 || position == 4 || position == 5 || position == 7 || position == 9) {
            view.findViewById(R.id.v_settings_item).setVisibility(View.VISIBLE);
        }
        tvContent = view.findViewById(R.id.tv_settings_item_content);
        tvContent.setText(tvContents[position]);
        tvCheck = view.findViewById(R.id.tv_check);
        ivRight = view.findViewById(R.id.iv_settings_item_right);
        ivBack = view.findViewById(R.id.iv_settings_back);
        ivRight.setVisibility(View.GONE);
        View line = view.findViewById(R.id.v_line);
        // For example, position 4 gets the v_settings_item view shown and the line hidden, while
        // position 5 gets the v_settings_item view shown and a visible line.
        if (position == 3 || position == 4 || position == 6 || position == 8 || position == 13) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        if(position==13){
            if(newVersion){
                ivBack.setVisibility(View.VISIBLE);
                tvCheck.setTextColor(context.getResources().getColor(R.color.orange));
                tvCheck.setText(context.getString(R.string.tv_find_newVersion));
            }else {
                ivBack.setVisibility(View.GONE);
                tvCheck.setVisibility(View.VISIBLE);
                tvCheck.setText(context.getString(R.string.tv_already_newVersion));
            }
        }else {
            ivBack.setVisibility(View.VISIBLE);
            tvCheck.setVisibility(View.GONE);
        }
        return view;
    }
}
