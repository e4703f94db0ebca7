/*
 * Holds the views of one refund-detail goods row, so RefundDetailGoodsAdapter can fill them on
 * every bind without searching the view tree again. The inflater constructor inflates the row
 * layout and passes the result to the View constructor. The View constructor looks up each view
 * once, and the getters only return these stored references. RefundDetailGoodsAdapter writes to
 * the picture, name, service number, price and the three value fields.
 */
package set.refund.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class ApplyRefundDetailGoodsHolder extends RecyclerView.ViewHolder {

    private ImageView logo;
    private TextView price;
    private TextView name;
    private TextView serviceNumber;
    private TextView key1;
    private TextView key2;
    private TextView key3;
    private TextView value1;
    private TextView value2;
    private TextView value3;

    public ApplyRefundDetailGoodsHolder(LayoutInflater inflater, ViewGroup container) {
        // Passing the container with attachToRoot false gives the row its layout params without
        // adding it, because RecyclerView adds the row itself.
        this(inflater.inflate(R.layout.mine_layout_module_mine_refund_detail_goods_item, container, false));
    }

    public ApplyRefundDetailGoodsHolder(View itemView) {
        super(itemView);

        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. An id missing from the layout leaves its field null.
        logo = (ImageView) itemView.findViewById(R.id.iv_logo);
        price = (TextView) itemView.findViewById(R.id.tv_price);
        name = (TextView) itemView.findViewById(R.id.tv_name);
        serviceNumber = (TextView) itemView.findViewById(R.id.tv_service_number);
        key1 = (TextView) itemView.findViewById(R.id.tv_key_1);
        key2 = (TextView) itemView.findViewById(R.id.tv_key_2);
        key3 = (TextView) itemView.findViewById(R.id.tv_key_3);
        value1 = (TextView) itemView.findViewById(R.id.tv_value_1);
        value2 = (TextView) itemView.findViewById(R.id.tv_value_2);
        value3 = (TextView) itemView.findViewById(R.id.tv_value_3);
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

    public TextView getKey1() {
        return key1;
    }

    public TextView getKey2() {
        return key2;
    }

    public TextView getKey3() {
        return key3;
    }

    public TextView getValue1() {
        return value1;
    }

    public TextView getValue2() {
        return value2;
    }

    public TextView getValue3() {
        return value3;
    }

}
