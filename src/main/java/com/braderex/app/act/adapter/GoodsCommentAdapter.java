/*
 * Fills one comment row from a CommentInfo. The bind step looks up three text views through the
 * holder, shows the user name and content as given, and shows the comment time after
 * TimeUtil.getStandardTime formats it.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.CommentInfo;
import com.braderex.app.R;
import com.braderex.app.act.utils.TimeUtil;

public class GoodsCommentAdapter extends AbsAdapter<CommentInfo> {

    public GoodsCommentAdapter(Context context) {

        super(context, R.layout.goods_evaluate_item);

    }

    @Override
    public void bindDatas(ViewHolder holder, CommentInfo data, Context cxt, int position) {

        TextView textView_client = holder.getView(R.id.clientName);
        TextView textView_content = holder.getView(R.id.evaluate_content);
        TextView textView_time = holder.getView(R.id.evaluate_time);
        textView_client.setText(data.user_name);
        textView_content.setText(data.content);
        // The raw comment_time is never shown; only the formatted string reaches the view.
        String timeStr = TimeUtil.getStandardTime(data.comment_time);
        textView_time.setText(timeStr);

    }
}
