/*
 * Holds the views of one entry in a refund notes list: name, content, time, a detail text and a
 * time-line view. The inflater constructor inflates the notes row layout and passes it to the View
 * constructor, which looks up each view once; the getters return them for binding.
 */
package set.refund.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

public class ApplyRefundNotesHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView content;
    private TextView time;
    private TextView showDetail;
    private View timeLine;

    public ApplyRefundNotesHolder(LayoutInflater inflater, ViewGroup container) {
        // The container supplies layout params only; RecyclerView attaches the row itself.
        this(inflater.inflate(R.layout.mine_layout_module_mine_refund_detail_notes_item, container, false));
    }

    public ApplyRefundNotesHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.tv_name);
        content = (TextView) itemView.findViewById(R.id.tv_content);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        showDetail = (TextView) itemView.findViewById(R.id.tv_show_detail);
        // The time line is kept as a plain View with no cast, so the layout may use any view type
        // for it.
        timeLine = itemView.findViewById(R.id.v_time_line);
    }

    public TextView getName() {
        return name;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getShowDetail() {
        return showDetail;
    }

    public View getTimeLine() {
        return timeLine;
    }

}
