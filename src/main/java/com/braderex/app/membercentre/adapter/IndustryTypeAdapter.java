/*
 * Backs a list of industry categories in one of two modes, chosen by type. Type 1 highlights the
 * single row at nowSelectedIndex with a white background. Any other type marks each row by its
 * bean's own isSelect flag, using a check icon. Apart from this, setLine can put a divider block
 * on one position and a thin line on every other row. datas starts null, so setDatas must be
 * called before the list asks for getCount or a row; addDatas appends to that same list.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.membercentre.bean.CategoryBean;

import java.util.List;

public class IndustryTypeAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean.DataBean> datas;
    private int type;
    /**
     * The highlighted row in type 1 mode, first taken from the constructor's key argument.
     */
    private int nowSelectedIndex = 0;
    private boolean isShow = false;
    private boolean isShowLine = false;
    /**
     * The one position that gets the ll_line block while isShowLine is true.
     */
    private int p = 0;

    public IndustryTypeAdapter(Context context, int type, int key) {
        this.context = context;
        this.type = type;
        this.nowSelectedIndex = key;
    }

    public void setDatas(List<CategoryBean.DataBean> datas) {
        this.datas = datas;
    }

    public void setBackground(Boolean isShow) {
        this.isShow = isShow;
    }

    public int getNowSelectedIndex() {
        return nowSelectedIndex;
    }

    /**
     * Calls notifyDataSetChanged so the highlight moves at once.
     */
    public void setNowSelectedIndex(int nowSelectedIndex) {
        this.nowSelectedIndex = nowSelectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so the new line settings appear on the next redraw.
     */
    public void setLine(boolean isShow,int p){
        this.isShowLine = isShow;
        this.p = p;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given. Views are looked up again each time, and every
        // branch below sets each state it touches, so a reused row never keeps another row's look
        // within one adapter's mode.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_industry_type_one, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_content);
        ImageView yesImg = (ImageView) convertView.findViewById(R.id.iv_choose);
        LinearLayout rlSortItem = (LinearLayout) convertView.findViewById(R.id.ll_type);
        LinearLayout llLine = (LinearLayout) convertView.findViewById(R.id.ll_line);
        View vLine = convertView.findViewById(R.id.v_line);
        tvName.setText(datas.get(position).getName().toString());

        // The mode comes from the constructor's type: 1 is single-highlight, any other value is
        // per-bean selection.
        if (type != 1) {
            if (datas.get(position).isSelect()) {  //选中
                yesImg.setSelected(true);
                yesImg.setVisibility(View.VISIBLE);
                tvName.setTextColor(context.getResources().getColor(R.color.new_blcak));   //字体变黑
            } else {        //未选中
                yesImg.setSelected(false);
                yesImg.setVisibility(View.GONE);
                tvName.setTextColor(context.getResources().getColor(R.color.textColor));
            }
        } else {
            // With key 2, row 2 gets a white background and black text, while rows 0, 1 and 3 get
            // the base background and normal text.
            if (position == nowSelectedIndex) {
                rlSortItem.setBackgroundColor(context.getResources().getColor(R.color.white));
                tvName.setTextColor(context.getResources().getColor(R.color.new_blcak));   //字体变黑
            } else {
                rlSortItem.setBackgroundColor(context.getResources().getColor(R.color.base_bg_color));
                tvName.setTextColor(context.getResources().getColor(R.color.textColor));
            }
        }
        // With setLine(true, 1), row 1 shows ll_line and hides v_line, and every other row does
        // the reverse. When lines are off, both are hidden.
        if(isShowLine){
            if( p == position ){
                llLine.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.GONE);
            }else{
                llLine.setVisibility(View.GONE);
                vLine.setVisibility(View.VISIBLE);
            }
        }else{
            llLine.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }

        return convertView;

    }

    /**
     * Appends to the list set by setDatas, which must already exist, and then refreshes.
     */
    public void addDatas(List<CategoryBean.DataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

}
