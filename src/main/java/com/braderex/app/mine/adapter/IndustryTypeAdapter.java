/*
 * Serves a fixed list of eleven industry names through a plain BaseAdapter and keeps one current
 * selection index. Callers change the selection with setCurrentSelect, which refreshes the list.
 * They read the chosen name back with getTvKey. getView marks the check image of the row whose
 * position equals the selection and hides the divider under the last row.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;

public class IndustryTypeAdapter extends BaseAdapter{
    /**
     * The row count, the label lookup and the last-row test below all depend on this array holding
     * exactly eleven entries.
     */
    private String[] tvKey = {"计算机/互联网通信/电子","政府/非盈利机构/其他","能源/新材料/物流/运输","中文+服务页","专业服务/教育/培训","房地产/建筑","广告媒体","制药/医疗","贸易/消费/制造/营运","会计/金融/银行/保险","科学技术"};
    /**
     * Starts at 0, so the first industry shows as selected until a caller changes it.
     */
    private int currentSelect =0;
    private LayoutInflater inflater;
    public IndustryTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    /**
     * Redraws the list right away so the check mark moves to the new row. The value is not
     * range-checked, and a value outside 0 to 10 leaves every row unselected.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }
    public int getCurrentSelect() {
        return currentSelect;
    }
    /**
     * Returns the label at the given index. The index must be between 0 and 10.
     */
    public String getTvKey(int postion){
        return tvKey[postion];
    }
    @Override
    public int getCount() {
        return tvKey.length;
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
        View resultView = inflater.inflate(R.layout.layout_item_goods_combination,null);
        TextView tvTitle = (TextView) resultView.findViewById(R.id.item_goods_combination_key);
        tvTitle.setText(tvKey[position]);
        ImageView yesImg= (ImageView) resultView.findViewById(R.id.choose_type_yes);
        yesImg.setVisibility(View.VISIBLE);
        if (position==currentSelect){
            yesImg.setSelected(true);
        }else {
            yesImg.setSelected(false);
        }

        View line = resultView.findViewById(R.id.goods_combination_line);

        // 10 is the index of the last of the eleven labels, so only that row hides its divider. If
        // the array length changes, this number must change with it.
        if (position==10){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }

        return resultView;
    }
}
