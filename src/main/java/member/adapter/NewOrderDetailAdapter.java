/*
 * Renders the goods lines of one order detail as list rows, each with picture, name, tags,
 * properties, price and the action buttons its status allows. Rows only exist after
 * setOrderDetail, which stores the order, reads shop and order types from its status object and
 * replaces the goods list with the output of CommonUtil.flattenOrderDetailGoods before refreshing.
 * getView picks buttons from the order-level status together with each line's status, trade type
 * and server status code. Buy-service and confirm-service taps go back through
 * OnSureClickListener. The other buttons open screens via MineModuleManager or show a TipsDialog,
 * and entrust and evaluate pass along the orderNo given by setOrderNo.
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
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import member.utils.CommonUtil;
import member.utils.ImageUtil;
import com.braderex.app.servicemall.view.TipsDialog;

public class NewOrderDetailAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailBean.OrderDetailGoodsListBean> goodsList;
    /**
     * Receives the buy-service and confirm-service taps; set once in the constructor.
     */
    private OnSureClickListener listener;
    private int shopType;
    private int  orderType;
    /**
     * Read in getView for the status checks and the main order number; set only by setOrderDetail.
     */
    private OrderDetailBean orderDetail;
    private String orderNo;

    /**
     * The goods list starts empty and keeps one instance for the adapter's whole life;
     * setOrderDetail refills it in place.
     */
    public NewOrderDetailAdapter(Context context, OnSureClickListener listener) {
        this.context = context;
        goodsList = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Returns the live backing list, not a copy; changing it without notifyDataSetChanged leaves
     * the list view out of step.
     */
    public List<OrderDetailBean.OrderDetailGoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * A null argument or a null status object leaves shopType and orderType unchanged; the goods
     * list is still cleared and refilled from whatever the flatten helper returns, and a null
     * result leaves it empty.
     */
    public void setOrderDetail(OrderDetailBean orderDetails) {
        if (orderDetails != null && orderDetails.getStatusDto() != null) {
            shopType = orderDetails.getStatusDto().getShopType();

        }
        if (orderDetails != null && orderDetails.getStatusDto() != null){
            orderType = orderDetails.getStatusDto().getOrderType();
        }

        List<OrderDetailBean.OrderDetailGoodsListBean> goodsLists = CommonUtil.flattenOrderDetailGoods(orderDetails);
        this.orderDetail = orderDetails;
        // Cleared and refilled rather than reassigned, so callers holding the list from
        // getGoodsList see the current items.
        this.goodsList.clear();
        if (goodsLists != null) {
            this.goodsList.addAll(goodsLists);
        }
        notifyDataSetChanged();
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setOrderDetail reorders or
        // replaces the goods.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once per inflated row and kept in the holder stored in the row's
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_module_mine_new_order_detail, null);
            holder.ivProductIcon = (ImageView) convertView.findViewById(R.id.iv_product_icon);
            holder.tvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.tvProductPrice = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.tvOriginalCost = (TextView) convertView.findViewById(R.id.tv_original_cost);//原价
            holder.tvOrderNum = (TextView) convertView.findViewById(R.id.tv_order_num);
            holder.tvServiceType = (TextView) convertView.findViewById(R.id.tv_service_type);
            holder.tvBuyService = (TextView) convertView.findViewById(R.id.tv_buy_service);
            holder.tvSubmit = (TextView) convertView.findViewById(R.id.tv_submit);
            holder.tvSubmitBody = (TextView) convertView.findViewById(R.id.tv_submit_body);
            holder.tvEntrustPerson = (TextView) convertView.findViewById(R.id.tv_entrust_person);
            holder.tvSubmitDemand = (TextView) convertView.findViewById(R.id.tv_submit_demand);
            holder.tvSureService = (TextView) convertView.findViewById(R.id.tv_sure_service);
            holder.tvEvaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);
            holder.llGiveaway = (LinearLayout) convertView.findViewById(R.id.ll_giveaway);
            holder.llServiceOrOfficial = (LinearLayout) convertView.findViewById(R.id.ll_serviceOrOfficial);
            holder.llAdd = (LinearLayout) convertView.findViewById(R.id.tv_add);
            holder.tvTagName = (TextView) convertView.findViewById(R.id.tv_tagname);//标签
            holder.tvServiceNo = (TextView) convertView.findViewById(R.id.text_detail_serviceNo);//服务号
            holder.tvServicePrice = (TextView) convertView.findViewById(R.id.txv_servicePrice);//服务费
            holder.tvPublicPrice = (TextView) convertView.findViewById(R.id.txv_publicPrice);//官费
            convertView.setTag(holder);
        } else {
            // A recycled row gets every action button hidden and its tag and property containers
            // emptied, because the code below only switches buttons on and only appends chips.
            holder = (ViewHolder) convertView.getTag();
            holder.tvBuyService.setVisibility(View.GONE);
            holder.tvSubmit.setVisibility(View.GONE);
            holder.tvSubmitBody.setVisibility(View.GONE);
            holder.tvSubmitDemand.setVisibility(View.GONE);
            holder.tvSureService.setVisibility(View.GONE);
            holder.tvEntrustPerson.setVisibility(View.GONE);
            holder.tvEvaluate.setVisibility(View.GONE);
            holder.llAdd.removeAllViews();
            holder.llGiveaway.removeAllViews();
        }
        final OrderDetailBean.OrderDetailGoodsListBean goods = goodsList.get(position);  //获取所在商品项
        ImageUtil.loadImage(context, goods.getGoodsPic(), holder.ivProductIcon);
        if (!TextUtils.isEmpty(goods.getGoodsName())) {
            holder.tvProductName.setText(goods.getGoodsName());
        } else {
            holder.tvProductName.setText("");
        }

        // The tag label shows whenever a tag name exists, even an empty one.
        if(goods.getTagName() != null){
            holder.tvTagName.setVisibility(View.VISIBLE);
            holder.tvTagName.setText(goods.getTagName());
        }else {
            holder.tvTagName.setVisibility(View.GONE);
        }
        // Empty when there is no service number, otherwise the number after a fixed prefix.
        holder.tvServiceNo.setText(goods.getServiceNo() == null ? "" :   "服务号："+goods.getServiceNo());


        // A positive goods price and public fee switch the row to the separate service-fee and
        // official-fee display and hide the single price; the else-if is the exact complement, so
        // one branch always sets both views.
        if(goods.getGoodsPrice() > 0 && goods.getPublicFee() > 0 && goods.getPublicFee() > 0){
            holder.tvProductPrice.setVisibility(View.GONE);
            holder.llServiceOrOfficial.setVisibility(View.VISIBLE);
            holder.tvServicePrice.setText("" + PriceUtil.formatPrice(goods.getServicePrice()));
            holder.tvPublicPrice.setText("" + PriceUtil.formatPrice(goods.getPublicFee()));
        }else if (goods.getGoodsPrice() <= 0 || goods.getPublicFee() <= 0 || goods.getPublicFee() <= 0){
            holder.tvProductPrice.setVisibility(View.VISIBLE);
            holder.llServiceOrOfficial.setVisibility(View.GONE);
        }


        // With an activity or member price, that price is shown and the original price is struck
        // through beside it; member price is set second, so it wins when both exist. Trade type 18
        // takes the original figure from origPayAmount instead of goodsPrice, in both branches.
        if (goods.getExtInfo() != null && (goods.getExtInfo().getActivityPrice() != null || goods.getExtInfo().getMemberPrice() != null)) {
            if (goods.getExtInfo().getActivityPrice() != null) {
                holder.tvProductPrice.setText(PriceUtil.formatPrice(goods.getExtInfo().getActivityPrice().doubleValue()));
            }
            if (goods.getExtInfo().getMemberPrice() != null) {
                holder.tvProductPrice.setText(PriceUtil.formatPrice(goods.getExtInfo().getMemberPrice().doubleValue()));
            }
            holder.tvOriginalCost.setVisibility(View.VISIBLE);
            if(goods.getTradeType() == 18){
                holder.tvOriginalCost.setText(PriceUtil.formatPrice(goods.getOrigPayAmount()));
            }else {
                holder.tvOriginalCost.setText(PriceUtil.formatPrice(goods.getGoodsPrice()));
            }
            //设置中间横线
            holder.tvOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tvOriginalCost.setVisibility(View.GONE);
            if(goods.getTradeType() == 18){
                holder.tvProductPrice.setText(PriceUtil.formatPrice(goods.getOrigPayAmount()));
            }else {
                holder.tvProductPrice.setText(PriceUtil.formatPrice(goods.getGoodsPrice()));
            }

        }
        // Quantity as "x" plus the count, e.g. a count of 2 gives "x2".
        holder.tvOrderNum.setText("x" + goods.getCount());

        // Each tag becomes a bordered chip coloured by CommonUtil.getTagColor for its name,
        // appended to llGiveaway, which was emptied earlier for recycled rows.
        if (goods.getTagList() != null) {
            List<OrderDetailBean.OrderDetailGoodsListBean.TagListBean> tagList = goods.getTagList();
            if (tagList.size() > 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    holder.llGiveaway.addView(createTagView(tagList.get(i).getName(), CommonUtil.getTagColor(tagList.get(i).getName(), context)));

                }
            }

        }
        if (goods.getPropertyList() != null) {
            List<OrderDetailBean.OrderDetailGoodsListBean.PropertyList> propertyList = goods.getPropertyList();
            if (propertyList.size() > 0) {
                for (int i = 0; i < propertyList.size(); i++) {
                    // Properties become plain "name：value" chips; -1 tells createTagView to skip
                    // the border and use the default text colour.
                    holder.llAdd.addView(createTagView(propertyList.get(i).getName() + "：" + propertyList.get(i).getValue(), -1));

                }
            }

        }

        holder.tvServiceType.setText(CommonUtil.getSubOrderStatusText(goods.getStatus(), context));


        //增值服务按钮显示
        if ("2".equals(goods.getStatus()) || "3".equals(goods.getStatus())) {
            // Buy-service shows only for line status 2 or 3 with a non-empty addition goods list;
            // every other path hides it.
            if (goods.getAdditionGoodsDTOList() != null) {
                if (!EmptyUtils.isEmpty(goods.getAdditionGoodsDTOList())) {
                    holder.tvBuyService.setVisibility(View.VISIBLE);
                } else {
                    holder.tvBuyService.setVisibility(View.GONE);
                }
            } else {
                holder.tvBuyService.setVisibility(View.GONE);
            }
        } else {
            holder.tvBuyService.setVisibility(View.GONE);

        }


        // Buttons depend first on the order-level status: for 2 or 3 the line status picks the
        // button, and for 4 only evaluate can appear, for line status 6. Any other order status
        // leaves every button hidden from the reset. orderDetail and its status object must be
        // non-null here.
        if (orderDetail.getStatusDto().getStatus() == 3 || orderDetail.getStatusDto().getStatus() ==2) {
            if ("2".equals(goods.getStatus())) {
                // Line status 2 splits by trade type: type 4 shows submit for a fixed set of
                // server codes, types 3 and 5 always show entrust and add submit-body for code 1,
                // type 10 shows nothing, and type 13 shows submit-demand for code 1.
                if (goods.getTradeType() == 4) {
                    if("49".equals(goods.getServerStatusCode()) || "50".equals(goods.getServerStatusCode())
                            || "55".equals(goods.getServerStatusCode()) || "65".equals(goods.getServerStatusCode())
                            || "1".equals(goods.getServerStatusCode()) || "201".equals(goods.getServerStatusCode())) {
                        holder.tvSubmit.setVisibility(View.VISIBLE);
                    }

                } else if (goods.getTradeType() == 3 || goods.getTradeType() == 5) {
                    if ("1".equals(goods.getServerStatusCode())) {
                        holder.tvSubmitBody.setVisibility(View.VISIBLE);

                    }
                    holder.tvEntrustPerson.setVisibility(View.VISIBLE);

                } else if (goods.getTradeType() == 10) {
                    //此类型不显示操作按钮
                } else if (goods.getTradeType() == 13) {
                    if ("1".equals(goods.getServerStatusCode())) {
                        holder.tvSubmitDemand.setVisibility(View.VISIBLE);

                    }
                }
            } else if ("3".equals(goods.getStatus())) {
                holder.tvSureService.setVisibility(View.VISIBLE);

            } else if ("6".equals(goods.getStatus())) {
                holder.tvEvaluate.setVisibility(View.VISIBLE);
            }
        } else if (orderDetail.getStatusDto().getStatus() == 4) {
            if ("6".equals(goods.getStatus())) {
                holder.tvEvaluate.setVisibility(View.VISIBLE);
            } else {
                holder.tvEvaluate.setVisibility(View.GONE);
            }

        }
        // The submit label is chosen by server code whether or not the button is visible; for
        // codes other than 1 and 201 the text is not set here.
        if ("1".equals(goods.getServerStatusCode())) {
            holder.tvSubmit.setText(context.getString(R.string.submit_material));
        } else if ("201".equals(goods.getServerStatusCode())) {
            holder.tvSubmit.setText(context.getString(R.string.again_submit_service));
        }

        //是否可以点击评价
        if (goods.getIsCommented()!=0) {
            // A non-zero comment flag gives a grey, disabled button; the else branch sets the same
            // text, colour, background and enabled state to the active style, so a recycled row
            // carries none of them over.
            holder.tvEvaluate.setText(R.string.tv_have_evaluate);
            holder.tvEvaluate.setTextColor(context.getResources().getColor(R.color.new_text_bg));
            holder.tvEvaluate.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_oval_shape_gray));
            holder.tvEvaluate.setEnabled(false);
        }else{
            holder.tvEvaluate.setText(R.string.expert_detail_comment);
            holder.tvEvaluate.setTextColor(context.getResources().getColor(R.color.orange));
            holder.tvEvaluate.setBackground(context.getResources().getDrawable(R.drawable.module_mine_coupon_use_shape));
            holder.tvEvaluate.setEnabled(true);

        }




        // Listeners are attached again on each bind so they capture this row's goods and position;
        // hidden buttons keep theirs but cannot be tapped.
        holder.tvBuyService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the row position and the line's sku, instance id and fast-order flag to
                // the listener.
                listener.onBuyService(position, goods.getSkuId(), goods.getGoodsInstId(), goods.getFastOrder());
            }
        });
        holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit and submit-demand only show a TipsDialog; neither opens a screen.
                showTipsDialog(context);
            }
        });
        holder.tvSubmitBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineModuleManager.openSubmitMainBody(goods);
            }
        });
        holder.tvEntrustPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the main order number from the stored order and the separately set orderNo,
                // which stays null if setOrderNo was never called.
                MineModuleManager.openEntrustPerson(goods.getSkuId(), orderDetail.getStatusDto().getMainOrderNo(), orderNo,goods.getCategoryId());

            }
        });
        holder.tvSubmitDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsDialog(context);
            }
        });

        holder.tvSureService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSureService(position);

            }
        });
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instance id is turned into a string by concatenation; orderNo comes from
                // setOrderNo as with entrust.
                MineModuleManager.openAddEvaluateNoResult(goods.getGoodsInstId() + "",orderNo);
            }
        });


        return convertView;
    }

    /**
     * A new dialog is built on each tap, and no reference to it is kept.
     */
    private void showTipsDialog(Context context) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.show();
    }

    /**
     * Builds one wrap-content chip from the item layout. A colorId of -1 gives plain text in the
     * default colour; any other value is read as a colour resource for both a 1px stroke and the
     * text, with small padding and a right margin between chips. The String.valueOf comparison is
     * the same as colorId == -1.
     */
    private TextView createTagView(String text, int colorId) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_module_mine_tv_text_item, null);
        if (!"-1".equals(String.valueOf(colorId))) {
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(1, context.getResources().getColor(colorId));
            tagView.setTextColor(context.getResources().getColor(colorId));
            tagView.setBackgroundDrawable(gd);
            tagView.setPadding(5, 4, 5, 4);
            linearParams.setMargins(0, 0, 5, 0);
        } else {
            tagView.setTextColor(context.getResources().getColor(R.color.new_text_bg));
        }
        tagView.setText(text);
        tagView.setLayoutParams(linearParams);
        return tagView;
    }


    class ViewHolder {
        ImageView ivProductIcon;
        TextView tvProductName,tvProductPrice,tvOriginalCost,tvOrderNum,tvServiceType,tvServiceNo,tvServicePrice,tvPublicPrice;
        TextView tvTagName,tvBuyService, tvSubmit,tvSubmitBody,tvEntrustPerson,tvSubmitDemand,tvSureService,tvEvaluate;
        LinearLayout llGiveaway,llAdd,llServiceOrOfficial;
    }

    /**
     * Callbacks for the two actions this adapter does not handle itself, confirming a service and
     * buying an addition service, each given the row position.
     */
    public interface OnSureClickListener {
        void onSureService(int position);

        void onBuyService(int position, String skuId, String goodsInstId, int fastOrder);
    }
}
