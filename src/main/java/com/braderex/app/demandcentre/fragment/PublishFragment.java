/*
 * Runs the form for publishing a demand: title, description, category, price, city, contact, tags
 * and up to five photos. On start it wires the price keyboard, binds the photo grid, loads the
 * zone list to build a two-level province and city picker, and starts a one-shot location lookup
 * whose city name can preselect province_id and city_id. A category chosen in another screen comes
 * back through onActivityResult and loads that category's tags, and the checked keywords collect
 * in listTag. Submitting validates the fields in order, compresses the photos, posts the form with
 * the images attached, then opens the result screen and resets the form.
 */
package com.braderex.app.demandcentre.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.OptionsPickerView;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.demandcentre.activity.PublishChooseTypeActivity;
import com.braderex.app.demandcentre.activity.PublishResultsActivity;
import com.braderex.app.demandcentre.bean.CityListBean;
import com.braderex.app.demandcentre.bean.CityModel;
import com.braderex.app.demandcentre.bean.PublicDemandBean;
import com.braderex.app.demandcentre.bean.SearchTagBean;
import com.braderex.app.demandcentre.helper.PhotoHelper;
import com.braderex.app.demandcentre.utils.KeyboardUtil;
import com.braderex.app.demandcentre.view.CashierInputFilter;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.app.demandcentre.view.LabelLayout;
import com.braderex.app.demandcentre.view.MyKeyBoardView;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.zhy.android.percent.support.PercentRelativeLayout;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Also acts as the TextWatcher for the title field, registered in initData, so it can recolor the
 * title by length.
 */
public class PublishFragment extends PCFragment implements TextWatcher {

    @BindView(R.id.demand_description_tv)
    ContainNoEmojiEditText etContent;
    @BindView(R.id.demand_publish_imgs)
    NoScrollGridView gvMoodPublishImgs;
    @BindView(R.id.map_location)
    TextView location;
    // 发布
    @BindView(R.id.demand_ok)
    Button publish_ok;
    // 标题
    @BindView(R.id.et_post_msg_title)
    ContainNoEmojiEditText etTitle;
    // 联系人
    @BindView(R.id.et_linkmanName)
    ContainNoEmojiEditText etLinkName;
    // 联系电话
    @BindView(R.id.et_linkmanPhoneNem)
    ContainNoEmojiEditText etLinkPhone;
    //标签
    @BindView(R.id.lab_tag)
    LabelLayout labTag;

    @BindView(R.id.ll_parent)
    PercentRelativeLayout ll_parent;
    //价格选择
    @BindView(R.id.ll_price_select)
    RelativeLayout ll_price_select;
    @BindView(R.id.et_price)
    ContainNoEmojiEditText et_price;

    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboard_view;
    @BindView(R.id.choose_type)
    TextView choose_type;

