/*
 * Lists strings as rows of text, with a more icon shown only on the first row. The text shown is
 * each item passed through StringUtils.truncateAt with a limit of 15. Tapping the more icon calls
 * onMoreClick on the MyOnClick listener set through setClickListener. No position is passed, since
 * only the first row shows the icon.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import java.util.List;

import member.utils.StringUtils;

public class AuthSortAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private MyOnClick listener;

    public AuthSortAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_module_mine_auth_sort, null);
            viewHolder.moreView = (ImageView) convertView.findViewById(R.id.iv_more);
            viewHolder.sortView = (TextView) convertView.findViewById(R.id.tv_sort);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches so that a recycled first row does not carry the icon
        // into a later position.
        if (position == 0) {
            viewHolder.moreView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moreView.setVisibility(View.GONE);
        }
        // A listener is attached on every row, but hidden icons cannot be tapped. The listener
        // field is read at click time and must be set by then.
        viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreClick();
            }
        });
        viewHolder.sortView.setText(StringUtils.truncateAt(15, items.get(position)));
        return convertView;
    }

    class ViewHolder {
        TextView sortView;
        ImageView moreView;
    }

    public void setClickListener(MyOnClick listener) {
        this.listener = listener;
    }

    public interface MyOnClick {
        void onMoreClick();
    }
}
