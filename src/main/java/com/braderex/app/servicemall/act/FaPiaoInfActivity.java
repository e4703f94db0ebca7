/*
 * Lets the user complete an invoice application for one sub-order and submit it from the
 * right-hand title text. Invoice details and the recipient address arrive as RequestFaPiaoEvent
 * objects over EventBus, which is registered in init and unregistered in onDestroy.
 * onEventMainThread merges each event into the single requestFaPiaoEvent and updates the summary
 * views. Taps open the invoice-editing or address screens. onClickRight checks that six summary
 * views are filled, then requestFaPiao posts the merged fields with the title data from the
 * fapiaoDetail extra and closes the screen on success.
 */
package com.braderex.app.servicemall.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.ReceiveAddressActivity;
import com.braderex.app.servicemall.bean.FaPiaoForInvoiceBean;
import com.braderex.app.servicemall.bean.RefundFaPiaoBean;
import com.braderex.app.servicemall.event.RequestFaPiaoEvent;
import com.braderex.app.servicemall.utils.CommonUtiles;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FaPiaoInfActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fapiao_type)
    TextView fapiaoType;
    @BindView(R.id.fapiao_title)
    TextView fapiaoTitle;
    @BindView(R.id.fapiao_price)
    TextView fapiaoPrice;
    @BindView(R.id.fapiao_address_detail)
    LinearLayout fapiao_address_detail;
    @BindView(R.id.fapiao_detail)
    LinearLayout fapiao_detail;
    @BindView(R.id.fapiao_address)
    LinearLayout fapiaoAddress;
    /**
     * Public and static, so it is shared by every instance. Both address entries pass it to the
     * address screen as addressType.
     */
    public static String AddressType = "fapiao";
    @BindView(R.id.fapiao_number)
    TextView fapiaoNumber;
    @BindView(R.id.fapiao_contentaddress)
    TextView fapiaoContentaddress;
    @BindView(R.id.fapiao_addressname)
    TextView fapiaoAddressName;
    @BindView(R.id.fapiaoinf_click)
    LinearLayout fapiaoInfClick;

    private static int fapiaoRequestCode = 1;
    /**
     * fapiaoDetail supplies the title and title type for both the summary and the request.
     * fapiaoprice is only displayed, and subOrderId is sent as it is.
     */
    private RefundFaPiaoBean fapiaoDetail;
    private String fapiaoprice;
    /**
     * Collects fields from separate events. The details branch fills type, license, taxpayer, bank
     * and registration data; the address branch fills recipient name, address and phone. It is
     * created in init before registering, so the handler never finds it null.
     */
    private RequestFaPiaoEvent requestFaPiaoEvent;
    private String subOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlist_fapiao;
    }

    @Override
    protected void init() {
        setNavTitle("申请发票");
        isShowTitleLine(true);
        setRightTextAndColor("确定", R.color.orange_bt_normal);
        requestFaPiaoEvent = new RequestFaPiaoEvent();
        EventBus.getDefault().register(this);
        fapiaoDetail = (RefundFaPiaoBean) getIntent().getSerializableExtra("fapiaoDetail");
        fapiaoprice = getIntent().getStringExtra("fapiaoprice");
        subOrderId = getIntent().getStringExtra("subOrderId");
        initData();
    }

    private void initData() {
        fapiaoInfClick.setOnClickListener(this);
        fapiaoAddress.setOnClickListener(this);
        fapiao_detail.setOnClickListener(this);
        fapiao_address_detail.setOnClickListener(this);
    }

    @Override
    public void onClickRight() {
        String type = fapiaoType.getText().toString();
        String title = fapiaoTitle.getText().toString();
        String price = fapiaoPrice.getText().toString();
        String addressName = fapiaoAddressName.getText().toString();
        String contentaddress = fapiaoContentaddress.getText().toString();
        String number = fapiaoNumber.getText().toString();
        // Type, title and price are set only by a details event, and name, address and phone only
        // by an address event with a name. Submitting therefore needs both kinds of event first.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(title) || TextUtils.isEmpty(price) || TextUtils.isEmpty(addressName) || TextUtils.isEmpty(contentaddress) || TextUtils
                .isEmpty(number) || requestFaPiaoEvent == null) {
            ToastUtil.showToast("请选择完整数据");
        } else {
            requestFaPiao();
        }
    }


    /**
     * @method 申请发票
     */
    private void requestFaPiao() {
        Map<String, Object> map = new HashMap<>();
        map.put("bank", requestFaPiaoEvent.getBank());
        map.put("bankNo", requestFaPiaoEvent.getBankNo());
        map.put("licenseUrl", requestFaPiaoEvent.getLicenseUrl());
        map.put("receiverAddr", requestFaPiaoEvent.getAddress());
        map.put("receiverName", requestFaPiaoEvent.getAddressName());
        map.put("receiverPhone", requestFaPiaoEvent.getAddresPhone());
        // The event's receiverPhone and receiverAddr come from the details branch and are sent as
        // linkTel and registerAddr. The address-branch fields are sent as receiverPhone,
        // receiverAddr and receiverName.
        map.put("linkTel", requestFaPiaoEvent.getReceiverPhone());
        map.put("registerAddr", requestFaPiaoEvent.getReceiverAddr());
        map.put("subOrderId", subOrderId);
        map.put("taxpayerNo", requestFaPiaoEvent.getTaxpayerNo());
        map.put("taxpayerUrl", requestFaPiaoEvent.getTaxpayerUrl());
        map.put("title", fapiaoDetail.getData().getTitle());
        // Sent as text; a title type of 2 becomes "2".
        map.put("titleType", String.valueOf(fapiaoDetail.getData().getTitleType()));
        map.put("type", requestFaPiaoEvent.getType());
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/orderapi/applyForInvoice", map).build().execute(new BeanCallback<FaPiaoForInvoiceBean>(this) {
            @Override
            public void onSuccess(FaPiaoForInvoiceBean response) {
                ToastUtil.showToast("申请成功");
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Before dispatching, the clicked view and this method's signature are passed to
        // MobileDispatcher.monitorListener.
        MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/FaPiaoInfActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.fapiao_detail:
                Bundle bundleDetaile = new Bundle();
                bundleDetaile.putSerializable("fapiaoDetail", fapiaoDetail);
                // The filled-details entry also passes the merged event, while the empty
                // fapiaoinf_click entry passes only fapiaoDetail.
                bundleDetaile.putSerializable("fapiaoEventBus", requestFaPiaoEvent);
                this.gotoActivity(EditInvoiceActivity.class, bundleDetaile);
                break;
            case R.id.fapiaoinf_click:
                Bundle bundle = new Bundle();
                bundle.putSerializable("fapiaoDetail", fapiaoDetail);
                this.gotoActivity(EditInvoiceActivity.class, bundle);
                break;
            case R.id.fapiao_address_detail:
                // Both address entries open the same screen with the same two extras.
                Bundle address = new Bundle();
                address.putString("come", "confirm");
                address.putString("addressType", AddressType);
                this.gotoActivity(ReceiveAddressActivity.class, address);
                break;
            case R.id.fapiao_address:
                Bundle bundleAddress = new Bundle();
                bundleAddress.putString("come", "confirm");
                bundleAddress.putString("addressType", AddressType);
                this.gotoActivity(ReceiveAddressActivity.class, bundleAddress);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the bus stops holding and delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode set, the handler runs on the posting thread and updates views, so events
     * must be posted on the main thread. An empty address type marks an invoice-details event; a
     * non-empty one marks an address event.
     */
    @Subscribe
    public void onEventMainThread(RequestFaPiaoEvent event) {
        if (TextUtils.isEmpty(event.getAdressType())) {
            fapiaoInfClick.setVisibility(View.GONE);
            fapiao_detail.setVisibility(View.VISIBLE);
            fapiaoType.setText(CommonUtiles.getFaPiaoType(event.getType()));
            fapiaoTitle.setText(fapiaoDetail.getData().getTitle());
            // A fapiaoprice of "120.00" shows as "¥120.00".
            fapiaoPrice.setText("¥" + fapiaoprice);
            requestFaPiaoEvent.setType(event.getType());
            requestFaPiaoEvent.setLicenseUrl(event.getLicenseUrl());
            requestFaPiaoEvent.setTaxpayerNo(event.getTaxpayerNo());
            requestFaPiaoEvent.setReceiverAddr(event.getReceiverAddr());
            requestFaPiaoEvent.setReceiverPhone(event.getReceiverPhone());
            requestFaPiaoEvent.setBank(event.getBank());
            requestFaPiaoEvent.setBankNo(event.getBankNo());
            requestFaPiaoEvent.setTaxpayerUrl(event.getTaxpayerUrl());
        } else {
            requestFaPiaoEvent.setAddresPhone(event.getAddresPhone());
            requestFaPiaoEvent.setAddress(event.getAddress());
            requestFaPiaoEvent.setAddressName(event.getAddressName());
            requestFaPiaoEvent.setAdressType(event.getAdressType());
            // An address event without a name clears the address summary and shows the empty entry
            // again, so onClickRight rejects the form until a named address arrives.
            if (TextUtils.isEmpty(event.getAddressName())) {
                fapiaoAddress.setVisibility(View.VISIBLE);
                fapiao_address_detail.setVisibility(View.GONE);
                fapiaoAddressName.setText("");
                fapiaoContentaddress.setText("");
                fapiaoNumber.setText("");
            } else {
                fapiaoAddress.setVisibility(View.GONE);
                fapiao_address_detail.setVisibility(View.VISIBLE);
                fapiaoAddressName.setText(event.getAddressName());
                fapiaoContentaddress.setText(event.getAddress());
                fapiaoNumber.setText(event.getAddresPhone());
            }
        }
    }

}
