/*
 * Lists a fixed set of eleven industry names and marks one as chosen. The choice lives in
 * selectedIndex, which starts at 0. setSelectedIndex updates it and redraws, and callers turn an
 * index back into its label through getIndustryName. Row views are reused through the ViewHolder
 * stored as the view tag.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class IndustryAdapter extends BaseAdapter {

    private Context context;
    private int selectedIndex = 0;

    /**
     * Array order is the index used by selectedIndex and getIndustryName, so reordering entries
     * changes what a stored index means.
     */
    private String[] industryNames = new String[]{
            "计算机/互联网通信/电子",
            "政府/非盈利机构/其他",
            "能源/新材料/物流/运输",
            "中文+服务页",
            "专业服务/教育/培训",
            "房地产/建筑",
            "广告媒体",
            "制药/医疗",
            "贸易/消费/制造/营运",
            "会计/金融/银行/保险",
            "科学技术"};

    public IndustryAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getIndustryName(int index) {
        // Valid indices are 0 to 10, and any other value throws ArrayIndexOutOfBoundsException.
        return industryNames[index];
    }

    @Override
    public int getCount() {
        return industryNames.length;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_module_mine_item_goods_combination, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_goods_combination_key);
            viewHolder.selectedIconView = (ImageView) convertView.findViewById(R.id.goods_combination_yes);
            viewHolder.chooseView = (ImageView) convertView.findViewById(R.id.choose_type_yes);
            viewHolder.lineView = convertView.findViewById(R.id.goods_combination_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(industryNames[position]);

        // Set visible on every bind, with the chosen row shown through the icon's selected state
        // rather than by hiding the others.
        viewHolder.chooseView.setVisibility(View.VISIBLE);
        if(position==selectedIndex){
            viewHolder.chooseView.setSelected(true);

        }else{
            viewHolder.chooseView.setSelected(false);
        }
        // 10 is the last index of the eleven-name array, so only the final row loses its divider.
        // This number is tied to the array length.
        if(position==10){
            viewHolder.lineView.setVisibility(View.GONE);
        }else{
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class ViewHolder {
        TextView nameView;
        ImageView selectedIconView;
        ImageView chooseView;
        View lineView;
    }



}
