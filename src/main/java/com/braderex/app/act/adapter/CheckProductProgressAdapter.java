package com.braderex.app.act.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Schedule;
import com.braderex.app.R;

public class CheckProductProgressAdapter extends AbsAdapter<Schedule> {
	/**
	 * Not read when binding; each row is styled from its own position.
	 */
	private int mPosition=0;
	public CheckProductProgressAdapter(Context context) {
		super(context,R.layout.check_product_progress_item);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, Schedule entity, Context mContext,int position) {
		TextView tvTime = (TextView) viewHolder.getView(R.id.check_product_progress_item_time);
		TextView tvDesc= (TextView) viewHolder.getView(R.id.check_product_progress_item_desc);
		View v_gross = viewHolder.getView(R.id.v_gross);
		ImageView iv_state = (ImageView)viewHolder.getView(R.id.iv_state);
		// The final step is styled as current: it gets the larger progress_icon and a hidden
		// v_gross. Other rows get the iv_state icon and back the sizing their views had when first
		// inflated.
		Object[] orig = (Object[]) iv_state.getTag(R.id.iv_state);
		if (orig == null) {
			orig = new Object[]{iv_state.getLayoutParams().width, iv_state.getLayoutParams().height,
					iv_state.getScaleType(), v_gross.getVisibility()};
			iv_state.setTag(R.id.iv_state, orig);
		}
		if (position == getCount() - 1) {
				v_gross.setVisibility(View.INVISIBLE);
				iv_state.getLayoutParams().width = mContext.getResources().getDimensionPixelOffset(R.dimen.x48);
				iv_state.getLayoutParams().height = mContext.getResources().getDimensionPixelOffset(R.dimen.y48);
				iv_state.setScaleType(ImageView.ScaleType.FIT_XY);
				iv_state.setImageResource(R.mipmap.progress_icon);
		} else {
				v_gross.setVisibility((Integer) orig[3]);
				iv_state.getLayoutParams().width = (Integer) orig[0];
				iv_state.getLayoutParams().height = (Integer) orig[1];
				iv_state.setScaleType((ImageView.ScaleType) orig[2]);
				iv_state.setImageResource(R.mipmap.iv_state);
		}
		iv_state.requestLayout();

		String procTime = entity.getProcTime();
		if(procTime!=null){

			tvTime.setText(procTime);
		}else{
			tvTime.setText("");
		}
		String procInfo = entity.getProcInfo();
		if(procInfo!=null){

			tvDesc.setText(procInfo);
		}else{
			tvDesc.setText("");
		}

	}
}