    private String TAG = "PublishFragment";
    private LocationClient locationClient;
    /**
     * Placeholder text put into the location view each time initLocation starts a lookup.
     */
    String tvLocation = "正在定位中...";
    private OptionsPickerView pvOptions;
    /**
     * optionItem1 holds the first picker column and optionItem2 holds one city list per entry of
     * cityData; onOptionsSelect indexes both with the same first position.
     */
    ArrayList<CityModel> optionItem1 = new ArrayList<CityModel>();
    ArrayList<ArrayList<CityModel>> optionItem2 = new ArrayList<ArrayList<CityModel>>();
    private PopupWindow sortPopupWindow;
    private List<CityListBean.DataBean> cityData;
    /**
     * Both ids start at "0" and are overwritten from the located name in showCitypicker or from
     * the user's picker choice; they are sent as provinceId and cityId.
     */
    private String province_id = "0";
    private String city_id = "0";//城市
    private List<SearchTagBean.DataBean> tagList;
    private String tvTag = "";
    /**
     * Keywords of the currently checked tags in check order, joined with spaces into tvTag only at
     * publish time.
     */
    private List<String> listTag = new ArrayList<>();//标签数组
    /**
     * Set from the category screen's result, with 11 used when that extra is missing.
     */
    private int categoryId;// 一级分类id
    private String subCategoryId;// 二级分类id
    private TagAdapter<SearchTagBean.DataBean> mAdapter;
    /**
     * Request codes compared in onActivityResult; CHOOSE_TYPE is also passed when opening the
     * category screen.
     */
    public static int CHOOSE_TYPE = 10, MAP_LOCATION_OK = 11;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish;
    }

    /**
     * Sets up the price keyboard, then the photo grid, phone and zone request, then starts
     * locating; the picker is built by the zone response and rebuilt by the location result once
     * cityData exists.
     */
    @Override
    protected void init(LayoutInflater inflater) {
        initkey();
        initData();
        initLocation();
    }

    private void initData() {
        etTitle.addTextChangedListener(this);
        getPhotoPickerHelper().bindView(gvMoodPublishImgs);
        getPhotoPickerHelper().setAddCallBack(new PhotoHelper.CallBack() {

            @Override
            public void showPop() {
                showPopwindow();
            }
        });
        // Prefills the contact phone from stored user info; updatePublicContent does the same
        // after each publish.
        etLinkPhone.setText(UserInfo.getUserInfo(getContext()).getPhone());
        // Loads the zone list; the picker and the map_location click both depend on cityData being
        // set here.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/demandCenter/findZoneList")
                .build()
                .execute(new BeanCallback<CityListBean>(getActivity()) {
                    @Override
                    public void onSuccess(CityListBean response) {
                        // Skips the response when the bound location view is null, since the
                        // picker matches zone names against that view's text.
                        if (location != null) {
                            cityData = response.getData();
                            if (cityData != null) {
                                if (response.isSuccess()) {
                                    showCitypicker();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Shows a full-screen popup for choosing camera or gallery; the photo grid's add callback
     * opens it.
     */
    private void showPopwindow() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.popupwindow_show_dialog, null);
        View expert_dialog_view = view.findViewById(R.id.expert_dialog_view);
        TextView phone = (TextView) view.findViewById(R.id.tv_camera);
        TextView photo = (TextView) view.findViewById(R.id.tv_picture);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Tapping the popup's background area just closes it.
        expert_dialog_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each listener first hands its arguments and a class and method descriptor to
                // MobileDispatcher.monitorListener, then does its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/PublishFragment$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                popup.dismiss();
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/PublishFragment$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The button id goes to checkPermission so onClickResult can later tell camera
                // from gallery through getResId().
                checkPermission(R.id.tv_camera);
                popup.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/PublishFragment$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                checkPermission(R.id.tv_picture);
                popup.dismiss();
            }
        });
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        // Anchored to the root layout at 0,0 with Gravity.NO_GRAVITY, so the match-parent popup
        // covers the screen.
        popup.showAtLocation(ll_parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Fetches tags for the chosen first-level category; only a successful response with non-null
     * data replaces tagList and redraws the tags, otherwise the previous tags stay.
     */
    private void loadingTagData(int categoryId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("categoryId", categoryId);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/demandCenter/getSerLab", params)
                .build()
                .execute(new BeanCallback<SearchTagBean>(getActivity()) {
                    @Override
                    public void onSuccess(SearchTagBean response) {
                        if (response.getData() != null) {
                            if (response.isSuccess()) {
                                tagList = response.getData();
                                setTagLable();
                            }
                        }
                    }

                    // Defers to BeanCallback's default error handling with no extra work.
                    @Override
                    public void onError(Call call, Exception response, int id) {
                        super.onError(call, response, id);
                    }
                });
    }

    /**
     * Clears earlier selections before setting new labels, since listTag holds keyword names from
     * the previous category.
     */
    private void setTagLable() {
        tvTag = "";
        listTag.clear();
        labTag.setLabels(tagList);
        labTag.setOnCheckChangedListener(new LabelLayout.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(SearchTagBean.DataBean label, boolean isChecked) {
                String name = label.getKeyword();
                if (isChecked) {
                    // Keywords are stored by name, so if two labels share a keyword, unchecking
                    // one removes only the first matching entry.
                    listTag.add(name);
                } else {
                    listTag.remove(name);
                }
            }

            @Override
            public void onBeyondMaxCheckCount() {

            }
        });
    }

    @Override
    protected void cameraResult(String path) {
        getPhotoPickerHelper().getList().add(path);
        getPhotoPickerHelper().update();
    }

    @Override
    protected void onResult(List<String> paths) {
        getPhotoPickerHelper().setList(paths);
    }

    /**
     * Runs when request code 100 is granted, through the generated permission proxy; getResId()
     * gives the id that was passed to checkPermission.
     */
    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        switch (getResId()) {
            case R.id.tv_camera:
                // The camera opens only while fewer than five photos are held; with five already,
                // tapping camera does nothing.
                if (getPhotoPickerHelper().getList().size() < 5)
                    takeCamera();
                break;
            case R.id.tv_picture:
                // Asks the gallery picker for up to five pictures.
                getPhotoPickerHelper().selectPictures(5, this, true);
                break;
        }
    }

    /**
     * Request code 100 denied: shows the camera-permission message through PermissionHelper.
     */
    @PermissionDenied(100)
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getContext()).onDenied(getResources().getString(R.string.camera_permission));
    }

    @OnClick({R.id.map_location, R.id.demand_ok, R.id.input_dialog_view,
            R.id.choose_type})
    public void onClick(View view) {
        // input_dialog_view hides the price keyboard panel; map_location opens the picker only
        // once the zone list has arrived, since pvOptions is built from cityData.
        switch (view.getId()) {
            case R.id.map_location:
                if (cityData != null) {
                    pvOptions.show();
                }
                break;
            case R.id.choose_type:
                gotoActivityForResult(PublishChooseTypeActivity.class, CHOOSE_TYPE);
                break;
            case R.id.demand_ok:
                checkSubmit();
                break;
            case R.id.input_dialog_view:
                ll_price_select.setVisibility(View.GONE);
                break;
        }
    }

    private void checkSubmit() {
        // Reads every field trimmed, and takes the current location text as the city.
        String title = etTitle.getText().toString().trim();
        String Description = etContent.getText().toString().trim();
        String type = choose_type.getText().toString().trim();
        String name = etLinkName.getText().toString().toString().trim();
        String tel = etLinkPhone.getText().toString().trim();
        String mCity = getLocation();

        // Checks run left to right and stop at the first that fails: title present and its
        // characters accepted, description, city text, category, contact name and its characters,
        // phone present and a mobile number, and finally city_id. The upload starts only when all
        // of them pass.
        if (!ABRegUtil.isEmptyStr(getActivity(), title, getString(R.string.post_error_title)) &&
                ABRegUtil.checkCharNum(getActivity(), title) &&
                !ABRegUtil.isEmptyStr(getActivity(), Description, getString(R.string.post_error_description)) &&
                !ABRegUtil.checkCityStr(getActivity(), mCity, R.string.city_name) &&
                !ABRegUtil.isEmptyStr(getActivity(), type, R.string.sort) &&
                !ABRegUtil.isEmptyStr(getActivity(), name, getString(R.string.contacts2)) &&
        ABRegUtil.checkContentsChar(getActivity(), name) &&
                !ABRegUtil.isEmptyStr(getActivity(), tel, getString(R.string.contact_number2)) &&
                ABRegUtil.isMobileNO(getActivity(), tel, "") &&
                ABRegUtil.checkCityID(getActivity(), city_id)) {
            // The loading dialog opened here is hidden in the publish request's onAllExecute.
            LoadingDialog.getInstance(getActivity()).showDialog();
            // Photos are compressed first; publishDemand runs from the compression callback.
            CommonBiz.getInstance().setPCImages(getActivity(), getPhotoPickerHelper().getList(), new CommonBiz.CompressCallback() {
                @Override
                public void onProgress(Map<String, File> fs) {
                    publishDemand(fs);
                }
            });
        }
    }

    /**
     * Builds the release form from the current fields and ids, and attaches the compressed photos.
     */
    private void publishDemand(Map<String, File> fs) {
        tvTag = "";
        // Each tag gets a trailing space, so ["a", "b"] becomes "a b "; with no tags, searchTag is
        // an empty string.
        for (int i = 0; i < listTag.size(); i++) {
            tvTag += listTag.get(i) + " ";
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("categoryId", categoryId);//一级分类id
        params.put("cityId", city_id);
        params.put("contactPerson", etLinkName.getText().toString().toString().trim());
        params.put("contactPhone", etLinkPhone.getText().toString().trim());
        params.put("content", etContent.getText().toString().trim());
        params.put("provinceId", province_id);
        params.put("searchTag", tvTag);
        // Both price bounds take the single price field's value; for example "120" gives maxPrice
        // and minPrice both "120".
        params.put("maxPrice", et_price.getText().toString().trim());
        params.put("minPrice", et_price.getText().toString().trim());
        params.put("subCategoryId", subCategoryId);// 二级分类id
        params.put("title", etTitle.getText().toString().trim());
        PostFormBuilder builder = OkHttpUtil.postByToken(getActivity(), "openapi/V1/demandBuyers/releaseDemand", params);
        // Files are read from CommonBiz by the keys "_0", "_1" and so on, and sent as img1, img2
        // and so on; three photos give img1 to img3, each named from the current time in
        // milliseconds.
        Map<String, File> fileMap = CommonBiz.getInstance().getPCImages();
        int fsize = fileMap.size();
        for (int i = 0; i < fsize; i++) {
            builder.addFile("img" + (i + 1), System.currentTimeMillis() + ".jpg", fileMap.get("_" + i));
        }
        builder.build().execute(new BeanCallback<PublicDemandBean>(getActivity()) {
            @Override
            public void onAllExecute() {
                // Runs after the request finishes either way, closing the dialog opened in
                // checkSubmit.
                LoadingDialog.getInstance(getActivity()).hideDialog();
            }

            @Override
            public void onSuccess(PublicDemandBean response) {
                PublicDemandBean.DataBean bean = response.getData();
                // Empties the photo list, moves to the result screen with the response data under
                // "data", then clears the form.
                getPhotoPickerHelper().setList(new ArrayList<String>());
                Bundle data = new Bundle();
                data.putSerializable("data", bean);
                gotoActivity(PublishResultsActivity.class, data);
                updatePublicContent(true);
            }
        });
    }

    /**
     * With true, resets every field to its starting state: the phone is refilled from user info,
     * tags are cleared, the picker is rebuilt and a new location lookup starts. With false it does
     * nothing.
     */
    private void updatePublicContent(boolean isShow) {
        if (isShow) {
            etTitle.setText("");
            etContent.setText("");
            et_price.setText("");
            etLinkName.setText("");
            etLinkPhone.setText(UserInfo.getUserInfo(getContext()).getPhone());
            choose_type.setText("");
            showCitypicker();
            listTag.clear();
            tvTag = "";
            // Removes the tag views but keeps tagList, so tags show again only after a new
            // category choice.
            labTag.removeAllViews();
            initLocation();
            getPhotoPickerHelper().getList().clear();
        }
    }

    //选择城市的pick
    private void showCitypicker() {
        // Rebuilt on every call, so the picker reflects the latest cityData and location text.
        pvOptions = new OptionsPickerView(getContext());
        optionItem1.clear();
        optionItem2.clear();
        for (int i = 0; i < cityData.size(); i++) {//添加选择数据
            // Two zones are left out of the first column by name.
            if(!"韩国商会".equals(cityData.get(i).getName())&&!"独联体".equals(cityData.get(i).getName())){
                CityModel op = new CityModel(cityData.get(i).getDbkey(), cityData.get(i).getId(), cityData.get(i).getName());
                optionItem1.add(op);
                // When the location text equals a province name, that province's id becomes
                // province_id; for example, text "X" matching a zone named "X" with id "5" sets
                // province_id to "5".
                if (location != null) {//定位到的位置，设置该位置的id
                    if (location.getText().toString().trim().equals(cityData.get(i).getName())) {
                        province_id = cityData.get(i).getId();
                    }
                }
            }
        }
        for (int i = 0; i < cityData.size(); i++) {//添加城市数据
            ArrayList<CityModel> city_list = new ArrayList<CityModel>();//该省的城市列表（第二级）
            List<CityListBean.DataBean.SubZoneBean> subZone = cityData.get(i).getSubZone();
            // A province without sub-zones gets one empty entry with id "-1" so its second column
            // is not empty; choosing that entry sets city_id to "-1".
            if (subZone.size() == 0) {//无下级城市时添加空项
                CityModel cityModel = new CityModel("", "-1", "");
                city_list.add(cityModel);
            }
            for (int j = 0; j < subZone.size(); j++) {
                CityModel openCity = new CityModel(subZone.get(j).getDbkey(), subZone.get(j).getId(), subZone.get(j).getName());
                city_list.add(openCity);
                // Same name matching for cities: a sub-zone whose name equals the location text
                // sets city_id.
                if (location != null) {//定位到的位置，添加城市id
                    if (location.getText().toString().trim().equals(subZone.get(j).getName())) {
                        city_id = subZone.get(j).getId();
                    }
                }
            }
            optionItem2.add(city_list);
        }
        pvOptions.setPicker(optionItem1, optionItem2, true);
        pvOptions.setCyclic(false);//循环与否
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是二个级别的选中位置
                String cityName;
                // A first-column name containing "市" is used alone; otherwise the label is the
                // province and city joined by a space, so "A" and "B" give "A B".
                if (optionItem1.get(options1).getName().toString().contains("市") || optionItem2.get(options1).get(option2).getName().toString() == null) {
                    cityName = optionItem1.get(options1).getName().toString();
                } else {
                    cityName = optionItem1.get(options1).getName().toString() + " " + optionItem2.get(options1).get(option2).getName().toString();
                }
                // The ids come from the selected entries, independent of the label text.
                province_id = optionItem1.get(options1).getId();
                city_id = optionItem2.get(options1).get(option2).getId();
                setLocation(cityName);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MAP_LOCATION_OK && resultCode == Activity.RESULT_OK) {
            String chooseCity = data.getStringExtra("chooseCity");
            setLocation(chooseCity);
        } else if (requestCode == CHOOSE_TYPE && resultCode == Activity.RESULT_OK) {
            String type = data.getStringExtra("type");
            choose_type.setText(type);
            subCategoryId = data.getStringExtra("id");
            // Falls back to 11 when the result carries no categoryId.
            categoryId = data.getIntExtra("categoryId", 11);
            loadingTagData(categoryId);
        }
    }


    /**
     * 定位
     */
    private void initLocation() {
        // Shows the placeholder until the listener reports; a new LocationClient is created on
        // each call.
        setLocation(tvLocation);
        // 声明LocationClient类
        locationClient = new LocationClient(getContext());
        // 注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置使用gps
        option.setOpenGps(true);
        // 设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        // 仅定位一次
        option.setScanSpan(0);
        // 需要地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onDestroyView() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * 定位监听
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (locationClient == null) {
                setLocation("定位失败");
                return;
            }
            if (location == null) {
                setLocation("定位失败");
                return;
            }
            // Stops after the first fix so that no further results arrive.
            locationClient.stop();
            // The located city is shown only when a network is active, the GPS provider is enabled
            // and the city is non-empty; otherwise the view asks the user to select a city.
            if (isNetAvailable(getContext())) {
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                    setLocation(getString(R.string.select_city));
                } else {
                    String city = location.getCity();
                    setLocation(TextUtils.isEmpty(city) ? getString(R.string.select_city) : city);
                }
            } else {
                setLocation(getString(R.string.select_city));
            }
            // Rebuilds the picker so province_id and city_id follow the new location text, once
            // zones are loaded.
            if (cityData != null) {
                showCitypicker();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The title turns red at 36 characters or more and gray below that; 35 characters stay
        // gray and 36 turn red.
        if (s.toString().length() >= 36) {
            etTitle.setTextColor(getResources().getColor(R.color.red_ff));
        } else {
            etTitle.setTextColor(getResources().getColor(R.color.gray_33));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetAvailable(Context context) {

        // Counts the device as connected whenever any active network info exists.
        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectManager.getActiveNetworkInfo() != null;

    }

    /**
     * Null-safe access to the location view; getLocation returns null when the view is null, and
     * its trimmed text otherwise.
     */
    public void setLocation(String city) {
        if (location != null) {
            location.setText(city);
        }
    }

    public String getLocation() {
        if (location != null) {
            return location.getText().toString().trim();
        }
        return null;
    }

    private void initkey() {
        InputFilter[] cashierInputFilter = {new CashierInputFilter()};
        //金额软键盘
        if (et_price != null) {
            et_price.setFilters(cashierInputFilter);
        }
        // One KeyboardUtil is shared by the touch listener and the OK and cancel callbacks, and
        // both callbacks hide the price panel.
        final KeyboardUtil keyboardUtil = new KeyboardUtil(getActivity());
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                ll_price_select.setVisibility(View.GONE);
            }
        });
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                ll_price_select.setVisibility(View.GONE);
            }
        });
        et_price.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                list.add(event);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/PublishFragment$13",
                        "onTouch", "onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
                // Each touch attaches the keyboard to the price field and shows its panel;
                // returning false lets the field still handle the touch itself.
                keyboardUtil.attachTo(et_price);
                ll_price_select.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }
}
