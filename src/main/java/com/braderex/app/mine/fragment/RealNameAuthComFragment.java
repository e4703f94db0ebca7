/*
 * Lets the user submit a company's real-name certification: company name, legal person, area,
 * industry, license number and an uploaded license image. When the arguments carry a check state
 * other than -1, init fetches the saved certification, fills the form and locks it, and the refill
 * button unlocks and clears it. The license photo goes from the picker through Luban compression
 * to an upload call, which stores the returned path in imgUrl and keeps the local path in filepath
 * for the image viewer. Submit builds a checked map through getMap and posts it, closing the
 * activity on success.
 */
package com.braderex.app.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseFragment;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.mine.act.ChooseTypeActivity;
import com.braderex.app.mine.bean.ComCertificationInfoBean;
import com.braderex.app.mine.bean.ResultUploadComBean;
import com.braderex.app.mine.helper.CheckHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.AddressPickerView;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentRelativeLayout;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RealNameAuthComFragment extends PCBaseFragment {
    private static final String TAG = "RealNameAuthComFragment";
    @BindView(R.id.et_rname_auten_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_rname_auten_person_name)
    EditText etPersonName;
    @BindView(R.id.tv_rname_auten_location_city)
    TextView tvLocationCity;
    @BindView(R.id.tv_rname_auten_location_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_rname_auten_license_hint)
    TextView tvLicenseHint;
    @BindView(R.id.et_rname_auten_license_num)
    EditText tvLicenseNum;
    @BindView(R.id.tv_rname_auten_license_upload)
    TextView tvUpload;
    @BindView(R.id.tv_rname_auten_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_rname_auten_state)
    TextView tvRnameAutenState;
    @BindView(R.id.tv_rname_auten_hint)
    TextView tvHint;
    @BindView(R.id.tv_rname_auten_refill)
    TextView tvRnameAutenRefill;
    @BindView(R.id.tv_rname_auten_license_upload_rl)
    PercentRelativeLayout tvRnameAutenLicenseUploadRl;
    @BindView(R.id.rname_auten_license_scan_iv)
    ImageView rnameAutenLicenseScanIv;
    @BindView(R.id.rname_auten_location_industry_rl)
    PercentRelativeLayout industryRl;
    private AddressPickerView addressPickerView;
    /**
     * Local paths of uploaded license images, shown when the image tile is tapped;
     * onActivityResult drops the first entry when the viewer comes back with an empty list.
     */
    private List<String> filepath;
    /**
     * Server-side path from the last upload; getMap builds no request while it is null.
     */
    private String imgUrl;
    /**
     * A value of -1 stands for a blank, editable form, and reset(true) sets it back to -1.
     */
    private int checkState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_authen_com;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        filepath = new ArrayList<>();
        initPickView();

        // With no arguments checkState stays 0, CheckHelper is not called and nothing is fetched.
        if (getArguments() != null) {
            checkState = getArguments().getInt("extra_checkstate");
            CheckHelper.CheckStateAndSetView(getActivity(), checkState, tvSubmit, tvRnameAutenState, tvRnameAutenRefill);
            if (checkState != -1) {
                getPerData();
            }
        }
    }

    private void getPerData() {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtil.postByToken(getContext(), "/openapi/V1/memberapi/companyCertificationInfo", params).build().execute(new BeanCallback<ComCertificationInfoBean>(getContext()) {
            @Override
            public void onSuccess(ComCertificationInfoBean response) {
                // Fills the form from the saved record and then swaps the upload prompt for the
                // license image.
                ComCertificationInfoBean.DataBean data = response.getData();
                etCompanyName.setText(data.getEnterpriseName());
                etPersonName.setText(data.getLegalName());
                tvLocationCity.setText(data.getAddress());
                tvIndustry.setText(data.getIndustry());
                tvLicenseNum.setText(data.getLicenseNumber());

                tvUpload.setVisibility(View.GONE);
                rnameAutenLicenseScanIv.setVisibility(View.VISIBLE);
                // The viewer list gets the fixed host prefix plus the returned image path, while
                // ImageUtil below is given the path alone.
                final List<String> picList = new ArrayList<>();
                picList.add("http://img7.example/" + data.getImgUrl());
                rnameAutenLicenseScanIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> args = new ArrayList<>();
                        args.add(v);
                        MobileDispatcher.monitorListener(args,
                                "com/braderex/app/mine/fragment/RealNameAuthComFragment$1$1", "onClick",
                                "onClick(Landroid/view/View;)V");
                        getPhotoPickerHelper().showBigImage(picList, 0, false, true);
                    }
                });

                ImageUtil.loadPicByIv(getActivity(), data.getImgUrl(), rnameAutenLicenseScanIv);
                // With false, reset only disables the inputs, so the loaded values stay on screen.
                reset(false);
                tvUpload.setText(getResources().getText(R.string.click_uploaded));
            }
        });
    }


    /**
     * With false, only the inputs are disabled. With true, the inputs are enabled and cleared,
     * both picker labels go back to the please-select text, checkState becomes -1, the state and
     * refill views hide, and submit and the upload prompt show.
     */
    private void reset(boolean isEnabled) {
        etCompanyName.setEnabled(isEnabled);
        etPersonName.setEnabled(isEnabled);
        tvLocationCity.setEnabled(isEnabled);
        tvIndustry.setEnabled(isEnabled);
        tvLicenseNum.setEnabled(isEnabled);
        industryRl.setEnabled(isEnabled);
        tvRnameAutenLicenseUploadRl.setEnabled(isEnabled);

        if (isEnabled) {
            etCompanyName.setText("");
            etPersonName.setText("");
            tvLocationCity.setText(getString(R.string.please_select));
            tvIndustry.setText(getString(R.string.please_select));
            tvLicenseNum.setText("");
            tvUpload.setText(getResources().getText(R.string.click_upload));
            checkState = -1;
            tvRnameAutenState.setVisibility(View.GONE);
            tvRnameAutenRefill.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            rnameAutenLicenseScanIv.setVisibility(View.GONE);
            tvUpload.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({2131691589, 2131691591, 2131691593, 2131691598, 2131691605, 2131691594, 2131691599, 2131691607})
    public void onClick(View view) {
        // A bound id with no case here leaves the switch without any effect.
        switch (view.getId()) {
            case R.id.tv_rname_auten_location_city:
                addressPickerView.showPickView();
                break;
            case R.id.rname_auten_location_industry_rl:
                Bundle bundle = new Bundle();
                // Starts the industry chooser with request code 1 and extra 2; onActivityResult
                // reads its answer under result code 2 and key back_extra.
                bundle.putInt("extra", 2);
                gotoActivityForResult(ChooseTypeActivity.class, 1, bundle);
                break;
            case R.id.tv_rname_auten_license_upload_rl:
                // If a license image is already shown, the tile opens it in the viewer; otherwise
                // checkPermission runs, and onClickResult, the @PermissionGrant(100) handler,
                // opens the picker.
                if (rnameAutenLicenseScanIv.getVisibility() == View.VISIBLE) {
                    getPhotoPickerHelper().showBigImage(filepath, 0, true, true);
                }else {
                    checkPermission(R.id.tv_rname_auten_license_upload);
                }
                break;
            case R.id.tv_rname_auten_submit:
                Map<String, Object> map = getMap();
                // getMap returns null when any check fails, so the loading dialog only shows for a
                // request that is really sent; sendAddComData hides it on both outcomes.
                if (map != null) {
                    LoadingDialog.getInstance(getActivity()).showDialog();
                    // 提交数据到服务器
                    sendAddComData(map);
                }
                break;

            case R.id.tv_rname_auten_refill:
                reset(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, and reads data with no null check, so
        // each branch needs the returned intent to carry its extra.
        switch (resultCode) {
            case 2:
                String industry = data.getStringExtra("back_extra");
                tvIndustry.setText(industry);
                break;
            case 520:
                ArrayList<String> backList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // An empty list means the user deleted the image in the viewer. The first local
                // path is dropped, imgUrl is cleared and the upload prompt returns.
                if (backList.size() == 0) {
                    imgUrl = null;
                    tvUpload.setVisibility(View.VISIBLE);
                    tvUpload.setText(R.string.up_load);
                    filepath.remove(filepath.get(0));
                    rnameAutenLicenseScanIv.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    protected void onResult(List<String> photos) {
        L.i(TAG, "onResult");
        // Compresses only the first photo, matching the one-picture selection in onClickResult,
        // and the upload starts only after compression succeeds.
        Luban.get(getActivity())
                .load(new File(photos.get(0)))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        L.i(TAG, "onSuccess");
                        sendPic(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort(getActivity(), "图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 提交企业认证信息到服务器
     */
    private void sendAddComData(final Map<String, Object> map) {
        // Both callbacks hide the loading dialog shown by onClick, and success also closes the
        // host activity.
        OkHttpUtil.postByToken(getContext(), "openapi/V1/memberapi/addCompanyCertification", map)
                .build().execute(new BeanCallback<BaseBean>(getActivity()) {

            @Override
            public void onSuccess(BaseBean response) {
                L.i(TAG, "isSuccess()");
                LoadingDialog.getInstance(getActivity()).hideDialog();
                T.showShort(getActivity(), R.string.submit_success);
                getActivity().finish();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                LoadingDialog.getInstance(getActivity()).hideDialog();
            }
        });
    }

    /**
     * Builds the submission map or returns null. The text checks run in this order and stop at the
     * first failure: company name, legal person name, license number, area, industry. imgUrl is
     * checked only when all of them pass, and a null imgUrl shows the missing-license toast. Any
     * exception is printed and also yields null.
     */
    private Map<String, Object> getMap() {
        Map<String, Object> map = null;
        try {
            String companyName = etCompanyName.getText().toString();
            String personName = etPersonName.getText().toString();
            String location_city = tvLocationCity.getText().toString();
            String location_industry = tvIndustry.getText().toString();
            String license_num = tvLicenseNum.getText().toString();
            String license_scan = imgUrl;
            if (!ABRegUtil.isEmptyStr(getActivity(), companyName, getString(R.string.company_name2))
                    && !ABRegUtil.isEmptyStr(getActivity(), personName, getString(R.string.legal_person_name))
                    && !ABRegUtil.isEmptyStr(getActivity(), license_num, getString(R.string.licenseNumber))
                    && ABRegUtil.checkArea(getActivity(), location_city)
                    && ABRegUtil.checkIndustry(getActivity(), location_industry)) {
                if (imgUrl == null) {
                    T.showShort(getActivity(), R.string.error_businessLicense_scan);
                } else {
                    map = new HashMap<>();
                    map.put("enterpriseName", companyName);
                    map.put("legalName", personName);
                    map.put("address", location_city);
                    map.put("industry", location_industry);
                    map.put("licenseNumber", license_num);
                    map.put("img", license_scan);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        // Asks the picker for one picture, and its result arrives in onResult.
        getPhotoPickerHelper().selectPictures(1, this, true);
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        // Called through the permission proxy when request code 100 is denied.
        PermissionHelper.getInstance(getContext()).onDenied(getResources().getString(R.string.camera_permission));
    }

    private void sendPic(final File file) {
        // The file is sent under the img field with a name made of the current millisecond count
        // followed by .jpg.
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/memberapi/companyCertificationImg").addFile("img", System.currentTimeMillis() + ".jpg", file).build().execute(new BeanCallback<ResultUploadComBean>(getContext()) {
            @Override
            public void onSuccess(ResultUploadComBean response) {
                // The returned path becomes imgUrl, which getMap sends as img; the local path is
                // kept for the viewer, and the uploaded file replaces the prompt.
                imgUrl = response.getData().getImg();
                filepath.add(file.getAbsolutePath());
                T.showShort(getActivity(), R.string.upload_success);
                tvUpload.setVisibility(View.GONE);
                rnameAutenLicenseScanIv.setVisibility(View.VISIBLE);
                getPhotoPickerHelper().displayImage(rnameAutenLicenseScanIv, file);
                L.e(TAG, filepath.get(0));
            }
        });
    }

    /**
     * 初始化地址选择器
     */
    private void initPickView() {
        try {
            // Builds the three-level area picker; any exception during setup is printed instead of
            // thrown.
            addressPickerView = new AddressPickerView(getActivity());
            addressPickerView.initPickView(getActivity());
            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    String cityName = addressPickerView.getOptionItem1().get(options1).getAreaName() +
                            addressPickerView.getOptionItem2().get(options1).get(option2).getAreaName()
                            + addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaName();
                    L.i(TAG, "1 :" + cityName);
                    tvLocationCity.setText(cityName);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
