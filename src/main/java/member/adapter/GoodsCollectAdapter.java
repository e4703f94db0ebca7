/*
 * Feeds a ListView with collected-goods rows, each showing a thumbnail, a shortened title, a price
 * and a label that appears only when the record's status is false. When the adapter is built as
 * editable, every row also shows a checkbox. A Boolean list starts with one false per record and
 * is kept in step with the rows. Each checkbox change writes that row's flag into the list and
 * hands the whole list to the host's callback. The checkbox is drawn from each record's own
 * isMyChecked flag, not from the Boolean list.
 */
package member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.ShopCollectBean;
import com.braderex.app.lib.pub.utils.ImageLoader;

import java.util.LinkedList;
import java.util.List;

import member.utils.StringUtils;

public class GoodsCollectAdapter extends BaseAdapter {
    /**
     * One selection flag per record, matched by index. It is sized only in the constructor, so it
     * must keep the same length as records.
     */
    LinkedList<Boolean> checkedStates = new LinkedList<>();
    /**
     * Receives the adapter's own flag list, the same instance and not a copy, after every checkbox
     * change.
     */
    public interface CancelOnAllClick {
        void onSelectionChanged(LinkedList<Boolean> checkedStates);
    }

    private Context context;
    private LayoutInflater inflater;
    private List<ShopCollectBean.RecordListBean> records;

    /**
     * Fixed at construction; decides for every row whether the checkbox is VISIBLE or GONE.
     */
    private boolean editable;
    private CancelOnAllClick cancelListener;

    public GoodsCollectAdapter(Context context, List<ShopCollectBean.RecordListBean> records, Boolean isEditable, CancelOnAllClick cancelListener){
         this.context = context;
         this.records = records;
         this.editable = isEditable;
         this.cancelListener = cancelListener;
         // Seeds one false per record, so three records start as [false, false, false].
         for (int i= 0; i < records.size(); i ++) {
             checkedStates.add(false);
         }
         inflater = LayoutInflater.from(context);
    }

    private List<Boolean> getCheckedStates(){
        return checkedStates;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its child views are looked up once. A recycled row reuses
        // the holder stored in its tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.layout_module_mine_listview_goods_collect_item, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_shop);
            viewHolder.description = (TextView) convertView.findViewById(R.id.tv_des);
            viewHolder.price = (TextView)convertView.findViewById(R.id.tv_price);
            viewHolder.timeout = (TextView) convertView.findViewById(R.id.tv_timeout);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (editable) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind before setChecked below, so it captures this
        // row's position and not the position of the row the view last showed. If setChecked
        // changes the box's state, this listener fires, copies the record's flag into
        // checkedStates and notifies the callback.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.set(position, isChecked);
                cancelListener.onSelectionChanged(checkedStates);
            }
        });
        // The checked state is redrawn from the record on every bind. A toggle that is not written
        // back into the record is lost when the row is rebound.
        if (records.get(position).isMyChecked()){
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        ShopCollectBean.RecordListBean recordListBean = records.get(position);
        ImageLoader.loadImage2(recordListBean.getThumb(), viewHolder.image);
        viewHolder.description.setText(StringUtils.truncateText(recordListBean.getTitle()));
        // A true status hides the label and a false status shows it. Both branches set visibility
        // because the row may be recycled.
        if (recordListBean.isStatus()){
            viewHolder.timeout.setVisibility(View.GONE);
        } else {
            viewHolder.timeout.setVisibility(View.VISIBLE);
        }
        // A price of exactly zero shows a fixed word instead of an amount. Any other price is
        // shown as its string form after "¥": a price of 12.5 gives "¥12.5".
        if (recordListBean.getPrice().doubleValue() == 0.0){
            viewHolder.price.setText("面议");
        } else {
            viewHolder.price.setText("¥"+recordListBean.getPrice());
        }
        return convertView;
    }

    /**
     * Holds the row's five child views, looked up once per inflated row.
     */
    public class ViewHolder{
        ImageView image;
        TextView description;
        TextView price;
        TextView timeout;
        CheckBox checkBox;
    }
}
