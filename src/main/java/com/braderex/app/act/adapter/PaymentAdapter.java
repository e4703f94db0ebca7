/*
 * Shows a payment list of order groups, each followed by its products, held as one flat list of
 * maps. Each map's PAYMENT_TYPE picks the group or child layout, and PAYMENT_DATA holds the
 * OrderGroup or Product for that row. Child maps carry their order id, ref id and optional
 * quantity, plus PAYMENT_PARENT_POSITION, which is the list index of their group's map. Group rows
 * report checkbox clicks through CheckInterface and contract-list clicks through
 * LianruiContractList. Child rows report protocol clicks through LianruiProtocol after checking
 * that their group has a contract.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.bean.OrderGroup;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentAdapter extends BaseAdapter {

    /**
     * Value of PAYMENT_TYPE for a group row. PAYMENT_FLAG_CHILDREN is the value for a product row,
     * and getViewTypeCount assumes these two are the only values.
     */
    public static final int PAYMENT_FLAG_GROUP = 0;

    public static final int PAYMENT_FLAG_CHILDREN = 1;

    public static final String PAYMENT_TYPE = "type";

    public static final String PAYMENT_DATA = "data";

    public static final String PAYMENT_ORDER_ID = "order_id";

    public static final String PAYMENT_ORDER_GROUP_NUM = "orderGroup_num";

    public static final String PAYMENT_ORDER_DETAILS_NUM = "orderDetail_num";

    public static final String PAYMENT_PRODUCT_QTY = "PAYMENT_PRODUCT_QTY";

    public static final String PAYMENT_ORDER_AMOUNT = "PAYMENT_ORDER_AMOUNT";

    /**
     * Child map key holding an int. A value of 0 shows the commission fee and unit price, and any
     * other value shows description or quantity and the total price.
     */
    public static final String PAYMENT_ORDER_REFID = "payment_ref_id";

    /**
     * Child map key holding the list index of the group map. The protocol click reads its
     * OrderGroup from that index.
     */
    public static final String PAYMENT_PARENT_POSITION = "parent_position";

    public static final String PAYMENT_PARENT_ID = "parent_id";

    /**
     * Holds the group bound most recently in getView. A group row's listeners keep their own group;
     * a child row's protocol link reads its group at the child's PAYMENT_PARENT_POSITION.
     */
    private OrderGroup parent1;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * 上下文
     */
    private Context context;

    private List<Map<String, Object>> datas;

    /**
     * Called with the group's orderId when a group's contract button is clicked. It must be set
     * through gotoLianruiContractList before that happens.
     */
    LianruiContractList lianruiContractList;

    /**
     * 复选框接口
     */
    private CheckInterface checkInterface;

    /**
     * 改变数量的接口
     */
    private ModifyCountInterface modifyCountInterface;

    LianruiProtocol LianruiProtocol;

    public PaymentAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<Map<String, Object>>();

    }

    /**
     * Replaces the rows, but neither setter calls notifyDataSetChanged, so the caller must call it
     * afterwards.
     */
    public void setDatas(List<Map<String, Object>> datas) {
        this.datas.clear();
        addDatas(datas);
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }


    public void addDatas(List<Map<String, Object>> datas) {

        this.datas.addAll(datas);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Both branches reuse a recycled view through its tag, which holds the GroupHolder or
     * ChildrenHolder matching the row type. They then rebind the content and replace the
     * listeners.
     */
    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        Log.e("getView", ".............");
        int type = getItemViewType(position);
        GroupHolder parentHolder = null;
        ChildrenHolder childrenHolder = null;

        switch (type) {
            case PAYMENT_FLAG_GROUP:
                if (view != null) {
                    parentHolder = (GroupHolder) view.getTag();
                } else {
                    parentHolder = new GroupHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.cart_item_shop, null);
                    parentHolder.cb_check = (CheckBox) view.findViewById(R.id.cb_cart_shop);
                    parentHolder.tv_group_name = (TextView) view.findViewById(R.id.tv_cart_sopname);
                    parentHolder.rl_contract = (RelativeLayout) view.findViewById(R.id.rl_contract);
                    parentHolder.tv_contractname = (TextView) view.findViewById(R.id.tv_contractname);
                    parentHolder.bt_all = (Button) view.findViewById(R.id.bt_all);
                    view.setTag(parentHolder);
                }
                // Keeps the group in the parent1 field, then copies it into the finals below, so
                // each listener holds its own group.
                parent1 = (OrderGroup) datas.get(position).get(PAYMENT_DATA);
                if (parent1 != null) {
                    parentHolder.tv_group_name.setText(parent1.name);
                    final GroupHolder holder = parentHolder;
                    final OrderGroup group = parent1;
                    // Registered as a click listener, so the setChecked call below does not fire
                    // it. The click stores the new state on the group and then reports the row's
                    // position to checkInterface, which must be set.
                    parentHolder.cb_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/PaymentAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                            group.checked = holder.cb_check.isChecked();
                            checkInterface.checkGroup(position, holder.cb_check.isChecked());
                        }
                    });
                    parentHolder.cb_check.setChecked(parent1.checked);
                    // Only groups with refId 1 get the contract section. For other groups these
                    // views keep the visibility they had when inflated or from their last group.
                    if (parent1.refId == 1) {
                        // The select-all button is hidden once the group has succeeded or already
                        // has a contract. Otherwise it stays as inflated and opens the contract
                        // list for group.orderId.
                        if (parent1.isSucceed == true || parent1.contract != null) {
                            parentHolder.bt_all.setVisibility(View.GONE);
                        }
                        parentHolder.rl_contract.setVisibility(View.VISIBLE);
                        parentHolder.bt_all.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/PaymentAdapter$2", "onClick", "onClick(Landroid/view/View;)V");
                                lianruiContractList.gotoLianruiContractList(group.orderId);
                            }
                        });
                        // Shows the type and company name when either the contract or the default
                        // contract is present.
                        if (parent1.contract != null || parent1.contractdefault != null) {
                            parentHolder.tv_contractname.setText("合同主体:【" + parent1.typeName + "】" + parent1.companyname);
                        }

                    }

                }
                break;
            case PAYMENT_FLAG_CHILDREN:
                if (view != null) {
                    childrenHolder = (ChildrenHolder) view.getTag();
                } else {
                    childrenHolder = new ChildrenHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.cart_item_goods, null);
                    childrenHolder.cb_check = (CheckBox) view.findViewById(R.id.cart_cb_goods_nocount);
                    childrenHolder.iv_pic = (ImageView) view.findViewById(R.id.cart_iv_goods_nocount);
                    childrenHolder.tv_product_name = (TextView) view.findViewById(R.id.cart_item_tv_title);
                    childrenHolder.tv_product_desc = (TextView) view.findViewById(R.id.cart_item_tv_desc1);
                    childrenHolder.tv_product_time = (TextView) view.findViewById(R.id.cart_item_tv_desc2);
                    childrenHolder.tv_price = (TextView) view.findViewById(R.id.cart_item_tv_money);
                    childrenHolder.tv_count = (TextView) view.findViewById(R.id.goods_count);
                    childrenHolder.tv_protocol = (TextView) view.findViewById(R.id.tv_protocol);
                    view.setTag(childrenHolder);
                }
                // Casting the unboxed int values below requires PAYMENT_ORDER_REFID in every child
                // map, and PAYMENT_PARENT_POSITION when the protocol is clicked.
                final Map<String, Object> children = datas.get(position);
                final Product itemChildren = (Product) children.get(PAYMENT_DATA);
                if (itemChildren != null) {
                    if (itemChildren.getTypeId() == 12 || itemChildren.getTypeId() == 13 || itemChildren.getTypeId() == 14) {
                        childrenHolder.tv_protocol.setVisibility(View.VISIBLE);
                    }
                    // For type 4 the product name is treated as a domain, and its ending picks the
                    // icon. For example, shop.co.uk gets the uk icon. The endings are tested in
                    // the order com, cn, uk, net, de, with a generic icon for the rest. Other
                    // types load the first image URL, or a placeholder when there is none.
                    if (itemChildren.getTypeId() != 4) {
                        if (itemChildren.getImageUrls() != null && itemChildren.getImageUrls().size() != 0) {
                            LoadImageUtils.loadImageByReassembly(itemChildren.getImageUrls().get(0), childrenHolder.iv_pic);
                        } else {
                            childrenHolder.iv_pic.setImageResource(R.mipmap.none);
                        }
                    } else {
                        String domain_url = itemChildren.getProductName();
                        // endsWith matches the plain ending with no dot, so a name ending in "de"
                        // picks the de icon.
                        if (domain_url.endsWith("com")) {
                            childrenHolder.iv_pic.setImageResource(R.mipmap.com_details);
                        } else if (domain_url.endsWith("cn")) {
                            childrenHolder.iv_pic.setImageResource(R.mipmap.cn_details);
                        } else if (domain_url.endsWith("uk")) {
                            childrenHolder.iv_pic.setImageResource(R.mipmap.uk_details);
                        } else if (domain_url.endsWith("net")) {
                            childrenHolder.iv_pic.setImageResource(R.mipmap.net_details);
                        } else if (domain_url.endsWith("de")) {
                            childrenHolder.iv_pic.setImageResource(R.mipmap.de_details);
                        } else {
                            childrenHolder.iv_pic.setImageResource(R.mipmap.domain_details);
                        }
                    }

                    childrenHolder.tv_product_name.setText(itemChildren.getProductName());

                    // With ref id 0 the row shows the commission fee from addMap, or 0.0 when
                    // absent, and the unit price. With any other ref id it shows the description,
                    // else the quantity, else empty text. The price is then multiplied by the
                    // quantity when one is given, so a price of 100 with quantity 3 gives 300.
                    if ((int) children.get(PAYMENT_ORDER_REFID) == 0) {
                        if (itemChildren.getAddMap().get("commissionFee") != null) {
                            childrenHolder.tv_product_desc.setText(context.getString(R.string.commissionFee) + itemChildren.getAddMap().get("commissionFee"));
                        } else {
                            childrenHolder.tv_product_desc.setText(context.getString(R.string.commissionFee) + 0.0);
                        }

                        childrenHolder.tv_price.setText("￥" + itemChildren.getPrice());
                    } else {
                        if (itemChildren.getDescription() != null) {
                            childrenHolder.tv_product_desc.setText(itemChildren.getDescription());
                        } else if (children.get(PAYMENT_PRODUCT_QTY) != null) {
                            childrenHolder.tv_product_desc.setText(context.getString(R.string.number) + ((int) children.get(PAYMENT_PRODUCT_QTY)));
                        } else {
                            childrenHolder.tv_product_desc.setText("");
                        }

                        if (children.get(PAYMENT_PRODUCT_QTY) != null) {
                            childrenHolder.tv_price.setText("￥" + itemChildren.getPrice() * ((int) children.get(PAYMENT_PRODUCT_QTY)));
                        } else {
                            childrenHolder.tv_price.setText("￥" + itemChildren.getPrice());
                        }
                    }
                    childrenHolder.tv_product_time.setText("订单号：" + children.get(PAYMENT_ORDER_ID));
                    // Child checkboxes are hidden and always checked, so only group rows take
                    // selection.
                    childrenHolder.cb_check.setVisibility(View.GONE);
                    childrenHolder.cb_check.setChecked(true);
                    childrenHolder.tv_protocol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/PaymentAdapter$3", "onClick", "onClick(Landroid/view/View;)V");
                            // Reads the order id under the key "orderId", not PAYMENT_ORDER_ID.
                            String orderId = (String) children.get("orderId");
                            OrderGroup group = (OrderGroup) datas.get((int) children.get(PAYMENT_PARENT_POSITION)).get(PAYMENT_DATA);
                            // The contract id sent is the default contract's id, or 0 when only a
                            // chosen contract exists. With neither, a toast asks the user to pick
                            // a contract subject first and nothing is sent.
                            int id = 0;
                            if (group.contractdefault != null) {
                                id = group.contractdefault.id;

                            }
                            if (group.contract == null && group.contractdefault == null) {
                                ToastHelper.alert(context, "请先选择合同主体");
                            } else {
                                LianruiProtocol.showLianruiProtocol(orderId,id);
                            }

                        }
                    });


                }

                childrenHolder.tv_protocol.setVisibility(View.GONE);
                break;
        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxes PAYMENT_TYPE, so every map must hold 0 or 1 under that key.
        return (int) datas.get(position).get(PAYMENT_TYPE);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private class GroupHolder {
        CheckBox cb_check;
        TextView tv_group_name;
        Button bt_all;
        RelativeLayout rl_contract;
        TextView tv_contractname;

    }

    private class ChildrenHolder {
        CheckBox cb_check;
        ImageView iv_pic;
        TextView tv_product_name;
        TextView tv_product_desc;
        TextView tv_product_time;
        TextView tv_price;
        ImageView iv_decrease;
        TextView tv_count;
        ImageView iv_increase;
        TextView tv_protocol;


    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        public void checkGroup(int position, boolean isChecked);//组元素位置，是否选中 
        public void checkChild(int position, boolean isChecked);//子元素位置，是否选中 
    }

    /**
     * Receives the group's orderId from the group row's contract button.
     */
    public interface LianruiContractList {
        void gotoLianruiContractList(String id);

    }

    /**
     * Despite its name, this only stores the callback used by the contract button.
     */
    public void gotoLianruiContractList(LianruiContractList lianruiContractList) {
        this.lianruiContractList = lianruiContractList;
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        public void doIncrease(int position,View showCountView, boolean isChecked);//增加操作
        public void doDecrease(int position,View showCountView, boolean isChecked);//删减操作

    }

    /**
     * Receives the child's order id and the group's default contract id, which is 0 when the group
     * has only a chosen contract.
     */
    public interface LianruiProtocol {

        void showLianruiProtocol(String id,int contractId);
    }

    public  void setLianruiProtocol(LianruiProtocol LianruiProtocol){
        this.LianruiProtocol = LianruiProtocol;
    }

}
