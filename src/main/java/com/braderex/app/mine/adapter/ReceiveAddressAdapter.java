/*
 * Binds each address-list row to an AddressBean.DataBean, showing the default-address checkbox,
 * the name, a combined address line and the phone number. The base CommonAdapter inflates
 * getLayoutId() for each row and calls convert with that row's model. convert wires the checkbox
 * and the update and delete buttons so that each click goes to the ClickAddressItemBtnCallBack
 * passed into the constructor, carrying that row's model.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.mine.bean.AddressBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择收货地址的adapter
 */
public class ReceiveAddressAdapter extends CommonAdapter<AddressBean.DataBean> {
    private int currentSelect;
    private ImageView ivDefult;
    private Context context;
    /**
     * Receives every row click; it is stored without a null check and dereferenced on each click,
     * so callers must supply one.
     */
    private ClickAddressItemBtnCallBack callBack;
    /**
     * Hands datas to the base class through setList, so the list given here becomes the rows
     * shown.
     */
    public ReceiveAddressAdapter(Context context, List<AddressBean.DataBean> datas,ClickAddressItemBtnCallBack callBack) {
        super(context);
        this.context=context;
        setList(datas);
        this.callBack=callBack;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_receive_address_item2;
    }

    /**
     * Runs once for each row bound; the click listeners are replaced on every bind, so a recycled
     * row always reports the model it currently shows.
     */
    @Override
    public void convert(ViewHolder holder, final AddressBean.DataBean model, int position) {
        // When getIsdefault() is 1 the box is unchecked with "设为默认" in textColor; any other value,
        // such as 0, shows it checked as "默认地址" in orange.
        CheckBox checkBox=(CheckBox) holder.getView(R.id.cb_default);
        if(model.getIsdefault()==1){
            checkBox.setText("设为默认");
            checkBox.setChecked(false);
            checkBox.setTextColor(context.getResources().getColor(R.color.textColor));
        }else{
            checkBox.setText("默认地址");
            checkBox.setChecked(true);
            checkBox.setTextColor(context.getResources().getColor(R.color.orange));
        }
        holder.setText(R.id.tv_receive_username, model.getName());
        // Province, city and street are each turned from null into an empty string, then joined
        // with no separator and followed by getDetailedAddress(); for example "P"+"C"+"S"+"D"
        // gives "PCSD".
        String proinceName = model.getProvince();
        String cityName = model.getCity();
        String areaName =model.getStreet();
        proinceName = proinceName == null ? "" : proinceName;
        cityName = cityName == null ? "" : cityName;
        areaName = areaName == null ? "" : areaName;
        holder.setText(R.id.tv_receive_useraddress,proinceName+cityName+areaName+model.getDetailedAddress());
        holder.setText(R.id.tv_receive_usermoblie, model.getPhone());
        // Each listener first passes the clicked view and a listener/method descriptor to
        // MobileDispatcher.monitorListener, then forwards this row's model to the matching
        // callback method.
        holder.getView(R.id.cb_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ReceiveAddressAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                callBack.clickSetDefault(model);
            }
        });
        holder.getView(R.id.bt_address_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ReceiveAddressAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                callBack.clickChange(model);
            }
        });
        holder.getView(R.id.bt_address_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/ReceiveAddressAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                callBack.clickDelete(model);
            }
        });
    }

    /**
     * Implemented by the screen that owns the list; each method receives the model of the row that
     * was clicked.
     */
    public interface ClickAddressItemBtnCallBack{
        void clickSetDefault(AddressBean.DataBean model);
        void clickChange(AddressBean.DataBean model);
        void clickDelete(AddressBean.DataBean model);
    }
}
