/*
 * Address-picking screen. Once location permission is granted, or at once before Android M, it
 * wires the search box and a pager that does not swipe, holding a local-address page and a city
 * page. Tapping an empty search box swaps the pager for a history list read through
 * AddressDbManage and deduplicated by address. Picking an entry posts its AddressBean on EventBus
 * and finishes. Typing posts a CityDateEvent carrying the key, and tv_location flips the pager
 * between its two pages. addressDbManage keeps the most recent database helper so onDestroy can
 * close it.
 */
package com.braderex.app.membercentre.act;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.membercentre.adapter.AddressViewPagerAdapter;
import com.braderex.app.membercentre.adapter.HistoryAdapter;
import com.braderex.app.membercentre.bean.AddressBean;
import com.braderex.app.membercentre.event.CityDateEvent;
import com.braderex.app.membercentre.fragment.CityFragment;
import com.braderex.app.membercentre.fragment.LocalAddressFragment;
import com.braderex.app.membercentre.utils.AddressDbManage;
import com.braderex.app.membercentre.utils.PushDialog;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.View.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址选择页面
 */

public class ChooseAddressActivity extends BaseActivity {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.history_clear)
    TextView history_clear;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.history_lv)
    ListView historyLv;
    @BindView(R.id.history_title)
    RelativeLayout history_title;
    @BindView(R.id.history_ll)
    RelativeLayout history_ll;
    @BindView(R.id.et_search_key)
    EditText et_search_key;
    @BindView(R.id.no_scroll_viewPager)
    NoScrollViewPager no_scroll_viewPager;
    private ArrayList<Fragment> fragmentList;
    /**
     * Type codes carried by CityDateEvent. Within this class only chooseType is sent, from the
     * search watcher.
     */
    public static int initType = 1;
    public static int chooseType = 2;
    public static int initAgaeType = 3;
    private AddressDbManage addressDbManage;
    /**
     * True while the pager shows page 0. tv_location clicks flip it, and cityForLocalAddress
     * resets it because it also shows page 0.
     */
    private boolean isLocation = true;
    /**
     * Request code for the fine-location permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE =100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void init() {
        hideTitleBar();
        // From Android M on, the search box and pager are set up only after the permission is
        // granted, so a denial leaves them without listeners or an adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        BAIDU_READ_PHONE_STATE);
            } else {
                initView();
            }
        } else {
            initView();
        }

    }
    private void initView(){
        initSearch();
        initViewPager();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // An empty result array, as when the request is cancelled, is treated like a
                // denial: a toast is shown and initView is not called.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("获取权限失败");
                } else {
                    initView();
                }
                break;
        }
    }

    private void initViewPager() {
        // Page order matters: index 0 is LocalAddressFragment and index 1 is CityFragment. The
        // setCurrentItem(0) and setCurrentItem(1) calls elsewhere rely on it.
        fragmentList = new ArrayList<>();
        fragmentList.add(new LocalAddressFragment());
        fragmentList.add(new CityFragment());
        AddressViewPagerAdapter adapter = new AddressViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        no_scroll_viewPager.setAdapter(adapter);
    }

    private void initSearch() {
        et_search_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> params = new ArrayList<>();
                params.add(v);
                MobileDispatcher.monitorListener(params, "com/braderex/app/membercentre/act/ChooseAddressActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The history appears only on a tap while the box is empty or holds only spaces. A
                // tap with text in the box does nothing.
                if (TextUtils.isEmpty(et_search_key.getText().toString().trim())) {//没有搜索内容时搜索，出现历史记录
                    // A new manager is made on every tap and the field keeps the latest one so
                    // onDestroy can close it. When there is no history it is closed right away.
                    // The previous manager is closed before it is replaced.
                    if (addressDbManage != null) {
                        addressDbManage.closeDB();
                    }
                    addressDbManage = new AddressDbManage(ChooseAddressActivity.this);
                    ArrayList<AddressBean> addressBeen = addressDbManage.queryAddress();
                    no_scroll_viewPager.setVisibility(View.GONE);
                    history_ll.setVisibility(View.VISIBLE);
                    // With entries, the manager stays open and is handed to initHistory, because
                    // the clear button deletes through it.
                    if (addressBeen.size() != 0) {
                        history_title.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        initHistory(addressBeen, addressDbManage);
                    } else {
                        addressDbManage.closeDB();
                        history_title.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        et_search_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String s = editable.toString().trim();
                // Trimmed text is used, so "  深圳 " posts the key "深圳". Emptying the box posts
                // nothing, and each other change posts a new event.
                if (s.trim().length() != 0) {
                    cityForLocalAddress(chooseType, s);
                }
            }
        });
    }

    private void initHistory(List<AddressBean> addressBeen, final AddressDbManage addressDbManage) {
        //去重
        for (int i = 0; i < addressBeen.size(); i++) {
            String add = addressBeen.get(i).getAddress();
            for (int j = addressBeen.size() - 1; j > i; j--) {
                if (addressBeen.get(j).getAddress().equals(add)) {
                    addressBeen.remove(j);
                }
            }
        }
        HistoryAdapter adapter = new HistoryAdapter(this);
        // The deduplicated list, changed in place, backs both the adapter and the position lookup
        // in the click handler, so rows and positions line up.
        adapter.setList(addressBeen);
        historyLv.setAdapter(adapter);
        historyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> params = new ArrayList<>();
                params.add(parent);
                params.add(view);
                params.add(Integer.valueOf(position));
                params.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(params, "com/braderex/app/membercentre/act/ChooseAddressActivity$3",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                AddressBean string = addressBeen.get(position);
                // The chosen AddressBean is posted on EventBus and the screen closes.
                EventBus.getDefault().post(string);
                finish();

            }
        });
        history_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> params = new ArrayList<>();
                params.add(v);
                MobileDispatcher.monitorListener(params, "com/braderex/app/membercentre/act/ChooseAddressActivity$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                // PushDialog.creatDialog returns the TextView that acts as the dialog's delete
                // button.
                final TextView delete = PushDialog.creatDialog(ChooseAddressActivity.this);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> deleteParams = new ArrayList<>();
                        deleteParams.add(v);
                        MobileDispatcher.monitorListener(deleteParams,
                                "com/braderex/app/membercentre/act/ChooseAddressActivity$4$1", "onClick",
                                "onClick(Landroid/view/View;)V");
                        // Deletes through the manager passed into initHistory, then shows the
                        // no-data view and closes the dialog.
                        addressDbManage.deleteAddress();
                        historyLv.setVisibility(View.GONE);
                        history_title.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        PushDialog.closeDialog();
                    }
                });
            }
        });
    }

    public void setTitleName(String name) {
        tvLocation.setText(name);
    }

    public TextView getTitleName() {
        return tvLocation;
    }

    /**
     * Shows page 0 and hides the history, resetting isLocation so the next tv_location tap goes to
     * page 1. It then posts a CityDateEvent with the given type and key for EventBus subscribers.
     */
    public void cityForLocalAddress(int initType1, String key) {
        no_scroll_viewPager.setVisibility(View.VISIBLE);
        history_ll.setVisibility(View.GONE);
        no_scroll_viewPager.setCurrentItem(0);
        isLocation = true;
        CityDateEvent dateEvent = new CityDateEvent();
        dateEvent.setKey(key);
        dateEvent.setType(initType1);
        EventBus.getDefault().post(dateEvent);
    }

    @OnClick({R.id.tv_location, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location:
                // With isLocation true, a tap shows page 1 and clears the flag; the next tap shows
                // page 0 and sets it again. Both branches also hide the history.
                if (isLocation) {
                    isLocation = false;
                    history_ll.setVisibility(View.GONE);
                    no_scroll_viewPager.setVisibility(View.VISIBLE);
                    no_scroll_viewPager.setCurrentItem(1);
                } else {
                    isLocation = true;
                    history_ll.setVisibility(View.GONE);
                    no_scroll_viewPager.setVisibility(View.VISIBLE);
                    no_scroll_viewPager.setCurrentItem(0);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest manager is referenced here; earlier ones were closed before being
        // replaced.
        if (addressDbManage != null)
            addressDbManage.closeDB();
    }

}
