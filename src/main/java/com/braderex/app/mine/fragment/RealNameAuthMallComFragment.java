/*
 * Shows an enterprise certification form and either submits it or, when a record already exists,
 * fills it from the server and locks it. init reads the check state from the arguments and may
 * call getPerData, which fills the fields, region ids and image path and then disables editing.
 * Chooser screens return industry and business scope through onActivityResult, the address picker
 * sets province, city and area ids, and an EventBus upload event supplies filePath. Submit runs
 * getMap and, if it returns a map, sendAddResourcesComData posts that map with each image path as
 * a file part. EventBus registration in init must be paired with unregistering in onDestroy.
 */
package com.braderex.app.mine.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.ChooseTypeActivity;
import com.braderex.app.mine.act.IndustryTypeActivity;
import com.braderex.app.mine.act.UpLoadPapersActivity;
import com.braderex.app.mine.bean.BusinessScope;
import com.braderex.app.mine.bean.ResCertificationInfoBean;
import com.braderex.app.mine.event.UploadFileSuccessEvent;
import com.braderex.app.mine.helper.CheckHelperResource;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.AddressPickerView;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.android.percent.support.PercentRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RealNameAuthMallComFragment extends BaseFragment {

    /**
     * Log tag for the L calls; the download callbacks log under the same class name written out
     * literally.
     */
    private static final String TAG = "RealNameAuthMallComFragment";
    /**
     * ButterKnife fills these fields from R.layout.fragment_rname_auth_mall_com. The state label,
     * submit button and refill button are passed to CheckHelperResource in init, and reset and
     * resetInput change their visibility.
     */
    @BindView(R.id.tv_rname_auten_state)
    TextView tvRnameAutenState;
    @BindView(R.id.tv_rname_auten_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_rname_auten_refill)
    TextView tvRnameAutenRefill;

    /**
     * Not editable here; init puts the logged-in user's phone into it.
     */
    @BindView(R.id.tv_rname_mall_com_company)
    TextView tvRnameMallComCompany;
    @BindView(R.id.tv_rname_mall_com_contact)
    EditText tvRnameMallComContact;
    @BindView(R.id.tv_rname_mall_com_contactnum)
    EditText tvRnameMallComContactnum;
    @BindView(R.id.tv_rname_mall_com_industry)
    TextView tvRnameMallComIndustry;
    /**
     * Holds the business scope text returned by IndustryTypeActivity; checkBusinessScope treats
     * the please_select placeholder as unchosen.
     */
    @BindView(R.id.tv_rname_mall_com_accountno)
    TextView tvRnameMallComAccountno;
    @BindView(R.id.tv_rname_mall_com_name)
    EditText tvRnameMallComName;
    @BindView(R.id.tv_rname_mall_com_area)
    TextView tvRnameMallComArea;
    @BindView(R.id.tv_rname_mall_com_address)
    EditText tvRnameMallComAddress;
    @BindView(R.id.tv_rname_mall_com_download)
    TextView tvRnameMallComDownload;
    @BindView(R.id.tv_rname_mall_com_bank_name)
    EditText tvRnameMallComBankName;
    @BindView(R.id.tv_rname_mall_com_bank_number)
    EditText tvRnameMallComBankNumber;
    @BindView(R.id.tv_rname_mall_com_workno)
    EditText tvRnameMallComWorkno;
    /**
     * Its text is passed to ABRegUtil.checkPic, so the click_upload and click_uploaded strings set
     * elsewhere act as the upload-state flag.
     */
    @BindView(R.id.tv_rname_mall_com_upload)
    TextView tvRnameMallComUpload;  // 资料上传

    /**
     * Of these rows, reset and resetInput enable or disable only the accountno and industry rows;
     * the download and upload rows are the click targets for onClick.
     */
    @BindView(R.id.tv_rname_mall_com_area_rl)
    PercentRelativeLayout tvRnameMallComAreaRl;
    @BindView(R.id.tv_rname_mall_com_accountno_rl)
    PercentRelativeLayout tvRnameMallComAccountnoRl;
    @BindView(R.id.tv_rname_mall_com_industry_rl)
    PercentRelativeLayout tvRnameMallComIndustryRl;
    @BindView(R.id.tv_rname_mall_com_download_rl)
    PercentRelativeLayout tvRnameMallComDownloadRl;
    @BindView(R.id.tv_rname_mall_com_upload_rl)
    PercentRelativeLayout tvRnameMallComUploadRl;
    /**
     * Read from the "extra_checkstate" argument, and -1 means no record. Without arguments it
     * keeps the default 0, so getPerData still runs.
     */
    private int checkState;
    /**
     * Built in initPickView; its listener writes the region label and the province, city and area
     * ids.
     */
    private AddressPickerView addressPickerView;
    /**
     * These hold area ids rather than display names, come from the picker or from getPerData, and
     * are sent as-is in the submit map.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Returned by IndustryTypeActivity and passed back to it on the next launch under
     * "COME_EXTRA_SCOPE".
     */
    private List<BusinessScope.DataBean> businessScopeList;
    /**
     * True only after an upload event sets filePath; it is passed to UpLoadPapersActivity so that
     * screen knows whether the path is local.
     */
    private boolean isLocal;
    /**
     * Comma-separated image paths, null until an upload event or getPerData sets it; getMap
     * refuses to submit while it is null.
     */
    private String filePath;
    /**
     * Bundle keys used by bringUrlGoActivity when reopening UpLoadPapersActivity with existing
     * images.
     */
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String IS_LOCAL = "IS_LOCAL";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rname_auth_mall_com;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // The company field displays the user's phone number, not a company name.
        tvRnameMallComCompany.setText(UserInfo.getUserInfo(getActivity()).getPhone());

        tvRnameMallComContact.requestFocus();
        if (getArguments() != null) {
            checkState = getArguments().getInt("extra_checkstate");
            // Sets the state label and the submit and refill buttons for the given check state.
            CheckHelperResource.CheckStateAndSetView(getActivity(), checkState, tvSubmit,
                    tvRnameAutenState, tvRnameAutenRefill);
        }

        // With checkState 0 (no arguments) or any value except -1, the saved record is fetched.
        if (checkState != -1){ //已有认证记录时获取数据
            getPerData();
        }
        // Registered here and unregistered in onDestroy, so upload events reach
        // onUploadFileSuccess only while the fragment is alive.
        EventBus.getDefault().register(this);
        initPickView();
    }

    /**
     * Posts an empty parameter map with the user token. On success it fills every field from the
     * record and calls reset(false) to lock the form until refill is pressed.
     */
    private void getPerData() {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtil.postByToken(getContext(), "/openapi/V1/memberapi/resourcesCertificationInfo", params).build().execute(new BeanCallback<ResCertificationInfoBean>(getContext()) {
            @Override
            public void onSuccess(ResCertificationInfoBean response) {
                ResCertificationInfoBean.DataBean data = response.getData();
                tvRnameMallComName.setText(data.getEnterpriseName());
                tvRnameMallComContact.setText(data.getContactPerson());
                tvRnameMallComContactnum.setText(data.getContactPhone());
                tvRnameMallComIndustry.setText(data.getIndustry());
                tvRnameMallComAccountno.setText(data.getBusinessScope());
                String areaAddress = data.getAreaName();
                // The region label is built from province and city names only when areaName is
                // present, while areaName itself goes into the detail address field below.
                if (areaAddress != null){
                    tvRnameMallComArea.setText(data.getProvinceName()+data.getCityName());
                }
                tvRnameMallComAddress.setText(areaAddress);
                tvRnameMallComBankName.setText(data.getBankName());
                tvRnameMallComBankNumber.setText(data.getBankCode());
                tvRnameMallComWorkno.setText(data.getReferrerName());
                // Keeps the stored ids so resubmitting without reopening the picker still sends
                // the same region.
                province = data.getProvince();
                city = data.getCity();
                area = data.getArea();
                tvRnameMallComUpload.setText(getResources().getText(R.string.click_uploaded));
                tvRnameMallComDownload.setText(getResources().getText(R.string.downloaded));
                // Uses the server image value as filePath with isLocal left false, so the upload
                // row opens UpLoadPapersActivity with these images marked non-local.
                filePath = response.getData().getImgUrl();
                reset(false);
            }
        });
    }

    /**
     * The map comes from getMap, which only returns non-null when filePath is set. Each
     * comma-separated path becomes a numbered file part: "a.jpg,b.jpg" gives img1 from a.jpg and
     * img2 from b.jpg, each named with the current time plus .jpg.
     */
    private void sendAddResourcesComData(Map<String, Object> map) {
        PostFormBuilder postFormBuilder = OkHttpUtil.postByToken(getContext(), "/openapi/V1/memberapi/addResourcesCertification", map);
        String[] paths = filePath.split(",");
        for (int i = 0; i < paths.length; i++) {
            L.i(TAG, "i:" + i + "," + paths[i]);
            postFormBuilder.addFile("img" + (i + 1), System.currentTimeMillis() + ".jpg", new File(paths[i]));
        }
        postFormBuilder.build()
                .execute(new BeanCallback<BaseBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        L.i(TAG, "isSuccess()");
                        // The loading dialog was shown in onClick before this request, so both
                        // success and error paths hide it.
                        LoadingDialog.getInstance(getActivity()).hideDialog();
                        T.showShort(getActivity(), R.string.submit_success);
                        // A successful submit closes the host activity.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The base callback's error handling runs first, then the dialog opened
                        // for this request is hidden.
                        super.onError(code, message);
                        LoadingDialog.getInstance(getActivity()).hideDialog();
                    }
                });
    }

    ///////////////////////////////////  订阅事件的   //////////////////////////////////

    @Subscribe
    public void onUploadFileSuccess(UploadFileSuccessEvent event) {
        // Only events whose come value is 2 are used; any other upload event is ignored here.
        if (event.getCome() == 2) {
            // Replaces any earlier path, including one loaded by getPerData, and marks it local
            // for the next UpLoadPapersActivity launch.
            filePath = event.getImgUrl();
            tvRnameMallComUpload.setText(getResources().getText(R.string.click_uploaded));
            isLocal = true;
            L.e(TAG,filePath);
        }
    }

    ///////////////////////////////////   订阅事件结束   //////////////////////////////////

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the form fields as request parameters, or null when any check fails or an exception
     * is caught. Images are not put in this map; sendAddResourcesComData adds them.
     */
    private Map<String, Object> getMap() {
        try {
        String contactPerson = tvRnameMallComContact.getText().toString();
        String contactPhone = tvRnameMallComContactnum.getText().toString();
        String industry = tvRnameMallComIndustry.getText().toString();
        String businessScope = tvRnameMallComAccountno.getText().toString();
        String enterpriseName = tvRnameMallComName.getText().toString();
        String address = tvRnameMallComAddress.getText().toString();
        String bankName = tvRnameMallComBankName.getText().toString();
        String bankCode = tvRnameMallComBankNumber.getText().toString();
        String referrerName = tvRnameMallComWorkno.getText().toString();
        // The upload label text, not a path, is validated; filePath is checked separately below.
        String pic = tvRnameMallComUpload.getText().toString();

        // && stops at the first check that returns false, so later checks and anything they show
        // do not run. referrerName has no check and may be empty.
        if (
                !ABRegUtil.isEmptyStr(getActivity(), contactPerson, getString(R.string.contacts2)) &&
                        !ABRegUtil.isEmptyStr(getActivity(), contactPhone, getString(R.string.contact_number2)) &&
                        !ABRegUtil.isEmptyStr(getActivity(), industry, getString(R.string.industry)) &&
                !ABRegUtil.isEmptyStr(getActivity(), enterpriseName, getString(R.string.company_name2)) &&
                        !ABRegUtil.isEmptyStr(getActivity(), address, getString(R.string.details_address2)) &&
                        !ABRegUtil.isEmptyStr(getActivity(), bankName, getString(R.string.bank_name2)) &&
                        !ABRegUtil.isEmptyStr(getActivity(), bankCode, getString(R.string.bank_number2)) &&
                        ABRegUtil.checkIndustry(getActivity(),industry) &&
                        ABRegUtil.checkPic(getActivity(),pic) &&
                        ABRegUtil.checkArea(getActivity(), area == null ? getString(R.string.please_select) : area) &&
                        checkBusinessScope(getActivity(), businessScope)) {

            // The label can say uploaded while filePath is null, so this still blocks submitting
            // with no images.
            if (filePath == null) {
                T.showShort(getActivity(), R.string.error_card_pic_message);
                return null;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("contactPerson", contactPerson);
            map.put("contactPhone", contactPhone);
            map.put("industry", industry);
            map.put("businessScope", businessScope);
            map.put("enterpriseName", enterpriseName);
            // Ids from the picker or server record, not the label text shown to the user.
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
            map.put("address", address);
            map.put("bankName", bankName);
            map.put("bankCode", bankCode);
            map.put("referrerName", referrerName);

            return map;
        }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Handles submit, refill, both chooser fields, the region field and the download and upload
     * rows.
     */
    @OnClick({R.id.tv_rname_auten_submit, R.id.tv_rname_auten_refill, R.id.tv_rname_mall_com_industry,
            R.id.tv_rname_mall_com_accountno, R.id.tv_rname_mall_com_area, R.id.tv_rname_mall_com_download_rl,
            R.id.tv_rname_mall_com_upload_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rname_auten_submit:
                //资料上传
                Map<String, Object> map = getMap();
                if (map != null){
                    // Shown before the request starts; sendAddResourcesComData's callbacks hide
                    // it.
                    LoadingDialog.getInstance(getActivity()).showDialog();
                    sendAddResourcesComData(map);
                }
                break;
            case R.id.tv_rname_auten_refill:
                //重新填写
                resetInput(true);
                break;

            case R.id.tv_rname_mall_com_industry:  //所属行业
                Bundle bundle = new Bundle();
                // The chooser must return result code 3, which onActivityResult maps to the
                // industry field. Request code 2 is not checked there.
                bundle.putInt("extra", 3);
                gotoActivityForResult(ChooseTypeActivity.class, 2, bundle);
                break;
            case R.id.tv_rname_mall_com_accountno:
                Bundle bundle1 = new Bundle();
                // The matching result code in onActivityResult is 5; the last returned scope list
                // is sent back if one exists.
                bundle1.putInt("come_extra", 5);
                if (businessScopeList != null) {
                    bundle1.putSerializable("COME_EXTRA_SCOPE", (Serializable) businessScopeList);
                }
                gotoActivityForResult(IndustryTypeActivity.class, 5, bundle1);
                break;

            case R.id.tv_rname_mall_com_area:
                // The selection arrives through the listener set in initPickView.
                addressPickerView.showPickView();
                break;
            case R.id.tv_rname_mall_com_download_rl:
                downLoad();
                break;
            case R.id.tv_rname_mall_com_upload_rl:
                // With a path, UpLoadPapersActivity opens with the current images. Without one it
                // opens empty, and its result returns as an UploadFileSuccessEvent rather than an
                // activity result.
                if (filePath != null) {
                    bringUrlGoActivity(isLocal);
                }else{
                    gotoActivity(UpLoadPapersActivity.class);
                }
                break;
        }
    }

    private void bringUrlGoActivity(boolean isLocal) {
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL,filePath);
        bundle.putBoolean(IS_LOCAL, isLocal);
        gotoActivity(UpLoadPapersActivity.class,bundle);
    }

    /**
     * With false it only disables the inputs, which is how getPerData locks a loaded record. With
     * true it also clears every field, sets checkState to -1 and shows submit.
     */
    private void reset(boolean b) {
        tvRnameMallComContact.setEnabled(b);
        tvRnameMallComContactnum.setEnabled(b);
        tvRnameMallComIndustry.setEnabled(b);
        tvRnameMallComAccountno.setEnabled(b);
        tvRnameMallComName.setEnabled(b);
        tvRnameMallComArea.setEnabled(b);
        tvRnameMallComAddress.setEnabled(b);
        tvRnameMallComBankName.setEnabled(b);
        tvRnameMallComBankNumber.setEnabled(b);
        tvRnameMallComAccountnoRl.setEnabled(b);
        tvRnameMallComIndustryRl.setEnabled(b);
        tvRnameMallComWorkno.setEnabled(b);

        // The text fields get an empty string while the three chooser labels get please_select,
        // matching what the validators treat as unset.
        if (b == true) {
            tvRnameMallComContact.setText("");
            tvRnameMallComContactnum.setText("");
            tvRnameMallComName.setText("");
            tvRnameMallComAddress.setText("");
            tvRnameMallComBankName.setText("");
            tvRnameMallComBankNumber.setText("");
            tvRnameMallComWorkno.setText("");
            tvRnameMallComIndustry.setText(getString(R.string.please_select));
            tvRnameMallComAccountno.setText(getString(R.string.please_select));
            tvRnameMallComArea.setText(getString(R.string.please_select));
            tvRnameMallComUpload.setText(getResources().getText(R.string.click_upload));
            // -1 marks the form as having no record, the same value init uses to skip getPerData.
            checkState = -1;
            tvRnameAutenState.setVisibility(View.GONE);
            tvRnameAutenRefill.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            filePath = null;
        }
    }

    /**
     * Same enable or disable list as reset. With true it clears only the region, its ids, the
     * image path and the upload label, so the other inputs keep their loaded values for editing.
     */
    private void resetInput(boolean b) {
        tvRnameMallComContact.setEnabled(b);
        tvRnameMallComContactnum.setEnabled(b);
        tvRnameMallComIndustry.setEnabled(b);
        tvRnameMallComAccountno.setEnabled(b);
        tvRnameMallComName.setEnabled(b);
        tvRnameMallComArea.setEnabled(b);
        tvRnameMallComAddress.setEnabled(b);
        tvRnameMallComBankName.setEnabled(b);
        tvRnameMallComBankNumber.setEnabled(b);
        tvRnameMallComAccountnoRl.setEnabled(b);
        tvRnameMallComIndustryRl.setEnabled(b);
        tvRnameMallComWorkno.setEnabled(b);


        if (b == true) {

            tvRnameMallComArea.setText(getString(R.string.please_select));
            province = null;
            city = null;
            area = null;
            tvRnameMallComUpload.setText(getResources().getText(R.string.click_upload));

            tvRnameAutenState.setVisibility(View.GONE);
            tvRnameAutenRefill.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            filePath = null;
        }
    }

    /**
     * Switches on resultCode instead of requestCode, so any launched screen returning 3 or 5 with
     * data updates these fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 3:  //行业
                    String industry = data.getStringExtra("back_extra");
                    tvRnameMallComIndustry.setText(industry);
                    break;
                case 5:  //经营范围
                    String business_scope = data.getStringExtra("INDUSTRY_BACK");
                    // Stored so the next IndustryTypeActivity launch can receive the same list.
                    businessScopeList = (ArrayList<BusinessScope.DataBean>) data.getSerializableExtra("INDUSTRY_BACK_SCOPE");
                    tvRnameMallComAccountno.setText(business_scope);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets up the three-level address picker. Any exception during setup is only logged, leaving
     * the listener possibly unset.
     */
    private void initPickView() {
        try {
        addressPickerView = new AddressPickerView(getActivity());
        addressPickerView.initPickView(getActivity());

            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The label joins the three level names with no separator. Options (0,1,2)
                    // give item1[0] + item2[0][1] + item3[0][1][2].
                    String region = addressPickerView.getOptionItem1().get(options1).getAreaName() +
                            addressPickerView.getOptionItem2().get(options1).get(option2).getAreaName() +
                            addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaName();
                    L.i(TAG, "1 :" + region);
                    tvRnameMallComArea.setText(region);

                    // The ids at the same three indexes are stored for submission, separately from
                    // the label.
                    province = addressPickerView.getOptionItem1().get(options1).getAreaId();
                    city = addressPickerView.getOptionItem2().get(options1).get(option2).getAreaId();
                    area = addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaId();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows the scope-empty toast when the text equals please_select; any other
     * text, including empty, passes.
     */
    public static boolean checkBusinessScope(Activity context, String areaTips) {
        if (context.getString(R.string.please_select).equals(areaTips))
        {
            T.showShort(context, context.getString(R.string.business_scope_empty_tips));
            return false;
        }
        return true;
    }


    /**
     * Builds a VIEW intent for a local file with the Word MIME type and the new-task flag. It
     * returns null only if building it throws.
     */
    public static Intent getWordFileIntent(String param) {
        Intent intent = null;
        try {
            intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(new File(param));
            intent.setDataAndType(uri, "application/msword");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Does nothing unless external storage is mounted. Otherwise it downloads the fixed document
     * into a fixed subdirectory of the storage root, then tries to open it in a viewer app.
     */
    private void downLoad() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            final LoadingDialog loadingDialog = LoadingDialog
                    .getInstance(getActivity());
            loadingDialog.showDialog();
            OkHttpUtils
                    .get()
                    .url("http://files.example//file/资源会员-授权委托书.doc")
                    .build()
                    .execute(new FileCallBack(
                            getSDPath() + File.separator + "braderex", "资源会员-授权委托书.doc") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            L.i("RealNameAuthMallComFragment", e.toString());
                            // The dialog is dismissed only if still showing, so a dialog already
                            // closed elsewhere is not dismissed twice.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            T.showShort(getActivity(),
                                    getString(R.string.down_fail));
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // The label changes to downloaded even if the later file check or
                            // viewer launch fails.
                            tvRnameMallComDownload.setText(R.string.downloaded);
                            T.showShort(getActivity(),
                                    getString(R.string.down_success));
                            // Rebuilds the same directory and file name given to FileCallBack
                            // instead of using the returned file.
                            String string = getSDPath() + File.separator
                                    + "braderex" + File.separator
                                    + "资源会员-授权委托书.doc";
                            File file = new File(string);
                            L.i("RealNameAuthMallComFragment", "file exsit："
                                    + file.getPath());
                            if (file.exists()) {
                                Uri path = Uri.fromFile(file);
                                L.i("RealNameAuthMallComFragment", "path："
                                        + path);
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW);
                                intent.setDataAndType(path, "application/msword");
                                // The intent is started from this fragment, so only CLEAR_TOP is
                                // set here rather than the new-task flag used in
                                // getWordFileIntent.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    T.showShort(getActivity(),
                                            "No Application Available to View WORD",
                                            Toast.LENGTH_SHORT);
                                }

                            }
                        }
                    });
        }
    }

    /**
     * 获取SD卡的路径
     */
    public String getSDPath() {
        // Returns the external storage root as a string only when storage is mounted; downLoad
        // checks the same state before calling it.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        return sdDir.toString();
    }

}
