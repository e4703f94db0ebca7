/*
 * Lists the goods in a refund detail, one row per entry. Each row shows an image, name, service
 * number, paid amount and three deduction amounts. Every row uses the same holder, filled from
 * RefundGoodsDetail.RefundGoodsInfoListBean items held by the base adapter.
 */
package set.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

import set.refund.adapter.holder.ApplyRefundDetailGoodsHolder;

public class ApplyRefundDetailGoodsAdapter extends BaseRecyclerViewAdapter {


    private Context context;

    public ApplyRefundDetailGoodsAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ApplyRefundDetailGoodsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Only one holder type exists, so the cast in onBindViewHolder always holds.
     */
    public ApplyRefundDetailGoodsHolder createHolder(ViewGroup parent, int viewType) {
        return new ApplyRefundDetailGoodsHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ApplyRefundDetailGoodsHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Items must be RefundGoodsInfoListBean entries, or this cast fails.
        RefundGoodsDetail.RefundGoodsInfoListBean bean = (RefundGoodsDetail.RefundGoodsInfoListBean) items.get(position);

        // Corners are rounded by 5, and errorPic is shown if the URL fails to load.
        AppContext.imageLoader()
                .loadImage(
                        AppContext.getContext(),
                        ImageConfigImpl.builder()
                                .imageView(holder.getLogo())
                                .imageRadius(5)
                                .url(bean.getGoodsPic())
                                .errorPic(R.mipmap.zhanwei100x100)
                                .build()
                );

        holder.getName().setText(bean.getGoodsName());
        holder.getServiceNumber().setText("服务号：" + bean.getServiceNo());
        // Amounts are joined to the text as they are, with no fixed decimal format, so the shown
        // digits follow the value's own string conversion.
        holder.getPrice().setText("¥" + bean.getPayAmount());
        // The three deductions share a "-¥" prefix. value1, value2 and value3 show the service,
        // public and other deductions, in that order.
        holder.getValue1().setText("-¥" + bean.getServiceDeduct());
        holder.getValue2().setText("-¥" + bean.getPublicDeduct());
        holder.getValue3().setText("-¥" + bean.getOtherDeduct());
    }
}
