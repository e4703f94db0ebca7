/*
 * Lists type names as rows of text in one of two modes. With type 1, the label comes from nine
 * fixed string resources picked by position, and the item strings only decide how many rows there
 * are. With any other type, each row shows its item string directly.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import java.util.ArrayList;

public class ChooseTypeAdapter extends BaseAdapter {
    private ArrayList<String> items;
    private Context context;
    private final String[] typeNames;
    private int type;
    public ChooseTypeAdapter(Context context, int type, ArrayList<String> items) {
        this.context = context;
        this.type=type;
        this.items = items;
        // Order matters here: position 0 maps to the trademark string and position 8 to the last
        // entry. In type 1 the list may therefore hold at most nine items.
        typeNames = new String[]{this.context.getString(R.string.trademark), this.context.getString(R.string.patent), this.context.getString(R.string.domain_name), this.context.getString(R.string.technology_project), this.context.getString(R.string.science_certification_service), this.context.getString(R.string.consultation_service), this.context.getString(R.string.law_and_taxation), this.context.getString(R.string.pic_drawing), this.context.getString(R.string.three_platform_goods)};
    }

    @Override
    public int getCount() {
        return items.size();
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
        ViewHold hold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_module_mine_item_choose_type, null);
            hold = new ViewHold();
            hold.typeText = (TextView) convertView.findViewById(R.id.type_tv);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // This local variable hides the type field, and the mode check uses this.type. For
        // example, type 1 at position 2 shows the domain name resource whatever the item string
        // is.
        String type  = items.get(position);
        if (this.type == 1){
            hold.typeText.setText(typeNames[position]);
        }else {
            hold.typeText.setText(type);
        }
        return convertView;
    }

    class ViewHold {
        TextView typeText;
    }
}
