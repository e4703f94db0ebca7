/*
 * Shows a list of industry entries and marks one row as selected by setting its icon's selected
 * state, hiding the divider under the last row. Row views are reused through a ViewHold tag, so
 * each bind only resets text, icon selection and divider visibility. Tapping a row passes that
 * entry's name to the ChangeHangYeListener and records the row's position as the selection.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.NewHangYeBean;

import java.util.List;

public class HangYeAdapter extends BaseAdapter {

    private Context context;
    private List<NewHangYeBean> hangYeList;
    /**
     * Starts at the index given to the constructor. A value outside the list's range leaves every
     * row unselected.
     */
    private int selectedIndex;
    private ChangeHangYeListener changeListener;

    public HangYeAdapter(Context context,List<NewHangYeBean> hangYeList,int index){
        this.context = context;
        this.hangYeList = hangYeList;
        this.selectedIndex =index;

    }

    public void setChangeListener(ChangeHangYeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getCount() {
        return hangYeList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // The first use inflates the row and caches its three views in the tag, and later calls
        // reuse the cached ViewHold.
        if(convertView == null){
            convertView = View.inflate(context,R.layout.adapter_hangye,null);
            viewHold = new ViewHold();
            viewHold.nameView = (TextView) convertView.findViewById(R.id.hangye_textView);
            viewHold.iconView = (ImageView) convertView.findViewById(R.id.hangye_imageView);
            viewHold.lineView = convertView.findViewById(R.id.hangye_View);
            convertView.setTag(viewHold);
        }else{
            viewHold = (ViewHold) convertView.getTag();
        }
        final NewHangYeBean bean = hangYeList.get(position);
        viewHold.nameView.setText(bean.getName());
        if(selectedIndex == position){
            viewHold.iconView.setSelected(true);
        }else{
            viewHold.iconView.setSelected(false);
        }
        // Example: with 5 entries only position 4 hides its divider. The VISIBLE branch restores
        // the divider on recycled rows.
        if(position == hangYeList.size()-1){
            viewHold.lineView.setVisibility(View.GONE);
        }else{
            viewHold.lineView.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeListener must be set before any tap. The new selectedIndex only shows once
                // rows are bound again, because no redraw is requested here.
                changeListener.onHangYeChanged(hangYeList.get(position).getName());
                selectedIndex = position;
            }
        });
        return convertView;
    }

    class ViewHold{
        TextView nameView;
        ImageView iconView;
        View lineView;
    }

    public interface ChangeHangYeListener{
        public void onHangYeChanged(String hangye);
    }
}
