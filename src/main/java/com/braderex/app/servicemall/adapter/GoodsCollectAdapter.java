/*
 * Lists collected goods with an optional selection checkbox per row, and tracks checked states in
 * a list of booleans indexed by position. The constructor seeds one false entry per item. Each
 * checkbox change updates that entry and passes the whole list to the CancelOnAllClick callback.
 * Rows are recycled through a holder in the view tag, and each bind reinstalls the checkbox
 * listener before restoring the checked state.
 */
package com.braderex.app.servicemall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.bean.ShopCollectBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class GoodsCollectAdapter extends BaseAdapter {
	/**
	 * Runs parallel to data, so entry n is the selection of item n. It is sized once in the
	 * constructor, so data must not grow afterwards or get(position) throws.
	 */
	LinkedList<Boolean> linkedList = new LinkedList<Boolean>();
	private Context context;
	private List<ShopCollectBean.DataBean.RecordListBean> data;
	HashMap<Integer,View> map = new HashMap<Integer, View>();
	private CancelOnAllClick callBackAll;
	/**
	 * Set once at construction. True shows each row's checkbox, and false hides it with GONE.
	 */
	private boolean isEdit;
	private LayoutInflater inflater;
	public GoodsCollectAdapter(Context context,List<ShopCollectBean.DataBean.RecordListBean> data,
                               Boolean isEdit, CancelOnAllClick callBackAll) {
		this.context = context;
		this.data = data;
		this.isEdit = isEdit;
		this.callBackAll=callBackAll;
		// data must be non-null here. Seeding one false per item means nothing starts selected.
		for (int i = 0; i < data.size(); i++) {
			linkedList.add(false);
		}
		inflater = LayoutInflater.from(context);
	}

	private List<Boolean> getSelect() {
		return linkedList;
	}


	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView,
                        ViewGroup parent) {

		ViewHolder holoder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_shopcollect_item,
                    null);
			holoder = new ViewHolder();
			holoder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_shop);
			holoder.tvName = (TextView) convertView.findViewById(R.id.tv_des);
			holoder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			holoder.tvTime = (TextView) convertView.findViewById(R.id.tv_timeout);
			holoder.cb = (CheckBox) convertView.findViewById(R.id.cb_item);
			convertView.setTag(holoder);
		} else {
			holoder = (ViewHolder) convertView.getTag();
		}
		if(isEdit){
			holoder.cb.setVisibility(View.VISIBLE);
		}else{
			holoder.cb.setVisibility(View.GONE);
		}
		// Installed before setChecked so that when the state restore below fires the listener, it
		// writes to this row's position rather than to the position the recycled view showed
		// earlier.
		holoder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				List<Object> list = new ArrayList<>();
				list.add(buttonView);
				list.add(isChecked);
				MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/GoodsCollectAdapter$1",
						"onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
				// The owner receives the same list instance the adapter keeps.
				linkedList.set(position, isChecked);
				callBackAll.cancelAll(linkedList);
			}

		});

		// Restored from the list on each bind because a recycled checkbox keeps the previous row's
		// state. When the value differs, the listener above runs and calls the callback again.
		if (linkedList.get(position)) {
			holoder.cb.setChecked(true);
		}else{
			holoder.cb.setChecked(false);
		}
		ShopCollectBean.DataBean.RecordListBean recordListBean = data.get(position);
		ImageUtil.loadPicByIv(context,recordListBean.getThumb(),holoder.ivIcon);
		holoder.tvName.setText(recordListBean.getTitle());
		//判断是否通过
		if (recordListBean.isStatus()) {
			// A true status hides tvTime with GONE, and false shows it.
			holoder.tvTime.setVisibility(View.GONE);
		} else {
			holoder.tvTime.setVisibility(View.VISIBLE);
		}
		// An exact zero price shows the negotiated-price text instead of a number. Any other
		// price, for example 25.0, shows as "¥25.0".
		if(recordListBean.getPrice()==0.0d){
			holoder.tvPrice.setText("面议");
		}else{
			holoder.tvPrice.setText("\u00A5"+recordListBean.getPrice());
		}

		return convertView;
	}

	public class ViewHolder{
		ImageView ivIcon;
		TextView tvName;
		TextView tvPrice;
		TextView tvTime;
		CheckBox cb;
	}

	/**
	 * Called on every checkbox change with the full selection list.
	 */
	public interface CancelOnAllClick {
		void cancelAll(LinkedList<Boolean> linkedList);
	}

}
