/*
 * Lets a user create or edit a contract party. The party has a name, a mobile number, a province,
 * city and region, a street address, an optional email and fax, and a company-or-private type. On
 * start it requests the area tree from ContractAddressAPI and binds its views. When
 * ContractAddressActivity.isNew is false, it also fills the form from a ContractAddressLr passed
 * in the intent. The region button opens a bottom popup that steps through province, city and
 * region lists and stores the chosen names and ids in fields. Committing checks the text inputs,
 * calls the create or update API with the field values, and closes the screen when the call
 * succeeds.
 */
package com.braderex.app.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.Toast;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ContractAddressAPI;
import com.braderex.android.core.net.api.bean.Area;
import com.braderex.android.core.net.api.bean.ContractAddressLr;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.CreateContractAddressLrResp;
import com.braderex.android.core.net.api.resp.GetAreaResp;
import com.braderex.android.core.net.api.resp.UpdateContractAddressLrResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.CtiyAdapter;
import com.braderex.app.act.adapter.ProvinceAdapter;
import com.braderex.app.act.adapter.RegionsAdapter;
import com.braderex.app.act.listener.NoDoubleClickListener;
import com.braderex.app.act.utils.StringUtils;
import com.braderex.kdlibrary.View.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Form values live in fields between steps. The picker callbacks and inidata set the area names
 * and ids, getInputData reloads the text values, and commit sends them all in one call.
 */
