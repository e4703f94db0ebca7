/*
 * Fills expert result rows from SearchExpertTwoBean items. Each row shows the avatar loaded from a
 * URL, the name, job, company and a prefixed personal description, all written through the
 * holder's setters.
 */
package com.braderex.app.search.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.search.bean.SearchExpertTwoBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SearchResultExpertTwoAdapter extends CommonAdapter<SearchExpertTwoBean> {

    public SearchResultExpertTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_expert_two_item;
    }

    @Override
    public void convert(ViewHolder holder, SearchExpertTwoBean model, int position) {
        holder.setImageByUrl(R.id.iv_search_result_expert_two_item_icon,model.getImgPath());
        holder.setText(R.id.tv_search_result_expert_two_item_name,model.getName());

        holder.setText(R.id.tv_search_result_expert_two_item_job,model.getJobInfo());
        holder.setText(R.id.tv_search_result_expert_two_item_source,model.getCompanyName());

        // A null description is turned into an empty string, so the row reads "简介：" alone and not
        // "简介：null".
        holder.setText(R.id.tv_search_result_expert_two_item_intro,"简介："+(model.getPersonalDesc()==null?"":model.getPersonalDesc()));
    }
}
