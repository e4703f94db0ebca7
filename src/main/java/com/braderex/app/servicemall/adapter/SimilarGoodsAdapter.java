/*
 * Binds a list of similar goods into rows with a picture, a name and a price, reusing each row
 * through a holder stored in the view tag.
 */
package com.braderex.app.servicemall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braderex.app.R;
import com.braderex.app.servicemall.adapter.holder.ItemSimilarGoodsHolder;
import com.braderex.app.servicemall.bean.SimilarGoods;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.List;

public class SimilarGoodsAdapter extends BaseAdapter {
    private List<SimilarGoods.DataBean> dataBeanList;
    private Activity activity;

    public SimilarGoodsAdapter(List<SimilarGoods.DataBean> dataBeanList, Activity activity){
        this.dataBeanList = dataBeanList;
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return dataBeanList==null ? 0 : dataBeanList.size();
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
        ItemSimilarGoodsHolder itemSimilarGoodsHolder;
        if(convertView == null){
            // Only new rows are inflated; recycled rows reuse the holder saved as their tag.
            convertView = View.inflate(activity, R.layout.item_similar_goods,null);
            itemSimilarGoodsHolder = new ItemSimilarGoodsHolder(convertView);
            convertView.setTag(itemSimilarGoodsHolder);
        }else{
            itemSimilarGoodsHolder = (ItemSimilarGoodsHolder) convertView.getTag();
        }
        SimilarGoods.DataBean dataBean = dataBeanList.get(position);
        ImageUtil.loadPicByIv(activity,dataBean.getPic(),itemSimilarGoodsHolder.getIvGoodsImg());
        itemSimilarGoodsHolder.getTvGoodsTitle().setText(dataBean.getName());
        // A price equal to 0 shows the negotiable-price text; any other value is concatenated
        // after the yuan sign, so its format follows the numeric type's string form.
        itemSimilarGoodsHolder.getTvGoodsPrice().setText(dataBean.getPrice() == 0 ? "价格面议" : "￥"+dataBean.getPrice());
        return convertView;
    }
}
