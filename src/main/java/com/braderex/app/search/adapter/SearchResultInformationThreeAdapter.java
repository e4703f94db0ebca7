/*
 * Feeds a ListView with news-style search results, choosing for each item between a row layout
 * with a picture and one without, depending on whether the item has an image URL. setList replaces
 * the held items and addList appends to them, both followed by notifyDataSetChanged. getView asks
 * getItemViewType for the type and obtains a holder for that type's layout. It then fills the
 * title with emoji handling, the formatted time and the source; only the picture layout also gets
 * an image.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.act.utils.TimeUtil;
import com.braderex.app.search.bean.NewSearchPostBean;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultInformationThreeAdapter extends BaseAdapter{
    private ArrayList<NewSearchPostBean.DataBean> mData;
    private Context mContext;
    /**
     * The index equals the view type: 0 is the row with a picture, 1 the row without.
     * getViewTypeCount returns this length, 2, which must cover every type getItemViewType
     * returns.
     */
    private int[] layoutIds = new int[]{R.layout.layout_search_result_information_single_three_item,R.layout.layout_search_result_information_no_three_item};

    public SearchResultInformationThreeAdapter(Context mContext) {
        this.mContext = mContext;
        mData = new ArrayList<>();
    }

    /**
     * A null or empty list leaves the adapter empty.
     */
    public void setList(List<NewSearchPostBean.DataBean> list) {
        mData.clear();
        if (!EmptyUtils.isEmpty(list)) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Used for further pages; a null or empty list keeps the current items but still notifies.
     */
    public void addList(List<NewSearchPostBean.DataBean> list) {
        if (!EmptyUtils.isEmpty(list))
            mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public NewSearchPostBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        NewSearchPostBean.DataBean infoBean = mData.get(position);
        // An image of null or "" gives type 1, the layout without a picture; any other string
        // gives type 0.
        return StringUtil.isEmptyOrNull(infoBean.getImage())?1:0;
    }

    @Override
    public int getViewTypeCount() {
        return layoutIds.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // ListView supplies convertView from the same view type, so the layout passed here matches
        // any reused row.
        ViewHolderType viewHolder = ViewHolderType.get(mContext, convertView, parent,layoutIds[type], position);
        if(type==0) {
         processSingleView(viewHolder,position);

        }else{
            processNoView(viewHolder,position);
        }
        return viewHolder.getConvertView();
    }

    private void processNoView(ViewHolderType viewHolder, int position) {

        NewSearchPostBean.DataBean infoBean = getItem(position);
        // Both layouts share the title, time and source ids, so this mirrors processSingleView
        // minus the picture.
        TextView textView = (TextView) viewHolder.getView(R.id.tv_search_result_information_single_two_item_title);
        EmojiUtil.handlerEmojiText(textView,infoBean.getTitle(),mContext);
        viewHolder.setText(R.id.tv_search_result_information_single_two_item_time, TimeUtil.getStandardTime2(infoBean.getTime()));
        viewHolder.setText(R.id.tv_search_result_information_single_two_item_user_id, infoBean.getSource());
    }

    private void processSingleView(ViewHolderType viewHolder, int position) {

        NewSearchPostBean.DataBean infoBean = getItem(position);
        // Only this layout has the picture view.
        viewHolder.setImageByUrl(R.id.iv_search_result_information_single_two_item_icon,infoBean.getImage());
        TextView textView = (TextView) viewHolder.getView(R.id.tv_search_result_information_single_two_item_title);
        EmojiUtil.handlerEmojiText(textView,infoBean.getTitle(),mContext);
        viewHolder.setText(R.id.tv_search_result_information_single_two_item_time, TimeUtil.getStandardTime2(infoBean.getTime()));
        viewHolder.setText(R.id.tv_search_result_information_single_two_item_user_id, infoBean.getSource());
    }
}
