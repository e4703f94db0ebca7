/*
 * Renders the refund management list. Each row gets seven label-and-value lines built as small
 * HTML strings, a status text, and a detail button. createHolder and bindItem carry creation and
 * binding in the same way as the other adapters here, and each item must be a
 * RefundManagerBean.ResultBean. A click on the detail button passes that row's bean to the
 * listener set through setOnShowDetailListener. The listener is read only when the click happens,
 * so it can be registered before or after rows are bound.
 */
package set.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.mine.bean.RefundManagerBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;

import java.util.List;

import set.refund.adapter.holder.RefundManageHolder;

/**
 * 退款管理列表适配器
 */
public class RefundManageAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    private ViewGroup.LayoutParams layoutParams;

    public RefundManageAdapter(Context context, List items) {
        super(items);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RefundManageHolder) holder, position);
    }

    public RefundManageHolder createHolder(ViewGroup parent, int viewType) {
        return new RefundManageHolder(LayoutInflater.from(parent.getContext()),parent);
    }

    public void bindItem(RefundManageHolder refundManageHolder, int position) {
        // The adapter position is used unchanged, with no header offset.
        int realPosition = position ;
        super.onBindViewHolder(refundManageHolder, realPosition);

        RefundManagerBean.ResultBean bean = (RefundManagerBean.ResultBean) items.get(realPosition);

        // Goods name and shop name go through TextUtils.htmlEncode, so characters such as < or &
        // in them show as text instead of being parsed as markup. String.valueOf turns a null name
        // into the text "null".
        refundManageHolder.getKey1().setText(Html.fromHtml("商品名称：&emsp"+"<font>"+TextUtils.htmlEncode(String.valueOf(bean.getGoodsName()))+"</font>"));
        refundManageHolder.getKey2().setText(Html.fromHtml("订单号：&emsp"+"<font color= \"#666666\">"+bean.getSubOrderNo()+"</font>"));
        refundManageHolder.getKey3().setText(Html.fromHtml("流水号：&emsp"+"<font color= \"#666666\">"+bean.getSerialNumber()+"</font>"));
        refundManageHolder.getKey4().setText(Html.fromHtml("卖家："+"&emsp"+"<font color= \"#666666\">"+TextUtils.htmlEncode(String.valueOf(bean.getShopName()))+"</font>"));
        // The applied amount is rounded to two decimals inside the grey font, so 88.5 becomes
        // "¥88.50".
        refundManageHolder.getKey5().setText(Html.fromHtml("申请退款总额：&emsp"+"<font color= \"#666666\">"+"¥"+String.format("%.2f",bean.getApplyRefundPrice())+"</font>"));

        String refundPrice = "";
        // The status must be non-null, because switching on a null String throws
        // NullPointerException. Codes "4" and "5" show the negotiated amount as plain string
        // concatenation, with no ¥ and no rounding. "6" shows a cancelled text, and every other
        // code shows a not-refunded text.
        switch (bean.getStatus()){
            case "4":
            case "5":
                refundPrice = bean.getNegotiateRefundPrice()+"";
                break;
            case "6":
                refundPrice = "已取消";
                break;
            default:
                refundPrice = "未退款";
                break;
        }
        refundManageHolder.getKey6().setText(Html.fromHtml("实际退款总额：&emsp"+"<font color= \"#666666\">"+refundPrice+"</font>"));
        refundManageHolder.getKey7().setText(Html.fromHtml("申请退款时间：&emsp"+"<font color= \"#666666\">"+bean.getCreateTime()+"</font>"));
        // Concatenating with "" makes a null description display as "null" instead of failing.
        refundManageHolder.getStatus().setText(bean.getStatusDesc()+"");


        // A new listener is attached on every bind and captures this position's bean, so a
        // recycled row always reports the item it currently shows.
        refundManageHolder.getShowDetail().setOnClickListener((v)-> {
            onDetailClick(bean, v);
        });


    }

    /**
     * Does nothing while no listener has been registered.
     */
    private void onDetailClick(RefundManagerBean.ResultBean bean,View view) {
        if (onClickListener != null) onClickListener.onListener(bean);
    }

    /**
     * Stays null until setOnShowDetailListener is called, and detail clicks are ignored until
     * then.
     */
    private ShowDetailOnClickListener onClickListener;

    /**
     * Callback that receives the bean of the row whose detail button was clicked.
     */
    public interface ShowDetailOnClickListener {
        void onListener(RefundManagerBean.ResultBean bean);
    }

    /**
     * Replaces any earlier listener, and the new one takes effect on the next click.
     */
    public void setOnShowDetailListener(ShowDetailOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
