/*
 * Supplies rows for a list of refund goods. Each row shows an image, name, negotiated refund
 * amount and paid amount. It also shows the service number unless hideServiceNo was set at
 * construction. getView inflates a new row on every call and fills it from the entry at that
 * position.
 */
package set.refund.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class RefundDetailDifiniteAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's lifetime. When true, the service number is hidden in every row.
     */
    private final boolean hideServiceNo;
    private final Context context;
    private final List<RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean> items;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public RefundDetailDifiniteAdapter(Context context, List<RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean> items, boolean hideServiceNo) {
        this.context = context;
        this.items = items;
        this.hideServiceNo = hideServiceNo;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is replaced by a fresh inflation, so a recycled row passed in is never
        // reused.
        convertView = View.inflate(context, R.layout.mine_refund_dialog_difinite_item, null);

        ImageView logo = (ImageView) convertView.findViewById(R.id.iv_logo);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView serviceNumber = (TextView) convertView.findViewById(R.id.tv_service_number);
        TextView refundMoney = (TextView) convertView.findViewById(R.id.tv_refund_money);
        TextView price = (TextView) convertView.findViewById(R.id.tv_price);

        RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean bean = items.get(position);

        // Uses the adapter's own context and shows the placeholder image while the picture loads.
        AppContext.imageLoader().loadImage(context, ImageConfigImpl
                .builder()
                .imageView(logo)
                .url(bean.getGoodsPic())
                .imageRadius(5)
                .placeholder(R.mipmap.zhanwei100x100)
                .build());
        if (!hideServiceNo) {
            serviceNumber.setVisibility(View.VISIBLE);
            serviceNumber.setText("服务号：" + bean.getServiceNo());
        } else {
            // GONE removes the number's space from the row instead of leaving a gap.
            serviceNumber.setVisibility(View.GONE);
        }
        // Joining with "" means a null name is shown as the text null.
        name.setText("" + bean.getGoodsName());
        // The refund amount sits in an HTML font colour span after the label. A value of 3 shows
        // as ¥3.00.
        refundMoney.setText(Html.fromHtml("退款金额&emsp<font color= \"#FF5B4D\">¥" + String.format("%.2f", bean.getNegotiateRefundPrice()) + "</font>"));
        price.setText("¥" + String.format("%.2f", bean.getPayAmount()));


        if (position == items.size() - 1) {
        }
        return convertView;
    }
}
