/*
 * Binds a list of labels to rows that each show an icon, the label and a SwitchButton. Labels and
 * icons are matched by position. Each toggle of a switch is first reported to
 * MobileDispatcher.monitorListener and then shown as a short toast of the new state.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.view.SwitchButton;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareBindAdapter extends CommonAdapter<String> {
    private int[] ivLeftResId;
    private Context context;

    /**
     * tvLeftContent becomes the backing list through Arrays.asList. ivLeftResId must hold at least
     * as many ids as there are labels, because convert indexes it by position.
     */
    public ShareBindAdapter(Context context, String[] tvLeftContent, int[] ivLeftResId) {
        super(context);
        setList(Arrays.asList(tvLeftContent));
        this.context = context;
        this.ivLeftResId = ivLeftResId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_share_bind_item;
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
        holder.getView(R.id.sb_share_bind_item_switch).setVisibility(View.VISIBLE);
        holder.setImageResource(R.id.iv_share_bind_item_icon, ivLeftResId[position]);
        holder.setText(R.id.tv_share_bind_item_content, s);
        SwitchButton sb = (SwitchButton) holder.getView(R.id.sb_share_bind_item_switch);
        // setOnCheckedChangeListener replaces any listener set by an earlier bind, so each switch
        // keeps exactly one listener.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button and its new checked state are packed in that order for
                // monitorListener, along with the class path, the method name and the method
                // signature.
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ShareBindAdapter$1",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                // Concatenating with an empty string turns the boolean into the text true or
                // false.
                T.showShort(context, "" + isChecked);
            }
        });
    }
}
