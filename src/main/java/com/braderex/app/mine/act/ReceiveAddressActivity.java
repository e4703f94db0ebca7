/*
 * Shows the member's shipping addresses fetched from the server and lets the user add, edit,
 * delete or set a default one. The list reloads in onResume and again after each delete or
 * set-default call succeeds, so returning from the edit screen shows the new data. The adapter's
 * row buttons call back into this activity. The "come" extra decides whether tapping a row picks
 * it for an order, and the "addressType" extra decides what the back button posts over EventBus.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.ReceiveAddressAdapter;
import com.braderex.app.mine.bean.AddressBean;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.event.ChooseAddressEvent;
import com.braderex.app.servicemall.event.RequestFaPiaoEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's row callbacks, so the set-default, change and delete buttons in each
 * row end up in the request helpers below.
 */
public class ReceiveAddressActivity extends BaseActivity implements ReceiveAddressAdapter.ClickAddressItemBtnCallBack {

    @BindView(R.id.lv_receive_address)
    ListView lvReceiveAddress;
    @BindView(R.id.rl_receive_address_add)
    RelativeLayout rlReceiveAddressAdd;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.ll_sv)
    ScrollView llSv;
    /**
     * Each successful fetch replaces this list, and the item-click listener reads the field at
     * click time, so a tap always indexes the latest list.
     */
    private List<AddressBean.DataBean> mDatas;
    private ReceiveAddressAdapter mAdapter;
    /**
     * Both extras may be null; each comparison puts the string literal first, so a missing extra
     * just means that mode is off.
     */
    private String come;
    private String addressType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void init() {
        come = getIntent().getStringExtra("come");
        addressType = getIntent().getStringExtra("addressType");
        setNavTitle(R.string.receive_address_new);
        isShowTitleLine(true);
        netData();
    }


    /**
     * The parent back handling runs first, then an event is posted. With the empty-state view
     * showing, one event with blank phone, name and address is posted; otherwise events are posted
     * only when addressType is "fapiao".
     */
    @Override
    public void callbackLeft() {
        super.callbackLeft();
        if (tvNoAddress.getVisibility() == View.VISIBLE) {
            //无地址
            RequestFaPiaoEvent event = new RequestFaPiaoEvent();
            event.setAdressType("address");
            event.setAddresPhone("");
            event.setAddressName("");
            event.setAddress("");
            EventBus.getDefault().post(event);
        } else {
            // "fapiao" is the addressType that servicemall's FaPiaoInfActivity (its AddressType) opens this screen with
            if ("fapiao".equals(addressType)) {
                // Before the first fetch succeeds the list is empty, so nothing is posted.
                if (mDatas == null || mDatas.size() == 0) {
                    return;
                }
                RequestFaPiaoEvent event = new RequestFaPiaoEvent();
                // One event instance is filled and posted for each entry whose isdefault is not 1;
                // an entry with isdefault 1 is skipped.
                for (int i = 0; i < mDatas.size(); i++) {
                    AddressBean.DataBean dataBean = mDatas.get(i);
                    if (dataBean.getIsdefault() != 1) {
                        event.setAdressType("address");
                        event.setAddresPhone(dataBean.getPhone());
                        event.setAddressName(dataBean.getName());
                        // The parts are joined with no separator, so province "A", city "B",
                        // street "C" and detail "D" give "ABCD".
                        event.setAddress(dataBean.getProvince() + dataBean.getCity() + dataBean.getStreet() + dataBean.getDetailedAddress());
                        EventBus.getDefault().post(event);
                    }
                }
            }
        }

    }

    /**
     * Creates the list and adapter only if they are still null, so a repeat call keeps the same
     * adapter. Row selection is wired only in order-confirm mode.
     */
    private void netData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new ReceiveAddressAdapter(getThis(), mDatas, this);
        }
        lvReceiveAddress.setAdapter(mAdapter);
        // In this mode a tap picks an address: the chosen bean is posted as a ChooseAddressEvent
        // and the screen closes.
        if ("confirmOrder".equals(come)) {
            lvReceiveAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    // The click's four arguments and a class and method descriptor are handed to
                    // MobileDispatcher.monitorListener before the click is handled.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/ReceiveAddressActivity$1",
                            "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    //选择的地址被post出去
                    ChooseAddressEvent event = new ChooseAddressEvent();
                    // The position is used directly as an index into mDatas, which assumes the
                    // adapter shows the list in the same order.
                    event.setDataBean(mDatas.get(position));
                    EventBus.getDefault().post(event);
                    finish();
                }
            });
        }
    }

    /**
     * Fetching here instead of in init refreshes the list each time the user comes back from
     * EditAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressListData();
    }

    @OnClick(R.id.rl_receive_address_add)
    public void onClick() {
        addAddress();
    }

    @Override
    public void clickSetDefault(AddressBean.DataBean dataBean) {
        sendSetDefAddressData(dataBean.getId());
    }

    @Override
    public void clickChange(AddressBean.DataBean dataBean) {
        changeAddress(dataBean);
    }

    @Override
    public void clickDelete(final AddressBean.DataBean dataBean) {
        deleteAddress(dataBean);
    }

    /**
     * On success the list view is shown and the empty-state text is hidden. On error code 249 the
     * reverse happens; other errors leave both views as they were.
     */
    private void getAddressListData() {
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/memShippingAddress")
                .build().execute(new BeanCallback<AddressBean>(getThis()) {
            @Override
            public void onSuccess(final AddressBean response) {
                llSv.setVisibility(View.VISIBLE);
                tvNoAddress.setVisibility(View.GONE);
                // The adapter gets the new list reference from the response rather than a copy.
                mDatas = response.getData();
                mAdapter.setList(mDatas);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (code == 249) {//无地址
                    llSv.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The "receive_address" value tells EditAddressActivity which mode to use: 1 here for a new
     * address, 2 in changeAddress, which also passes the bean.
     */
    private void addAddress() {
        Bundle bundle = new Bundle();
        bundle.putInt("receive_address", 1);
        gotoActivity(EditAddressActivity.class, bundle);
    }

    private void changeAddress(AddressBean.DataBean dataBean) {
        Intent intent = new Intent(getThis(), EditAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("receive_address", 2);//变更
        bundle.putSerializable("address_bean", dataBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The delete request goes out only from the dialog's confirm callback. Cancel dismisses the
     * dialog explicitly.
     */
    private void deleteAddress(final AddressBean.DataBean dataBean) {
        final ConfirmTipsDialog confirmTipsDialog = new ConfirmTipsDialog(getThis());
        confirmTipsDialog.setTipsInfo(getThis().getResources().getString(R.string.is_sure_delete));
        confirmTipsDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
            @Override
            public void onSure() {
                sendDelAddressData(dataBean.getId());
            }

            @Override
            public void onCancel() {
                confirmTipsDialog.dismiss();
            }
        });
        confirmTipsDialog.show();
    }

    /**
     * The address id is sent as "linkMainId". A successful delete reloads the whole list rather
     * than removing the row locally.
     */
    private void sendDelAddressData(int addressid) {
        Map<String, Object> params = new HashMap<>();
        params.put("linkMainId", addressid);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/deleteShippingAddress", params).build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        getAddressListData();
                    }
                });
    }

    /**
     * Uses the same "linkMainId" parameter as delete and also reloads the full list on success, so
     * the adapter shows the new default.
     */
    private void sendSetDefAddressData(int addressid) {
        Map<String, Object> params = new HashMap<>();
        params.put("linkMainId", addressid);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/memSetDfaultAddress", params).build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        getAddressListData();
                    }
                });
    }
}
