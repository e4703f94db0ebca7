/*
 * Renders channel tags in a grid, either the user's own channels or all channels, as chosen by the
 * isMine flag given at construction. setEdit switches an edit mode on or off and rebinds every
 * row. In edit mode each tag except the one with id "-1" shows an icon, and tapping the icon or
 * the label removes the tag from this adapter and hands it to the ChangeCallBack. The "-1" tag is
 * always styled orange and never becomes editable.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息频道分类标签适配器
 */
public class ChannelTypeAdapter extends CommonAdapter<TypeBean> {
    /**
     * When false, convert hides the icons and disables the labels, so tags cannot be removed.
     */
    private boolean isEdit;
    private ChangeCallBack mChangeCallBack;
    /**
     * Picks the icon drawn in edit mode: a minus icon for the user's own channels, a plus icon for
     * the full list.
     */
    private boolean isMine;

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinding all rows is what shows or hides the icons, since convert reads this flag for
        // each row.
        notifyDataSetChanged();
    }

    public ChannelTypeAdapter(Context context, boolean isMine) {
        super(context);
        this.isMine = isMine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_item_channel;
    }

    public void setChangeCallBack(ChangeCallBack changeCallBack) {
        mChangeCallBack = changeCallBack;
    }

    @Override
    public void convert(final ViewHolder holder, final TypeBean model, final int position) {
        final TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        String name = model.getName();
        tvContent.setText(name);
        final ImageView ivIcon = (ImageView) holder.getView(R.id.iv_edit);
        // Example: with edit on, a tag with id "7" gets a visible icon and an enabled label, while
        // the "-1" tag falls to the else branch and stays fixed.
        if (isEdit && !model.getId().equals("-1")) {
            ivIcon.setVisibility(View.VISIBLE);
            tvContent.setEnabled(true);
            if (isMine) {
                //我所关注的频道中显示删除按钮
                ivIcon.setImageResource(R.mipmap.info_channel_reduce);
            } else {
                //全部频道中显示加号按钮
                ivIcon.setImageResource(R.mipmap.info_channel_add);
            }
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/ChannelTypeAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Removes the row at the position captured when this row was bound, then
                    // reports the removed model; the callback is optional.
                    remove(position);
                    if (mChangeCallBack != null) {
                        mChangeCallBack.update(model);
                    }
                }
            });
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/ChannelTypeAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Same effect as the icon click, so the whole label also acts as the remove
                    // button.
                    remove(position);
                    if (mChangeCallBack != null) {
                        mChangeCallBack.update(model);
                    }
                }
            });
        } else {
            ivIcon.setVisibility(View.GONE);
            tvContent.setEnabled(false);
        }
        // Styling depends only on the id, not on edit mode, so the "-1" tag keeps its orange look
        // in both modes.
        if(model.getId().equals("-1")){
            tvContent.setBackgroundResource(R.drawable.orange_circle_shape);
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
        }else{
            tvContent.setBackgroundResource(R.drawable.circle_channel);
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.gray_49));
        }

    }

    public interface ChangeCallBack {
        void update(TypeBean model);
    }
}
