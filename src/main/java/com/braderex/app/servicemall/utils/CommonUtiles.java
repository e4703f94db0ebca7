/*
 * Static helpers that turn server codes into display text or colour resources, and reshape order
 * goods lists for display. The code-to-text methods compare a number or string against fixed cases
 * and read localized strings from the passed Context. Most of them return null when no case
 * matches, while getPayType falls back to a generic label. getData and initSubGoods both flatten
 * nested package sub-goods into the list that holds their parents, appending copies and then
 * pruning that list in place. formatTimeBySecond splits a count of seconds into an hour, minute
 * and second label.
 */
package com.braderex.app.servicemall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.NewOrderDetailBean;
import com.braderex.app.servicemall.bean.NewOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 各种转换
 */
public class CommonUtiles {

    /**
     * @describe 根据订单状态返回状字符串
     */
    public static String getOrderType(Integer Order, Context mcontext) {
        // Codes 1 to 5 map to unpaid, waiting, in progress, complete and cancelled strings; any
        // other code leaves null. A null Order throws NullPointerException when it is unboxed for
        // the first comparison.
        String state = null;
        if (Order == 1) {
            state = mcontext.getString(R.string.orderlist_nopay);
        } else if (Order == 2) {
            state = mcontext.getString(R.string.orderlist_waitsure);
        } else if (Order == 3) {
            state = mcontext.getString(R.string.orderlist_ing);
        } else if (Order == 4) {
            state = mcontext.getString(R.string.orderlist_complete);
        } else if (Order == 5) {
            state = mcontext.getString(R.string.orderlist_cancel);
        }
        return state;
    }

    /**
     * @describe 订单是否需要完善
     */
    public static Boolean getPerfectOrder(Integer pafectNumber) {
        Boolean ishaverefuse = false;
        // Only the value 1 yields true; any other non-null value yields false, and null throws on
        // unboxing.
        if (pafectNumber == 1) {
            //需要完善
            ishaverefuse = true;
        } else {
            //不需要完善
            ishaverefuse = false;
        }
        return ishaverefuse;
    }

    /**
     * @describe 订单是否显示发票
     */
    public static Boolean getShowFaPiao(Integer isNeedFaPiao) {
        Boolean ishaveInvoice = false;
        // The result is inverted relative to the code: 0 gives true (show invoice details), any
        // other value gives false.
        if (isNeedFaPiao == 0) {
            //需要发票，当发票类型为不需要的时候，不显示具体发票内容
            ishaveInvoice = true;
        } else {
            //不需要发票，直接显示为“不需要”
            ishaveInvoice = false;
        }
        return ishaveInvoice;
    }

    /**
     * @describe 发票类型
     */
    public static String getFaPiaoType(String getFaPiaoType) {
        String invoicetype = null;
        // equals is called on the literal, so a null argument falls through and returns null, as
        // does any value other than "1" or "2".
        if ("1".equals(getFaPiaoType)) {
            //普通发票
            invoicetype = "普通发票";
        } else if ("2".equals(getFaPiaoType)) {
            //增值税专用发票
            invoicetype = "增值税专用发票";
        }
        return invoicetype;
    }

    /**
     * @describe 判断图片控件当前显示的是否为默认的上传图片
     */
    public static Boolean getImagiveNull(Context context, ImageView imageView) {
        Boolean state;
        // Drawables loaded from the same resource share a ConstantState, so comparing states tells
        // whether the view still shows the uploadpic placeholder, not merely an identical-looking
        // image.
        Drawable.ConstantState newImg = context.getResources().getDrawable(R.mipmap.uploadpic).getConstantState();
        // ImageView.getDrawable() returns null when no image is set, which makes this call throw.
        Drawable.ConstantState oldImg = imageView.getDrawable().getConstantState();
        if (newImg.equals(oldImg)) {
            state = true;
        } else {
            state = false;
        }
        return state;
    }

