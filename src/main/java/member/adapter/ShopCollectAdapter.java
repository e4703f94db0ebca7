/*
 * Lists collected stores with image, truncated name, intro, timeout notice and icon badges, and in
 * select mode adds a checkbox to each row. Check state lives in checkedStates, one Boolean per
 * record, all false at construction. Each checkbox change writes its position there and passes the
 * whole list to CancelOnAllStoreClick. A row shows as checked when either the record's isMyChecked
 * flag or its stored state is true.
 */
package member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.StoreCollectBean;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.common.basic.util.DensityUtils;

import java.util.LinkedList;
import java.util.List;

import member.utils.ImageUtil;
import member.utils.StringUtils;

public class ShopCollectAdapter extends BaseAdapter {

    private Context context;
    private List<StoreCollectBean.RecordListBean> records;
    //当前List列表所有状态值的集合
    LinkedList<Boolean> checkedStates = new LinkedList<>();
    /**
     * Fixed at construction; nothing in this class changes it afterwards.
     */
    private boolean selectMode;
    private CancelOnAllStoreClick listener;
    private LayoutInflater inflater;

    public ShopCollectAdapter(Context context, List<StoreCollectBean.RecordListBean> records, Boolean selectMode, CancelOnAllStoreClick listener) {
        this.context = context;
        this.records = records;
        this.selectMode = selectMode;
        this.listener = listener;
        //初始化所有item的选中状态集合
        for (int i = 0; i < records.size(); i++) {
            checkedStates.add(false);
        }
        inflater = LayoutInflater.from(context);
    }

    private List<Boolean> getCheckedStates() {
        return checkedStates;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.layout_module_mine_listview_storecollect_item, null);
            holder = new ViewHolder();
            holder.shopImage = (ImageView) convertView.findViewById(R.id.iv_shop);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_des);
            holder.timeoutText = (TextView) convertView.findViewById(R.id.tv_timeout);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item);
            holder.tagContainer = (LinearLayout) convertView.findViewById(R.id.ll_inco);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (selectMode)
            holder.checkBox.setVisibility(View.VISIBLE);
        else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // The new listener replaces a recycled box's old one before setChecked runs below. So
        // whenever setChecked changes the box's state, this row's position, not the old row's,
        // gets the shown state written back and the host is notified.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.set(position, isChecked);
                listener.onCheckedStatesChanged(checkedStates);
            }
        });
        if (records.get(position).isMyChecked() || checkedStates.get(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        final StoreCollectBean.RecordListBean recordListBean = records.get(position);
        ImageLoader.loadImage2(recordListBean.getStorepic(),holder.shopImage);

        holder.titleText.setText(StringUtils.truncateText(recordListBean.getStorename()));

        // A false status shows the timeout text, and a true status hides it.
        if (recordListBean.isStatus()) {
            holder.timeoutText.setVisibility(View.GONE);
        } else {
            holder.timeoutText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(recordListBean.getIntro())) {
            holder.descText.setText(recordListBean.getIntro());
        } else {
            holder.descText.setText("");
        }
        // Cleared on every bind because the badges are rebuilt from scratch for this row.
        holder.tagContainer.removeAllViews();
        if (!TextUtils.isEmpty(recordListBean.getShopIcon())) {
            // shopIcon holds comma-separated image URLs and blank pieces are skipped. For example,
            // "a.png, ,b.png" gives two badges; the kept pieces are passed on untrimmed.
            String[] icos = recordListBean.getShopIcon().split(",");
            for (int i = 0; i < icos.length; i++) {
                String s = icos[i];
                if (!TextUtils.isEmpty(s.trim())) {
                    holder.tagContainer.addView(createLogoView(s));
                }
            }
        }
        return convertView;
    }

    /**
     * Each badge is a 12dp square, center-cropped, with a 5px right gap, loaded through ImageUtil.
     */
    private ImageView createLogoView(String url) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(12.0F), DensityUtils.dip2px(12.0F));
        ImageView imageView = new ImageView(context);
        params.setMargins(0, 0, 5, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.loadImage(context, url, imageView);
        return imageView;
    }

    public class ViewHolder {
        ImageView shopImage;
        TextView titleText;
        TextView timeoutText;
        TextView descText;
        CheckBox checkBox;
        LinearLayout tagContainer;
    }

    /**
     * Receives the adapter's own checkedStates list after each change, so the host sees every
     * position's current state.
     */
    public interface CancelOnAllStoreClick {
        void onCheckedStatesChanged(LinkedList<Boolean> checkedStates);
    }

}
