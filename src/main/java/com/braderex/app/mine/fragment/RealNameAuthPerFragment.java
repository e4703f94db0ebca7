/*
 * Shows a personal real-name verification form with name, gender, ID number and ID images,
 * prefills it from the server, and submits it as a multipart POST. init reads a check state from
 * the arguments and lets CheckHelper set up the submit, state and refill views. Unless that state
 * is -1, it loads the stored data, then relabels the layout and registers with EventBus. Image
 * paths arrive through UploadFileSuccessEvent and are kept in mIdCardUrl as a comma-separated
 * string. Submitting validates the form, turns the gender text into a code and uploads the first
 * two paths, while refill clears the form for editing.
 */
package com.braderex.app.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.act.UpLoadIdCardActivity;
import com.braderex.app.mine.bean.RealCertificationInfoBean;
import com.braderex.app.mine.event.UploadFileSuccessEvent;
import com.braderex.app.mine.helper.CheckHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.ABRegUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RealNameAuthPerFragment extends BaseFragment {

    /**
     * Gender codes exchanged with the server. Any displayed text other than man or woman is sent
     * as SECRECY.
     */
    private static final int MAN = 0;
    private static final int WOMAN = 1;
    private static final int SECRECY = 2;
    private static final String TAG = "RealNameAuthPerFragment";
    @BindView(R.id.tv_rname_auten_hint)
    TextView tvHint;
    @BindView(R.id.et_rname_auten_person_name)
    EditText tvPersonName;
    @BindView(R.id.tv_rname_auten_location_city)
    TextView tvGender;
    @BindView(R.id.et_rname_auten_license_num)
    EditText tvIdCardNum;
    @BindView(R.id.tv_rname_auten_license_hint)
    TextView tvLicenseHint;
    @BindView(R.id.tv_rname_auten_license_upload)
    TextView tvUpload;
    @BindView(R.id.tv_rname_auten_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_rname_auten_state)
    TextView tvRnameAutenState;
    @BindView(R.id.tv_rname_auten_refill)
    TextView tvRnameAutenRefill;
    @BindView(R.id.rl_rname_auten_company_name)
    RelativeLayout rlCompanyName;
    @BindView(R.id.rname_auten_location_industry_rl)
    RelativeLayout rlIndustry;
    @BindView(R.id.rname_auten_person_name)
    TextView tvPersonNameLeft;
    @BindView(R.id.rname_auten_location_city)
    TextView tvGenderLeft;
    @BindView(R.id.rname_auten_license_num)
    TextView tvIdCardNumLeft;
    @BindView(R.id.rname_auten_license_scan)
    TextView tvPapersInfo;
    /**
     * Set only in sendAddPerData, from the gender text on screen just before the request is built.
     */
    private int mGender = 0;

    public static final String EXTRA = "extra";
    private String mIdCardNum, mRealName; // 身份证号码, 用户真实姓名
    /**
     * Null means no image has been chosen yet, and the upload button then opens the upload screen
     * without extras.
     */
    private String mIdCardUrl; //上传图片地址
    /**
     * reset(true) sets this to -1. Without arguments it stays 0, so getPerData still runs.
     */
    private int checkState; // -1:未认证
    public static final String IS_LOCAL = "IS_LOCAL";
    public static final String IMAGE_URL = "IMAGE_URL";

    /**
     * Set true only by the upload event. It stays false for URLs loaded by getPerData unless an
     * earlier upload set it.
     */
    private boolean isLocal;// 是否是本地图片

    @Override
    protected int getLayoutId() {
        // This layout also has company-name and industry rows, and initView hides them.
        return R.layout.fragment_real_name_authen_com;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        if (getArguments() != null) {
            checkState = getArguments().getInt("extra_checkstate");
            CheckHelper.CheckStateAndSetView(getActivity(),checkState,tvSubmit,tvRnameAutenState,tvRnameAutenRefill);
        }
        if (checkState!=-1){
            getPerData();
        }
        initView();
        // Registration happens here and the matching unregister is in onDestroy, not onStop. An
        // upload event posted while the upload activity covers this fragment is therefore still
        // delivered.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        rlCompanyName.setVisibility(View.GONE);
        rlIndustry.setVisibility(View.GONE);
        tvLicenseHint.setVisibility(View.GONE);
        tvPersonName.setHint(R.string.real_name);
        tvPersonNameLeft.setText(R.string.real_name);
        tvGenderLeft.setText(R.string.gender);
        tvGender.setText(getString(R.string.man));
        tvIdCardNumLeft.setText(R.string.identity_card_number);
        tvPapersInfo.setText(R.string.papers_info);
    }

    @OnClick({2131691591, 2131691593, 2131691598, 2131691602, 2131691605, 2131691607})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rname_auten_location_city:
                showAvatarPopWindow();
                break;
            case R.id.tv_rname_auten_license_upload:
                // When images already exist, mIdCardUrl and isLocal are passed along so the upload
                // screen can show them.
                if (mIdCardUrl != null) {
                    bringUrlGoActivity(isLocal);
                } else
                    gotoActivity(UpLoadIdCardActivity.class);
                break;
            case R.id.tv_rname_auten_submit://提交审核
                if (isCheck()) {
                    // The dialog is shown before the request and hidden in both the success and
                    // error callbacks.
                    LoadingDialog.getInstance(getActivity()).showDialog();
                    sendAddPerData();
                }
                break;
            case R.id.tv_rname_auten_refill:
                reset(true);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current image string and its local flag under the public IMAGE_URL and IS_LOCAL
     * keys for UpLoadIdCardActivity.
     */
    private void bringUrlGoActivity(boolean isLocalUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL, mIdCardUrl);
        bundle.putBoolean(IS_LOCAL, isLocalUrl);
        gotoActivity(UpLoadIdCardActivity.class, bundle);
    }

    /**
     * Checks name, then ID number, then image, then ID format, and stops at the first failure with
     * false. As a side effect it stores mRealName and mIdCardNum, which sendAddPerData reads, so
     * it must run first.
     */
    private boolean isCheck() {
        mRealName = tvPersonName.getText().toString();
        if (EmptyUtils.isEmpty(mRealName)) {
            T.showShort(getContext(), getResources().getString(R.string.error_realname));
            return false;
        }
        mIdCardNum = tvIdCardNum.getText().toString();
        if (EmptyUtils.isEmpty(mIdCardNum)) {
            T.showShort(getContext(), getResources().getString(R.string.error_idcard_num));
            return false;
        }
        if (EmptyUtils.isEmpty(mIdCardUrl)) {
            T.showShort(getContext(), getResources().getString(R.string.error_idcard_message));
            return false;
        }
        // No toast is shown here; any message for a bad ID format is left to checkIDCard.
        if (!ABRegUtil.checkIDCard(getActivity(), mIdCardNum)) {
            return false;
        }
        return true;
    }

    private void sendAddPerData() {
        Map<String, Object> params = new HashMap<>();
        // The code comes from comparing the displayed text with the localized strings. For
        // example, text equal to getString(R.string.woman) gives 1, and the serecy text or
        // anything else gives 2.
        String gender = tvGender.getText().toString();
        if(getString(R.string.man).equals(gender)){
            mGender = MAN;
        }else if (getString(R.string.woman).equals(gender)){
            mGender = WOMAN;
        }else {
            mGender = SECRECY;
        }
        params.put("gender", mGender);
        params.put("idNumber", mIdCardNum);
        params.put("realName", mRealName);

        // mIdCardUrl is split on commas, and paths[0] and paths[1] become parts img1 and img2. For
        // example, "a.jpg,b.jpg" sends a.jpg as img1 and b.jpg as img2. Paths are only logged
        // beyond that.
        String[] paths = mIdCardUrl.split(",");
        for (int i = 0; i < paths.length; i++) {
            L.i(TAG, "i:" + i + "," + paths[i]);
        }

        OkHttpUtil.postByToken(getContext(), "openapi/V1/memberapi/addRealnameCertification", params)
                .addFile("img1", System.currentTimeMillis() + ".jpg", new File(paths[0]))
                .addFile("img2", System.currentTimeMillis() + ".jpg", new File(paths[1]))
                .build()
                .execute(new BeanCallback<BaseBean>(getContext()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        LoadingDialog.getInstance(getActivity()).hideDialog();
                        T.showShort(getActivity(), getString(R.string.submit_success));
                        // On success the whole hosting activity is closed, not just this fragment.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // The dialog is hidden on error as well, so the form stays usable for
                        // another try.
                        LoadingDialog.getInstance(getActivity()).hideDialog();
                    }
                });
    }

    /**
     * Requests the stored certification with no parameters. onSuccess fills name and ID number,
     * locks the inputs, maps the gender code back to text and marks the upload done. It also
     * stores the returned image string for later viewing or resubmission.
     */
    private void getPerData() {
        Map<String, Object> params = new HashMap<>();
        OkHttpUtil.postByToken(getContext(), "/openapi/V1/memberapi/realnameCertificationInfo", params)
                .build()
                .execute(new BeanCallback<RealCertificationInfoBean>(getContext()) {
                    @Override
                    public void onSuccess(RealCertificationInfoBean response) {
                        tvPersonName.setText(response.getData().getTrueName());
                        tvIdCardNum.setText(response.getData().getIdNumber());
                        // With false, reset only disables the three inputs and keeps the text just
                        // set.
                        reset(false);
                        int gender = response.getData().getGender();
                        // Reverse of the mapping in sendAddPerData. For example, 1 shows woman, 0
                        // shows man, and any other value shows serecy.
                        if (gender == WOMAN) {
                            tvGender.setText(getString(R.string.woman));
                        } else if (gender == MAN) {
                            tvGender.setText(getString(R.string.man));
                        } else {
                            tvGender.setText(getString(R.string.serecy));
                        }
                        tvUpload.setText(getResources().getText(R.string.click_uploaded));
                        mIdCardUrl = response.getData().getImgUrl(); // 多个url, 分逗号分割
                    }
                });
    }

    /**
     * true re-enables the inputs and clears name, ID number, gender and image. It also sets
     * checkState to -1, hides the state and refill views and shows submit. false only disables the
     * three inputs.
     */
    private void reset(boolean isEnabled) {
        tvPersonName.setEnabled(isEnabled);
        tvIdCardNum.setEnabled(isEnabled);
        tvGender.setEnabled(isEnabled);
        if (isEnabled) { //编辑
            tvPersonName.setText("");
            tvIdCardNum.setText("");
            tvGender.setText(R.string.man);
            tvUpload.setText(getResources().getText(R.string.click_upload));
            checkState = -1;
            tvRnameAutenState.setVisibility(View.GONE);
            tvRnameAutenRefill.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            mIdCardUrl = null;
        }
    }

    /**
     * Only events whose getCome() is 1 are taken; others are ignored. The new image string
     * replaces any earlier one and is marked local.
     */
    @Subscribe
    public void onUploadFileSuccess(UploadFileSuccessEvent event) {
        if (event.getCome() == 1) {
            mIdCardUrl = event.getImgUrl();
            tvUpload.setText(getResources().getText(R.string.click_uploaded));
            isLocal = true;
            L.e(TAG, mIdCardUrl);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. After this no upload events reach the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created on the first gender-row click and reused on later clicks.
     */
    private MyPopupWindow.Builder builder;

    private void showAvatarPopWindow() {
        if (builder == null) {
            builder = new MyPopupWindow.Builder(getActivity());
        }
        // Each choice only writes its text into tvGender, and sendAddPerData later turns that text
        // into the code. The popup drops below the title bar, so the host activity must be a
        // BaseActivity for the cast to succeed.
        builder.setCommonBtn(getActivity().getResources().getString(R.string.man), R.color.gray_33, new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                tvGender.setText(getString(R.string.man));
            }
        }).setCommonBtn(getActivity().getResources().getString(R.string.woman), R.color.gray_33, new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                tvGender.setText(getString(R.string.woman));
            }
        }).setCommonBtn(getActivity().getResources().getString(R.string.serecy), R.color.gray_33, new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                tvGender.setText(getString(R.string.serecy));
            }
        }).createPopupwindow().showAsDropDown(((BaseActivity) getActivity()).getTitleBar());
    }
}
