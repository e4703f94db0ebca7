/*
 * Feeds a list with one text row per string resource in TITLES. The count, items and row texts all
 * come from that one array, so TITLES alone fixes both the number of rows and their order. Rows
 * are reused when the list hands back a recycled view.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;

/**
 * The fixed rows of the asset management list, in the order AssetManageActivity's item clicks
 * expect: balance, transaction record, expenses record, bank cards, error correction, props cards.
 */
public class AssetManageAdapter extends BaseAdapter {
    /**
     * The array holds string resource ids, not text, and getView resolves each id when it sets the
     * row's text. Adding or moving an entry changes which row sits at each position.
     */
    private static final int[] TITLES = {R.string.account_balance, R.string.transaction_record,
            R.string.expenses_record, R.string.my_bank_card, R.string.asset_manage_error_correction,
            R.string.my_props_card};

    private final Context mContext;

    public AssetManageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Integer getItem(int position) {
        // Returns the resource id itself, boxed as an Integer. A position outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the row at position 3 has id 3 and ids follow the
        // array order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the item layout, so only a fresh row is inflated. Passing
        // false for attachToRoot leaves it to the list to add the row to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_asset_manage_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_asset_manage_item)).setText(TITLES[position]);
        return convertView;
    }
}
