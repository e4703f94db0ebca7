/*
 * Runs the second step of personal real-name authentication. It collects an industry, a service
 * region, a detail address, an optional referrer and a qualification image, then submits them with
 * the identity data gathered in step one. onCreate reads the previous auth record and the step-one
 * AuthBean from the intent, and initData prefills the fields from a stored PERSONAL record.
 * updateSubmitState re-checks the submit button after every input change. Submission runs submit,
 * then geocodeWithCity, falling back to geocodeWithProvince when the first geocode fails, and ends
 * in submitRealNameAuth. Uploaded images replace entries in a two-slot path list, and industry
 * choices come back through onActivityResult.
 */
package set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.Address;
import com.braderex.app.lib.common.module.mine.bean.AuthBean;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean.CategoryList;
import com.braderex.app.lib.common.module.mine.bean.CategoryBean;
import com.braderex.app.lib.common.module.mine.bean.UpLoadFileBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;

import devin.com.picturepicker.javabean.PictureItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import member.event.IndustryEvent;
import member.utils.ABRegUtil;
import member.utils.CommonUtil;
import member.utils.StringUtils;

import set.adapter.AuthPhotoPerAdapter;
import set.helper.AuthInforHelper;
import set.seting.mvp.ui.activity.AuthBaseActivity;
import com.app.lib_selector.view.AddressPicker;
import set.view.ContainNoEmojiEditText;
import set.view.NoScrollListView;

/**
 * 个人认证第二步
 */
