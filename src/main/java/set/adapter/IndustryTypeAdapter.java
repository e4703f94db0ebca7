/*
 * Feeds one column of a category picker. With mode 1 it is the middle column, highlighting the row
 * at selectedPosition with a white background and darker text. With any other mode it is the right
 * column, showing a tick for each CategoryBean whose isSelect is true. An expanded state can mark
 * one row, expandedPosition, with ll_line while the other rows show v_line. setSelectedPosition
 * and addCategories redraw the list themselves, while setCategories and setExpanded only store
 * state and need a later notifyDataSetChanged from the caller.
 */
package set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.CategoryBean;

import java.util.List;

public class IndustryTypeAdapter extends BaseAdapter {

    /**
     * Must be set before the list calls getCount, which reads its size directly.
     */
    private List<CategoryBean> categories;
    private Context context;
    private int mode; // 1 代表中间栏，其他代表右侧栏
    private int selectedPosition = 0;// 中间栏选中的位置
    private boolean selectable = false;
    private boolean expanded = false;
    private int expandedPosition = 0;// 展开的位置

    public IndustryTypeAdapter(Context context, int mode, int selectedPosition) {
        this.context = context;
        this.mode = mode;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Keeps the caller's list reference, so addCategories later appends into that same list
     * object.
     */
    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Only stores the state, and the lines change the next time rows are bound.
     */
    public void setExpanded(boolean expanded, int position) {
        this.expanded = expanded;
        this.expandedPosition = position;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is cached, so views are looked up on every bind. Each state below is set on
        // every branch, so recycled rows carry nothing over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_module_mine_item_industry_type_one, null);
        }

        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        ImageView iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
        LinearLayout ll_type = (LinearLayout) convertView.findViewById(R.id.ll_type);
        LinearLayout ll_line = (LinearLayout) convertView.findViewById(R.id.ll_line);
        View v_line = convertView.findViewById(R.id.v_line);

        tv_content.setText(categories.get(position).getName().toString());
        if (mode == 1) {// 中间栏
            if (position == selectedPosition) {
                ll_type.setBackgroundColor(context.getResources().getColor(R.color.white));
                tv_content.setTextColor(context.getResources().getColor(R.color.new_blcak));
            } else {
                ll_type.setBackgroundColor(context.getResources().getColor(R.color.base_bg_color));
                tv_content.setTextColor(context.getResources().getColor(R.color.textColor));
            }
        } else {//  右侧栏
            // Right-column selection is per item, so several rows can show a tick at once,
            // independently of selectedPosition.
            if (categories.get(position).isSelect()) {
                iv_choose.setSelected(true);
                iv_choose.setVisibility(View.VISIBLE);
                tv_content.setTextColor(context.getResources().getColor(R.color.new_blcak));
            }else{
                iv_choose.setSelected(false);
                iv_choose.setVisibility(View.GONE);
                tv_content.setTextColor(context.getResources().getColor(R.color.textColor));

            }
        }

        // Example: expanded true with expandedPosition 2 shows ll_line on row 2 and v_line on
        // every other row, while expanded false hides both on all rows.
        if(expanded){// 展开
            if(expandedPosition==position){
                ll_line.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.GONE);
            }else{
                ll_line.setVisibility(View.GONE);
                v_line.setVisibility(View.VISIBLE);
            }
        }else{
            ll_line.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void addCategories(List<CategoryBean> list) {
        // Appends to the list given to setCategories, so that list must already be set and must
        // accept additions.
        categories.addAll(list);
        notifyDataSetChanged();
    }
}
