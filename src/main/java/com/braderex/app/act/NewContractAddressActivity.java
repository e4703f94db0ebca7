/*
 * Lets the user create a new contract party or edit an existing one, then sends it to
 * ContractAddressAPI. The static flag ContractAddressActivity.isNew picks the mode both when the
 * screen is built and again in commit. In edit mode the fields are filled from a serialized
 * ContractAddress passed in the Intent. The region is picked in a bottom PopupWindow with two
 * levels: a province list built from an XML asset, then that province's city list. A city tap
 * writes province and city into the fields that commit sends. Each listener first passes its
 * arguments and signature strings to MobileDispatcher.monitorListener.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ContractAddressAPI;
import com.braderex.android.core.net.api.bean.ContractAddress;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CreateContractAddressResp;
import com.braderex.android.core.net.api.resp.UpdateContractAddressResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.PopupWindowCityAdapter;
import com.braderex.app.act.listener.NoDoubleClickListener;
import com.braderex.app.act.utils.StringUtils;
import com.braderex.app.act.utils.XmlParserHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity itself is the click listener for the return and region buttons and the item
 * listener for the city list in the popup.
 */
public class NewContractAddressActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private LinearLayout include;
    private TextView tvTitle;
    private ImageButton ibReturn;
    private EditText etName;
    private EditText etPhone;
    private Button btnRegion;
    private EditText etFulladdress;
    private Button btnCommit;
    /**
     * 自定义popupWindow地区选择
     */
    private CheckBox checkbox;
    /**
     * A new instance is built on every region tap, and closePopupWindow sets it back to null, so
     * null means no popup is showing.
     */
    PopupWindow popupWindow;
    private ListView lvProvince, lvCity;
    private RadioButton cbSelectProvince, cbSelectCity;
    private ImageButton ivPopubQuit;
    private EditText etCompany;
    /**
     * popupWindow的数据，1级
     */
    List<String> listProvince;
    /**
     * popupWindow的数据，2级
     */
    HashMap<String, List<String>> hashMap = new HashMap<String, List<String>>();
    /**
     * Replaced with the tapped province's list from hashMap on each province tap; onItemClick
     * indexes into it by position.
     */
    List<String> listCity = new ArrayList<String>();
    /**
     * Holds the province tapped at the first level; it becomes province only once a city is
     * tapped.
     */
    private String regionProvince;
    private String regionCity;
    private Object inputData;
    private String phone;//联系电话
    private String name;//联系人
    /**
     * These two are the values sent to the API. inidata seeds them from the edited record, and a
     * city tap overwrites them.
     */
    String city;//城市
    String province;//省
    private String fulladdress;//详细地址
    /**
     * Read only by the update branch of commit; the create branch passes a literal instead.
     */
    private int isDefault;//是否默认
    private String region;//具体省市
    /**
     * Assigned only in edit mode; the update branch of commit reads its userId and id.
     */
    ContractAddress contractAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_contract_address);

        // Must run before inidata and initevents, since both use the view fields it assigns.
        initviews();
        if (ContractAddressActivity.isNew) {
            tvTitle.setText("新建合同主体");
        } else {
            inidata();
        }

        initevents();
    }

    private void inidata() {
        tvTitle.setText("修改合同主体");
        // Edit mode needs the caller to put a ContractAddress under the "contract" key; its fields
        // are read straight away.
        contractAddress = (ContractAddress) getIntent().getSerializableExtra("contract");
        etName.setText(contractAddress.contact);
        etPhone.setText(contractAddress.phone);
        // The region button shows the two stored values joined with no separator. On commit only
        // its emptiness is checked.
        btnRegion.setText(contractAddress.province + contractAddress.city);
        etFulladdress.setText(contractAddress.stree);

        // Seeding these lets an update go through with the region unchanged, because otherwise
        // only a city tap sets them.
        province = contractAddress.province;
        city = contractAddress.city;
        isDefault = contractAddress.isDefault;
        etCompany.setText(contractAddress.name);
    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.new_contract_address_head_row);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);

        etName = (EditText) findViewById(R.id.new_contract_address_name);
        etPhone = (EditText) findViewById(R.id.new_contract_address_phone);
        btnRegion = (Button) findViewById(R.id.new_contract_address_region);
        etFulladdress = (EditText) findViewById(R.id.new_contract_address_full_address);
        btnCommit = (Button) findViewById(R.id.new_contract_address_commit);
        etCompany = (EditText) findViewById(R.id.new_contract_address_company);
    }

    private void initevents() {
        btnRegion.setOnClickListener(this);
        // The commit button goes through onNoDoubleClick of a NoDoubleClickListener rather than
        // this activity's onClick, so the switch below has no case for it.
        btnCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                commit();
            }
        });

        ibReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewContractAddressActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // Only the return button and the region button reach this switch.
        switch (view.getId()) {
            case R.id.head_title_row_iamgeview:
                finish();
                break;
            case R.id.new_contract_address_region:
                initPopupWindow();
                break;
        }
    }


    /**
     * 初始化popupWindow
     */
    private void initPopupWindow() {
        // Each call inflates a fresh layout and rebinds the list fields, so any earlier popup's
        // views are replaced.
        View view = View.inflate(this, R.layout.choose_province_and_city, null);
        lvProvince = (ListView) view.findViewById(R.id.new_contract_address_popwindow_listview_province);
        lvCity = (ListView) view.findViewById(R.id.new_contract_address_popwindow_listview_city);
        cbSelectProvince = (RadioButton) view.findViewById(R.id.new_contract_address_popwindow_check_province_checkbox);
        cbSelectCity = (RadioButton) view.findViewById(R.id.new_contract_address_popwindow_check_city_checkbox);
        ivPopubQuit = (ImageButton) view.findViewById(R.id.new_contract_address_popwindow_quit);

        // The city list stays hidden until a province is tapped.
        lvCity.setVisibility(View.GONE);

        ivPopubQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewContractAddressActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                closePopupWindow();
            }
        });
        //创建一个PopupWindow
        //参数1：contentView 指定PopupWindow的内容
        //参数2：width 指定PopupWindow的width
        //参数3：height 指定PopupWindow的height
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, 883, true);
        popupWindow.setAnimationStyle(R.anim.anim_down_to_up_in);
        // Resets the window alpha on any dismissal, including ones that do not go through
        // closePopupWindow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams dismissParams = getWindow().getAttributes();
                dismissParams.alpha = 1.0f;
                getWindow().setAttributes(dismissParams);
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);//showAtLocation(parent, gravity, x, y);

        // Dims the activity window to alpha 0.7 while the popup is shown. Both closePopupWindow
        // and the dismiss listener restore it to 1.0.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //当popupWindow显示的时候，背景变成灰色
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        //触摸弹框空白处时弹框消失
        view.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewContractAddressActivity$3", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                closePopupWindow();
                return false;
            }
        });
        // The lists are filled after the popup is already on screen.
        inicities();
    }

    /**
     * 获取省市的信息
     */
    private void inicities() {
        //加载asset文件
        InputStream inputStream = null;
        try {
            // The asset is parsed into a map from province name to its list of city names.
            inputStream = getAssets().open("arrays.xml");
            // 创建解析类
            XmlParserHandler handler = new XmlParserHandler();
            //调用getHashMap()解析数据

            hashMap = handler.getHashMap(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //一级联动
        listProvince = new ArrayList<>();
        // Province order follows HashMap iteration order, not the order in the asset.
        for (String keyName : hashMap.keySet()) {
            listProvince.add(keyName);
        }
        PopupWindowCityAdapter adapterProvince = new PopupWindowCityAdapter(this);
        adapterProvince.setDatas(listProvince);
        lvProvince.setAdapter(adapterProvince);
        lvProvince.setSelection(0);

        //省份列表的点击监听
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewContractAddressActivity$4", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // position indexes listProvince, which is the same list given to the adapter, so
                // the tapped row and the name match.
                regionProvince = listProvince.get(position);
                listCity = hashMap.get(regionProvince);
                //listProvince是一级列表，listCity是二级列表，hashMap对应起来
                //让一级列表隐藏，二级列表显示，就是选中第一级的时候，使二级列表显示出来

                lvProvince.setVisibility(View.GONE);
                lvCity.setVisibility(View.VISIBLE);
                cbSelectProvince.setChecked(false);
                cbSelectCity.setChecked(true);

                PopupWindowCityAdapter adapterCity = new PopupWindowCityAdapter(NewContractAddressActivity.this);
                adapterCity.setDatas(listCity);
                lvCity.setAdapter(adapterCity);
                lvCity.setSelection(0);//显示第一个item
            }
        });

        //二级联动
        lvCity.setOnItemClickListener(this);
    }

    /**
     * The guard together with nulling the field makes a second call do nothing, for example a
     * touch after the popup is already gone.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            //当popupWindow取消的时候，背景恢复
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        }
    }

    private void commit() {
        //通过isnew来验证正在执行的是新建合同主体还是修改合同主体的操作
        if (ContractAddressActivity.isNew) {
            // getInputData refreshes the member fields from the views. The API is called only when
            // every check passes.
            if (getInputData()) {
                ContractAddressAPI.getInstance(this).createContractAddress(company,
                        province, city, fulladdress, name, phone, 1, 1
                        , 1, new APIListener<CreateContractAddressResp>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(CreateContractAddressResp createContractAddressResp) {
                                // The new entry's name and phone go back to the caller with
                                // RESULT_OK. On failure the screen stays open with a toast, so the
                                // user can submit again.
                                Intent i = new Intent();
                                i.putExtra("name", name);
                                i.putExtra("phone", phone);
                                setResult(RESULT_OK, i);
                                finish();
                            }

                            @Override
                            public void onFail(ApiException e) {
                                ToastHelper.alert(NewContractAddressActivity.this, "保存失败");
                            }
                        });
            }
        } else {
            if (getInputData()) {
                // The record is identified by the userId and id of the received ContractAddress,
                // and its original isDefault is sent back unchanged.
                ContractAddressAPI.getInstance(this).updateContractAdress(company, province,
                        city, fulladdress, name, phone, contractAddress.userId, contractAddress.id,
                        isDefault, new APIListener<UpdateContractAddressResp>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onComplete(UpdateContractAddressResp updateContractAddressResp) {
                                ToastHelper.alert(NewContractAddressActivity.this, "编辑成功");
                                finish();
                            }

                            @Override
                            public void onFail(ApiException e) {
                                ToastHelper.alert(NewContractAddressActivity.this, "编辑失败");
                            }
                        });
            }
        }
    }

    private String company;

    /**
     * Copies the five inputs into member fields as a side effect, then runs the checks in order;
     * the first failure shows a toast and returns false. Example: company "A" with an empty
     * contact name shows "联系人不能为空" and returns false without looking at the phone. The
     * mobile-format check comes only after the four emptiness checks, and the length limits come
     * last.
     */
    public Boolean getInputData() {
        company = etCompany.getText().toString();
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        region = btnRegion.getText().toString();
        fulladdress = etFulladdress.getText().toString();

        if (TextUtils.isEmpty(company)) {
            ToastHelper.alert(context, "名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(name)) {
            ToastHelper.alert(context, "联系人不能为空");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastHelper.alert(context, "手机号不能为空");
            return false;
        } else if (TextUtils.isEmpty(region)) {
            ToastHelper.alert(context, "所在地区不能为空");
            return false;
        } else if (!StringUtils.isMobileNO(phone)) {
            ToastHelper.alert(context, getString(R.string.right_mobile_number));
            return false;
        } else if (name.length() > 50) {
            ToastHelper.alert(context, "联系人最多输入50个字符");
            return false;
        } else if (fulladdress.length() > 100) {
            ToastHelper.alert(context, "详细地址最多输入100个字符");
            return false;
        } else if (phone.length() > 11) {
            ToastHelper.alert(context, "联系电话最多输入11个字符");
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewContractAddressActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // province is taken from regionProvince only here. Tapping a province and then closing the
        // popup leaves the earlier province and city in place.
        province = regionProvince;
        city = listCity.get(position);
        // 选择完城市后关闭弹框
        closePopupWindow();
        // The button text adds the 省 and 市 suffixes after the province and city, so it differs
        // from the plain joined form set in edit mode.
        btnRegion.setText(province + "省" + city + "市");
    }
}
