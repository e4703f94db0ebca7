/*
 * Binds each category string into an item_auth_sort row. The more icon on the first row hands its
 * clicks to the listener registered through setMyOnClick.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AuthSortAdapter extends CommonAdapter<String> {

    private MyOnClick myOnClick;

    public AuthSortAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_auth_sort;
    }

    @Override
    public void convert(ViewHolder holder, final String model, int position) {


        //切换分类
        holder.setText(R.id.tv_sort, StringUtils.getSort(15,model.toString()));

        ImageView ivMore = (ImageView) holder.getView(R.id.iv_more);
        // Only the row at position 0 shows the more icon. Every other row hides it without
        // reserving space, and recycled rows are reset each bind.
        if (position == 0) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }

        //点击更多,切换分类
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the clicked view and the strings naming this listener to
                // MobileDispatcher before the adapter's own handling.
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/AuthSortAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // setMyOnClick must have been called before this icon is clicked.
                myOnClick.setOnClick();
            }
        });

    }

    public void setMyOnClick(MyOnClick myOnClick){
        this.myOnClick = myOnClick;
    }

    /**
     * Callback with no arguments, fired by the first row's more icon.
     */
    public interface MyOnClick{
        void setOnClick();
    }



}
