/*
 * Binds each DetailBean's name, followed by a full-width colon and two spaces, and its value into
 * the two text views of one row of the layout given to AbsAdapter.
 */
package member.adapter;

import android.content.Context;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;

import set.adapter.AbsAdapter;

public class ShopServiceDetailAdapter extends AbsAdapter<CommentServiceBean.DetailBean>{

    public ShopServiceDetailAdapter(Context context) {
        super(context, R.layout.adapter_module_mine_shop_service_detail);
    }

    @Override
    public void bindView(ViewHolder holder, CommentServiceBean.DetailBean item, Context context, int position) {
        TextView tvName=(TextView) holder.findView(R.id.tv_name);
        TextView tvType=(TextView) holder.findView(R.id.tv_type);
        tvName.setText(item.getName()+"：  ");
        tvType.setText(item.getValue());
    }

}