public class NewServeContractAddressActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName;
    private EditText etPhone;
    private EditText etFulladdress;
    private Button btnRegion;
    private Button btnCommit;
    private CheckBox checkbox;


    private LinearLayout include;
    private TextView tvTitle;
    private ImageButton ibReturn;
    /**
     * Set each time the picker opens and cleared to null by closePopupWindow, which checks it
     * before dismissing, so a second close call does nothing.
     */
    PopupWindow popupWindow;
    private TextView tvCompany;
    private TextView tvPrivate;
    private TextView tvCompanyName;
    private TextView tvPrivateName;
    private EditText etEmail;
    private EditText etFax;


    private Object inputData;
    private String name;
    private String phone;
    private String region;
    private String fulladdress;
    /**
     * Sent unchanged with both create and update; only inidata assigns it, so in create mode it
     * stays 0.
     */
    private int isDefault;
    /**
     * The area names and ids come from the stored record in edit mode and change only when a
     * region is tapped in the picker; commit sends these fields, not anything parsed from the
     * region button text.
     */
    private int regionId;
    private String regionName;
    private int cityId;
    private String cityName;
    private int provinceId;
    private String provinceName;
    /**
     * Record id, sent only by the update call; create mode never assigns it.
     */
    private int id;

    /**
     * 0 when the company tab is active, 1 for private; set by the tab clicks, by inidata from the
     * record, and to 0 in onCreate for a new entry.
     */
    private int type;
    ContractAddressLr contractAddress;
    private ListView lvProvince;
    private RadioButton cbSelectProvince;
    private ListView lvCity;
    private RadioButton cbSelectCity;
    private ListView lvRegion;
    private RadioButton cbSelectRegion;
    private ImageButton ivPopubQuit;
    private String email;
    private String fax;


    String city;
    String province;

    private List<Area.DataBean> list;
    /**
     * Regions of the city last tapped in the picker; the region item listener indexes into it by
     * position.
     */
    private List<Area.DataBean.CitiesBean.RegionsBean> regions;
    HashMap<String, List<String>> hashMap = new HashMap<>();
    /**
     * Cities of the province last tapped; replaced on every province tap and indexed by the city
     * item listener.
     */
    List<Area.DataBean.CitiesBean> listCity = new ArrayList<>();

    private String regionCity;
    private String regionProvince;
    /**
     * Pending province and city choices of the current popup session.
     */
    private String pickedProvinceName;
    private int pickedProvinceId;
    private String pickedCityName;
    private int pickedCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_serve_contract_address);
        // Can start before the views exist because its callback only writes listProvince or shows
        // a message.
        initAreaData();
        // Must run before the title is set or inidata runs, since both use the view fields it
        // assigns.
        initviews();
        // commit reads this flag again to choose create or update, so the mode shown here and the
        // call made on save follow the same value.
        if (ContractAddressActivity.isNew) {
            tvTitle.setText("新建合同主体");
            type = 0;
        } else {
            inidata();
        }
        // Listeners are attached last, after the mode, title and type are in place.
        initevents();
    }

    /**
     * Province tree from the area request; null until the first response that carries data, and
     * the region button checks it before opening the picker.
     */
    List<Area.DataBean> listProvince;

    /**
     * 获取地区数据
     */
    private void initAreaData() {
        // The area list loads asynchronously and is only stored on success. Until onComplete runs,
        // listProvince stays null and the region picker does not open. A failed load shows a
        // message, and opening the picker without data requests the list again.
        ContractAddressAPI.getInstance(this).getArea(new APIListener<GetAreaResp>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(GetAreaResp getAreaResp) {
                // A response without data leaves listProvince as it was, so the picker opens only
                // after a later request returns data.
                if (getAreaResp.getData() != null) {
                    listProvince = getAreaResp.getData().data;
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Only shows a message; listProvince keeps whatever value it already had.
                ToastHelper.alert(NewServeContractAddressActivity.this, "获取地区数据失败");
            }
        });
    }

    private void inidata() {
        tvTitle.setText("修改合同主体");
        // Edit mode expects the record under the extra key "contract"; every value below is read
        // from it.
        contractAddress = (ContractAddressLr) getIntent().getSerializableExtra("contract");
        etName.setText(contractAddress.name);
        etPhone.setText(contractAddress.mobile);
        // For example, names A, B and C give the button text "ABC"; getInputData only checks that
        // this text is not empty.
        btnRegion.setText(contractAddress.provinceName + contractAddress.cityName + contractAddress.regionName);
        etFulladdress.setText(contractAddress.address);
        etEmail.setText(contractAddress.email);
        etFax.setText(contractAddress.fax);
        // Copying the stored ids lets the record be saved again without reopening the picker.
        provinceName = contractAddress.provinceName;
        provinceId = contractAddress.provinceId;
        cityName = contractAddress.cityName;
        cityId = contractAddress.cityId;
        regionName = contractAddress.regionName;
        regionId = contractAddress.regionId;
        type = contractAddress.type;
        id = contractAddress.id;
        isDefault = contractAddress.isDefault;

        // Same styling as the tab clicks in onClick: type 0 highlights the company tab, and any
        // other value highlights the private one.
        if (type == 0) {
            tvCompanyName.setVisibility(View.VISIBLE);
            tvPrivateName.setVisibility(View.GONE);
            tvCompany.setBackgroundResource(R.drawable.company_orange_shape);
            tvCompany.setTextColor(getResources().getColor(R.color.white));
            tvPrivate.setBackgroundResource(R.drawable.private_white_shape);
            tvPrivate.setTextColor(getResources().getColor(R.color.Logon_no_null));
        } else {
            tvPrivateName.setVisibility(View.VISIBLE);
            tvCompanyName.setVisibility(View.GONE);
            tvCompany.setBackgroundResource(R.drawable.company_white_shape);
            tvCompany.setTextColor(getResources().getColor(R.color.Logon_no_null));
            tvPrivate.setBackgroundResource(R.drawable.private_orange_shape);
            tvPrivate.setTextColor(getResources().getColor(R.color.white));
        }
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
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvPrivate = (TextView) findViewById(R.id.tv_private);
        tvCompanyName = (TextView) findViewById(R.id.tv_companyname);
        tvPrivateName = (TextView) findViewById(R.id.tv_privatename);
        etEmail = (EditText) findViewById(R.id.new_contract_address_email);
        etFax = (EditText) findViewById(R.id.new_contract_address_fax);
    }

    private void initevents() {
        // The region button, back button and both tabs share onClick, which switches on the view
        // id.
        btnRegion.setOnClickListener(this);
        // Commit is the only button routed through NoDoubleClickListener rather than the shared
        // onClick.
        btnCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                commit();
            }
        });
        ibReturn.setOnClickListener(this);
        tvCompany.setOnClickListener(this);
        tvPrivate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Each listener in this class first passes its arguments and method signature to
        // MobileDispatcher.monitorListener, then does its own work.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewServeContractAddressActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.head_title_row_iamgeview:
                finish();
                break;

            case R.id.new_contract_address_region:
                // Each tap while the data is missing shows a message and starts another area
                // request; a later tap opens the picker once the data has arrived.
                if (listProvince == null) {
                    ToastHelper.alert(context, "地区数据加载中，请稍后重试");
                    initAreaData();
                    break;
                }
                initPopupWindow();
                break;

            // A tab click changes only the styles and type; type is not read again until commit
            // sends it.
            case R.id.tv_company:
                tvCompanyName.setVisibility(View.VISIBLE);
                tvPrivateName.setVisibility(View.GONE);
                tvCompany.setBackgroundResource(R.drawable.company_orange_shape);
                tvCompany.setTextColor(getResources().getColor(R.color.white));
                tvPrivate.setBackgroundResource(R.drawable.private_white_shape);
                tvPrivate.setTextColor(getResources().getColor(R.color.Logon_no_null));
                type = 0;
                break;

            case R.id.tv_private:
                tvPrivateName.setVisibility(View.VISIBLE);
                tvCompanyName.setVisibility(View.GONE);
                tvCompany.setBackgroundResource(R.drawable.company_white_shape);
                tvCompany.setTextColor(getResources().getColor(R.color.Logon_no_null));
                tvPrivate.setBackgroundResource(R.drawable.private_orange_shape);
                tvPrivate.setTextColor(getResources().getColor(R.color.white));
                type = 1;
                break;
        }
    }

    /**
     * 点击选择按钮，显示PopWindow省市区信息
     */
    private void initPopupWindow() {
        // A new view and popup are built on every open, so the picker always starts at the
        // province list, with one of its three lists shown at a time.
        View popupView = View.inflate(this, R.layout.choose_province_and_city, null);
        lvProvince = (ListView) popupView.findViewById(R.id.new_contract_address_popwindow_listview_province);
        lvCity = (ListView) popupView.findViewById(R.id.new_contract_address_popwindow_listview_city);
        lvRegion = (ListView) popupView.findViewById(R.id.new_contract_address_popwindow_listview_region);
        cbSelectProvince = (RadioButton) popupView.findViewById(R.id.new_contract_address_popwindow_check_province_checkbox);
        cbSelectCity = (RadioButton) popupView.findViewById(R.id.new_contract_address_popwindow_check_city_checkbox);
        cbSelectRegion = (RadioButton) popupView.findViewById(R.id.new_contract_address_popwindow_check_region_checkbox);
        ivPopubQuit = (ImageButton) popupView.findViewById(R.id.new_contract_address_popwindow_quit);
        lvProvince.setVisibility(View.VISIBLE);
        lvCity.setVisibility(View.GONE);
        lvRegion.setVisibility(View.GONE);
        ivPopubQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewServeContractAddressActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                closePopupWindow();
            }
        });
        // Width fills the parent, the height is a fixed pixel value, and the last argument makes
        // the popup focusable.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, 883, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow.setAnimationStyle(R.anim.anim_down_to_up_in);
        // Anchored to the bottom of the window with no offset.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        //设置背景屏幕变暗
        WindowManager.LayoutParams par = getWindow().getAttributes();
        // The dim set here is undone by the dismiss listener and by closePopupWindow(), however
        // the popup is dismissed.
        par.alpha = 0.7f;
        getWindow().setAttributes(par);
        // Touches that reach the popup's root view without being consumed by a list close the
        // popup; returning false leaves the event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                list.add(motionEvent);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewServeContractAddressActivity$4", "onTouch",
                        "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                closePopupWindow();
                return false;
            }
        });
        // Fills the province list and attaches the item listeners that drive the three steps.
        inicities();
    }

    /**
     * popupwindow列表事件
     */
    private void inicities() {
        // Filled straight from listProvince, which onClick has already checked is not null.
        final ProvinceAdapter adapterProvince = new ProvinceAdapter(NewServeContractAddressActivity.this);
        adapterProvince.setDatas(listProvince);
        lvProvince.setAdapter(adapterProvince);
        lvProvince.setSelection(0);
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewServeContractAddressActivity$5",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Province and city picks are held in pending fields and copied to the saved
                // names and ids only when a region is tapped. Closing the popup earlier keeps
                // the previous address.
                pickedProvinceName = listProvince.get(position).local_name;
                // The province's region_id is the value later sent as provinceId.
                pickedProvinceId = listProvince.get(position).region_id;
                // The tapped province's cities become the city list, and the next city tap indexes
                // into this list.
                listCity = listProvince.get(position).cities;
                // Changing which list is visible and which radio button is checked moves the
                // picker one step forward. The radio buttons have no listeners here, so reaching
                // an earlier step means closing and reopening the popup.
                lvProvince.setVisibility(View.GONE);
                lvCity.setVisibility(View.VISIBLE);
                lvRegion.setVisibility(View.GONE);
                cbSelectProvince.setChecked(false);
                cbSelectCity.setChecked(true);
                cbSelectRegion.setChecked(false);
                final CtiyAdapter adapterCity = new CtiyAdapter(NewServeContractAddressActivity.this);
                adapterCity.setDatas(listCity);
                lvCity.setAdapter(adapterCity);
                lvCity.setSelection(0);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewServeContractAddressActivity$6",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // As in the province step, the pick stays pending, and the city's regions become
                // the region list.
                pickedCityName = listCity.get(position).local_name;
                pickedCityId = listCity.get(position).region_id;
                regions = listCity.get(position).regions;
                lvProvince.setVisibility(View.GONE);
                lvCity.setVisibility(View.GONE);
                lvRegion.setVisibility(View.VISIBLE);
                cbSelectProvince.setChecked(false);
                cbSelectCity.setChecked(false);
                cbSelectRegion.setChecked(true);
                RegionsAdapter adapterRegion = new RegionsAdapter(NewServeContractAddressActivity.this);
                adapterRegion.setDatas(regions);
                lvRegion.setAdapter(adapterRegion);
                lvRegion.setSelection(0);
            }
        });
        lvRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/NewServeContractAddressActivity$7",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // This step alone writes the saved fields, so the province, city and region are
                // replaced together as one triple.
                regionName = regions.get(position).local_name;
                regionId = regions.get(position).region_id;
                provinceName = pickedProvinceName;
                provinceId = pickedProvinceId;
                cityName = pickedCityName;
                cityId = pickedCityId;
                closePopupWindow();
                // Button text is the plain concatenation of the three names with no separator.
                btnRegion.setText(provinceName + cityName + regionName);
            }
        });
    }

    /**
     * Called from the quit button, from a touch on the popup root and after a region pick. The
     * null and isShowing checks turn repeated calls into no-ops.
     */
    private void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Cleared so that a later call does nothing until initPopupWindow creates a new popup.
            popupWindow = null;
            //设置背景屏幕不变暗
            WindowManager.LayoutParams par = getWindow().getAttributes();
            par.alpha = 1.0f;
            getWindow().setAttributes(par);
        }
    }


    /**
     * 新增或修改联系地址信息
     */
    private void commit() {
        // Both paths check the input first and send nothing when getInputData returns false.
        if (ContractAddressActivity.isNew) {
            if (getInputData()) {
                // Shown before the request and hidden in both the success and failure callbacks.
                LoadingDialog.getInstance(NewServeContractAddressActivity.this).showDialog();
                // Sends the type, the text values, the area names and ids held in fields, and
                // isDefault, which is still 0 in create mode.
                ContractAddressAPI.getInstance(this).createContractAddressLr(
                        type,
                        name,
                        provinceName,
                        phone,
                        provinceId,
                        cityName,
                        cityId,
                        regionName,
                        regionId,
                        fulladdress,
                        email,
                        fax,
                        isDefault,
                        new APIListener<CreateContractAddressLrResp>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(CreateContractAddressLrResp createContractAddressLrResp) {
                                LoadingDialog.getInstance(NewServeContractAddressActivity.this).hideDialog();
                                // The activity finishes only on success. On failure the screen
                                // stays open with its input, and a message is shown to the user.
                                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onFail(ApiException e) {
                                LoadingDialog.getInstance(NewServeContractAddressActivity.this).hideDialog();
                                ToastHelper.alert(NewServeContractAddressActivity.this, "保存失败");
                            }
                        });
            }
        } else {
            if (getInputData()) {
                LoadingDialog.getInstance(NewServeContractAddressActivity.this).showDialog();
                // Update sends the stored record id, followed by the same values that create
                // sends.
                ContractAddressAPI.getInstance(this).updateContractAdressLr(
                        id,
                        type,
                        name,
                        provinceName,
                        phone,
                        provinceId,
                        cityName,
                        cityId,
                        regionName,
                        regionId,
                        fulladdress,
                        email,
                        fax,
                        isDefault,
                        new APIListener<UpdateContractAddressLrResp>() {
                            @Override
                            public void onStart() {
                                Log.e("onStart", "onStart");
                            }

                            @Override
                            public void onComplete(UpdateContractAddressLrResp updateContractAddressLrResp) {
                                LoadingDialog.getInstance(NewServeContractAddressActivity.this).hideDialog();
                                ToastHelper.alert(NewServeContractAddressActivity.this, "编辑成功");
                                finish();
                            }

                            @Override
                            public void onFail(ApiException e) {
                                LoadingDialog.getInstance(NewServeContractAddressActivity.this).hideDialog();
                                // Unlike the create path, a failed update also prints the
                                // exception's stack trace before the message.
                                e.printStackTrace();
                                ToastHelper.alert(NewServeContractAddressActivity.this, "编辑失败");
                            }
                        });
            }
        }
    }

    /**
     * Reads every input into its field, then checks the values in a fixed order. Only the first
     * failure shows a message, and the method returns false. It returns true when every check
     * passes. Name, phone, region button text and full address are required; email and fax are
     * checked only when they are not empty.
     */
    public Boolean getInputData() {
        Boolean isValidate = true;

        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        region = btnRegion.getText().toString();
        fulladdress = etFulladdress.getText().toString();
        email = etEmail.getText().toString();
        fax = etFax.getText().toString();

        // The required fields are checked first, and if any one is empty, none of the other checks
        // run.
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(region) || TextUtils.isEmpty(fulladdress))) {
            // Worked case: a valid phone, an empty email and fax, and a 51-character name get past
            // the phone, email and fax checks, then stop at the name limit of 50.
            if (!(StringUtils.isMobileNO(phone))) {
                ToastHelper.alert(context, getString(R.string.right_mobile_number));
                isValidate = false;
            } else if (!(TextUtils.isEmpty(email)) && !StringUtils.isEmail(email)) {
                ToastHelper.alert(context, getString(R.string.right_email));
                isValidate = false;
            } else if (!(TextUtils.isEmpty(fax)) && !StringUtils.isFaxNO(fax)) {
                ToastHelper.alert(context, "传真格式错误");
                isValidate = false;
            } else if (name.length() > 50) {
                ToastHelper.alert(context, "名称最多输入50个字符");
                isValidate = false;
            } else if (fulladdress.length() > 100) {
                ToastHelper.alert(context, "详细地址最多输入100个字符");
                isValidate = false;
            } else if (phone.length() > 11) {
                ToastHelper.alert(context, "联系电话最多输入11个字符");
                isValidate = false;
            } else if (email.length() > 50) {
                ToastHelper.alert(context, "邮箱最多输入50个字符");
                isValidate = false;
            } else if (fax.length() > 20) {
                ToastHelper.alert(context, "传真最多输入20个字符");
                isValidate = false;
            }
        } else {
            ToastHelper.alert(context, "请完善资料后保存");
            isValidate = false;
        }
        return isValidate;
    }

}
