/*
 * Backs a grid of photo slots from path strings kept in the adapter's own list. Each path is
 * loaded through ImageUtil.loadImage, and an entry equal to "noImage", ignoring case, shows an
 * add-photo placeholder instead. setPhotoPaths replaces the list contents and refreshes the grid,
 * and a tap on any slot reports its position to the callback set through setCallBack.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.braderex.com.module_mine.R;

import java.util.ArrayList;
import java.util.List;

import member.utils.ImageUtil;

/**
 * 上传图片界面gridview适配器
 */
public class UpLoadPhotoAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This list is owned by the adapter; setPhotoPaths copies entries into it, so later changes to
	 * the caller's list do not show.
	 */
	private List<String> photoPaths;
	private OnClickCallBacll callBack;
	public UpLoadPhotoAdapter(Context context) {
		this.context = context;
		photoPaths = new ArrayList<String>();
	}

	@Override
	public int getCount() {
		return photoPaths.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the path string itself, and getItemId returns the position as the id.
		return photoPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.layout_module_mine_up_load_photo_item,
					null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_photo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// "noImage" marks an empty slot. For example, ["a.jpg", "noImage"] shows a.jpg and then
		// the placeholder.
		if ((!photoPaths.get(position).equalsIgnoreCase("noImage"))
				&& photoPaths != null) {
			ImageUtil.loadImage(context, photoPaths.get(position), holder.imageView);
		} else {
			holder.imageView.setImageResource(R.mipmap.set_add_photo_bg);
		}
		// The listener is rebound on every call, so a recycled view reports its current position.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onPhotoClick(position);
			
			}
		});
		
		return convertView;
	}
	public void setPhotoPaths(List<String> photoPaths){
		// Clearing first means a null argument leaves the grid empty instead of keeping the old
		// paths.
		this.photoPaths.clear();
		if(photoPaths != null){
			this.photoPaths.addAll(photoPaths);
		}
		notifyDataSetChanged();
	}
	class ViewHolder {
		ImageView imageView;
	}
	public void setCallBack(OnClickCallBacll callBack){
		this.callBack = callBack;
	}
	public  interface OnClickCallBacll{
		public void onPhotoClick(int position);
	} 

}
