/*
 * Holds the views of one refund goods row that has a selection checkbox. The inflater constructor
 * inflates the row layout and passes it to the View constructor. The View constructor looks up the
 * checkbox, picture, price, name, service number, status text and the enclosing RelativeLayout
 * once. The getters return these stored views so an adapter can fill them and react to selection
 * on each bind.
 */
package set.refund.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class ApplyRefundHolder extends RecyclerView.ViewHolder {

    private CheckBox checkBox;
    private ImageView logo;
    private TextView price;
    private TextView name;
    private TextView serviceNumber;
    private TextView status;
    private RelativeLayout goodsLayout;

    public ApplyRefundHolder(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because RecyclerView attaches item views itself, while the
        // container still supplies the layout params.
        this(inflater.inflate(R.layout.mine_layout_module_mine_refund_goods_item, container, false));
    }

    public ApplyRefundHolder(View itemView) {
        super(itemView);

        // The casts require these ids to be a CheckBox, an ImageView, TextViews and a
        // RelativeLayout in the layout, or construction throws ClassCastException.
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_select);
        logo = (ImageView) itemView.findViewById(R.id.iv_logo);
        price = (TextView) itemView.findViewById(R.id.tv_price);
        name = (TextView) itemView.findViewById(R.id.tv_name);
        serviceNumber = (TextView) itemView.findViewById(R.id.tv_service_number);
        status = (TextView) itemView.findViewById(R.id.tv_status);
        goodsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_goods_item);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public ImageView getLogo() {
        return logo;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getName() {
        return name;
    }

    public TextView getServiceNumber() {
        return serviceNumber;
    }

    public TextView getStatus() {
        return status;
    }

    public RelativeLayout getGoodsLayout() {
        return goodsLayout;
    }


}
