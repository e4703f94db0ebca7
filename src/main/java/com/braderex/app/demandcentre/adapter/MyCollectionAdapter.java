/*
 * Lists a user's collected demands in a hand-built ListView adapter, and lets each row cancel its
 * collection through a confirm dialog. getView inflates or reuses a row, caches its views in a
 * ViewHold tag, and fills it from the shared list. Confirming the dialog posts the row's favId to
 * the de-collection endpoint. On success a MyCollectionDeleteEvent is posted on the default
 * EventBus. The list held here is not changed, so refreshing is left to whoever handles that
 * event.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.bean.MyCollectionBean;
import com.braderex.app.demandcentre.event.MyCollectionDeleteEvent;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.CommonUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Kept by reference, so getCount and getView always read the caller's current list. Changes to
	 * it need notifyDataSetChanged before they show.
	 */
	private ArrayList<MyCollectionBean.DataBean.DemandListBean> arrayList;

    /**
     * Created on the first cancel click and reused for every later dialog this adapter builds.
     */
    private AlertDialog.Builder builder;

    public MyCollectionAdapter(Context mContext,
                               ArrayList<MyCollectionBean.DataBean.DemandListBean> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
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
        ViewHold viewHold;
        // A null convertView means there is no row to recycle. In that case the layout is
        // inflated, its views are looked up once, and they are stored in the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.my_collection_adapter, null);

            viewHold = new ViewHold();
            viewHold.collection_picture = (ShapedImageView) convertView.findViewById(R.id.collection_picture);
            viewHold.collection_title = (TextView) convertView.findViewById(R.id.collection_title);
            viewHold.collection_price = (TextView) convertView.findViewById(R.id.collection_price);
            viewHold.collecton_region = (TextView) convertView.findViewById(R.id.collecton_region);
            viewHold.collection_time = (TextView) convertView.findViewById(R.id.collection_time);
            viewHold.collection_content = (TextView) convertView.findViewById(R.id.collection_content);
            viewHold.collection_cancle = (TextView) convertView.findViewById(R.id.collection_cancle);
            viewHold.last_item = convertView.findViewById(R.id.last_item);


            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        final MyCollectionBean.DataBean.DemandListBean demandListBean = arrayList.get(position);

        viewHold.collection_title.setText(demandListBean.getContratName());
        if(demandListBean.getMaxPrice() != null) {
            viewHold.collection_price.setText(PriceUtil.getPrice(demandListBean.getMaxPrice().doubleValue()));
        } else
            viewHold.collection_price.setText("面议");

        // The creation time goes through CommonUtil.getRetureTime and must come back as a decimal
        // number. Otherwise Long.parseLong throws NumberFormatException and the row fails to bind.
        String retureTime = CommonUtil.getRetureTime(demandListBean.getCreateTime());
        viewHold.collection_time.setText(CommonUtil.getStandardDate(Long.parseLong(retureTime)));
        // The category prefix is plain text here, joined to the title with no space.
        viewHold.collection_content.setText("【"+demandListBean.getCategoryName()+"】"+demandListBean.getTitle());
        // Province and city are always joined, even when they are equal.
        viewHold.collecton_region.setText(demandListBean.getProvinceName()+demandListBean.getCityName());
        ImageUtil.loadPicByIv(mContext, demandListBean.getAvatar(), viewHold.collection_picture);
        //取消收藏
        viewHold.collection_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/MyCollectionAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (builder == null)
                    builder = new AlertDialog.Builder(mContext, R.style.dialog);
                // A fresh layout is inflated for each click and set on the reused builder, so each
                // dialog gets its own buttons bound to this row's demand.
                View view = View.inflate(mContext, R.layout.my_release_dialog, null);
                builder.setView(view);

                final AlertDialog alertDialog = builder.create();

                TextView dialog_cancle = (TextView) view.findViewById(R.id.dialog_cancle);
                TextView dialog_delete = (TextView) view.findViewById(R.id.dialog_delete);
                TextView text_title = (TextView) view.findViewById(R.id.text_title);
                // The button with id dialog_cancle is labelled 确定 and performs the cancellation.
                // dialog_delete is labelled 取消 and only closes the dialog, so these ids do not
                // match their labels.
                text_title.setText("确定要取消这个收藏嘛？");
                dialog_cancle.setText("确定");
                dialog_delete.setText("取消");

                dialog_cancle.setOnClickListener(new View.OnClickListener() {//取消收藏
                    @Override
                    public void onClick(View v) {
                        List<Object> list1 = new ArrayList<>();
                        list1.add(v);
                        MobileDispatcher.monitorListener(list1,
                                "com/braderex/app/demandcentre/adapter/MyCollectionAdapter$1$1", "onClick",
                                "onClick(Landroid/view/View;)V");
                        // favId, not the demand id, identifies the collection entry to remove. The
                        // dialog is passed along so the request callbacks can close it.
                        cancleCollection(demandListBean.getFavId(), alertDialog);
                    }
                });

                dialog_delete.setOnClickListener(new View.OnClickListener() {//关闭弹窗
                    @Override
                    public void onClick(View v) {
                        List<Object> list1 = new ArrayList<>();
                        list1.add(v);
                        MobileDispatcher.monitorListener(list1,
                                "com/braderex/app/demandcentre/adapter/MyCollectionAdapter$1$2", "onClick",
                                "onClick(Landroid/view/View;)V");
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // Hides the bottom spacer only on the last row. Other rows reset it to visible, because a
        // recycled view may have been the last row earlier.
        if (position == arrayList.size()-1) {//最后一条不显示底部间隔
            viewHold.last_item.setVisibility(View.GONE);
        } else {
            viewHold.last_item.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Sends favId as the only field. Both callbacks dismiss the dialog, so it closes whether the
     * request succeeds or fails.
     */
    private void cancleCollection(String id, final AlertDialog alertDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("favId", id);

        OkHttpUtil.postByTokenAndShowLoading(mContext, "openapi/V1/demand/seller/deCollection", map)
                .build().execute(
                new BeanCallback<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        EventBus.getDefault().post(new MyCollectionDeleteEvent());
                        alertDialog.dismiss();
                        ToastUtil.showToast("取消成功");
                    }

                    @Override
                    public void onError(int code,String message) {
                        // Every error code gets the same generic retry toast. The code and message
                        // are not shown.
                        ToastUtil.showToast("请求失败，请稍后重试！");
                        alertDialog.dismiss();
                    }
                });
    }


    /**
     * Per-row cache of looked-up views, stored as the row's tag so that recycled rows skip
     * findViewById.
     */
    private static class ViewHold {
        ShapedImageView collection_picture;
        TextView collection_title;
        TextView collecton_region;
        TextView collection_time;
        TextView collection_price;
        TextView collection_content;
        TextView collection_cancle;
        View last_item;
    }
}
