/*
 * Fills a single text view per row with a type label. Depending on the mode passed to the
 * constructor, the label comes either from a fixed table of nine string resources indexed by row
 * position or from the row's own model string.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ChooseTypeAdapter extends CommonAdapter<String> {

    /**
     * The nine labels are read from string resources while the instance is being built. The order
     * of this array is the order in which labels are shown when the mode is 1.
     */
    private String[] tvKey = {mContext.getString(R.string.trademark),mContext.getString(R.string.patent)
            , mContext.getString(R.string.domain_name), mContext.getString(R.string.technology_project)
            , mContext.getString(R.string.science_certification_service), mContext.getString(R.string.consultation_service)
            , mContext.getString(R.string.law_and_taxation), mContext.getString(R.string.pic_drawing),
            mContext.getString(R.string.three_platform_goods)};
    private int currentSelect =0;
    /**
     * Selects the label source: 1 means the fixed table, and any other value means the model
     * string.
     */
    private int come;

    public ChooseTypeAdapter(Context context,int come) {
        super(context);
        this.come = come;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_choose_type;
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.type_tv);
        // In mode 1 the model is ignored and the position indexes the table, so the list must hold
        // at most nine items; a tenth row would index past the end.
        if (come == 1){
            tvTitle.setText(tvKey[position]);
        }else {
            tvTitle.setText(model);
        }
    }


}