@Route(path = "/mine/RealNameAuthPerTwoActivity")
public class RealNameAuthPerTwoActivity extends AuthBaseActivity implements View.OnClickListener,
        OnOptionsSelectListener, AuthPhotoPerAdapter.OnClickImageListener {


    /**
     * Stored auth record passed under "data"; it may be null, and initData then prefills nothing.
     * getAuthInfo dereferences it, so initData checks it before each prefill.
     */
    private AuthInfoBean authInfoBean;
    private NoScrollListView uploadListView;
    private TextView chooseTypeView, companyNameView, addressView, submitView;
    private TextView titleView;
    private CheckBox agreementCheckBox;
    private ImageView icon1View, icon2View;
    /**
     * Identity data from step one (name, mobile, ID number, ID front and back image paths). submit
     * validates it and submitRealNameAuth sends it.
     */
    private AuthBean authBean;
    private ContainNoEmojiEditText addressEdit, companyNameEdit;
    private AuthPhotoPerAdapter photoAdapter;
    /**
     * Holds exactly two slots after initImagePaths: index 0 is the qualification image sent as
     * zgzsImage, and index 1 is sent as gzzImage. "noImage" marks an empty slot, and only slot 0
     * is required by updateSubmitState and submit.
     */
    private List<String> imagePaths;
    /**
     * Slot chosen when the picker was opened, read again when the picked picture arrives.
     */
    private int uploadIndex;
    /**
     * Current industry choice, either prefilled from stored JSON or built by onCategorySelected.
     * submitRealNameAuth sends its id, code and title as parentId, secondId and thirdlyId.
     */
    private IndustryEvent industryEvent;
    /**
     * Category tree handed to the industry chooser on each open, so it can start from the current
     * choice.
     */
    private CategoryList categoryList;
    private AddressPicker addressPicker;
    /**
     * Set only by onOptionsSelect. An empty provinceName means no region was picked on this
     * screen, and submit and the geocoders then fall back to the stored auth record.
     */
    private String districtName, cityName, provinceName;
    /**
     * submit builds a fresh Address before geocoding. The geocode callbacks add coordinates to it
     * before submitRealNameAuth reads it.
     */
    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing the layout when the keyboard opens, and
        // the keyboard stays hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_module_mine_real_name_auth_per_two);
        // Both extras are read before initData, which prefills the fields from them.
        authInfoBean = (AuthInfoBean) getIntent().getSerializableExtra("data");
        authBean = (AuthBean) getIntent().getSerializableExtra("authBean");
        // The activity is its own OnOptionsSelectListener, so region picks arrive in
        // onOptionsSelect.
        addressPicker = new AddressPicker(this, this);
        initViews();
        initData();
    }

    private void initViews() {
        chooseTypeView = (TextView) findViewById(R.id.tv_choose_type);
        icon1View = (ImageView) findViewById(R.id.iv_icon1);
        icon2View = (ImageView) findViewById(R.id.iv_icon2);
        companyNameView = (TextView) findViewById(R.id.tv_com_name);
        companyNameEdit = (ContainNoEmojiEditText) findViewById(R.id.et_auth_company_name);
        addressEdit = (ContainNoEmojiEditText) findViewById(R.id.et_auth_detailed_address);
        submitView = (TextView) findViewById(R.id.tv_submit);
        addressView = (TextView) findViewById(R.id.tv_choose_address);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_yes);
        uploadListView = (NoScrollListView) findViewById(R.id.gv_upload);
        titleView = (TextView) findViewById(R.id.tv_head_title);

        TextView tv_agreement = (TextView) findViewById(R.id.tv_service_agreement);

        findViewById(R.id.iv_back).setOnClickListener(this);
        submitView.setOnClickListener(this);
        chooseTypeView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        // Checkbox clicks go through onClick, which re-runs updateSubmitState.
        agreementCheckBox.setOnClickListener(this);
    }

    /**
     * Order matters: initImagePaths must fill imagePaths before the adapter is built, and before
     * updateSubmitState reads imagePaths.get(0).
     */
    private void initData() {
        StringUtils.moveCursorToEnd(addressEdit);
        // Starts disabled; the updateSubmitState call at the end of this method makes the real
        // decision.
        submitView.setEnabled(false);
        initImagePaths();
        photoAdapter = new AuthPhotoPerAdapter(this, 1, imagePaths);
        uploadListView.setAdapter(photoAdapter);
        photoAdapter.setOnClickImageListener(this);
        // Defaults to checked, so the agreement condition passes unless the user unchecks it.
        agreementCheckBox.setChecked(true);
        //地址部分
        if(authInfoBean != null){
            // Besides returning an Address, this call writes the region text and the detail
            // address into their views.
            address = buildAddressFromAuth();
        }

        if (authInfoBean != null && authInfoBean.getCategoryList() != null) {
            categoryList = authInfoBean.getCategoryList();
        }

        // Prefills the industry only for a PERSONAL record with non-empty industry JSON. Passing
        // "" as the first argument sends showIndustryText to its second-level branch.
        if (authInfoBean != null && getAuthInfo().getType().equals("PERSONAL") && !TextUtils.isEmpty(getAuthInfo().getIndustryIds())) {
            industryEvent = buildIndustryEvent();
            if (!TextUtils.isEmpty(getAuthInfo().getThirdlyIndustry())) {
                showIndustryText(
                        getAuthInfo().getThirdlyIndustry(),
                        getAuthInfo().getSecondIndustry()
                );
            } else {
                showIndustryText(
                        "",
                        getAuthInfo().getSecondIndustry()
                );
            }
        }

        // The stored referrer goes into companyNameEdit, which is the field getReferrer2 reads.
        if (authInfoBean != null && getAuthInfo().getType().equals("PERSONAL") && !TextUtils.isEmpty(getAuthInfo().getReferrer())) {
            companyNameEdit.setText(getAuthInfo().getReferrer());
            StringUtils.moveCursorToEnd(companyNameEdit);
        }

        // Only afterTextChanged does work: each edit of the detail address re-checks the submit
        // button. The referrer field has no watcher because it is not among the required fields.
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        // Evaluates the button once all prefills are done.
        updateSubmitState();
    }

    /**
     * Copies the stored address into the views and into a new Address, with missing fields written
     * as "" instead of null. The region view gets text only when province, city and area are all
     * non-empty. For example, province "A", city "B" and area "" leave the placeholder shown,
     * while the Address still gets "A", "B" and "".
     */
    private Address buildAddressFromAuth() {
        Address address = new Address();
        if(!TextUtils.isEmpty(getAuthInfo().getProvinceName()) && !TextUtils.isEmpty(getAuthInfo().getCityName()) &&
                !TextUtils.isEmpty(getAuthInfo().getAreaName())){
            addressView.setText(getAuthInfo().getProvinceName() + " " + getAuthInfo().getCityName()
                    + " " + getAuthInfo().getAreaName());
            address.setProvinceName(getAuthInfo().getProvinceName());
            address.setCityName(getAuthInfo().getCityName());
            address.setAreaName(getAuthInfo().getAreaName());
        }else{
            // The please_select2 placeholder is what updateSubmitState and submit treat as no
            // region chosen.
            addressView.setText(getString(R.string.please_select2));
            address.setAddress("");
        }

        if(!TextUtils.isEmpty(getAuthInfo().getAddress())){
            addressEdit.setText(getAuthInfo().getAddress());
        }else{
            // With no stored address the field is cleared, so getDetailAddress is empty and the
            // button stays disabled.
            addressEdit.setHint(getString(R.string.please_write_detailed_address));
            addressEdit.setText("");
        }

        // These per-field assignments run in every case. They repeat or override the three names
        // set above, so each field ends as the stored value or "".
        if(!TextUtils.isEmpty(getAuthInfo().getAreaName())){
            address.setAreaName(getAuthInfo().getAreaName());
        }else{
            address.setAreaName("");
        }

        if(!TextUtils.isEmpty(getAuthInfo().getCityName())){
            address.setCityName(getAuthInfo().getCityName());
        }else{
            address.setCityName("");;
        }

        if(!TextUtils.isEmpty(getAuthInfo().getLatitude())){
            address.setLatitude(getAuthInfo().getLatitude());
        }else{
            address.setLatitude("");
        }

        if(!TextUtils.isEmpty(getAuthInfo().getLongitude())){
            address.setLongitude(getAuthInfo().getLongitude());
        }else{
            address.setLongitude("");
        }

        if(!TextUtils.isEmpty(getAuthInfo().getProvinceName())){
            address.setProvinceName(getAuthInfo().getProvinceName());
        }else{
            address.setProvinceName("");
        }

        if(!TextUtils.isEmpty(getAuthInfo().getCountryId())){
            address.setCountryId(getAuthInfo().getCountryId());
        }else{
            address.setCountryId("");
        }

        // The title mirrors the stored detail address.
        if(!TextUtils.isEmpty(getAuthInfo().getAddress())){
            address.setTitle(getAuthInfo().getAddress());
        }else{
            address.setTitle("");
        }
        return address;
    }

    /**
     * Parses the stored industry JSON into an IndustryEvent for its ids, then fills the display
     * names from the record's first, second and third industry names, writing "" for any that are
     * empty. Returns null when the JSON is empty.
     */
    private IndustryEvent buildIndustryEvent() {
        if (!TextUtils.isEmpty(getAuthInfo().getIndustryIds())) {
            IndustryEvent event = new Gson().fromJson(getAuthInfo().getIndustryIds(), IndustryEvent.class);
            if (TextUtils.isEmpty(event.getTitle())) {
                event.setTitle("");
            }
            event.setFirstLevelName(TextUtils.isEmpty(getAuthInfo().getFirstIndustry()) ? "" : getAuthInfo().getFirstIndustry());
            event.setSecondLevelName(TextUtils.isEmpty(getAuthInfo().getSecondIndustry()) ? "" : getAuthInfo().getSecondIndustry());
            event.setKeyword(TextUtils.isEmpty(getAuthInfo().getThirdlyIndustry()) ? "" : getAuthInfo().getThirdlyIndustry());
            return event;
        }
        return null;
    }

    /**
     * Writes the industry path into chooseTypeView. A non-empty first argument shows three levels.
     * With only the second argument non-empty, it shows three levels when the keyword is set and
     * two when it is not: first "A", second "B" and keyword "" show "A>B". Otherwise it shows the
     * placeholder. It reads industryEvent whenever either argument is non-empty.
     */
    private void showIndustryText(String fourth, String third) {
        if (!TextUtils.isEmpty(fourth)) {
            chooseTypeView.setText(industryEvent.getFirstLevelName() + ">" + industryEvent.getSecondLevelName() + ">" + industryEvent.getKeyword());
        } else if (!TextUtils.isEmpty(third)) {
            if (!TextUtils.isEmpty(industryEvent.getKeyword())) {
                chooseTypeView.setText(industryEvent.getFirstLevelName() + ">" + industryEvent.getSecondLevelName() + ">" + industryEvent.getKeyword());
            } else {
                chooseTypeView.setText(industryEvent.getFirstLevelName() + ">" + industryEvent.getSecondLevelName());
            }
        } else {
            chooseTypeView.setText(getString(R.string.please_select2));
        }
    }

    /**
     * Enables submit only when all five conditions hold: an industry chosen, a region chosen, slot
     * 0 filled, a non-empty detail address and the checkbox checked. The industry and region tests
     * compare view text with the placeholder, so any other text counts as chosen.
     */
    private void updateSubmitState() {
        if (getString(R.string.please_select2).equals(getIndustryText())
                || getString(R.string.please_select2).equals(getAddressText())
                || "noImage".equals(imagePaths.get(0))
                || TextUtils.isEmpty(getDetailAddress())
                || !agreementCheckBox.isChecked()) {
            // Each state switches both the background colour and the enabled flag.
            submitView.setBackgroundResource(R.color.auth_next_grad);
            submitView.setEnabled(false);
        } else {
            submitView.setBackgroundResource(R.color.auth_next_bg);
            submitView.setEnabled(true);
        }
    }

    /**
     * Appends one entry for each of the two slots, using the stored image for a PERSONAL record
     * and "noImage" otherwise.
     */
    private void initImagePaths() {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        if (authInfoBean != null && getAuthInfo().getType().equals("PERSONAL") && !TextUtils.isEmpty(getAuthInfo().getZgzsImage())) {
            imagePaths.add(getAuthInfo().getZgzsImage());
        } else {
            imagePaths.add("noImage");
        }
        if (authInfoBean != null && getAuthInfo().getType().equals("PERSONAL") && !TextUtils.isEmpty(getAuthInfo().getGzzImage())) {
            imagePaths.add(getAuthInfo().getGzzImage());
        } else {
            imagePaths.add("noImage");
        }
    }

    /**
     * 上传图片条件时展示
     */
    @Override
    public void onImageClick(int index) {
        // The value returned by the base class's showPickerDialog is kept as the slot the next
        // picked picture will fill.
        uploadIndex = showPickerDialog(this, index);
    }

    /**
     * 压缩图片
     */
    protected void uploadImage(String path) {
        // Copied into a final local before the asynchronous compression starts, so the upload
        // fills the slot chosen for this pick even if uploadIndex changes meanwhile.
        final int index = uploadIndex;
        AuthInforHelper.compressImage(this, path, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressSuccess(File file) {
                uploadFile(file, index);
            }

            @Override
            public void onCompressError(Throwable error) {
                // On compression failure a toast is shown and the slot keeps its old value.
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }

    private void uploadFile(File file, final int index) {
        AuthInforHelper.uploadIdImage(this, file, new CommonObserver<UpLoadFileBean>() {

            @Override
            public void onSuccess(UpLoadFileBean bean) {
                // Responses with no URI are ignored and leave the slot unchanged.
                if (bean != null && bean.getUri() != null) {
                    // Removing and then inserting at the same index keeps the list at two entries
                    // in slot order.
                    imagePaths.remove(index);
                    imagePaths.add(index, bean.getUri());
                    // The adapter is refreshed first, and then the button is re-checked because
                    // slot 0 may now be filled.
                    photoAdapter.setItems(imagePaths);
                    updateSubmitState();
                }
            }

            @Override
            public void onError(HttpRespException e) {
                // Error display is left to CommonObserver's default handling.
                super.onError(e);
            }
        });
    }

    /**
     * Runs the checks in order and returns at the first one that fails. The identity checks cover
     * the step-one data, and the later checks repeat updateSubmitState's conditions so that a
     * toast names the missing item.
     */
    private void submit() {
        if (ABRegUtil.checkNotEmpty(RealNameAuthPerTwoActivity.this, authBean.getName(), getString(R.string.name2))) {
            return;
        }
        if (!com.braderex.app.utils.ABRegUtil.checkPhone(RealNameAuthPerTwoActivity.this, authBean.getMobile())) {
            return;
        }
        if (!ABRegUtil.checkIdCard(RealNameAuthPerTwoActivity.this, authBean.getIdNumber())) {
            return;
        }
        // "noImage" is the same empty-slot marker that imagePaths uses.
        if (authBean.getIdPositiveImg().equals("noImage")) {
            SimpleToast.showToast(getResources().getString(R.string.error_front_idcard));
            return;
        }

        if (authBean.getIdNegativeImg().equals("noImage")) {
            SimpleToast.showToast(getResources().getString(R.string.error_front_idcard));
            return;
        }

        if (getString(R.string.please_select2).equals(getIndustryText())) {
            SimpleToast.showToast(getString(R.string.please_select_industry));
            return;
        }
        if (getString(R.string.please_select2).equals(getAddressText())) {
            SimpleToast.showToast(getString(R.string.please_select_service_address));
            return;
        }

        if (TextUtils.isEmpty(getDetailAddress())) {
            SimpleToast.showToast("请输入详细地址");
        }

        if ("noImage".equals(imagePaths.get(0))) {
            SimpleToast.showToast("请上传必要的资格证书");
            return;
        }

        //协议
        if (!agreementCheckBox.isChecked()) {
            SimpleToast.showToast(getString(R.string.please_read_agreement));
            return;
        }

        // Rebuilds the address from the stored record's region names when nothing was picked here,
        // and from the picked names otherwise. Both cases use the current detail address.
        address = new Address();
        if(TextUtils.isEmpty(provinceName)){
            address.setProvinceName(getAuthInfo().getProvinceName());
            address.setCityName(getAuthInfo().getCityName());
            address.setAreaName(getAuthInfo().getAreaName());
            address.setAddress(getDetailAddress());
        }else{
            address.setProvinceName(provinceName);
            address.setCityName(cityName);
            address.setAreaName(districtName);
            address.setAddress(getDetailAddress());
        }

        // Coordinates are filled in asynchronously; submission continues in the geocode callback,
        // not here.
        geocodeWithCity();
    }

    /**
     * Creates a new GeoCoder for each attempt and destroys it in the callback before checking the
     * result. A null or failed result falls back to geocodeWithProvince. On success, latitude and
     * longitude are stored as decimal strings on address and submission proceeds.
     */
    private void geocodeWithCity() {
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                mSearch.destroy();
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    geocodeWithProvince();
                } else {
                    LatLng latLng = geoCodeResult.getLocation();
                    address.setLatitude(String.valueOf(latLng.latitude));
                    address.setLongitude(String.valueOf(latLng.longitude));
                    submitRealNameAuth();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });
        // An empty provinceName means no address was picked on this screen, so the area name from
        // the stored auth record is used as the city instead. A picked city without districts is
        // geocoded by the city name.
        if(TextUtils.isEmpty(provinceName)){
            mSearch.geocode(new GeoCodeOption().city(getAuthInfo().getAreaName()).address(getDetailAddress()));
        }else{
            // For example, city "X" with district "" geocodes the detail address within "X".
            mSearch.geocode(new GeoCodeOption().city(TextUtils.isEmpty(districtName) ? cityName : districtName).address(getDetailAddress()));
        }
    }



    /**
     * Second, coarser attempt: the city name is the search city and the district or area name is
     * the address. If this also fails, a toast is shown and nothing is submitted.
     */
    private void geocodeWithProvince() {
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                mSearch.destroy();
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    SimpleToast.showToast("地址有误请重新调整");
                } else {
                    LatLng latLng = geoCodeResult.getLocation();
                    address.setLatitude(String.valueOf(latLng.latitude));
                    address.setLongitude(String.valueOf(latLng.longitude));
                    submitRealNameAuth();
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });
        // With nothing picked here, it uses the stored record's city and area names. For example,
        // picked city "X" with district "" searches "X" with an empty address.
        if(TextUtils.isEmpty(cityName) && TextUtils.isEmpty(districtName)){
            mSearch.geocode(new GeoCodeOption().city(getAuthInfo().getCityName()).address(getAuthInfo().getAreaName()));
        }else{
            mSearch.geocode(new GeoCodeOption().city(cityName).address(districtName));
        }
    }

    /**
     * Collects every field into a signed parameter map. Image paths go through removeImageQuery
     * before being added, countryId and fourthlyIds are sent empty, and type is 0. The referrer is
     * optional and may be an empty string.
     */
    private void submitRealNameAuth() {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("address", getDetailAddress());
        builder.add("areaName", address.getAreaName());
        builder.add("cityName", address.getCityName());
        builder.add("countryId", "");
        builder.add("fourthlyIds", "");
        builder.add("gzzImage", StringUtils.removeImageQuery(imagePaths.get(1)));
        builder.add("idNegativeImg", StringUtils.removeImageQuery(authBean.getIdNegativeImg()));
        builder.add("idNumber", authBean.getIdNumber());
        builder.add("idPositiveImg", StringUtils.removeImageQuery(authBean.getIdPositiveImg()));
        builder.add("latitude", address.getLatitude());
        builder.add("longitude", address.getLongitude());
        builder.add("mobile", authBean.getMobile());
        builder.add("name", authBean.getName());
        builder.add("parentId", industryEvent.getId());
        builder.add("provinceName", address.getProvinceName());
        builder.add("referrer", getReferrer2());
        builder.add("secondId", industryEvent.getCode());
        builder.add("thirdlyId", industryEvent.getTitle());
        builder.add("zgzsImage", StringUtils.removeImageQuery(imagePaths.get(0)));
        builder.add("type", Integer.valueOf(0));

        // bindToLifecycle ties the request to the activity's lifecycle, and unwrapResult unwraps
        // the response. A loading dialog is shown while the request runs. Success arrives as
        // onEmpty, which opens the submit dialog.
        ServiceManager.getMineModule().saveAptitudeRealAuthInfo(builder.toSignedMap())
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<Object>unwrapResult())
                .compose(new DialogTransformer(this).<Object>withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        AuthInforHelper.showSubmitDialog(RealNameAuthPerTwoActivity.this);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Error display is left to EmptyDataObserver's default handling.
                        super.onError(e);
                    }
                });
    }

    private String buildImageString() {
        // 拼接图片string
        String imageString = StringUtils.removeImageQuery(authBean.getIdPositiveImg()) + "," + StringUtils.removeImageQuery(authBean.getIdNegativeImg());
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!"noImage".equals(imagePaths.get(i))) {
                // 最后一张不加逗号
                if (i == imagePaths.size() - 1) {
                    imageString += StringUtils.removeImageQuery(imagePaths.get(i));
                } else {
                    imageString += StringUtils.removeImageQuery(imagePaths.get(i)) + ",";
                }
            }
        }
        return imageString;
    }

    /**
     * Turns the chosen three-level category into an IndustryEvent. Second-level names and codes
     * are joined with commas, and third-level names and codes from all second-level entries are
     * joined into keyword and title. Top "A" (c1) with "B" (c2){"D" (c4)} and "C" (c3){"E" (c5),
     * "F" (c6)} gives "B,C", "c2,c3", "D,E,F" and "c4,c5,c6".
     */
    private void onCategorySelected(CategoryBean bean) {
        IndustryEvent event = new IndustryEvent();
        // The converted tree is kept so the chooser opens with this selection next time.
        categoryList = convertCategory(bean);

        event.setFirstLevelName(bean.getName());
        event.setId(bean.getCodeX());
        String firstId = "";
        String firstName = "";
        String secondName = "";
        String secondId = "";
        for (int j = 0; j < bean.getSubFrontCategorys().size(); j++) {
            if (j == 0) {
                secondName = bean.getSubFrontCategorys().get(j).getName();
            } else {
                secondName += "," + bean.getSubFrontCategorys().get(j).getName();
            }

            if (j == 0) {
                secondId = bean.getSubFrontCategorys().get(j).getCodeX();
            } else {
                secondId += "," + bean.getSubFrontCategorys().get(j).getCodeX();
            }


            List<CategoryBean> thirdCategorys = bean.getSubFrontCategorys().get(j).getSubFrontCategorys();

            for (int k = 0; k < thirdCategorys.size(); k++) {
                // Tests for an empty string instead of an index, because the third-level list
                // restarts for each second-level entry while the joined string keeps growing.
                if (firstName.equals("")) {
                    firstName = thirdCategorys.get(k).getName();
                } else {
                    firstName += "," + thirdCategorys.get(k).getName();
                }

                if (firstId.equals("")) {
                    firstId = thirdCategorys.get(k).getCodeX();
                } else {
                    firstId += "," + thirdCategorys.get(k).getCodeX();
                }
            }
        }
        event.setSecondLevelName(secondName);
        event.setCode(secondId);
        event.setKeyword(firstName);
        event.setTitle(firstId);

        industryEvent = event;


        // The keyword is passed as the first argument, so a choice with no third level shows two
        // levels.
        showIndustryText(industryEvent.getKeyword(), industryEvent.getSecondLevelName());
        updateSubmitState();
    }

    /**
     * Mirrors the three-level CategoryBean tree into CategoryList objects, copying only names and
     * codes.
     */
    private CategoryList convertCategory(CategoryBean bean) {
        CategoryList categoryList = new CategoryList();
        categoryList.setCodeX(bean.getCodeX());
        categoryList.setName(bean.getName());

        List<CategoryList> frontCategorys = new ArrayList<>();
        for (int i = 0; i < bean.getSubFrontCategorys().size(); i++) {
            CategoryBean frontBean = bean.getSubFrontCategorys().get(i);
            List<CategoryBean> subFrontCategorysBeans = frontBean.getSubFrontCategorys();
            CategoryList subFrontCategorys = new CategoryList();
            subFrontCategorys.setName(frontBean.getName());
            subFrontCategorys.setCodeX(frontBean.getCodeX());
            // The child is added before its own children are set; the list holds the same object,
            // so the children set later still appear.
            frontCategorys.add(subFrontCategorys);
            List<CategoryList> subCategorys = new ArrayList<>();
            for (int j = 0; j < subFrontCategorysBeans.size(); j++) {
                CategoryList subCategorysBean = new CategoryList();
                subCategorysBean.setName(subFrontCategorysBeans.get(j).getName());
                subCategorysBean.setCodeX(subFrontCategorysBeans.get(j).getCodeX());
                subCategorys.add(subCategorysBean);
            }
            subFrontCategorys.setSubFrontCategorys(subCategorys);
        }
        categoryList.setSubFrontCategorys(frontCategorys);
        return categoryList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_choose_type) {
            // Request code 111 matches the branch in onActivityResult that reads the chosen
            // category.
            MineModuleManager.openChooseIndustry(RealNameAuthPerTwoActivity.this, 111, categoryList);
        } else if (id == R.id.tv_choose_address) {
            if (CommonUtil.isClickAllowed()) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden first so it does not cover the region picker.
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                addressPicker.show();
            }
        } else if (id == R.id.tv_submit) {
            submit();
        } else if (id != R.id.tv_service_agreement && id == R.id.cb_yes) {
            updateSubmitState();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_PICK_PHOTO is treated as the picture-pick result. Only the first picked item is
        // compressed and uploaded, into the slot saved in uploadIndex.
        if (data != null && requestCode == REQUEST_PICK_PHOTO) {
            if (resultCode == RESULT_OK) {
                List<PictureItem> pictures = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
                uploadImage(pictures.get(0).filePath);
            }
        } else {
            // The industry chooser returns its CategoryBean under "data".
            if (requestCode == 111 && data != null) {
                onCategorySelected((CategoryBean) data.getSerializableExtra("data"));
            }
        }
    }

    /**
     * Returns the trimmed referrer text, which may be empty.
     */
    private String getReferrer2() {
        return companyNameEdit.getText().toString().trim();
    }

    private String getAddressText() {
        return addressView.getText().toString().trim();
    }

    private String getIndustryText() {
        return chooseTypeView.getText().toString().trim();
    }

    private String getDetailAddress() {
        return addressEdit.getText().toString().trim();
    }

    /**
     * Requires authInfoBean to be non-null.
     */
    private AuthInfoBean.AuthInfo getAuthInfo(){
        return authInfoBean.getAuthInfo();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        provinceName = addressPicker.getProvinces().get(options1).getAreaName();
        // The three indices address parallel lists: provinces[o1], cities[o1][o2] and
        // districts[o1][o2][o3].
        cityName = addressPicker.getCities().get(options1).get(options2).getAreaName();
        if(addressPicker.getDistricts().get(options1).get(options2).size() > 0){
            districtName = addressPicker.getDistricts().get(options1).get(options2).get(options3).getAreaName();
        }else{
            // A city with no districts gets "". The view then ends with a space, which
            // getAddressText trims away.
            districtName = "";
        }
        addressView.setText(provinceName + " " + cityName + " " + districtName);

        // The region text has changed from the placeholder, so the button state is re-checked.
        updateSubmitState();
    }
}
