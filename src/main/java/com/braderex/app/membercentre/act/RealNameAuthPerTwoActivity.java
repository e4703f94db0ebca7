/*
 * Second step of a personal real-name qualification check. The caller passes the name, mobile, ID
 * number and both ID image references as extras, plus optional saved auth data. The screen
 * pre-fills the industry, referrer, address and two certificate slots from that data. The user
 * then picks an industry (returned through an EventBus IndustryEvent), a region from a three-level
 * picker, and certificate photos, which are compressed, uploaded to OSS and written into the slot
 * that was tapped. showBottomView enables submit only when its conditions hold. Submitting runs
 * setAuthData's checks, geocodes the address (falling back to the county), and then requestDate
 * posts everything. urlList holds the public URLs that are sent, and urlListLocal holds the signed
 * URLs used for display, index for index.
 */
package com.braderex.app.membercentre.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.membercentre.adapter.MAuthPhotoPerAdapter;
import com.braderex.app.membercentre.bean.AddressBean;
import com.braderex.app.membercentre.bean.AuthInfoBean;
import com.braderex.app.membercentre.bean.CategoryBean;
import com.braderex.app.membercentre.event.IndustryEvent;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.membercentre.utils.OSSUtils;
import com.braderex.app.membercentre.view.ChooseAddressPicKerView;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.FileSizeUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.L;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

/**
 * Implements the adapter's image click callback, so tapping a certificate slot opens the photo
 * source dialog for that slot.
 */
public class RealNameAuthPerTwoActivity extends PCBaseActivity implements MAuthPhotoPerAdapter.OnClickImageListener {

