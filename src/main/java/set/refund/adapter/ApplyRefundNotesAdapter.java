/*
 * Renders the negotiation history of a refund as a timeline. Each row shows who acted, the status
 * text, the time and an optional detail button. The row's role label comes from the entry's
 * operationType, the detail button's visibility comes from its status, and the last row hides its
 * connecting line. Tapping a detail button passes that row's entry and position to the listener
 * from setOnShowDetailClickListener, which must be set before any tap.
 */
package set.refund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;

import java.util.List;

import set.refund.adapter.holder.ApplyRefundNotesHolder;

public class ApplyRefundNotesAdapter extends BaseRecyclerViewAdapter {

    private Context context;

    /**
     * Both fields are overwritten on every bind, so they only hold the values of the most recently
     * bound row.
     */
    private int operationType;
    private int status;


    private ShowDetailOnClickListener detailListener;

    public ApplyRefundNotesAdapter(Context context, List list) {
        super(list);

        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ApplyRefundNotesHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ApplyRefundNotesHolder createHolder(ViewGroup parent, int viewType) {
        return new ApplyRefundNotesHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ApplyRefundNotesHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final RefundManageDetailBean.RpcRefundNegotiateDTOListBean bean = (RefundManageDetailBean.RpcRefundNegotiateDTOListBean) items.get(position);


        operationType = bean.getOperationType();
        status = bean.getStatus();

        holder.getName().setText(bean.getOperator());

        String operation = "";

        // Types 0 to 3 each get a role label, and any other type leaves the label empty.
        if (operationType == 0) {
            operation = "买家";
        } else if (operationType == 1) {
            operation = "卖家";
        } else if (operationType == 2) {
            operation = "客服";
        } else if (operationType == 3) {
            operation = "系统";
        }


        // For example, label 卖家, operator A and status text X give 卖家(A)X.
        holder.getContent().setText(String.format("%s(%s)%s", operation, bean.getOperator(), bean.getStatusDesc()));


        holder.getTime().setText(bean.getUpdateTime());

        // The detail button is hidden for these six status codes and shown for every other status.
        if (status == 3 || status == 5 || status == 7 || status == 14 || status == 31 || status == 32) {
            holder.getShowDetail().setVisibility(View.GONE);
        } else {
            holder.getShowDetail().setVisibility(View.VISIBLE);
        }
        // This check runs after the status rule, so it wins. For operationType 0 with status 4, it
        // replaces the text with an HTML message ending in the remark (or ending after the label
        // when the remark is empty) and hides the detail button.
        if (operationType == 0 && status == 4) {
            holder.getContent().setText(Html.fromHtml("示例平台已取消您的退款申请，您可重新发起退款或致电：400-000-0000<br>拒绝原因：" + (TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark())));
            holder.getShowDetail().setVisibility(View.GONE);
        }
        // INVISIBLE hides the line on the last row but keeps its space in the layout.
        if (position == items.size() - 1) {
            holder.getTimeLine().setVisibility(View.INVISIBLE);
        } else {
            holder.getTimeLine().setVisibility(View.VISIBLE);
        }

        holder.getShowDetail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean and position are captured at bind time. A rebind installs a new listener
                // holding the new row's values.
                detailListener.onShowDetail(bean, position);
            }
        });

    }

    public void setOnShowDetailClickListener(ShowDetailOnClickListener listener) {
        this.detailListener = listener;
    }

    public interface ShowDetailOnClickListener {
        void onShowDetail(RefundManageDetailBean.RpcRefundNegotiateDTOListBean bean, int position);
    }

}