    public static String getShoppingType(String str, Context mcontext) {
        String state = null;
        // Codes "1" to "9" map to order-list status strings; unmatched codes return null, and a
        // null str throws because equals is called on it.
        if (str.equals("1")) {
            state = mcontext.getString(R.string.orderlist_wait_pay);
        } else if (str.equals("2")) {
            state = mcontext.getString(R.string.tv_in_service);
        } else if (str.equals("3")) {
            state = mcontext.getString(R.string.orderlist_wait_complete);
        } else if (str.equals("4")) {
            state = mcontext.getString(R.string.orderlist_refund);
        } else if (str.equals("5")) {
            state = mcontext.getString(R.string.orderlist_complete_refund);
        } else if (str.equals("6")) {
            state = mcontext.getString(R.string.orderlist_complete);
        } else if (str.equals("7")) {
            state = mcontext.getString(R.string.orderlist_cancel);
        } else if (str.equals("8")) {
            state = mcontext.getString(R.string.service_complete);
        } else if (str.equals("9")) {
            state = mcontext.getString(R.string.assets_wait_ing);
        }
        return state;
    }

    /**
     * @describe 支付方式
     */
    public static String getPayType(Integer str, Context mcontext) {
        String state = null;
        // Unlike the other lookups, this one never returns null: -1 maps to the waiting string and
        // any unlisted code maps to the generic "other" label.
        if (str == 1) {
            state = mcontext.getString(R.string.shopcar_payment2);
        } else if (str == 2) {
            state = mcontext.getString(R.string.share_weixin);
        } else if (str == 3) {
            state = mcontext.getString(R.string.tv_personal_unicom);
        } else if (str == 4) {
            state = mcontext.getString(R.string.tv_societe_generale);
        } else if (str == 5) {
            state = mcontext.getString(R.string.tv_branches);
        } else if (str == 6) {
            state = mcontext.getString(R.string.tv_communications_enterprises);
        } else if (str == 7) {
            state = mcontext.getString(R.string.login_wechat);
        } else if (str == 10) {
            state = mcontext.getString(R.string.shopcar_payment6);
        } else if (str == 20) {
            state = mcontext.getString(R.string.tv_offline_remittance);
        } else if (str == -1) {
            state = mcontext.getString(R.string.orderlist_waitsure);
        } else {
            state = mcontext.getString(R.string.shopcar_other);
        }
        return state;
    }

    /**
     * @describe 设置商品type的样式
     */
    public static int getTagType(String str, Context mcontext) {
        int state = 0;
        // The first matching substring wins, so a label containing both "套餐" and "活动" gets orange.
        // The result is a colour resource id, not a colour value, and it is 0 when nothing
        // matches.
        if (str.contains("套餐")) {
            state = R.color.orange;
        } else if (str.contains("活动")) {
            state = R.color.red_ff;
        } else if (str.contains("增值服务")) {
            state = R.color.tv_shape;
        } else if (str.contains("会员")) {
            state = R.color.tv_mermber_shape;
        } else if (str.contains("赠送")) {
            state = R.color.tv_give_shape;
        }
        return state;
    }


