/*
 * Renders each goods line of one order detail as a list row: image, name, prices, quantity, tags,
 * properties and status-dependent action buttons. updateOrderDetail stores the order and refills
 * the adapter's own goods list with the flattened goods from CommonUtil, then redraws the list.
 * getView then reads both the stored order, for its overall status and member id, and the row's
 * goods bean. Clicks either go back to the host through OnApplyClickListener, open a TipsDialog,
 * or route to other screens through MineModuleManager.
 */
package member.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.PriceUtil;

import java.util.ArrayList;
import java.util.List;

import member.utils.CommonUtil;
import com.braderex.app.servicemall.view.TipsDialog;

public class NewOrderDetailSaleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned by the adapter and only refilled in place by updateOrderDetail, so the reference
     * handed out by getGoodsList stays the same object across updates.
     */
    private List<OrderDetailBean.OrderDetailGoodsListBean> goodsList;
    private OnApplyClickListener applyListener;
    /**
     * Last order passed to updateOrderDetail; getView reads its status and member id, so rows can
     * only be bound after an update has stored an order.
     */
    private OrderDetailBean orderDetail;
    /**
     * Passed through to the refund and reply-evaluation screens; stays null until setSourceTag is
     * called.
     */
    private String sourceTag;

    public NewOrderDetailSaleAdapter(Context context, OnApplyClickListener applyListener) {
        this.context = context;
        this.applyListener = applyListener;
        goodsList = new ArrayList<>();
    }

    /**
     * Returns the backing list itself, so the host reads row beans from it by position; changes
     * made through it appear only after notifyDataSetChanged.
     */
    public List<OrderDetailBean.OrderDetailGoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void updateOrderDetail (OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
        List<OrderDetailBean.OrderDetailGoodsListBean> list =
                CommonUtil.flattenOrderDetailGoods(orderDetail);
        // Clearing before the null check means a null flattening result leaves the list empty
        // instead of still showing the previous order's goods.
        goodsList.clear();
        if (null != list) {
            goodsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed here; callers that need a row's bean index getGoodsList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_module_mine_new_order_detail, null);
            holder.productIcon = (ImageView)convertView.findViewById(R.id.iv_product_icon);
            holder.productNameText = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.productPriceText = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.originalCostText = (TextView) convertView.findViewById(R.id.tv_original_cost);
            holder.orderNumText = (TextView) convertView.findViewById(R.id.tv_order_num);
            holder.serviceTypeText = (TextView) convertView.findViewById(R.id.tv_service_type);
            holder.buyServiceButton = (TextView) convertView.findViewById(R.id.tv_buy_service);
            holder.submitButton = (TextView) convertView.findViewById(R.id.tv_submit);
            holder.sureServiceButton = (TextView) convertView.findViewById(R.id.tv_sure_service);
            holder.evaluateButton = (TextView) convertView.findViewById(R.id.tv_evaluate);
            holder.giveawayContainer = (LinearLayout) convertView.findViewById(R.id.ll_giveaway);
            holder.propertyContainer = (LinearLayout) convertView.findViewById(R.id.tv_add);
            holder.serviceOrOfficialContainer = (LinearLayout) convertView.findViewById(R.id.ll_serviceOrOfficial);
            holder.servicePriceText = (TextView) convertView.findViewById(R.id.txv_servicePrice);
            holder.publicPriceText = (TextView) convertView.findViewById(R.id.txv_publicPrice);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries the buttons and added child views of the row it showed
            // before. Hiding the four buttons and emptying both containers lets the status logic
            // below turn on only what this row needs.
            holder = (ViewHolder) convertView.getTag();
            holder.submitButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.buyServiceButton.setVisibility(View.GONE);
            holder.sureServiceButton.setVisibility(View.GONE);
            holder.propertyContainer.removeAllViews();
            holder.giveawayContainer.removeAllViews();
        }
        final OrderDetailBean.OrderDetailGoodsListBean bean = goodsList.get(position);
        // A null or empty picture URL falls back to the placeholder drawable, which also
        // overwrites any image left over from a recycled row.
        if (!TextUtils.isEmpty(bean.getGoodsPic())) {
            ImageLoader.loadImage2(bean.getGoodsPic(), holder.productIcon);
        } else {
            holder.productIcon.setImageResource(R.drawable.zhanwei100);
        }
        if (!TextUtils.isEmpty(bean.getGoodsName())) {
            holder.productNameText.setText(bean.getGoodsName());
        } else {
            holder.productNameText.setText("");
        }//服务费 官费都大于0,显示服务费和官费

        // Shows the split into service fee and official fee only when goods price, service fee and
        // official fee are all positive. For example, 100, 80 and 20 hide the single price and
        // show 80 and 20. The else-if is the exact negation, so one of the two branches always
        // runs.
        if(bean.getGoodsPrice()>0 && bean.getServicePrice()>0 && bean.getPublicFee()>0){
            holder.productPriceText.setVisibility(View.GONE);
            holder.serviceOrOfficialContainer.setVisibility(View.VISIBLE);
            holder.servicePriceText.setText(bean.getServicePrice() + "");
            holder.publicPriceText.setText(bean.getPublicFee() + "");
        }
        else if((bean.getGoodsPrice()<=0 || bean.getServicePrice()<=0 || bean.getPublicFee()<=0)){
            holder.productPriceText.setVisibility(View.VISIBLE);
            holder.serviceOrOfficialContainer.setVisibility(View.GONE);
        }

        // With an activity or member price in extInfo, that price fills the single price text and
        // the regular amount is shown struck through beside it. When both exist, the member price
        // is set second and is the one displayed.
        if (null != bean.getExtInfo() && (null != bean.getExtInfo().getActivityPrice()
                || null != bean.getExtInfo().getMemberPrice())) {
            if (null != bean.getExtInfo().getActivityPrice()) {
                holder.productPriceText.setText(PriceUtil.formatYuan(bean.getExtInfo().getActivityPrice().doubleValue()));
            }
            if (null != bean.getExtInfo().getMemberPrice()) {
                holder.productPriceText.setText(PriceUtil.formatYuan(bean.getExtInfo().getMemberPrice().doubleValue()));
            }
            holder.originalCostText.setVisibility(View.VISIBLE);
            // Trade type 18 takes its reference amount from origPayAmount instead of goodsPrice,
            // here and in the branch below.
            if(bean.getTradeType() == 18){
                holder.originalCostText.setText(PriceUtil.formatYuan(bean.getOrigPayAmount().doubleValue()));
            }else{
                holder.originalCostText.setText(PriceUtil.formatYuan(bean.getGoodsPrice().doubleValue()));
            }

        } else {
            holder.originalCostText.setVisibility(View.GONE);
            if(bean.getTradeType() == 18){
                holder.productPriceText.setText(PriceUtil.formatYuan(bean.getOrigPayAmount().doubleValue()));
            }else{
                holder.productPriceText.setText(PriceUtil.formatYuan(bean.getGoodsPrice().doubleValue()));
            }
        }

        holder.orderNumText.setText("x" + bean.getCount());
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing; it
        // runs on every bind, whether or not the view is visible.
        holder.originalCostText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//划线
        List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> tagList = bean.getTagList();
        // Each tag becomes a bordered label whose colour CommonUtil.getTagColor picks from the
        // tag's name.
        if (null != tagList && tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                holder.giveawayContainer.addView(createTextItem(tagList.get(i).getName(),
                        CommonUtil.getTagColor(tagList.get(i).getName(), context)));
            }
        }
        List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> propertyList = bean.getPropertyList();
        if (null != propertyList && propertyList.size() > 0) {
            for (int i = 0; i < propertyList.size(); i++) {
                // Properties render as name, full-width colon, value, with -1 as the colour, which
                // createTextItem treats as no border and the default colour.
                holder.propertyContainer.addView(createTextItem(propertyList.get(i).getName()
                        + "：" + propertyList.get(i).getValue(), -1));
            }
        }

        if (null != bean.getStatus()) {
            holder.serviceTypeText.setText(CommonUtil.getSubOrderStatusText(bean.getStatus(), context));
        } else {
            holder.serviceTypeText.setText("");
        }
        // Buttons depend on both the whole order's status and this line's sub-status string. Under
        // order status 3: sub-status "2" shows the buy-service button only for trade types 3, 4,
        // 5, 9, 10 and 13; "8" shows the apply button; "4" shows nothing; "6" shows the reply
        // button when isCommented is 1. Under order status 4, only the "6" case applies.
        if (orderDetail.getStatusDto().getStatus() == 3) {
            if ("2".equals(bean.getStatus())) {
                if(bean.getTradeType() == 4 || bean.getTradeType() == 3 || bean.getTradeType() == 5 ||
                        bean.getTradeType() == 10 || bean.getTradeType() == 9 || bean.getTradeType() == 13){
                    holder.buyServiceButton.setVisibility(View.VISIBLE);
                    holder.buyServiceButton.setText(context.getString(R.string.submit_service));
                }
            } else if ("8".equals(bean.getStatus())) {
                holder.submitButton.setVisibility(View.VISIBLE);
                holder.submitButton.setText(context.getString(R.string.apply_check));
            } else if ("4".equals(bean.getStatus())) {

            } else if ("6".equals(bean.getStatus())) {
                if (bean.getIsCommented() == 1) {
                    holder.evaluateButton.setText(context.getString(R.string.myevaluation_reply));
                    holder.evaluateButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (orderDetail.getStatusDto().getStatus() == 4) {
            if ("6".equals(bean.getStatus())) {
                if (bean.getIsCommented() == 1) {
                    holder.evaluateButton.setText(context.getString(R.string.myevaluation_reply));
                    holder.evaluateButton.setVisibility(View.VISIBLE);
                }
            }

        }//购买服务点击事件
        // Listeners are set again on every bind so they capture this row's position and bean,
        // replacing whatever a recycled view held.
        holder.buyServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsDialog(context);
            }
        });//申请审核
        holder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position, which the host can map to its bean through
                // getGoodsList.
                applyListener.onApplyClick(position);
            }
        });//跳转到申请退款界面

        holder.sureServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the goods instance id, turned into a string, together with sourceTag.
                MineModuleManager.openConfirmRefund(bean.getGoodsInstId() + "",sourceTag);
            }
        });//回复评价
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the member id from the stored order's status object as well as this line's
                // goods instance id.
                MineModuleManager.openReplyEvaluateNoResult(
                        bean.getGoodsInstId() + "", sourceTag,
                        orderDetail.getStatusDto().getMemberId() + "");
            }
        });
        return convertView;
    }

    private void showTipsDialog(Context context) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.show();
    }

    /**
     * Builds one wrap-content label from the shared item layout. A textColor other than -1 is read
     * as a colour resource id and used for both the text and a 1px stroke border, with a 5px right
     * margin to space tags apart. A value of -1 gives plain text in the new_text_bg colour with no
     * margin.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TextView createTextItem(String text, int textColor) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the params built above are what size the label inside its
        // container.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_module_mine_tv_text_item, null);
        if (textColor != -1) {
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(1, context.getResources().getColor(textColor));
            textView.setTextColor(context.getResources().getColor(textColor));
            textView.setBackgroundDrawable(gd);
            params.setMargins(0, 0, 5, 0);
        } else {//给个默认色
            textView.setTextColor(context.getResources().getColor(R.color.new_text_bg));
        }
        textView.setText(text);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Cached on each row through setTag so a recycled row reuses these lookups instead of calling
     * findViewById again.
     */
    class ViewHolder {
        ImageView productIcon;
        TextView productNameText;
        TextView productPriceText;
        TextView originalCostText;
        TextView orderNumText;
        TextView serviceTypeText;
        TextView buyServiceButton;
        TextView submitButton;
        TextView sureServiceButton;
        TextView evaluateButton;
        LinearLayout giveawayContainer;
        LinearLayout propertyContainer;
        LinearLayout serviceOrOfficialContainer;
        TextView servicePriceText;//服务费
        TextView publicPriceText;//官费
    }

    /**
     * Implemented by the host to handle the apply button; it receives the clicked row's position.
     */
    public interface OnApplyClickListener {
        void onApplyClick(int position);
    }
}
