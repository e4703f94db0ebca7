/*
 * Binds strings to numbered label rows through AbsAdapter, showing each item's 1-based position
 * next to its text.
 */
package member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import set.adapter.AbsAdapter;

public class LabelItemAdapter extends AbsAdapter<String> {

    public LabelItemAdapter(Context context) {
        super(context,R.layout.layout_module_mine_label_item);
    }

    @Override
    public void bindView(AbsAdapter<String>.ViewHolder holder, String obj, Context context, int position) {
        TextView numberTv = (TextView) holder.findView(R.id.tv_item);
        TextView nameTv = (TextView) holder.findView(R.id.tv_item_name);
        // position + 1 is added before the string concatenation, so position 0 shows "1", not
        // "01".
        numberTv.setText(position+1+"");
        // A null or empty name clears the name view.
        if(!TextUtils.isEmpty(obj)){
            nameTv.setText(obj);
        }else{
            nameTv.setText("");
        }
    }
}
