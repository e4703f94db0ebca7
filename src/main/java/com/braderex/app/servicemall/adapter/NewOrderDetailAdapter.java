/*
 * Binds the goods rows of one order detail to list item views and turns row taps into dialogs, new
 * screens or a callback. setList pulls the goods list out of an order bean, keeps the bean for its
 * order-level status, and refreshes the list. getView fills each row's picture, name, prices,
 * count, gift tags and property lines. It then decides which action buttons to show from the order
 * status, the item status, the trade type and the server status code. setOrderId supplies the
 * sub-order number that the entrust and evaluate actions send on.
 */
package com.braderex.app.servicemall.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.servicemall.act.AddEvaluateActivity;
import com.braderex.app.servicemall.act.EntrustPersonActivity;
import com.braderex.app.servicemall.act.SubmitMainBodyActivity;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.app.servicemall.utils.CommonUtiles;
import com.braderex.app.servicemall.view.TipsDialog;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版订单详情适配器
 */
public class NewOrderDetailAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read resources and start activities; the evaluate action casts it to
     * Activity, so it must be one for that tap to work.
     */
    private Context context;
    /**
     * Backing list that the adapter owns. setList empties and refills it in place, so the list
     * object itself is never replaced.
     */
    private List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> mDatas;
    /**
     * Receives only the confirm-service tap, with the row position.
     */
    private OnSureClickListener callBack;
    /**
     * Set by setList and read by getView for the order-level status. getCount is zero until
     * setList runs, so rows are not bound before it is set unless items are added through getDatas
     * first.
     */
    private NewOrderDetailBean.DataBean dataBean;
    private List<TextView> listTv;
    /**
     * Stays null until setOrderId is called. It is sent as the sub-order number to the entrust
     * screen and to the evaluate screen.
     */
    private String orderId;

    public NewOrderDetailAdapter(Context context, OnSureClickListener callBack) {
        this.context = context;
        mDatas = new ArrayList<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean>();
        listTv = new ArrayList<TextView>();
        this.callBack = callBack;
    }

    /**
     * Returns the live backing list. Edits made through it appear only after notifyDataSetChanged.
     */
    public List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> getDatas() {
        return mDatas;
    }

    /**
     * The bean is stored even when CommonUtiles.getData returns null. In that case the list is
     * left empty and the adapter shows no rows.
     */
    public void setList(NewOrderDetailBean.DataBean dataBean) {
        List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> list = CommonUtiles.getData(dataBean);
        this.dataBean = dataBean;
        mDatas.clear();
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across setList calls.
        return position;
    }


    /**
     * Builds a new row or reuses a recycled one, then rebinds every field and listener from the
     * model at this position.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_new_order_detail, null);
            viewHolder.iv_product_icon = (ImageView) convertView.findViewById(R.id.iv_product_icon);
            viewHolder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
            viewHolder.tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);
            viewHolder.tv_original_cost = (TextView) convertView.findViewById(R.id.tv_original_cost);
            viewHolder.tv_order_num = (TextView) convertView.findViewById(R.id.tv_order_num);
            viewHolder.tv_service_type = (TextView) convertView.findViewById(R.id.tv_service_type);
            viewHolder.tv_buy_service = (TextView) convertView.findViewById(R.id.tv_buy_service);
            viewHolder.tv_submit = (TextView) convertView.findViewById(R.id.tv_submit);
            // Stores the label the layout gave the submit button, so later binds can restore it
            // after a status code has changed the text.
            viewHolder.tv_submit.setTag(viewHolder.tv_submit.getText());
            viewHolder.tv_submit_body = (TextView) convertView.findViewById(R.id.tv_submit_body);
            viewHolder.tv_entrust_person = (TextView) convertView.findViewById(R.id.tv_entrust_person);
            viewHolder.tv_submit_demand = (TextView) convertView.findViewById(R.id.tv_submit_demand);
            viewHolder.tv_sure_service = (TextView) convertView.findViewById(R.id.tv_sure_service);
            viewHolder.tv_evaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);
            viewHolder.ll_add_item = (LinearLayout) convertView.findViewById(R.id.ll_giveaway);
            viewHolder.tv_add_tag = (LinearLayout) convertView.findViewById(R.id.tv_add);
            viewHolder.tv_tagname = (TextView) convertView.findViewById(R.id.tv_tagname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tv_buy_service.setVisibility(View.GONE);
            viewHolder.tv_submit.setVisibility(View.GONE);
            viewHolder.tv_submit_body.setVisibility(View.GONE);
            viewHolder.tv_submit_demand.setVisibility(View.GONE);
            viewHolder.tv_sure_service.setVisibility(View.GONE);
            viewHolder.tv_entrust_person.setVisibility(View.GONE);
            viewHolder.tv_evaluate.setVisibility(View.GONE);
            viewHolder.tv_add_tag.removeAllViews();
            viewHolder.ll_add_item.removeAllViews();
        }

        final NewOrderDetailBean.DataBean.OrderDetailGoodsListBean model = mDatas.get(position);
        ImageUtil.loadPicByIv(context, model.getGoodsPic(), viewHolder.iv_product_icon);
        // Writes an empty string rather than skipping, so a recycled view does not keep another
        // item's name.
        if (!TextUtils.isEmpty(model.getGoodsName())) {
            viewHolder.tv_product_name.setText(model.getGoodsName());
        } else {
            viewHolder.tv_product_name.setText("");
        }
        // Only null hides the tag name; an empty string still leaves the view visible with no
        // text.
        if (model.getTagName() != null) {
            viewHolder.tv_tagname.setVisibility(View.VISIBLE);
            viewHolder.tv_tagname.setText(model.getTagName());
        } else {
            viewHolder.tv_tagname.setVisibility(View.GONE);
        }

        // If either discount price exists, it becomes the shown price and the goods price is shown
        // struck through. The member price is set last, so it wins when both exist. For example,
        // activity 80, member 70 and goods 100 show ￥70 next to a struck ￥100.
        if (model.getExtInfo() != null && (model.getExtInfo().getActivityPrice() != null || model.getExtInfo().getMemberPrice() != null)) {
            if (model.getExtInfo().getActivityPrice() != null) {
                viewHolder.tv_product_price.setText("￥" + model.getExtInfo().getActivityPrice());
            }
            if (model.getExtInfo().getMemberPrice() != null) {
                viewHolder.tv_product_price.setText("￥" + model.getExtInfo().getMemberPrice());
            }
            viewHolder.tv_original_cost.setVisibility(View.VISIBLE);
            viewHolder.tv_original_cost.setText("￥" + model.getGoodsPrice());
            // setFlags replaces all of the paint's flags with strike-through plus anti-alias.
            viewHolder.tv_original_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } else {
            viewHolder.tv_original_cost.setVisibility(View.GONE);
            viewHolder.tv_product_price.setText("￥" + model.getGoodsPrice());
        }
        // A count of 3 shows as "x3".
        viewHolder.tv_order_num.setText("x" + model.getCount());

        //赠品数据
        if (model.getTagList() != null) {
            // Each gift tag is colored by the resource id that CommonUtiles.getTagType returns for
            // its name, and addText draws it as an outlined chip.
            List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean.TagListBean> tagList = model.getTagList();
            if (tagList.size() > 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    viewHolder.ll_add_item.addView(addText(tagList.get(i).getName(), CommonUtiles.getTagType(tagList.get(i).getName(), context)));
                }
            }
        }
        if (model.getPropertyList() != null) {
            // Each property becomes a plain line such as "Size：L". The -1 selects addText's
            // unstyled path.
            List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean.PropertyList> propertyList = model.getPropertyList();
            if (propertyList.size() > 0) {
                for (int i = 0; i < propertyList.size(); i++) {
                    viewHolder.tv_add_tag.addView(addText(propertyList.get(i).getName() + "：" + propertyList.get(i).getValue(), -1));
                }
            }
        }

        viewHolder.tv_service_type.setText(CommonUtiles.getShoppingType(model.getStatus(), context));

        // Order statuses 2 and 3 allow the per-item buttons, and status 4 allows only evaluate.
        // For any other order status no branch runs, so the buttons keep the state left by the
        // reset or by the layout.
        if (dataBean.getStatusDto().getStatus() == 3 || dataBean.getStatusDto().getStatus() == 2) {
            if ("2".equals(model.getStatus())) {

                if (model.getTradeType() == 4) {
                    // For trade type 4, the button depends on the code. Codes 49, 50 and 65 show
                    // both buy and submit. Codes 51, 63 and 64 show only buy. Codes 55, 1 and 201
                    // show only submit.
                    if (model.getServerStatusCode().equals("49") || model.getServerStatusCode().equals("50") || model.getServerStatusCode().equals("51") || model.getServerStatusCode().equals("63") || model.getServerStatusCode().equals("64") || model.getServerStatusCode().equals("65")) {
                        viewHolder.tv_buy_service.setVisibility(View.VISIBLE);
                    }
                    if (model.getServerStatusCode().equals("49") || model.getServerStatusCode().equals("50") || model.getServerStatusCode().equals("55") || model.getServerStatusCode().equals("65") || model.getServerStatusCode().equals("1") || model.getServerStatusCode().equals("201")) {
                        viewHolder.tv_submit.setVisibility(View.VISIBLE);
                    }

                } else if (model.getTradeType() == 3 || model.getTradeType() == 5) {
                    if (model.getServerStatusCode().equals("1")) {
                        viewHolder.tv_submit_body.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tv_entrust_person.setVisibility(View.VISIBLE);

                } else if (model.getTradeType() == 10) {
                    if (model.getServerStatusCode().equals("1")) {
                    }

                } else if (model.getTradeType() == 13) {
                    // For trade type 13, the submit-demand button shows only for code "1".
                    if (model.getServerStatusCode().equals("1")) {
                        viewHolder.tv_submit_demand.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("3".equals(model.getStatus()))//待享服务
                viewHolder.tv_sure_service.setVisibility(View.VISIBLE);
            else if ("6".equals(model.getStatus()))//待评价
                viewHolder.tv_evaluate.setVisibility(View.VISIBLE);
        } else if (dataBean.getStatusDto().getStatus() == 4) {
            // Sets evaluate visibility both ways, so it does not depend on the earlier reset.
            if ("6".equals(model.getStatus()))
                viewHolder.tv_evaluate.setVisibility(View.VISIBLE);
            else
                viewHolder.tv_evaluate.setVisibility(View.GONE);
        }
        // Codes "1" and "201" change the submit label. Any other code restores the label the
        // view had when inflated. This runs even when the submit button is hidden.
        if (model.getServerStatusCode().equals("1")) {
            viewHolder.tv_submit.setText(context.getString(R.string.submit_material));
        } else if (model.getServerStatusCode().equals("201")) {
            viewHolder.tv_submit.setText(context.getString(R.string.again_submit_service));
        } else {
            viewHolder.tv_submit.setText((CharSequence) viewHolder.tv_submit.getTag());
        }
        // A nonzero flag turns the evaluate button gray and disabled with the already-evaluated
        // label. Zero restores the orange, tappable style, which a recycled view needs. This runs
        // even when the button is hidden.
        if (model.getIsCommented() != 0) {
            viewHolder.tv_evaluate.setText(R.string.tv_have_evaluate);
            viewHolder.tv_evaluate.setTextColor(context.getResources().getColor(R.color.new_text_bg));
            viewHolder.tv_evaluate.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_oval_shape_gray));
            viewHolder.tv_evaluate.setEnabled(false);
        } else {
            viewHolder.tv_evaluate.setText(R.string.expert_detail_comment);
            viewHolder.tv_evaluate.setTextColor(context.getResources().getColor(R.color.orange));
            viewHolder.tv_evaluate.setBackground(context.getResources().getDrawable(R.drawable.coupon_use_shape));
            viewHolder.tv_evaluate.setEnabled(true);
        }

        // Listeners are set again on every bind so that they capture this row's model and position
        // and replace the ones left from a recycled row. Each listener first passes the clicked
        // view and identifying strings to MobileDispatcher.monitorListener, then acts.
        viewHolder.tv_buy_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                // The buy, submit and submit-demand buttons only open a TipsDialog.
                showDialog(context);
            }
        });

        viewHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailAdapter$2", "onClick", "onClick(Landroid/view/View;)V");
                showDialog(context);
            }
        });

        viewHolder.tv_submit_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailAdapter$3", "onClick", "onClick(Landroid/view/View;)V");
                //服务主体
                Bundle bundle = new Bundle();
                // Passes the whole goods model to the main-body screen under the key "data".
                bundle.putSerializable("data",model);
                gotoActivity(context , SubmitMainBodyActivity.class,bundle);

            }
        });

        viewHolder.tv_entrust_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailAdapter$4", "onClick", "onClick(Landroid/view/View;)V");
                // Sets a static flag on the entrust screen before launching it, so that screen
                // reads the flag rather than an intent extra.
                EntrustPersonActivity.isSale = true;
                Bundle bundle = new Bundle();
                bundle.putString("mainOrderNo",dataBean.getStatusDto().getMainOrderNo());
                bundle.putString("subOrderNo", orderId);
                bundle.putInt("categoryId", model.getCategoryId());
                // skuId must be a numeric string; otherwise Integer.parseInt throws
                // NumberFormatException and the screen is not started.
                bundle.putInt("skuId", Integer.parseInt(model.getSkuId()));
                gotoActivity(context , EntrustPersonActivity.class,bundle);
            }
        });

        viewHolder.tv_submit_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailAdapter$5", "onClick", "onClick(Landroid/view/View;)V");
                showDialog(context);
            }
        });

        viewHolder.tv_sure_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailAdapter$6", "onClick", "onClick(Landroid/view/View;)V");
                // Delegates to the host with the row position, which the host can look up through
                // getItem or getDatas.
                callBack.clickSureService(position);
            }
        });
        viewHolder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<Object>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/adapter/NewOrderDetailAdapter$7", "onClick", "onClick(Landroid/view/View;)V");
                // The goods instance id is turned into a string by concatenation, and orderId is
                // passed along as is.
                AddEvaluateActivity.startAddEvaluateActivity((Activity) context, model.getGoodsInstId()+"", orderId);
            }
        });
        return convertView;
    }

    /**
     * Stored as the row view's tag so a recycled row skips findViewById. ll_add_item holds the
     * gift tags and tv_add_tag holds the property lines, both rebuilt on every bind.
     */
    class ViewHolder {
        ImageView iv_product_icon;
        TextView tv_product_name;
        TextView tv_product_price, tv_original_cost;
        TextView tv_order_num;
        TextView tv_service_type;
        TextView tv_buy_service;
        TextView tv_submit;
        TextView tv_evaluate;
        LinearLayout ll_add_item, tv_add_tag;
        TextView tv_submit_body;
        TextView tv_entrust_person;
        TextView tv_submit_demand;
        TextView tv_sure_service;    //确认服务
        TextView tv_tagname;
    }

    /**
     * Implemented by the host to handle the confirm-service button of a row.
     */
    public interface OnSureClickListener {
        void clickSureService(int position);
    }

    private void showDialog(Context context) {
        // Builds a new dialog on each tap; nothing keeps a reference to it.
        TipsDialog dialog = new TipsDialog(context);
        dialog.show();
    }

    /**
     * 跳转带参数跳转页面的方法
     */
    public void gotoActivity(Context mContext, Class<?> mClass,Bundle bundle) {
        // Copies every key of the bundle into the intent extras before starting the screen.
        Intent intent = new Intent(mContext, mClass);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    /**
     * 跳转无参数跳转页面的方法
     */
    public void gotoActivity(Context mContext, Class<?> mClass) {
        Intent intent = new Intent(mContext, mClass);
        mContext.startActivity(intent);
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TextView addText(String name, int ID) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the layout params are set explicitly below.
        final TextView tvSort = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_text_item, null);
        if (ID != -1) {
            GradientDrawable drawable = new GradientDrawable();
            // The stroke width, padding and right margin are raw pixels. The 5-pixel right margin
            // spaces neighbouring chips.
            drawable.setStroke(1, context.getResources().getColor(ID));
            tvSort.setTextColor(context.getResources().getColor(ID));
            tvSort.setBackgroundDrawable(drawable);
            tvSort.setPadding(5, 4, 5, 4);
            layoutParams.setMargins(0, 0, 5, 0);
        } else {
            tvSort.setTextColor(context.getResources().getColor(R.color.new_text_bg));
        }
        tvSort.setText(name);
        tvSort.setLayoutParams(layoutParams);
        return tvSort;
    }

}
