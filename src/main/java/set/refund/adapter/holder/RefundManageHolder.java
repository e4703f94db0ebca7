package set.refund.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

/**
 * Holds the views of one refund management row, as filled by RefundManageAdapter. That adapter
 * writes one HTML label-and-value line into each of key1 to key7, sets the status text, and puts a
 * click listener on showDetail. The inflater constructor inflates the row layout and passes it to
 * the View constructor, which looks up each of the nine views once. The getters return these
 * stored references on every bind.
 */
public class RefundManageHolder extends RecyclerView.ViewHolder {

    private TextView key1;
    private TextView key2;
    private TextView key3;
    private TextView key4;
    private TextView key5;
    private TextView key6;
    private TextView key7;
    private TextView showDetail;
    private TextView status;

    public RefundManageHolder(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the list.
        this(inflater.inflate(R.layout.mine_layout_module_mine_refund_manager_item, container, false));
    }

    public RefundManageHolder(View itemView) {
        super(itemView);

        // Every lookup is cast to TextView, so each of these ids must be a TextView or a subclass
        // of it in the layout.
        key1 = (TextView) itemView.findViewById(R.id.tv_key_1);
        key2 = (TextView) itemView.findViewById(R.id.tv_key_2);
        key3 = (TextView) itemView.findViewById(R.id.tv_key_3);
        key4 = (TextView) itemView.findViewById(R.id.tv_key_4);
        key5 = (TextView) itemView.findViewById(R.id.tv_key_5);
        key6 = (TextView) itemView.findViewById(R.id.tv_key_6);
        key7 = (TextView) itemView.findViewById(R.id.tv_key_7);
        showDetail = (TextView) itemView.findViewById(R.id.tv_show_detail);
        status = (TextView) itemView.findViewById(R.id.tv_status);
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

    public TextView getKey4() {
        return key4;
    }

    public TextView getKey5() {
        return key5;
    }

    public TextView getKey6() {
        return key6;
    }

    public TextView getKey7() {
        return key7;
    }

    public TextView getShowDetail() {
        return showDetail;
    }

    public TextView getStatus() {
        return status;
    }
}