    /**
     * 子订单创建
     */
    public static List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> getData(NewOrderDetailBean.DataBean dataBean) {
        //获取到大订单详情中的分类列表
        List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean> orderDetailGoodsList = dataBean.getOrderDetailGoodsList();

        // The bound re-reads the list size on each pass, so beans appended below can also be
        // visited. They get no SubGoodsDTOList here, so the null check skips them.
        for (int i = 0; i < dataBean.getOrderDetailGoodsList().size(); i++) {
            List<NewOrderDetailBean.DataBean.OrderDetailGoodsListBean.SubGoodsDTOListBean> subGoodsDTOList = dataBean.getOrderDetailGoodsList().get(i).getSubGoodsDTOList();
            if (subGoodsDTOList != null) {
                // The parent's trade type decides tagging for all of its children; each child
                // still keeps its own trade type, set further down.
                int trade_type = orderDetailGoodsList.get(i).getTradeType();

                for (int j = 0; j < subGoodsDTOList.size(); j++) {
                    NewOrderDetailBean.DataBean.OrderDetailGoodsListBean subOrderDetailGoodsListBean = new NewOrderDetailBean.DataBean.OrderDetailGoodsListBean();

                    subOrderDetailGoodsListBean.setCategoryId(subGoodsDTOList.get(j).getCategoryId());
                    subOrderDetailGoodsListBean.setCategoryName(subGoodsDTOList.get(j).getCategoryName());
                    subOrderDetailGoodsListBean.setCount(subGoodsDTOList.get(j).getCount());
                    subOrderDetailGoodsListBean.setExtInfo(subGoodsDTOList.get(j).getExtInfo());
                    subOrderDetailGoodsListBean.setGoodsId(subGoodsDTOList.get(j).getGoodsId());
                    subOrderDetailGoodsListBean.setGoodsInstId(subGoodsDTOList.get(j).getGoodsInstId());
                    subOrderDetailGoodsListBean.setGoodsName(subGoodsDTOList.get(j).getGoodsName());
                    subOrderDetailGoodsListBean.setGoodsPic(subGoodsDTOList.get(j).getGoodsPic());
                    subOrderDetailGoodsListBean.setGoodsPrice(subGoodsDTOList.get(j).getGoodsPrice());
                    subOrderDetailGoodsListBean.setIsCommented(subGoodsDTOList.get(j).getIsCommented());
                    subOrderDetailGoodsListBean.setOrigPayAmount(subGoodsDTOList.get(j).getOrigPayAmount());
                    subOrderDetailGoodsListBean.setPayAmount(subGoodsDTOList.get(j).getPayAmount());
                    subOrderDetailGoodsListBean.setServerStatusCode(subGoodsDTOList.get(j).getServerStatusCode());
                    subOrderDetailGoodsListBean.setServiceNo(subGoodsDTOList.get(j).getServiceNo());
                    subOrderDetailGoodsListBean.setSkuId(subGoodsDTOList.get(j).getSkuId());
                    subOrderDetailGoodsListBean.setSkuName(subGoodsDTOList.get(j).getSkuName());
                    subOrderDetailGoodsListBean.setSource(subGoodsDTOList.get(j).getSource());
                    subOrderDetailGoodsListBean.setStatus(subGoodsDTOList.get(j).getStatus());
                    subOrderDetailGoodsListBean.setPropertyList(subGoodsDTOList.get(j).getPropertyList());
                    // Types 1, 8, 11 and 14 are package parents. Their children inherit the
                    // parent's tags and show the parent's goods name as TagName. Children of any
                    // other parent keep their own tags and get no TagName.
                    if (trade_type == 1 || trade_type == 8 || trade_type == 11 || trade_type == 14) {
                        subOrderDetailGoodsListBean.setTagList(orderDetailGoodsList.get(i).getTagList());
                        subOrderDetailGoodsListBean.setTagName(orderDetailGoodsList.get(i).getGoodsName());
                    } else {
                        subOrderDetailGoodsListBean.setTagList(subGoodsDTOList.get(j).getTagList());
                        subOrderDetailGoodsListBean.setTagName(null);
                    }
                    subOrderDetailGoodsListBean.setTradeType(subGoodsDTOList.get(j).getTradeType());
                    subOrderDetailGoodsListBean.setMainStatus(subGoodsDTOList.get(j).getMainStatus());
                    //添加子商品到大商品中
                    orderDetailGoodsList.add(subOrderDetailGoodsListBean);
                }
            }
        }
        // Removes each package parent that has sub-goods, so only its flattened children remain.
        // Example: [A(type 1, subs a1 and a2), B(type 2)] becomes [A, B, a1, a2] after the first
        // pass, then [B, a1, a2] after this one.
        for (int i = 0; i < orderDetailGoodsList.size(); i++) {
            int trade_type = orderDetailGoodsList.get(i).getTradeType();
            if ((orderDetailGoodsList.get(i).getSubGoodsDTOList() != null) && (orderDetailGoodsList.get(i).getSubGoodsDTOList().size() > 0) && (trade_type == 1 || trade_type == 8 || trade_type == 11 || trade_type == 14)) {
                orderDetailGoodsList.remove(i);
                // Stepping back one index after a removal is needed because the next element has
                // shifted into position i. Without it, that element would be skipped.
                i--;
            }
        }

        // Non-package parents stay in the list alongside their appended children.
        return orderDetailGoodsList;
    }

