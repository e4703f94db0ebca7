package com.braderex.app.act.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Schedule;
import com.braderex.app.R;

public class CheckProductProgressAdapter extends AbsAdapter<Schedule> {
	/**
	 * Persists across binds and only grows. The loop runs only when a position higher than any
	 * earlier one is bound.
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
		// The final step styles the bound row as current: it gets the larger progress_icon and a
		// hidden v_gross. Position 0 never enters the loop.
		while (mPosition < position) {
			iv_state.setImageResource(R.mipmap.iv_state);
			mPosition++;
			if (mPosition == position){
				v_gross.setVisibility(View.INVISIBLE);
				iv_state.getLayoutParams().width = mContext.getResources().getDimensionPixelOffset(R.dimen.x48);
				iv_state.getLayoutParams().height = mContext.getResources().getDimensionPixelOffset(R.dimen.y48);
				iv_state.setScaleType(ImageView.ScaleType.FIT_XY);
				iv_state.setImageResource(R.mipmap.progress_icon);

			}
		}

		String procTime = entity.getProcTime();
		if(procTime!=null){

			tvTime.setText(procTime);
		}
		String procInfo = entity.getProcInfo();
		if(procInfo!=null){

			tvDesc.setText(procInfo);
		}

	}
}
