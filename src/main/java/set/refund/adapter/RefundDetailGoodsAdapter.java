/*
 * Turns a list of refund-detail goods entries into RecyclerView rows. onCreateViewHolder goes
 * through createHolder to inflate an ApplyRefundDetailGoodsHolder. onBindViewHolder casts the
 * holder and goes through bindItem. bindItem runs the base class binding and then fills the row's
 * picture, name, service number, paid amount and three deductions from the entry at that position.
 * The list is stored by the base adapter, and each element must be a RefundGoodsInfoListBean, or
 * the cast in bindItem throws ClassCastException.
 */
package set.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

import set.refund.adapter.holder.ApplyRefundDetailGoodsHolder;

public class RefundDetailGoodsAdapter extends BaseRecyclerViewAdapter {
    private Context context;

    public RefundDetailGoodsAdapter(Context context, List items) {
        super(items);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindItem((ApplyRefundDetailGoodsHolder) holder, position);
    }

    public ApplyRefundDetailGoodsHolder createHolder(ViewGroup parent, int viewType) {
        return new ApplyRefundDetailGoodsHolder(LayoutInflater.from(parent.getContext()),parent);
    }

    public void bindItem(ApplyRefundDetailGoodsHolder detailGoodsHolder, int position) {
        // No header or offset is applied, so the adapter position is used directly both for the
        // base binding and for the list lookup.
        int realPosition = position ;
        super.onBindViewHolder(detailGoodsHolder, realPosition);

        RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean goodsInfo = (RefundManageDetailBean.RpcRefundDetailDTOBean.RefundGoodsInfoListBean) items.get(realPosition);

        // The picture loads with the context from AppContext, with its corners rounded by 5, and
        // the placeholder drawable is shown if the load fails.
        AppContext.imageLoader()
                .loadImage(AppContext.getContext(),
                ImageConfigImpl.builder().imageView(detailGoodsHolder.getLogo()).imageRadius(5).url(goodsInfo.getGoodsPic())
                .errorPic(R.mipmap.zhanwei100x100).build());
        detailGoodsHolder.getName().setText(goodsInfo.getGoodsName());
        detailGoodsHolder.getServiceNumber().setText("服务号："+goodsInfo.getServiceNo());
        // "%.2f" rounds to two decimals, so a paid amount of 12.5 shows as "¥12.50".
        detailGoodsHolder.getPrice().setText("¥"+String.format("%.2f",goodsInfo.getPayAmount()));
        // Each of the three deductions gets a leading minus, so a deduction of 3.0 shows as
        // "-¥3.00".
        detailGoodsHolder.getValue1().setText("-¥"+String.format("%.2f",goodsInfo.getServiceDeduct()));//服务
        detailGoodsHolder.getValue2().setText("-¥"+String.format("%.2f",goodsInfo.getPublicDeduct()));
        detailGoodsHolder.getValue3().setText("-¥"+String.format("%.2f",goodsInfo.getOtherDeduct()));//其他费用
    }
}