    @BindView(R.id.et_auth_company_name)
    ContainNoEmojiEditText etAuthCompanyName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.et_auth_detailed_address)
    ContainNoEmojiEditText et_auth_detailed_address;
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.gv_upload)
    NoScrollListView gvUpLoad;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    /**
     * Address that gets submitted. initAddress pre-fills it from saved data, setAuthData rebuilds
     * it, and the geocode callbacks add coordinates before requestDate reads it.
     */
    private AddressBean addressBean;
    private MAuthPhotoPerAdapter adapter;
    private MyPopupWindow.Builder builder;
    /**
     * 0资格证书
     * 1工作证
     */
    private int currentPosition;
    /**
     * Province/city/county picker; created in initPickView and shown from the address label click.
     */
    private ChooseAddressPicKerView addressPickerView;
    /**
     * Region names chosen in the picker. They stay null until a selection is made, which lets
     * setAuthData and the geocode methods tell a new address from the saved one.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * Saved auth info from the authData extra. It may be null, so each use checks it first;
     * getData() unwraps its AuthInfo.
     */
    private AuthInfoBean.DataBean data;
    /**
     * Created with the activity on the main thread, so Runnables posted from the upload callback
     * update the UI there.
     */
    protected Handler mHandler = new Handler();
    /**
     * Chosen industry levels. getIndustry fills it from saved data, or chooseIndustry fills it
     * from an event; requestDate sends its ids.
     */
    private IndustryEvent industry;
    /**
     * Category tree handed to ChooseIndustryActivity so it can show the current choice.
     */
    private AuthInfoBean.CategoryList categoryList;
    /**
     * Exactly two slots: index 0 is the qualification certificate and index 1 the work permit.
     * Each holds a public OSS URL or the marker "noImage"; requestDate and getImage read these
     * values.
     */
    private List<String> urlList;
    private List<CategoryBean.DataBean> typeBeen;
    private String mobile;
    private String name;
    private String idNumber;
    private String idPositiveImg;
    private String idNegativeImg;
    /**
     * Parallel to urlList at the same indexes, but holds the signed URLs that the adapter
     * displays.
     */
    private List<String> urlListLocal;

    /**
     * Starts this screen with the first step's values as extras; data is read back with
     * getSerializableExtra. setAuthData treats "noImage" in either ID image argument as a missing
     * image.
     */
    public static void getAuthInfor(Activity context, String name, String mobile, String idNumber, String idPositiveImg,
                                    String idNegativeImg, AuthInfoBean.DataBean data) {
        Intent intent = new Intent(context, RealNameAuthPerTwoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("idNumber", idNumber);
        intent.putExtra("idPositiveImg", idPositiveImg);
        intent.putExtra("idNegativeImg", idNegativeImg);
        intent.putExtra("authData", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth_per_two;
    }

    @Override
    protected void init() {
        // Extras are read before initViews because initViews, initList and initAddress all read
        // data and the first-step values.
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        idNumber = getIntent().getStringExtra("idNumber");
        idPositiveImg = getIntent().getStringExtra("idPositiveImg");
        idNegativeImg = getIntent().getStringExtra("idNegativeImg");
        data = (AuthInfoBean.DataBean) getIntent().getSerializableExtra("authData");
        hideTitleBar();
        tvHeadTitle.setText(getString(R.string.real_name_zi_comfir_per));
        // Both lists must exist before initViews, since initList fills them and the adapter is
        // built on urlList.
        if (urlList == null) {
            urlList = new ArrayList<>();
        }
        if (urlListLocal == null) {
            urlListLocal = new ArrayList<>();
        }
        initViews();
        initPickView();
        // Registration lets chooseIndustry receive the industry picked in ChooseIndustryActivity;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    private void initPickView() {
        // Any exception while setting up the picker is only printed, which leaves
        // addressPickerView possibly null.
        try {
            addressPickerView = new ChooseAddressPicKerView(this);
            addressPickerView.initPickView(this);
            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    provinceName = addressPickerView.getOptionItem1().get(options1).getAreaName();
                    // Levels two and three are nested lists indexed by the parent positions. For
                    // example, selection (2,1,4) reads item2[2][1] and item3[2][1][4].
                    cityName = addressPickerView.getOptionItem2().get(options1).get(option2).getAreaName();
                    countyName = addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaName();
                    tvChooseAddress.setText(provinceName + " " + cityName + " " + countyName);
                    // The address label has changed, so the submit state is evaluated again.
                    showBottomView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        StringUtils.setCursorEnd(et_auth_detailed_address);
        tvSubmit.setEnabled(false);
        // initList must run before the adapter is created, because the adapter is given urlList
        // and showBottomView later reads urlList.get(0).
        initList();
        adapter = new MAuthPhotoPerAdapter(getThis(), 1, urlList);
        gvUpLoad.setAdapter(adapter);
        adapter.setOnClickImageListener(RealNameAuthPerTwoActivity.this);
        // The agreement box starts checked, so it does not block submit until the user clears it.
        cbYes.setChecked(true);

        if (!(data == null)) {
            // Besides building the bean, initAddress fills the address label and the detail field.
            // Without saved data, the label keeps its layout text.
            addressBean = initAddress();
        }
        if (data != null && data.getCategoryList() != null) {
            categoryList = data.getCategoryList();
        }
        // The industry is restored only from PERSONAL saved data that has industry ids;
        // getIndustry parses those ids as JSON.
        if (data != null && getData().getType().equals("PERSONAL") &&
                !TextUtils.isEmpty(getData().getIndustryIds())) { //初始化所属行业
            industry = getIndustry();
            if (!TextUtils.isEmpty(getData().getThirdlyIndustry())) {
                // setIndustry reads this.industry, so industry must be assigned on the line
                // before. The first argument decides whether all three levels are shown.
                setIndustry(getData().getThirdlyIndustry(), getData().getSecondIndustry());
            } else {
                setIndustry("", getData().getSecondIndustry());
            }
        }

        if (data != null && getData().getType().equals("PERSONAL") && !TextUtils.isEmpty(getData().getReferrer())) {
            // The referrer saved earlier goes back into the company field, which requestDate sends
            // as referrer.
            etAuthCompanyName.setText(getData().getReferrer());
            StringUtils.setCursorEnd(etAuthCompanyName);
        }

        et_auth_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the detailed address re-checks submit, since an empty address keeps
                // the button disabled.
                showBottomView();
            }
        });
        showBottomView();
    }

    /**
     * Parses the saved industryIds JSON into an IndustryEvent and copies in the three level names,
     * turning missing ones into "". It returns null when there are no ids.
     */
    private IndustryEvent getIndustry() {
        IndustryEvent industry = null;
        if (!TextUtils.isEmpty(getData().getIndustryIds())) {
            industry = new Gson().fromJson(getData().getIndustryIds(), IndustryEvent.class);
            // A missing third-level id becomes "" because it is later sent as thirdlyId.
            if (TextUtils.isEmpty(industry.getThirdlyId())) {
                industry.setThirdlyId("");
            }
            industry.setParent(TextUtils.isEmpty(getData().getFirstIndustry()) ? "" : getData().getFirstIndustry());//一级分类
            industry.setSecond(TextUtils.isEmpty(getData().getSecondIndustry()) ? "" : getData().getSecondIndustry());//二级分类
            industry.setIndustry(TextUtils.isEmpty(getData().getThirdlyIndustry()) ? "" : getData().getThirdlyIndustry());//三级分类
        }
        return industry;
    }

    /**
     * Fills the address label and detail field from saved data. It returns a bean whose region
     * names, coordinates, countryId and title are each either the saved value or "".
     */
    private AddressBean initAddress() {
        AddressBean addressBean = new AddressBean();
        //初始化地址
        if (TextUtils.isEmpty(getData().getProvinceName()) || TextUtils.isEmpty(getData().getCityName()) || TextUtils.isEmpty(getData().getAreaName())) {
            tvChooseAddress.setText(getString(R.string.please_select2));
            addressBean.setAddress("");
        } else {
            tvChooseAddress.setText(getData().getProvinceName() + " " + getData().getCityName() + " " + getData().getAreaName());
            addressBean.setProvinceName(getData().getProvinceName());
            addressBean.setCityName(getData().getCityName());
            addressBean.setAreaName(getData().getAreaName());
        }
        //初始化输入地址
        if (TextUtils.isEmpty(getData().getAddress())) {
            et_auth_detailed_address.setHint(getString(R.string.please_write_detailed_address));
            et_auth_detailed_address.setText("");
        } else {
            et_auth_detailed_address.setText(getData().getAddress());
        }
        //其他一些参数初始化
        if (!TextUtils.isEmpty(getData().getAreaName())) {
            addressBean.setAreaName(getData().getAreaName());
        } else {
            addressBean.setAreaName("");
        }
        if (!TextUtils.isEmpty(getData().getCityName())) {
            addressBean.setCityName(getData().getCityName());
        } else {
            addressBean.setCityName("");
        }
        if (!TextUtils.isEmpty(getData().getLatitude())) {
            addressBean.setLatitude(getData().getLatitude());
        } else {
            addressBean.setLatitude("");
        }
        if (!TextUtils.isEmpty(getData().getLongitude())) {
            addressBean.setLongitude(getData().getLongitude());
        } else {
            addressBean.setLongitude("");
        }
        if (!TextUtils.isEmpty(getData().getProvinceName())) {
            addressBean.setProvinceName(getData().getProvinceName());
        } else {
            addressBean.setProvinceName("");
        }
        if (!TextUtils.isEmpty(getData().getCountryId())) {
            addressBean.setCountryId(getData().getCountryId());
        } else {
            addressBean.setCountryId("");
        }
        if (!TextUtils.isEmpty(getData().getAddress())) {
            addressBean.setTitle(getData().getAddress());
        } else {
            addressBean.setTitle("");
        }
        return addressBean;
    }

    /**
     * Adds exactly two entries to each list, the certificate and then the work permit. It uses
     * "noImage" unless saved PERSONAL data has that image. Other code indexes 0 and 1 directly, so
     * this count must not change.
     */
    private void initList() {
        //初始化资格证书
        if (!(data == null) && getData().getType().equals("PERSONAL") && !TextUtils.isEmpty(getData().getZgzsImage())) {
            urlList.add(getData().getZgzsImage());
            urlListLocal.add(getData().getZgzsImage());
        } else {
            urlList.add("noImage");
            urlListLocal.add("noImage");
        }
        //初始化工作证
        if (!(data == null) && getData().getType().equals("PERSONAL") && !TextUtils.isEmpty(getData().getGzzImage())) {
            urlList.add(getData().getGzzImage());
            urlListLocal.add(getData().getGzzImage());
        } else {
            urlList.add("noImage");
            urlListLocal.add("noImage");
        }
    }

    /**
     * Passes the camera permission text to PermissionHelper's denial handling.
     */
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    /**
     * Runs the submit checks in order and stops at the first failing one with a message. Only when
     * all pass does it build addressBean and start geocoding; the request itself is sent from the
     * geocode callback.
     */
    private void setAuthData() {
        // The first-step values arrive as extras, so they are checked again here before anything
        // is sent.
        if (ABRegUtil.isEmptyStr(getThis(), name, getString(R.string.name2))) {
            return;
        }
        if (!ABRegUtil.checkPhone(getThis(), mobile)) {
            return;
        }
        if (!ABRegUtil.checkIDCard(getThis(), idNumber)) {
            return;
        }
        if (idPositiveImg.equals("noImage")) {
            com.braderex.kdlibrary.utils.T.showShort(getThis(), getResources().getString(R.string.error_front_idcard));
            return;
        }
        if (idNegativeImg.equals("noImage")) {
            com.braderex.kdlibrary.utils.T.showShort(getThis(), getResources().getString(R.string.error_front_idcard));
            return;
        }
        // The industry and address labels show please_select2 until something is chosen, so
        // comparing the label text detects a missing choice.
        if (getString(R.string.please_select2).equals(getChooseType())) {
            ToastUtil.showToast(getString(R.string.please_select_industry));
            return;
        }
        if (getString(R.string.please_select2).equals(getChooseAddress())) {
            ToastUtil.showToast(getString(R.string.please_select_service_address));
            return;
        }
        if (TextUtils.isEmpty(getAddressDate())) {
            ToastUtil.showToast("请输入详细地址");
        }
        // Only the certificate at index 0 is required; the work permit at index 1 may stay
        // "noImage".
        if ("noImage".equals(urlList.get(0))) {
            ToastUtil.showToast("请上传必要的资格证书");
            return;
        }

        if (!cbYes.isChecked()) {
            ToastUtil.showToast(getString(R.string.please_read_agreement));
            return;
        }
        addressBean = new AddressBean();
        // provinceName stays null until the picker is used, so an empty value means the saved
        // region names still apply.
        if (TextUtils.isEmpty(provinceName)) {
            //表示没有改变地址
            addressBean.setProvinceName(getData().getProvinceName());
            addressBean.setCityName(getData().getCityName());
            addressBean.setAreaName(getData().getAreaName());
            addressBean.setAddress(getAddressDate());
        } else {
            //表示改变地址
            addressBean.setProvinceName(provinceName);
            addressBean.setCityName(cityName);
            addressBean.setAreaName(countyName);
            addressBean.setAddress(getAddressDate());
        }

        // Geocoding fills in the coordinates asynchronously, and its callback calls requestDate
        // once they are set.
        getAddressLocation();

    }

    private void requestDate() {
        // Builds the save request from the extras, addressBean with its geocoded coordinates, the
        // industry ids and the image references. Image URLs are reduced to OSS object keys by
        // StringUtils.getOssObjectKey.
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("address", getAddressDate());
        parmar.put("areaName", addressBean.getAreaName());
        parmar.put("cityName", addressBean.getCityName());
        parmar.put("countryId", "");
        parmar.put("fourthlyIds", "");
        parmar.put("gzzImage", StringUtils.getOssObjectKey(urlList.get(1)));
        parmar.put("idNegativeImg", StringUtils.getOssObjectKey(idNegativeImg));
        parmar.put("idNumber", idNumber);
        parmar.put("idPositiveImg", StringUtils.getOssObjectKey(idPositiveImg));
        parmar.put("latitude", addressBean.getLatitude());
        parmar.put("longitude", addressBean.getLongitude());
        parmar.put("mobile", mobile);
        parmar.put("name", name);
        parmar.put("parentId", industry.getParentId());
        parmar.put("provinceName", addressBean.getProvinceName());
        parmar.put("referrer", getAuthCompanyName()); //所属公司
        parmar.put("secondId", industry.getSecondId());
        parmar.put("thirdlyId", industry.getThirdlyId());
        parmar.put("zgzsImage", StringUtils.getOssObjectKey(urlList.get(0)));
        // Type 0 marks a personal submission, as the inline note says.
        parmar.put("type", 0); //0 个人

        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/memberapi/saveAptitudeRealAuthInfo", parmar)
                .build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onSuccess(BaseBean response) {
                // After a successful save, the comma-joined keys from getImage are confirmed
                // through AuthInforHelper, and the submit dialog is shown.
                AuthInforHelper.batchConfirm(getThis(), getImage());
                AuthInforHelper.showSubmitDailog(getThis());
            }
        });
    }

    /**
     * Geocodes the detailed address within a county: the newly chosen one if there is one, else
     * the saved area name. On success it stores latitude and longitude as strings in addressBean
     * and calls requestDate; a null or failed result falls back to getcountyLatLng.
     */
    private void getAddressLocation() {

        //通过地理编码获取地址的经纬度
        GeoCoder mSearch = GeoCoder.newInstance();
        //监听编码结果回调
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // Each GeoCoder is used for one lookup and is destroyed as soon as that result
                // arrives.
                mSearch.destroy();
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    /**
                     * 查询不到地址的经纬度
                     * 首先查询详细地址，如果查询不到，再查询县、区的经纬度
                     */
                    getcountyLatLng();
                } else {
                    LatLng location = geoCodeResult.getLocation();
                    addressBean.setLatitude(String.valueOf(location.latitude));
                    addressBean.setLongitude(String.valueOf(location.longitude));
                    requestDate();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });
        // countyName is null until the picker is used, so an empty value selects the saved area
        // name.
        if (TextUtils.isEmpty(countyName)) { //说明没有重新选择地址
            mSearch.geocode(new GeoCodeOption()
                    .city(getData().getAreaName()) //原有的县、区名字
                    .address(getAddressDate()));
        } else {
            mSearch.geocode(new GeoCodeOption()
                    .city(countyName) //被选中的县、区名字
                    .address(getAddressDate()));
        }

    }

    /**
     * 详细地址查询不到时，获得县、区级别的经纬度
     */
    private void getcountyLatLng() {
        //创建地理编码查询实例
        GeoCoder mSearch = GeoCoder.newInstance();
        //监听编码结果回调
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                mSearch.destroy();
                // If the county lookup fails too, only a message is shown and nothing is
                // submitted.
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //没有检到结果
                    ToastUtil.showToast("地址有误请重新调整");
                } else {
                    LatLng location = geoCodeResult.getLocation();
                    addressBean.setLatitude(String.valueOf(location.latitude));
                    addressBean.setLongitude(String.valueOf(location.longitude));
                    requestDate();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });

        // Looks up the county name inside its city, using the saved names unless the picker
        // supplied new ones. For example, city C and county Y become city(C).address(Y).
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(countyName)) { // 说明没有重新选择地址，用原有的城市和县、区
            mSearch.geocode(new GeoCodeOption()
                    .city(getData().getCityName())
                    .address(getData().getAreaName()));
        } else { //说明重新选择了地址
            mSearch.geocode(new GeoCodeOption()
                    .city(cityName)
                    .address(countyName));
        }

    }


    /**
     * Click targets bound by ButterKnife. Toggling the checkbox also re-evaluates the submit
     * button.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_choose_type, R.id.cb_yes, R.id.tv_choose_address, R.id.tv_service_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                setAuthData();
                break;
            case R.id.tv_choose_type:
                //选择行业
                ChooseIndustryActivity.gotoChooseType(getThis(), categoryList);
                break;
            case R.id.tv_choose_address:
                addressPickerView.show();
                break;
            case R.id.cb_yes:
                showBottomView();
                break;
            case R.id.tv_service_agreement:
                Bundle bundle = new Bundle();
                // Key 14 is passed to WebViewContentActivity under web_view_content_key to open
                // the agreement content.
                bundle.putInt("web_view_content_key", 14);
                gotoActivity(WebViewContentActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void setClickImage(int position) {
        showPop(position);
    }

    private void showPop(int position) {
        // The slot index is stored first because the later upload writes into this index of both
        // lists.
        currentPosition = position;
        Dialog dialog = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.layout_auth_photos, null);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet is full width, with a fixed height of 158 dp converted to pixels.
        lp.height = DensityUtil.dip2px(getThis(), 158);
        window.setAttributes(lp);
        dialog.setContentView(view);
        final TextView tv_tackCarmar = (TextView) view.findViewById(R.id.tv_tackCarmar);
        TextView tv_photos = (TextView) view.findViewById(R.id.tv_photos);
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_tackCarmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each listener passes its view and a class/method descriptor to
                // MobileDispatcher.monitorListener before doing its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthPerTwoActivity$6",
                        "onClick", "onClick(Landroid/view/View;)V");
                // onClickResult later switches on getResId() for this id and tv_photos to choose
                // between the camera and the gallery.
                checkPermission(R.id.tv_tackCarmar);
                dialog.dismiss();
            }
        });
        tv_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthPerTwoActivity$7",
                        "onClick", "onClick(Landroid/view/View;)V");
                checkPermission(R.id.tv_photos);
                dialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/RealNameAuthPerTwoActivity$8",
                        "onClick", "onClick(Landroid/view/View;)V");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The permission proxy calls this when request code 100 is granted. The camera opens only
     * while the picker helper's list is empty, and the gallery allows one picture.
     */
    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        switch (getResId()) {
            case R.id.tv_tackCarmar:
                if (getPhotoPickerHelper().getList().size() < 1) {
                    takeCamera();
                }
                break;
            case R.id.tv_photos:
                getPhotoPickerHelper().selectPictures(1);
                break;
        }
    }

    @Override
    protected void onResult(List<String> photos) {
        // Only the first returned photo is used; it takes the same path as a camera shot.
        cameraResult(photos.get(0));
    }

    //选取图片后回调
    @Override
    protected void cameraResult(String filePath) {
        // The slot index is captured now because currentPosition can change before the
        // asynchronous compression and upload finish.
        final int position = currentPosition;
        // The picture is compressed before upload. The compressed file's size is passed on as a
        // decimal string, for example 204800 becomes "204800". A failed compression is reported
        // in a toast.
        OSSUtils.setZIP(getThis(), filePath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                try {
                    long fileSize = FileSizeUtil.getFileSize(file);
                    uploadData(file.getAbsolutePath(), position, fileSize + "");
                } catch (Exception e) {
                    // A failure reading the size or starting the upload is only printed, and the
                    // slot keeps its old image.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("图片压缩失败，请重新选择");
            }
        });
    }

    /**
     * Uploads the compressed file to OSS. On success it deletes the slot's previous image through
     * AuthInforHelper, signs a display URL, and replaces index position in both lists on the main
     * thread.
     */
    public void uploadData(String uploadFilePath, final int position, String imageSize) {
        OSSUtils.asyncUploadImage(getThis(), imageSize, uploadFilePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //上传成功后删除之前的图片
                AuthInforHelper.fileDelete(getThis(), urlList.get(position));
                String objectKey = request.getObjectKey();
                String bucketName = request.getBucketName();

                try {
                    // The signed URL lasts 1800 seconds (30 minutes) and is only for display.
                    // urlList gets the plain bucket URL, which requestDate reduces to an object
                    // key.
                    final String url = OSSUtils.oss.presignConstrainedObjectURL(bucketName, objectKey, 1800);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Removing and re-inserting at the same index keeps both lists at two
                            // entries with their slots aligned.
                            urlList.remove(position);
                            urlListLocal.remove(position);
                            urlList.add(position, "https://" + bucketName + ".oss-cn-hangzhou.aliyuncs.com/" + objectKey);
                            urlListLocal.add(position, url);
                            // The adapter gets the display list, then showBottomView reacts to
                            // slot 0 possibly no longer being "noImage".
                            adapter.setList(urlListLocal);
                            showBottomView();
                        }
                    });
                } catch (ClientException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload leaves both lists unchanged, so the slot keeps its previous
                // image.
                ToastUtil.showToast(getString(R.string.auth_image_loading_error));
            }
        });
    }

    /**
     * 接收选择的行业
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseIndustry(IndustryEvent industry) {
        // A new IndustryEvent is built from the chosen category tree rather than using the
        // received event directly.
        IndustryEvent industryEvent = new IndustryEvent();
        CategoryBean.DataBean bean = industry.getBean();
        //传给下一个页面的父类，防止选择父类没有二级类的时候
        categoryList = setSortData(bean);
        L.d("" + categoryList);

        industryEvent.setParent(bean.getName());
        industryEvent.setParentId(bean.getCodeX());
        String second = "";
        String secondId = "";
        String thirdly = "";
        String thirdlyId = "";
        // Joins every second-level name and code with commas, and joins every third-level name and
        // code from all second levels into one list. For example, seconds A,B with children a1 and
        // b1,b2 give second "A,B" and thirdly "a1,b1,b2".
        for (int i = 0; i < bean.getSubFrontCategorys().size(); i++) {
            /**
             * 二级列表的名字和code
             */
            if (i == 0) {
                second = bean.getSubFrontCategorys().get(i).getName();
            } else {
                second = second + "," + bean.getSubFrontCategorys().get(i).getName();
            }

            if (i == 0) {
                secondId = bean.getSubFrontCategorys().get(i).getCodeX();
            } else {
                secondId = secondId + "," + bean.getSubFrontCategorys().get(i).getCodeX();
            }

            List<CategoryBean.DataBean> subFrontCategorys = bean.getSubFrontCategorys().get(i).getSubFrontCategorys();
            for (int j = 0; j < subFrontCategorys.size(); j++) {
                /**
                 * 三级列表的名字和code
                 */
                if (thirdly.equals("")) {
                    thirdly = subFrontCategorys.get(j).getName();
                } else {
                    thirdly = thirdly + "," + subFrontCategorys.get(j).getName();
                }

                if (thirdlyId.equals("")) {
                    thirdlyId = subFrontCategorys.get(j).getCodeX();
                } else {
                    thirdlyId = thirdlyId + "," + subFrontCategorys.get(j).getCodeX();
                }
            }
        }
        industryEvent.setSecond(second);
        industryEvent.setSecondId(secondId);
        industryEvent.setIndustry(thirdly);
        industryEvent.setThirdlyId(thirdlyId);
        // Assigned before setIndustry, which reads this.industry, and before showBottomView checks
        // the new label.
        this.industry = industryEvent;
        setIndustry(this.industry.getIndustry(), this.industry.getSecond());
        showBottomView();
    }

    /**
     * Copies the chosen category tree into AuthInfoBean.CategoryList nodes, keeping only the name
     * and code at each of the three levels.
     */
    private AuthInfoBean.CategoryList setSortData(CategoryBean.DataBean bean) {
        AuthInfoBean.CategoryList categoryLists = new AuthInfoBean.CategoryList();//一级分类
        categoryLists.setCodeX(bean.getCodeX());
        categoryLists.setName(bean.getName());

        List<AuthInfoBean.CategoryList> oneLists = new ArrayList<>(); //二级分类
        for (int i = 0; i < bean.getSubFrontCategorys().size(); i++) {
            CategoryBean.DataBean dataBean = bean.getSubFrontCategorys().get(i);

            List<CategoryBean.DataBean> thirtList = dataBean.getSubFrontCategorys();
            //子分类，第二级
            AuthInfoBean.CategoryList categoryListsSon = new AuthInfoBean.CategoryList();//二级分类
            categoryListsSon.setName(dataBean.getName());
            categoryListsSon.setCodeX(dataBean.getCodeX());

            oneLists.add(categoryListsSon);

            List<AuthInfoBean.CategoryList> thirdLists = new ArrayList<>();
            //孙分类，第三级
            for (int j = 0; j < thirtList.size(); j++) {
                AuthInfoBean.CategoryList thirdListsSon = new AuthInfoBean.CategoryList();//三级分类
                thirdListsSon.setName(thirtList.get(j).getName());
                thirdListsSon.setCodeX(thirtList.get(j).getCodeX());
                thirdLists.add(thirdListsSon);
            }
            // The third-level list is attached after the second-level node was added to oneLists;
            // this works because the list holds that same object.
            categoryListsSon.setSubFrontCategorys(thirdLists);
        }
        categoryLists.setSubFrontCategorys(oneLists);
        return categoryLists;
    }

    /**
     * Builds the industry label from this.industry, which must be set here; the parameters only
     * pick the format. For example, parent P, second S and an empty third give "P>S", while an
     * empty second gives please_select2, which keeps submit disabled.
     */
    private void setIndustry(String Industry, String secondIndustry) {
        if (!TextUtils.isEmpty(Industry)) {
            //不为空，说明1+2+3都有
            tvChooseType.setText(industry.getParent() + ">" + industry.getSecond() + ">" + industry.getIndustry());
        } else {
            //为空，要么只有1，要么二级没东西
            if (!TextUtils.isEmpty(secondIndustry)) {
                //说明二级有东西
                if (!TextUtils.isEmpty(industry.getIndustry())) {
                    //说明三级有东西
                    tvChooseType.setText(industry.getParent() + ">" + industry.getSecond() + ">" + industry.getIndustry());
                } else {
                    //说明三级没有
                    tvChooseType.setText(industry.getParent() + ">" + industry.getSecond());
                }
            } else {
                //说明二级没有东西
                tvChooseType.setText(getString(R.string.please_select2));
            }
        }
    }

    private String getAuthCompanyName() {
        // Text is trimmed before it is sent as referrer.
        String s = etAuthCompanyName.getText().toString().trim();
        return s;
    }

    private String getChooseAddress() {
        // Trimmed so it can be compared with please_select2.
        String s = tvChooseAddress.getText().toString().trim();
        return s;
    }

    private String getChooseType() {
        String s = tvChooseType.getText().toString().trim();
        return s;
    }

    /**
     * Trimmed, so a detail address of only whitespace counts as empty.
     */
    private String getAddressDate() {
        return et_auth_detailed_address.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so no IndustryEvent reaches this activity after it
        // is gone.
        EventBus.getDefault().unregister(RealNameAuthPerTwoActivity.this);
    }

    /**
     * 控制下面的提交按钮是否可用
     */
    private void showBottomView() {
        // Uses the same industry, address label, certificate, detail address and agreement
        // conditions that setAuthData checks; the first-step ID checks happen only in setAuthData.
        if (getString(R.string.please_select2).equals(getChooseType()) ||
                getString(R.string.please_select2).equals(getChooseAddress()) ||
                "noImage".equals(urlList.get(0)) ||
                TextUtils.isEmpty(getAddressDate()) ||
                !cbYes.isChecked()) {
            tvSubmit.setBackgroundResource(R.color.auth_next_grad);
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setBackgroundResource(R.color.auth_next_bg);
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * 获得以逗号分隔的图片列表
     */
    private String getImage() {
        // Starts with the two ID card keys and appends the key of each slot that is not "noImage".
        // For example, a certificate with no work permit gives "front,back,cert".
        String url = StringUtils.getOssObjectKey(idPositiveImg) + "," + StringUtils.getOssObjectKey(idNegativeImg);
        for (int i = 0; i < urlList.size(); i++) {
            if (!"noImage".equals(urlList.get(i))) {
                url = url + "," + StringUtils.getOssObjectKey(urlList.get(i));
            }
        }
        return url;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键
            // Back first closes an open address picker without calling super, so the activity
            // stays open; otherwise back works as usual.
            boolean showing = addressPickerView.isShowing();
            if (showing) {
                addressPickerView.dismiss();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private AuthInfoBean.AuthInfo getData() {
        // Shortcut to the AuthInfo inside data; callers must check data for null first.
        return data.getAuthInfo();
    }
}
