/*
 * Binds store records into list rows, each showing the store picture, name and intro, a timeout
 * label shown only when the record's status is false, and a row of small icons built from a
 * comma-separated string. In edit mode each row shows a checkbox whose state lives in a parallel
 * list of flags, one per record, rather than in the recycled view. Ticking or clearing a box
 * writes that flag and passes the whole flag list to the CancelOnAllStoreClick callback given at
 * construction. Rows are recycled through a ViewHolder kept in the view tag, so every field is
 * reset on each bind.
 */
package com.braderex.app.servicemall.adapter;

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

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.bean.StoreCollectBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ShopCollectAdapter extends BaseAdapter {
    private Context context;
    /**
     * When true, every bound row shows its checkbox; otherwise the checkbox is gone. Set only at
     * construction.
     */
    private boolean isEdit;
    private List<StoreCollectBean.DataBean.RecordListBean> data;
    /**
     * One checked flag per record, indexed by list position and all false at start; the callback
     * receives this same list object.
     */
    LinkedList<Boolean> linkedList = new LinkedList<>();
    private LayoutInflater inflater;
    HashMap<Integer, View> map = new HashMap<>();
    private CancelOnAllStoreClick callBackAll;

    public ShopCollectAdapter(Context mContext, List<StoreCollectBean.DataBean.RecordListBean> data, Boolean isEdit, CancelOnAllStoreClick callBackAll) {
        this.context = mContext;
        this.data = data;
        this.isEdit = isEdit;
        this.callBackAll = callBackAll;
        // Sizes the selection list once from the data given here, so records added to data later
        // get no flag slot.
        for (int i = 0; i < data.size(); i++) {
            linkedList.add(false);
        }
        inflater = LayoutInflater.from(mContext);
    }

    public interface CancelOnAllStoreClick {
        void cancelAllStore(LinkedList<Boolean> selectItems);
    }

    private List<Boolean> getSelect() {
        return linkedList;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holoder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_storecollect_item, null);
            holoder = new ViewHolder();
            holoder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_shop);
            holoder.tvName = (TextView) convertView.findViewById(R.id.tv_title);
            holoder.des = (TextView) convertView.findViewById(R.id.tv_des);
            holoder.tvTime = (TextView) convertView.findViewById(R.id.tv_timeout);
            holoder.cb = (CheckBox) convertView.findViewById(R.id.cb_item);
            holoder.llIcon = (LinearLayout) convertView.findViewById(R.id.ll_inco);
            convertView.setTag(holoder);
        } else {
            holoder = (ViewHolder) convertView.getTag();
        }
        if (isEdit) {
            holoder.cb.setVisibility(View.VISIBLE);
        } else {
            holoder.cb.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind so it captures this row's position. It is
        // attached before the state below is restored, so restoring a recycled checkbox whose
        // state differs fires it with the stored value, which rewrites the same flag and still
        // notifies the callback.
        holoder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> list = new ArrayList<>();
                list.add(buttonView);
                list.add(Boolean.valueOf(isChecked));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/ShopCollectAdapter$1",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                // Stores the flag at this row's position before the whole selection list is handed
                // to the callback.
                linkedList.set(position, isChecked);
                callBackAll.cancelAllStore(linkedList);
                callBackAll.cancelAllStore(linkedList);
            }
        });
        // The checkbox state comes from the stored flag, since a recycled view still shows the
        // previous row's state.
        if (linkedList.get(position)) {
            holoder.cb.setChecked(true);
        } else {
            holoder.cb.setChecked(false);
        }

        StoreCollectBean.DataBean.RecordListBean recordListBean = data.get(position);
        ImageUtil.loadPicByIv(context, recordListBean.getStorepic(), holoder.ivIcon);
        holoder.tvName.setText(recordListBean.getStorename());
        // Both branches set visibility so a recycled row never keeps the previous record's label
        // state.
        if (recordListBean.isStatus()) {
            holoder.tvTime.setVisibility(View.GONE);
        } else {
            holoder.tvTime.setVisibility(View.VISIBLE);
        }
        // An empty intro is set to an empty string so the previous record's text does not linger
        // in a recycled row.
        if(!TextUtils.isEmpty(recordListBean.getIntro())){
             holoder.des.setText(recordListBean.getIntro());
        } else {
             holoder.des.setText("");
        }
        // Clears icons left from the record this recycled row showed before. Example: a shopIcon
        // of "a, ,b" splits into "a", " " and "b"; the blank entry fails the trimmed check, so two
        // icons are added, each loaded with its untrimmed string.
        holoder.llIcon.removeAllViews();
        if (!TextUtils.isEmpty(recordListBean.getShopIcon())) {
            String shopIcon = recordListBean.getShopIcon();
            String[] split = shopIcon.split(",");
            for (int i = 0; i < split.length; i++) {
                String vipIcons = split[i];
                if(!TextUtils.isEmpty(vipIcons.trim())){
                    ImageView ivIcon = addVipIcons(vipIcons);
                    holoder.llIcon.addView(ivIcon);
                }

            }
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView des;
        TextView tvTime;
        CheckBox cb;
        LinearLayout llIcon;
    }

    private ImageView addVipIcons(String vipIcons) {
        // Each icon is a 12 dp square; the right margin of 5 is in raw pixels, not dp, because
        // setMargins takes pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 12));
        ImageView ivIcon = new ImageView(context);
        params.setMargins(0, 0, 5, 0);
        ivIcon.setLayoutParams(params);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.loadPicByIv(context, vipIcons, ivIcon);
        return ivIcon;
    }
}
