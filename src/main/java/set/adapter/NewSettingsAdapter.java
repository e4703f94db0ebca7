/*
 * Supplies a fixed settings menu of 14 rows, with row titles taken from a string array resource.
 * Each getView call inflates a new row and sets its separator, bottom line, arrow, back icon and
 * version label according to position. Only the last row, at position 13, shows the version label,
 * whose text depends on the hasNewVersion flag given at construction.
 */
package set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class NewSettingsAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with the resource array, which must have at least 14 entries
	 * because getView indexes it from 0 to 13.
	 */
	private String[] contents = new String[10];
	private LayoutInflater inflater;
	/**
	 * The view fields hold only the views of the most recently built row; each getView call
	 * overwrites them.
	 */
	private TextView contentView;
	private TextView checkView;
	private ImageView rightArrow;
	private Context context;
	private boolean hasNewVersion;
	private ImageView backIcon;

	public NewSettingsAdapter(Context context, boolean hasNewVersion) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.hasNewVersion = hasNewVersion;
		this.contents = context.getResources().getStringArray(
				R.array.new_settings_item_content_list);
	}

	@Override
	public int getCount() {
		// The count is fixed and does not follow the array length.
		return 14;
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
		// convertView is ignored, so every row starts from the layout's own defaults and each
		// visibility change applies only to that row.
		View view = inflater.inflate(R.layout.layout_module_mine_settings_item, null);
		// Positions 0, 4, 5, 7 and 9 show the v_settings_item view; the other rows keep the
		// layout's setting.
		if(position == 0 || position == 4 || position == 5 || position == 7 || position == 9){
			view.findViewById(R.id.v_settings_item).setVisibility(View.VISIBLE);
		}
		contentView = (TextView) view
				.findViewById(R.id.tv_settings_item_content);
		contentView.setText(contents[position]);
		checkView = (TextView) view.findViewById(R.id.tv_check);
		rightArrow = (ImageView) view
				.findViewById(R.id.iv_settings_item_right);
		backIcon = (ImageView) view
				.findViewById(R.id.iv_settings_back);
		// The right arrow is hidden on every row.
		rightArrow.setVisibility(View.GONE);
		View lineView = view.findViewById(R.id.v_line);
		// The bottom line is hidden at positions 3, 4, 6, 8 and 13.
		if(position == 3 || position == 4 || position == 6 || position == 8 || position == 13 ){
			lineView.setVisibility(View.GONE);
		}else{
			lineView.setVisibility(View.VISIBLE);
		}
		if(position == 13){
			// With a new version, only the label's text and orange color change; its visibility
			// stays as inflated.
			if(hasNewVersion){
				backIcon.setVisibility(View.VISIBLE);
				checkView.setTextColor(context.getResources().getColor(
						R.color.orange));
				checkView.setText(context.getString(R.string.tv_find_newVersion));
			}else{
				backIcon.setVisibility(View.GONE);
				checkView.setVisibility(View.VISIBLE);
				checkView.setText(context.getString(R.string.tv_already_newVersion));
			}
			
		}else{
			backIcon.setVisibility(View.VISIBLE);
			checkView.setVisibility(View.GONE);
		}
		return view;
	}

}
