/*
 * Wraps one inflated RecyclerView item and caches its child views by id in a SparseArray, so each
 * id normally goes through findViewById once per holder. Instances come only from getViewHolder,
 * since the constructor is private. Every setter looks up its view through getView and returns
 * this, so calls on one holder can be chained.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.servicemall.view.LayoutLineWorpView;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViewList; //使用SparseArray存储ViewHolder的View,
    private View mConvertView;

    private ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViewList = new SparseArray<>();
    }

    /**
     * 初始化ViewHolder对象
     */
    public static ViewHolder getViewHolder(Context context, int layoutID, ViewGroup parent) {
        // Inflates with the parent for layout params but without attaching, as RecyclerView adds
        // the item view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutID, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 获取要设置的View
     */
    public <T extends View> T getView(int viewID) {
        View view = mViewList.get(viewID);
        // An id not found in the item caches null, and a null entry is looked up again on the next
        // call. The unchecked cast means a wrong target type fails with ClassCastException where
        // the caller assigns the result.
        if (view == null) {
            view = mConvertView.findViewById(viewID);
            mViewList.put(viewID, view);
        }

        return (T) view; //泛型避免强制转换
    }

    /**
     * 设置TextView的值
     */
    public ViewHolder setText(int viewID, String string) {
        TextView textView = getView(viewID);
        textView.setText(string);
        return this;
    }

    /**
     * 设置ImageView本地图片资源
     */
    public ViewHolder setImageResouse(int viewID, int resID) {
        ImageView imageView = getView(viewID);
        imageView.setImageResource(resID);
        return this;
    }

    /**
     * 设置ImageView网络图片资源
     */
    public ViewHolder setImageNetResouse(int viewID,String url,Context context) {
        ImageView imageView = getView(viewID);
        ImageUtil.loadPicByIv(context,url,imageView);
        return this;
    }

    /**
     * 设置Item点击事件
     */
    public ViewHolder setOnItemClickLisenter(final OnItemClickLisenter listener) {
        // Replaces any earlier click listener on the whole item view.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/ViewHolder$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The position is read at click time, so it reflects the item's current place in
                // the layout rather than where it was bound.
                listener.onItemClickLisenter(itemView, getLayoutPosition());
            }
        });
        return this;
    }
    /**
     * 设置Item中空间的点击事件
     */
    public ViewHolder setOnClickLisenter(int viewID,View.OnClickListener listener) {
        View view = getView(viewID);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 传入数据，以及模块的宽度和点击事件
     */

    public ViewHolder setLayoutWord(int viewID, List<String> list, int model_w, int word_size, LayoutLineWorpView.onTextClickListener onTextClickListener ){
        LayoutLineWorpView layoutLineWorpView = getView(viewID);
        // Forwards the strings, module width, text size and click listener to the wrap layout
        // unchanged.
        layoutLineWorpView.setList_textView(list,model_w,word_size,onTextClickListener);
        return this;
    }
    /**
     * 设置item改变颜色
     */

    public ViewHolder setLayouColor(int viewID,int index){
        LayoutLineWorpView layoutLineWorpView = getView(viewID);
        layoutLineWorpView.childPitch(index);
        return this;
    }

    public ViewHolder setLayouRemoveAllView(int viewID){
        LayoutLineWorpView layoutLineWorpView = getView(viewID);
        // Removes every child view of the wrap layout found by this id.
        layoutLineWorpView.removeAllViews();
        return this;
    }

    /**
     * 设置控件可见性
     */
    public ViewHolder setVisible(int viewId, int visible) {
        View view = getView(viewId);
        // Only GONE, VISIBLE and INVISIBLE are applied as given; any other value, for example 5,
        // falls back to VISIBLE.
        if(visible == View.GONE || visible == View.VISIBLE || visible == View.INVISIBLE){
            view.setVisibility(visible);
        }else{
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * 自定义ItemOnClick接口
     */
    public interface OnItemClickLisenter {
        void onItemClickLisenter(View itemView, int layoutPosition);
    }
}
