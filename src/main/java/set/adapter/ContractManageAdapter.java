/*
 * Binds contract-management rows in a RecyclerView, each showing five fixed label/value pairs from
 * a ContractManagerBean.ResultBean and three tap targets. Creation and binding are routed through
 * createHolder and bindHolder, so every holder this adapter creates is a ContractManageHolder.
 * Taps on the contract text, the detail text and the first-line layout are forwarded to three
 * optional listeners set through the setters. A tap with no listener registered does nothing.
 */
package set.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.mine.bean.ContractManagerBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;

import java.util.List;

import set.adapter.holder.ContractManageHolder;

public class ContractManageAdapter extends BaseRecyclerViewAdapter {

    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns holders built by createHolder.
        bindHolder((ContractManageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public ContractManageAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }


    public ContractManageHolder createHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context rather than the stored one.
        return new ContractManageHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    private ViewGroup.LayoutParams layoutParams;

    public void bindHolder(ContractManageHolder holder, int position) {
        // Runs the base adapter's binding first, then fills this row. Each entry of items, which
        // the base adapter holds, is cast to ResultBean, so the list given to the constructor must
        // hold only that type.
        super.onBindViewHolder(holder, position);

        final ContractManagerBean.ResultBean bean = (ContractManagerBean.ResultBean) items.get(position);
        // Labels are fixed strings written on every bind, and the values come straight from the
        // bean's description fields.
        holder.getKeyText1().setText("订单号");
        holder.getValueText1().setText(bean.getSubOrderNo());

        holder.getKeyText2().setText("申请时间");
        holder.getValueText2().setText(bean.getCreateTime());
        holder.getKeyText3().setText("合同类型");
        holder.getValueText3().setText(bean.getCompactTpDesc());

        holder.getKeyText4().setText("退款记录");
        holder.getValueText4().setText(bean.getStatusDesc());
        holder.getKeyText5().setText("寄送状态");
        holder.getValueText5().setText(bean.getExpressStatusDesc());
        // Listeners are reattached on each bind and capture this row's bean, so a recycled holder
        // always reports the item it currently shows.
        holder.getContractText().setOnClickListener(view -> onShowContract(bean, view));
        holder.getDetailText().setOnClickListener(view -> onShowDetail(bean, view));
        holder.getLine1Layout().setOnClickListener(view -> onJumpOrderDetail(bean, view));
    }

    private ShowContractOnClickListener showContractListener;

    private void onShowContract(ContractManagerBean.ResultBean bean, View view) {

        // The null check lets the adapter run before any listener is set. The same pattern guards
        // the detail and order-detail taps.
        if (showContractListener != null) {
            showContractListener.OnListener(bean);
        }
    }

    private ShowDetailOnClickListener showDetailListener;

    private void onShowDetail(ContractManagerBean.ResultBean bean, View view) {

        if (showDetailListener != null) {
            showDetailListener.onListener(bean);
        }
    }

    private JumpOrderDetailOnClickListener jumpOrderDetailListener;

    private void onJumpOrderDetail(ContractManagerBean.ResultBean bean, View view) {

        if (jumpOrderDetailListener != null) {
            jumpOrderDetailListener.onListener(bean);
        }
    }

    public interface ShowContractOnClickListener {

        void OnListener(ContractManagerBean.ResultBean bean);
    }

    public interface ShowDetailOnClickListener {

        void onListener(ContractManagerBean.ResultBean bean);
    }

    public interface JumpOrderDetailOnClickListener {

        void onListener(ContractManagerBean.ResultBean bean);
    }

    public void setShowContractListener(ShowContractOnClickListener showContractListener) {
        this.showContractListener = showContractListener;
    }

    public void setShowDetailListener(ShowDetailOnClickListener showDetailListener) {
        this.showDetailListener = showDetailListener;
    }

    public void setJumpOrderDetailListener(JumpOrderDetailOnClickListener jumpOrderDetailListener) {
        this.jumpOrderDetailListener = jumpOrderDetailListener;
    }
}
