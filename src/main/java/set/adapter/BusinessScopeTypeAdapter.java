/*
 * Displays BusinessScope.DataBean entries as rows that show each bean's name and a choose icon
 * whose selected state follows the bean's isSelect flag. It uses the same row layout and view ids
 * as the industry type list. The caller's list is kept by reference, so changing a bean's flag and
 * calling notifyDataSetChanged updates its row.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.BusinessScope;

import java.util.List;

/**
 * 经营范围
 */
public class BusinessScopeTypeAdapter extends BaseAdapter {
    private List<BusinessScope.DataBean> items;
    private Context context;

    public BusinessScopeTypeAdapter(List<BusinessScope.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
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

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_goods_combination_key);
            viewHolder.yesIcon = (ImageView) convertView.findViewById(R.id.goods_combination_yes);
            viewHolder.chooseIcon = (ImageView) convertView.findViewById(R.id.choose_type_yes);
            viewHolder.divider = convertView.findViewById(R.id.goods_combination_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BusinessScope.DataBean bean = items.get(position);
        viewHolder.nameText.setText(bean.getName());
        // The icon is made visible and its selected state is set in both branches, since a
        // recycled row may still show another bean's state.
        viewHolder.chooseIcon.setVisibility(View.VISIBLE);
        if (bean.isSelect()) {
            viewHolder.chooseIcon.setSelected(true);
        } else {
            viewHolder.chooseIcon.setSelected(false);
        }
        // The divider is hidden only under the last row; with 5 items that is position 4.
        // Restoring it in the else branch keeps a recycled last row from losing its divider at
        // another position.
        if (position == items.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        ImageView yesIcon;
        ImageView chooseIcon;
        View divider;
    }

}
