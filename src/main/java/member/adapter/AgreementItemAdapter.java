/*
 * Shows each contract type from the list given to the constructor as one row holding a checkbox
 * and a label. getView reuses a recycled row through the ViewHoder kept in its tag, so
 * findViewById runs only when a row is first inflated. Each bind sets the checkbox from ischeck()
 * and the label from getCompactTpName() passed through StringUtils.getAfterDash.
 */
package member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.HeTongBean;

import java.util.ArrayList;

import member.utils.StringUtils;

public class AgreementItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, so changes the caller makes to it show after
     * notifyDataSetChanged; getCount reads its size on every call.
     */
    ArrayList<HeTongBean.ContraceTypeBean> contractTypes;

    public AgreementItemAdapter(Context context, ArrayList<HeTongBean.ContraceTypeBean> contractTypes) {
        this.context = context;
        this.contractTypes = contractTypes;
    }

    @Override
    public int getCount() {
        return contractTypes.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHoder hoder;
        if (convertView == null) {
            hoder = new ViewHoder();
            view = View.inflate(context, R.layout.agreement_module_mine_type_item, null);
            hoder.typeText = view.findViewById(R.id.tv_type);
            hoder.checkBox = view.findViewById(R.id.cb_item);
            view.setTag(hoder);
        } else {
            view = convertView;
            hoder = (ViewHoder) view.getTag();
        }
        // The checked state and the text are both set on every bind, because a recycled row still
        // shows the values of the item it last displayed.
        hoder.checkBox.setChecked(contractTypes.get(position).ischeck());
        if (!TextUtils.isEmpty(contractTypes.get(position).getCompactTpName())) {
            hoder.typeText.setText(StringUtils.getAfterDash(contractTypes.get(position).getCompactTpName()));
        } else {
            // A null or empty name clears the label rather than leaving old text; only a non-empty
            // name is passed to getAfterDash.
            hoder.typeText.setText("");
        }
        return view;
    }

    /**
     * Holds the two child views of one row and is stored in that row's tag.
     */
    private class ViewHoder {
        TextView typeText;
        CheckBox checkBox;
    }
}
