/*
 * Shows the category tabs of the home service section in a RecyclerView and tracks which tab is
 * selected. convert fits each title to the tab count and stretches the indicator image to the
 * measured width of the title text. It also stores the position in both views' tags and sets their
 * selected state from selectedPosition. onClick turns a tap into a new selectedPosition, asks for
 * a full rebind so the highlight follows, and then passes the position to the OnMenuClickListener
 * if one is set.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.List;

/**
 * 首页-优服务-商标服务-商标注册等--需要点击切换的。适配器
 */
public class HomeBetterServiceTabAdapter extends BaseQuickAdapter<NewHomeBean.APPA10095Bean.CategorysBean,BaseViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Highlighted tab index. It is 0 until the first tap on another tab, and only onClick changes
     * it.
     */
    private int selectedPosition=0;
    /**
     * Set through setOnMenuClickListener; onClick does nothing beyond the rebind while it is null.
     */
    private OnMenuClickListener listener;

    public HomeBetterServiceTabAdapter(Context context, List<NewHomeBean.APPA10095Bean.CategorysBean> list) {
        super(R.layout.item_provider_tab_list, list);
        this.context = context;

    }

    public void setOnMenuClickListener(OnMenuClickListener listener){
        this.listener=listener;
    }
    @Override
    protected void convert(BaseViewHolder helper,NewHomeBean.APPA10095Bean.CategorysBean item, int position) {
        TextView tabText= (TextView) helper.getView(R.id.tv_title);
        ImageView tab=(ImageView) helper.getView(R.id.img_tab);
        ViewGroup.LayoutParams params = helper.getView(R.id.tv_title).getLayoutParams();
        // With fewer than five tabs they share the screen width evenly, so 1080px over 3 tabs
        // gives 360px each. An item is being bound, so getData() has at least one entry and the divisor
        // is never zero.
        if (getData().size()<5) {
            params.width = DeviceUtil.getScreenWidth() / getData().size();
        }else {
          // With five or more tabs, titles wrap their text and sit 30px apart from each side. This
          // replaces the title's layout params with a new object on each bind instead of editing
          // params.
          LinearLayout.LayoutParams weightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            weightLayoutParams.setMargins(30,0,30,0);
            tabText.setLayoutParams(weightLayoutParams);
        }
            tabText.setText(item.getCategoryName());
            String textTab=tabText.getText().toString();
            Rect rect=new Rect();
            TextPaint textPaint=tabText.getPaint();
            // The indicator is as wide as the drawn text: rect receives the text's pixel bounds
            // for the name just set, and rect.width() is copied into the image's width.
            textPaint.getTextBounds(textTab, 0, textTab.length(), rect);
            int gWidth=rect.width();
            ViewGroup.LayoutParams imgParams = tab.getLayoutParams();
            imgParams.width=gWidth;
            tab.setLayoutParams(imgParams);

            // Both views carry the position as a tag. onClick parses it back from the tag's string
            // form, so either view selects the tab.
            tabText.setTag(position);
            tab.setTag(position);
            tabText.setOnClickListener(this);
            tab.setOnClickListener(this);
            if (selectedPosition==position){
                tabText.setSelected(true);
                tab.setSelected(true);
            }else {
                tabText.setSelected(false);
                tab.setSelected(false);
            }

    }

    @Override
    public void onClick(View v) {
        int position=Integer.valueOf(v.getTag().toString());
        // A tap on the current tab returns early, so no rebind happens and the listener is not
        // called.
        if (position==selectedPosition){
            return;
        }
        selectedPosition=position;

        // A full rebind is needed because two rows change: the old tab loses its selected state
        // and the new one gains it.
        notifyDataSetChanged();

        if (listener!=null){
            listener.onSelect(position);
        }
    }

    /**
     * Called with the newly selected index, after the rebind has been requested.
     */
    public interface OnMenuClickListener{
        void onSelect(int positon);
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }
}
