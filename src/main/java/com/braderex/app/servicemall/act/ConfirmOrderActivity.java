/*
 * Order confirmation screen. init reads count, skuId and goodId from the intent and asks the
 * confirmOrder endpoint for an order preview, which setData renders as product, price, service
 * cycle, quantity, totals and contract subject. The user can change the quantity, which never goes
 * below 1, and both totals are recomputed each time. The user can also pick a contract subject in
 * ContractBodyListActivity, which comes back as a ChooseContractEvent over EventBus, and then
 * submit. The creatOrder result opens PayOrderActivity and closes this page. The fields count,
 * price, contractId and subject are shared by rendering, click handling and submission.
 */
package com.braderex.app.servicemall.act;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.act.ContractBodyListActivity;
import com.braderex.app.membercentre.bean.ContractBodyBean;
import com.braderex.app.membercentre.event.ChooseContractEvent;
import com.braderex.app.servicemall.adapter.ConfirmOrderAdapter;
import com.braderex.app.servicemall.bean.ConfirmOrderBean;
import com.braderex.app.servicemall.bean.CreateOrderBean;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *下单页
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_service_cycle_time)
    TextView tvServiceCycleTime;
    @BindView(R.id.rl_no_used_contract)
    RelativeLayout rlNoUsedContract;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_buy_number)
    TextView tvBuyNumber;
    @BindView(R.id.rl_preferential_way)
    RelativeLayout rlPreferentialWay;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.mlv_confirm_order)
    MyListView mListView;
    @BindView(R.id.rl_have_used_contract)
    RelativeLayout rlHaveUsedContract;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_subject_category)
    TextView tvSubjectCategory;
    @BindView(R.id.tv_subject_type)
    TextView tvSubjectType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_preferential_way)
    TextView tvPreferentialWay;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_preferential_price)
    TextView tvPreferentialPrice;
    @BindView(R.id.tv_giveaway)
    TextView tvGiveaway;
    @BindView(R.id.iv_choose_contract)
    ImageView ivChooseContract;
    /**
     * Quantity being ordered: it starts from the intent extra (default 1), is replaced by the
     * server's count in setData, then changed by the +/- buttons.
     */
    private int count=1;
    private ConfirmOrderAdapter confirmOrderAdapter;

    private String skuId,goodId;
    /**
     * Order preview from confirmOrder; null until that request succeeds, and the +/- handlers
     * write the current count back into it.
     */
    private ConfirmOrderBean.DataBean data;
    /**
     * Subject shown in the contract area; null selects the "add contract" row in setData.
     */
    private ConfirmOrderBean.DataBean.SubjectBean subject;
    /**
     * Unit price taken from the SKU info object; it stays 0.0 when that object is absent, so both
     * totals then show 0.0.
     */
    private double price;
    /**
     * Sent as contractId by confirmOrder and checked before submission; set only when setData sees
     * a non-null subject.
     */
    private String contractId;//合同ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.shopcar_order_confirm);
        // Default 1 when the caller passes no count; setData later overwrites it with the server's
        // value.
        count=getIntent().getIntExtra("count",1);
        skuId=getIntent().getStringExtra("skuId");
        goodId=getIntent().getStringExtra("goodId");
        initData();

        /**注册EventBus*/
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        HashMap<String,Object> params=new HashMap<>();
        params.put("count",count);//商品数量
        params.put("skuId",skuId);//skuId
        params.put("goodId",goodId);//商品分组

        // On success both data and subject are set before setData runs, since setData reads both.
        OkHttpUtil.postByTokenAndShowLoading(this,"openapi/V1/orderapi/confirmOrder",params)
                .build()
                .execute(new BeanCallback<ConfirmOrderBean>(getThis()) {
                    @Override
                    public void onSuccess(ConfirmOrderBean response) {
                        data=response.getData();
                        subject=data.getSubject();
                        setData();
                    }
                });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // With no subject the prompt row is shown and contractId keeps its old value (null at
        // first), so the submit check blocks the order.
        if (subject ==null){
            rlNoUsedContract.setVisibility(View.VISIBLE);
            rlHaveUsedContract.setVisibility(View.GONE);
        }else {
            rlHaveUsedContract.setVisibility(View.VISIBLE);
            rlNoUsedContract.setVisibility(View.GONE);
            //合同ID
            contractId=subject.getId();

            //是否认证
            if (subject.getIsCert()==1){
                rlHaveUsedContract.setEnabled(false);
                ivChooseContract.setVisibility(View.GONE);
            }else {
                ivChooseContract.setVisibility(View.VISIBLE);
            }
            //联系人
            if (!EmptyUtils.isEmpty(subject.getContactPerson())){
                tvContacts.setText(subject.getContactPerson());
            }else {
                tvContacts.setText("");
            }


            //联系电话
            if (!EmptyUtils.isEmpty(subject.getMobile())){
                tvPhoneNumber.setText(subject.getMobile());

            }else {
                tvPhoneNumber.setText("");
            }

            //主体分类
            if (subject.getSubjectCategory()==1){
                tvSubjectCategory.setText("合同/受让主体");
            }else {
                tvSubjectCategory.setText("知产注册主体");
            }

            //主体类型
            if (subject.getSubjectType()==0){
                tvSubjectType.setText("个人");//"PERSONAL"
            }else {
                tvSubjectType.setText("企业");

            }
            //主体名称
            if (!EmptyUtils.isEmpty(subject.getSubjectName())){
                tvName.setText(subject.getSubjectName());
            }else {
                tvName.setText("");
            }
            //申请Email
            if (!EmptyUtils.isEmpty(subject.getEmail())){
                tvEmail.setText(subject.getEmail());
            }else {
                tvEmail.setText("");
            }

        }

        //产品名
        if (!EmptyUtils.isEmpty(data.getSkus().getName())){
            // Name and icon are set only when non-empty, otherwise the views keep what they
            // already show.
            tvProductName.setText(data.getSkus().getName());
        }

        //产品icon
        if (!EmptyUtils.isEmpty(data.getSkus().getIcon())){
            ImageUtil.loadPicByIv(this,data.getSkus().getIcon(),ivProductIcon);
        }

        //单价、服务周期
        if (data.getSkus().getRpcSkuInfoDTOList()!=null) {
            //单价
            price = data.getSkus().getRpcSkuInfoDTOList().getPrice();
            // Rounded half-up to two decimals, then turned back into a double, so trailing zeros
            // drop: 12.5 shows "¥12.5" and 12.345 shows "¥12.35".
            tvProductPrice.setText("¥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

            // Only the first property is used as the service cycle; the text is name, ": ", the
            // digit 1, then value, e.g. name "Cycle" and value "year" gives "Cycle: 1year".
            if (data.getSkus().getRpcSkuInfoDTOList().getPros() != null && !data.getSkus().getRpcSkuInfoDTOList().getPros().isEmpty()) {//服务周期
                String year = data.getSkus().getRpcSkuInfoDTOList().getPros().get(0).getName();
                String n = data.getSkus().getRpcSkuInfoDTOList().getPros().get(0).getValue();
                StringBuffer buffer = new StringBuffer();
                buffer.append(year).append(": ").append(1).append(n);
                tvServiceCycleTime.setText(buffer);
            }
        }
        //购买数量
        count=data.getCount();
        tvOrderNum.setText("x"+count);
        tvBuyNumber.setText(""+count);

        //总价
        tvTotalPrice.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        //实付款
        tvActualPayment.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

    }

    /**
     * One ButterKnife handler for five views, dispatched by view id.
     */
    @OnClick({R.id.iv_minus, R.id.iv_add, R.id.rl_no_used_contract, R.id.rl_have_used_contract, R.id.tv_confirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_minus://数量-
                // Decrements only above 1, so tapping minus at quantity 1 does nothing.
                if (count>1){
                    --count;
                    tvBuyNumber.setText(String.valueOf(count));
                    tvOrderNum.setText("x"+count);

                    // Written back so a later setData, e.g. after choosing a contract, shows this
                    // quantity instead of the server's original.
                    data.setCount(count);

                    //总价
                    tvTotalPrice.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                    //实付款
                    tvActualPayment.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

                }
                break;
            case R.id.iv_add://数量+
                // Increments and recomputes both totals with the same rounding as setData.
                ++count;
                tvBuyNumber.setText(String.valueOf(count));
                tvOrderNum.setText("x"+count);

                data.setCount(count);

                //总价
                tvTotalPrice.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                //实付款
                tvActualPayment.setText(String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

                break;
            // Both contract rows open the same chooser with type 1 and source "confirmOrder"; the
            // choice returns through chooseContract, not an activity result.
            case R.id.rl_no_used_contract://点击添加合同主体
            {
                Intent intent = new Intent(this, ContractBodyListActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("come","confirmOrder");
                startActivity(intent);
            }
                break;
            case R.id.rl_have_used_contract://可更换合同主体
            {
                Intent intent = new Intent(this, ContractBodyListActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("come","confirmOrder");
                startActivity(intent);

            }
                break;
            case R.id.tv_confirm_order:
                // Submission needs a contract id, which exists only after a subject was loaded or
                // chosen.
                if (EmptyUtils.isEmpty(contractId)){
                    ToastUtil.showToast("请添加合同主体");
                }else {
                    confirmOrder();
                }
                break;
        }
    }

    /**
     * 确认下单
     */
    private void confirmOrder() {
        HashMap<String,Object> params=new HashMap<>();
        params.put("contractId",contractId);
        params.put("count",count);
        params.put("goodsAmount",price);
        // payAmount is the plain double product of count and price, without the BigDecimal
        // rounding used for the displayed totals.
        params.put("payAmount",count*price);
        params.put("skuId",skuId);

        OkHttpUtil.postByTokenAndShowLoading(this,"openapi/V1/orderapi/creatOrder",params)
                .build()
                .execute(new BeanCallback<CreateOrderBean>(getThis()) {
                    @Override
                    public void onSuccess(CreateOrderBean response) {
                        CreateOrderBean.DataBean data = response.getData();
                        // Navigation happens only with a non-null data object; otherwise the page
                        // stays open.
                        if (data!=null){
                            String orderId=data.getMainOrderNo();
                            double payAmount = data.getPayAmount();
                            Intent intent = new Intent(getThis(), PayOrderActivity.class);
                            // The extra "orderId" carries the main order number from the response.
                            intent.putExtra("orderId",orderId);
                            intent.putExtra("payAmount",payAmount);
                            startActivity(intent);

                            /**下单成功应该关闭当前页*/
                            finish();
                        }

                    }
                });
    }

    /**
     * 添中合同主体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseContract(ChooseContractEvent chooseContractEvent){
        // Converts the chosen list entry into the SubjectBean form setData reads, mapping string
        // codes to the int codes it tests.
        ContractBodyBean.DataBean.SubjectListBean subjectListBean = chooseContractEvent.getSubjectListBean();

        ConfirmOrderBean.DataBean.SubjectBean subjectBean=new ConfirmOrderBean.DataBean.SubjectBean();
        subjectBean.setId(subjectListBean.getId());//合同主体ID
        subjectBean.setIsCert(subjectListBean.getIsCert());//是否认证
        subjectBean.setContactPerson(subjectListBean.getContactPerson());//联系人
        subjectBean.setMobile(subjectListBean.getMobile());//联系电话

        //主体分类
        if ("CONTRACT".equalsIgnoreCase(subjectListBean.getSubjectCategory())){
            subjectBean.setSubjectCategory(1);//合同/受让
        }else {
            subjectBean.setSubjectCategory(2);//知产注册

        }

        //主体类型
        if ("PERSONAL".equalsIgnoreCase(subjectListBean.getSubjectType())){
            subjectBean.setSubjectType(0);//个人
        }else {
            subjectBean.setSubjectType(1);//企业
        }

        // The email is not copied, so after re-rendering the email view shows the value setData
        // uses for an empty email.
        subjectBean.setSubjectName(subjectListBean.getSubjectName());

        // Replacing subject and re-running setData redraws the page and updates contractId from
        // the chosen entry.
        subject =subjectBean;
          setData();

    }


    @Override
    protected void onDestroy() {
        // After the base teardown the subscriber is unregistered, pairing with init.
        super.onDestroy();

        /**注销EventBus*/
        EventBus.getDefault().unregister(this);
    }
}
