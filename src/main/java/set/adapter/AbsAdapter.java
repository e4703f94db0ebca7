/*
 * Generic list adapter that keeps its own row list and leaves the filling of each row to
 * subclasses. Callers feed data through replaceItems or addItems, and both end in
 * notifyDataSetChanged. getView then reuses or inflates a row, attaches a ViewHolder as the row's
 * tag, and passes the holder, the item and its position to bindView. The ViewHolder caches
 * findViewById results per view id, so later binds on a recycled row skip the tree search.
 */
package set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import member.view.NoScrollListView;

/**
 * 基础Adapter
 */
public abstract class AbsAdapter<T> extends BaseAdapter {
    private List<T> items;
    private Context context;
    private int layoutResId;
    public AbsAdapter(Context context, int layoutResourceId) {
        this.context = context;
        this.layoutResId = layoutResourceId;
        items = new ArrayList<>();
    }
    /**
     * 设置适配器的list:先清空原来的所有数据
     * @param dataList
     */
    public void replaceItems(List<T> dataList) {
        // Clearing first makes this a full replacement. With a null list the rows are emptied, but
        // addItems sends no change notification.
        items.clear();
        addItems(dataList);
    }
    /**
     * 给适配器增加数据，list
     * @param dataList
     */
    public void addItems(List<T> dataList) {
        if (dataList != null) {
            items.addAll(dataList);
            notifyDataSetChanged();
        }
    }
    public  abstract  void bindView(ViewHolder viewHolder, final T item, Context context, final int position);
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        //在NoScrollListView中，未处于measuring状态时直接返回convertView
        if((parent instanceof NoScrollListView)&&(NoScrollListView.measuring==false))
        {
            // Nothing is inflated or bound on this path, so row contents are built only while the
            // measuring flag is true.
            return convertView;
        }
        ViewHolder viewHolder;
        if (convertView != null) {
            // A recycled row carries the holder that was attached when it was first inflated
            // below.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            convertView = view;
        }
        bindView(viewHolder, items.get(i),context,i);
        return convertView;
    }
    public class ViewHolder {
         Map<Integer, View> viewCache;

        public ViewHolder(View view) {
            viewCache =new HashMap<Integer, View>();
            itemView = view;
        }
        public View findView(int viewId) {

            View view;
            // Using containsKey rather than a null check means a missing id is cached too. The
            // first lookup of an id stores whatever findViewById returned, even null, and later
            // calls return that entry without searching the tree.
            if (viewCache.containsKey(viewId)) {
                view = viewCache.get(viewId);
            } else {
                view = itemView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
            return view;
        }
        View itemView;
    }
}
