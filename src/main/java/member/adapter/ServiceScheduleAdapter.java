/*
 * Draws a vertical timeline of progress steps from one of two sources: order operation logs when
 * that list is non-null, otherwise service detail records. getCount and getView make the same
 * choice, so the constructor needs at least one non-null list. The first row is highlighted and
 * shows the top connector, and the last row hides the bottom connector.
 */
package member.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.ServiceDetailBean;

import java.util.List;

import member.utils.CommonUtil;

public class ServiceScheduleAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetailBean.OperationlogListBean> operationLogs;
    private List<ServiceDetailBean> serviceDetails;

    public ServiceScheduleAdapter(Context context, List<OrderDetailBean.OperationlogListBean> operationLogs, List<ServiceDetailBean> serviceDetails) {
        this.context = context;
        this.operationLogs = operationLogs;
        this.serviceDetails = serviceDetails;
    }

    @Override
    public int getCount() {
        if (operationLogs == null) {
            // Falls back to serviceDetails only when operationLogs is null. An empty but non-null
            // operationLogs gives zero rows even if serviceDetails has entries.
            return serviceDetails.size();
        }
        return operationLogs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        if (convertView == null) {
            holder = new ViewHold();
            convertView = View.inflate(context, R.layout.layout_module_mine_stepview_item, null);
            holder.stepIcon = (ImageView) convertView.findViewById(R.id.stepicon_iv);
            holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_description);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.headLine = convertView.findViewById(R.id.line_v_head);

            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        if (operationLogs == null) {
            // Only the first row shows the line above its icon; both branches set the visibility
            // explicitly because rows are recycled.
            if (position==0){
                holder.headLine.setVisibility(View.VISIBLE);
            }else {
                holder.headLine.setVisibility(View.GONE);
            }
            ServiceDetailBean serviceDetailBean = serviceDetails.get(position);
            holder.descriptionText.setText(serviceDetailBean.getMessageX());
            holder.timeText.setText(CommonUtil.formatDateTime(Long.valueOf(serviceDetailBean.getCreateTime())));

        } else {
            if (position==0){
                holder.headLine.setVisibility(View.VISIBLE);
            }else {
                holder.headLine.setVisibility(View.GONE);
            }
            OrderDetailBean.OperationlogListBean operation = operationLogs.get(position);
            // Operation-log messages are parsed as HTML and given LinkMovementMethod so links
            // inside them can be tapped; service detail messages above are set as plain text.
            holder.descriptionText.setText(Html.fromHtml(operation.getMessageX()));
            holder.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.timeText.setText(CommonUtil.formatDateTime(Long.valueOf(operation.getCreateTime())));

        }
        // Hides the connector under the final row of whichever list is active; with three entries,
        // only position 2 loses its bottom line.
        if (operationLogs != null) {
            if (position == operationLogs.size() - 1) {
                holder.bottomLine.setVisibility(View.GONE);

            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == serviceDetails.size() - 1) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
        // Position 0 is drawn as the current step, in service_color with the service_shap_now
        // icon; every other row uses gray_3 and the plain icon. Both branches set all three
        // values, so a recycled row never keeps the highlight.
        if (position==0) {
            holder.descriptionText.setTextColor(context.getResources().getColor(R.color.service_color));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.service_color));
            holder.stepIcon.setBackgroundResource(R.mipmap.service_shap_now);
        }else {
            holder.descriptionText.setTextColor(context.getResources().getColor(R.color.gray_3));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.gray_3));
            holder.stepIcon.setBackgroundResource(R.mipmap.service_shap);
        }
        return convertView;
    }

    private class ViewHold {
        ImageView stepIcon;
        TextView descriptionText;
        TextView timeText;
        View bottomLine;
        View headLine;
    }

}
