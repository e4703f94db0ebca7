/*
 * Shows refundable goods as a checkable list and reports which ones the user ticked. Each row
 * shows an image, name, service number, status and a two-decimal price. Tapping the row or its
 * checkbox flips a per-position flag in checkedStates, and bindHolder reads that flag back when a
 * row is rebound. getSelectedGoods walks the goods list in order and returns the entries whose
 * position is flagged, so positions must keep matching the list.
 */
package set.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.RefundGoodsBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

import set.refund.adapter.holder.ApplyRefundHolder;

public class ApplyRefundAdapter extends BaseRecyclerViewAdapter {

    private ViewGroup.LayoutParams layoutParams;

    private Context context;
    /**
     * Keyed by adapter position. A position that was never stored reads as false, so every row
     * starts unchecked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    private List<RefundGoodsBean> goods = new ArrayList<>();
    private boolean selectAll = false;

    public ApplyRefundAdapter(Context context, List list) {
        super(list);
        this.context = context;
        // goods is the same list handed to super. getSelectedGoods reads it by index, so
        // checkedStates positions refer to this list.
        this.goods = (List<RefundGoodsBean>) list;
        checkedStates = new SparseBooleanArray();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ApplyRefundHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Every row uses this one holder type, so the cast in onBindViewHolder always holds.
     */
    public ApplyRefundHolder createHolder(ViewGroup parent, int viewType) {
        return new ApplyRefundHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(final ApplyRefundHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // The list must contain only RefundGoodsBean entries, or this cast fails.
        RefundGoodsBean bean = (RefundGoodsBean) items.get(position);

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
        holder.getStatus().setText(bean.getServerStatusName());
        // For example, a pay amount of 12.5 is shown as ¥12.50.
        holder.getPrice().setText("¥" + String.format("%.2f", bean.getPayAmount()));


        // Restores the stored flag, because a recycled holder may still show the check state of
        // another row.
        holder.getCheckBox().setChecked(isChecked(position));
        holder.getGoodsLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners toggle the same flag. For position 2, a first tap stores true and
                // ticks the box, and a second tap stores false and clears it.
                setChecked(position, holder.getCheckBox(), !isChecked(position));
            }
        });

        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(position, holder.getCheckBox(), !isChecked(position));
            }
        });

    }


    /**
     * Returns a new list on each call. With goods [A, B, C] and positions 0 and 2 flagged, the
     * result is [A, C].
     */
    public ArrayList<RefundGoodsBean> getSelectedGoods() {

        ArrayList<RefundGoodsBean> list = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            if (isChecked(i)) {
                list.add(goods.get(i));
            }
        }

        return list;
    }


    /**
     * Writes the flag and the checkbox together, so the visible box and the stored state always
     * agree.
     */
    private void setChecked(int position, CheckBox cb, boolean flag) {
        checkedStates.put(position, flag);
        cb.setChecked(flag);
    }

    private boolean isChecked(int position) {
        return checkedStates.get(position);
    }

    private boolean isSelectAll() {
        return selectAll;
    }

    private void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

}