    /**
     * 获取list集合中运算后的数据对shopList赋值
     **/
    public static ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> initSubGoods(ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean> shopList) {
        // Works in place on each sub-order's goodInsts list and returns the same shopList
        // reference it received.
        for (int i = 0; i < shopList.size(); i++) {
            NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = shopList.get(i);
            List<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInsts = subOrderDTOSBean.getGoodInsts();
            // The bound is re-evaluated, so copies appended in this loop are visited too. They
            // have no subGoods set, so they are skipped.
            for (int j = 0; j < goodInsts.size(); j++) {
                //取出之前的套餐商品
                List<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.SubGoodsBean> subGoods = goodInsts.get(j).getSubGoods();

                if (subGoods != null && subGoods.size() != 0) {
                    NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean parentGoodInstsBean = goodInsts.get(j);
                    // Package parents are only flagged with setIstaocan; unlike getData, they are
                    // kept in the list, and the copies of their children are added after them.
                    if (parentGoodInstsBean.getTradeType() == 1 || parentGoodInstsBean.getTradeType() == 8 || parentGoodInstsBean.getTradeType() == 11 || parentGoodInstsBean.getTradeType() == 14) {
                        //套餐产品如果存在，给标记设为true
                        parentGoodInstsBean.setIstaocan(true);
                    }

                    for (int k = 0; k < subGoods.size(); k++) {
                        NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.SubGoodsBean bean = subGoods.get(k);
                        NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean bean1 = new NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean();
                        bean1.setCount(bean.getCount());
                        bean1.setGoodsName(bean.getGoodsName());
                        bean1.setGoodsPrice(bean.getGoodsPrice());
                        bean1.setGoodsPic(bean.getGoodsPic());
                        bean1.setId(bean.getId());
                        // payAmount arrives as a string and is parsed here. A non-numeric value
                        // throws NumberFormatException, and a null one leaves the copy's amount
                        // unset.
                        if (bean.getPayAmount() != null) {
                            bean1.setPayAmount(Double.parseDouble(bean.getPayAmount()));
                        }
                        if (bean.getExtInfos() != null) {
                            bean1.setExtInfos(bean.getExtInfos());
                        }
                        // Fresh lists are used so that every copy has non-null tags and propertys,
                        // which are empty when the source has none.
                        ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> tags = new ArrayList<>();
                        ArrayList<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> propertys = new ArrayList<>();
                        List<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> tags2 = bean.getTags();
                        if (tags2 != null && tags2.size() != 0) {
                            tags.addAll(tags2);
                        }
                        List<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> propertys2 = bean.getPropertys();
                        if (propertys2 != null && propertys2.size() != 0) {
                            propertys.addAll(propertys2);
                        }
                        //处理标签、属性的套餐商品
                        bean1.setTags(tags);
                        bean1.setPropertys(propertys);
                        goodInsts.add(bean1);

                    }
                }
            }
        }
        //去掉list集合中重复的同单品商品使用
//        使用双层for循环
        for (int i = 0; i < shopList.size(); i++) {
            List<NewOrderListBean.DataBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInsts = shopList.get(i).getGoodInsts();
            for (int j = 0; j < goodInsts.size(); j++) {
                // Scanning k downward from the end means removals do not shift the elements still
                // to be checked. Each later entry whose getId() compares == to entry j is dropped,
                // so the first occurrence stays. Example: ids [5, 7, 5] become [5, 7].
                for (int k = goodInsts.size() - 1; k > j; k--) {
                    if (goodInsts.get(k).getId() == goodInsts.get(j).getId()) {
                        goodInsts.remove(k);
                    }
                }
            }
        }
        return shopList;
    }

    /**
     *
     * @param time 需要格式化的时间 以s为单位
     * @return String类型
     */
    public static String formatTimeBySecond(long time) {
        String strtime = "";
        long oldtime = time;
        long hour = 0;
        long minute = 0;
        long second = 0;

        // Carries only go upward and there is no day unit, so hours can grow without limit.
        // Example: 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, which yields
        // "1时2分5秒".
        second = oldtime;
        // Inputs below 60, including negative ones, skip both carries. For example, 45 gives
        // "0时0分45秒" and -5 gives "0时0分-5秒".
        if (second >= 60) {
            //获取分钟，除以60取整数，得到整数分钟
            minute = second / 60;
            //获取秒数，秒数取佘，得到整数秒数
            second = second % 60;
        }
        //判断是否达到 60分
        if (minute >= 60) {
            //获取小时，获取分钟除以60，得到整数小时
            hour = minute / 60;
            //获取小时后取佘的分，获取分钟除以60取佘的分
            minute = minute % 60;
        }
        strtime = hour + "时" + minute + "分" + second + "秒";

        return strtime;
    }
}
